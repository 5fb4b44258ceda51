/*
 * Runs the app's main screen, where four bottom menu entries each map to a fragment that is added
 * once under a tag and afterwards only shown or hidden in one container. The third entry requires
 * a stored user name, and without one a login dialog starts the login screen, whose result
 * reselects that entry. Every resume posts a request, and a reply of "false" schedules an update
 * dialog. Accepting it checks the storage permission, downloads the package, compares its signers
 * with the installed app's, and installs only on a match. Results from other screens are routed by
 * request code to the matching fragments.
 */
package com.jalnoria.app.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnoria.app.interfaces.HttpOnFailInter;
import com.jalnoria.app.interfaces.HttpOnStartInter;
import com.jalnoria.app.interfaces.HttpSuccessInter;
import com.jalnoria.app.interfaces.OkClickInter;
import com.jalnoria.app.utils.AfinalNetTask;
import com.jalnoria.app.utils.CommonUtil;
import com.jalnoria.app.utils.Config;
import com.jalnoria.app.utils.Constants;
import com.jalnoria.app.utils.IntentUtil;
import com.jalnoria.app.utils.SharedUtil;
import com.jalnoria.app.utils.ToastUtil;
import com.jalnoria.app.view.CustomProgressDialog;
import com.jalnoria.app.view.ExitDialog;
import com.jalnoria.app.view.LoginDialog;
import com.jalnoria.app.view.PerUpdateDialog;
import com.jalnoria.app.view.ProgressBarDialog;
import com.jalnoria.app.view.UpdateDialog;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import qian.bao.partapp.R;

/**
 * 首页界面
 */
public class IndexActivity extends FragmentActivity implements View.OnClickListener,
		OkClickInter {

	/**
	 * Parallel arrays indexed by tab position 0 to 3, filled by initTab in id-array order;
	 * imgsNormal and imgChecked use the same indexes.
	 */
	private ImageView[] imgBtn;
	private TextView[] txtBtn;
	private RelativeLayout[] rl;
	/**
	 * These tag strings are the only link to each tab's fragment across setTabSelection,
	 * hideFragment, ok() and onActivityResult. Any change must be made in all of these places
	 * together.
	 */
	private static final String INVITE = "index";
	private static final String HOME_LIST = "invite";
	private static final String CONVERT = "convert";
	private static final String MORE = "more";
	private FragmentManager fragmentManager;

	/**
	 * changeNormal reads this by the same index as imgBtn, so it must hold at least as many
	 * entries as there are tab ids.
	 */
	private int[] imgsNormal = new int[] { R.mipmap.ic_zhuanqian_1,
			R.mipmap.ic_shangcheng_1, R.mipmap.ic_fanli_1,
			R.mipmap.ic_wode_1, };

	// 按下 状态
	private int[] imgChecked = new int[] { R.mipmap.ic_zhuanqian_2,
			R.mipmap.ic_shangcheng_2, R.mipmap.ic_fanli_2,
			R.mipmap.ic_wode_2, };

	/**
	 * Kept so a later tab switch can cancel a login dialog that is still open before any new one
	 * is built.
	 */
	private LoginDialog loginDialog;

	private UpdateDialog updateDialog;

	/**
	 * Kept so the delayed update check can see the settings prompt is up and skip showing another
	 * dialog over it.
	 */
	private AlertDialog goDialog;
	/**
	 * Nulled by stopProgressDialog, so each start after a stop builds a new dialog.
	 */
	private CustomProgressDialog progressDialog;

	/**
	 * Both are tested by the delayed update check so the update dialog never appears over them.
	 */
	PerUpdateDialog perUpdateDialog;
	ProgressBarDialog progressBarDialog;

	/**
	 * Matched in onRequestPermissionsResult to recognise the storage permission answer.
	 */
	final int REQUEST_WRITE = 112;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
		// Must be set before setTabSelection(0), which looks fragments up by tag through it.
		fragmentManager = getSupportFragmentManager();

		// Must run before setTabSelection, because changeNormal and the switch index these arrays.
		initTab();
		initView();

		// Tab 0 is shown first; it is not gated by the login check.
		setTabSelection(0);
	}

	public void startProgressDialog() {
		// Built lazily; calling start again while one exists shows the same instance.
		if (progressDialog == null) {
			progressDialog = CustomProgressDialog.createDialog(this);
		}
		progressDialog.show();
	}

	public void stopProgressDialog() {
		// A stop without a prior start does nothing.
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}

	}

	/**
	 * 初始化View
	 */
	private void initView() {
		// Only the layout wrappers take clicks; onClick maps their ids to tab indexes 0 to 3.
		findViewById(R.id.r_menu_1).setOnClickListener(this);
		findViewById(R.id.r_menu_2).setOnClickListener(this);
		findViewById(R.id.r_menu_3).setOnClickListener(this);
		findViewById(R.id.r_menu_4).setOnClickListener(this);
	}

	/**
	 * 初始化Tab，使界面显示正常
	 */
	private void initTab() {
		int[] imgIds = new int[] { R.id.i_menu_1, R.id.i_menu_2, R.id.i_menu_3,
				R.id.i_menu_4 };

		int[] textIds = new int[] { R.id.t_menu_1, R.id.t_menu_2, R.id.t_menu_3,
				R.id.t_menu_4 };

		int[] rlIds = new int[] { R.id.r_menu_1, R.id.r_menu_2, R.id.r_menu_3,
				R.id.r_menu_4 };

		imgBtn = new ImageView[imgIds.length];
		txtBtn = new TextView[textIds.length];
		rl = new RelativeLayout[rlIds.length];

		// The three id arrays are parallel, so index i of each refers to the same tab.
		for (int i = 0; i < imgIds.length; i++) {
			imgBtn[i] = (ImageView) findViewById(imgIds[i]);
			txtBtn[i] = (TextView) findViewById(textIds[i]);
			rl[i] = (RelativeLayout) findViewById(rlIds[i]);
		}

	}

	/**
	 * 处理tab切换
	 */
	private void setTabSelection(int index) {

		// Cancels a login dialog left from an earlier tap on tab 2, so dialogs do not pile up.
		if (loginDialog != null && loginDialog.isShowing()) {
			loginDialog.cancel();
			loginDialog = null;
		}
		// An empty or missing user name shows the login dialog and returns before any transaction,
		// so the currently visible tab stays selected.
		if (index == 2) {
			String userName = SharedUtil.getString(this, Constants.USERNAME);
			if (TextUtils.isEmpty(userName)) {
				loginDialog = new LoginDialog(this, R.style.MyDialog);
				loginDialog.setOkListener(new OkClickInter() {

					@Override
					public void ok() {
						// Uses request code 10; onActivityResult reselects tab 2 for that code
						// whatever the result, which reruns this check and shows the dialog again
						// if login did not store a name.
						IntentUtil.startActivityForResult(IndexActivity.this,
								LoginRegisActivity.class, null, true, 10);
					}
				});

				loginDialog.show();
				return;
			}
		}

		// One transaction hides every added fragment, then shows or adds the target, and commits
		// once at the end.
		FragmentTransaction fragmentTransaction = fragmentManager
				.beginTransaction();
		hideFragment(fragmentTransaction);
		// Resets all four entries before the chosen one is highlighted.
		changeNormal();
		// An index outside 0 to 3 matches no case, so everything is hidden and nothing is shown.
		switch (index) {
		case 0:
			imgBtn[0].setImageResource(imgChecked[0]);
			txtBtn[0].setTextColor(getResources().getColor(R.color.maincolor));
			// The first visit adds a new fragment; later visits show the existing one and call
			// onResume directly, because showing a hidden fragment does not run its resume
			// callback.
			InviteFragment inviteFragment = (InviteFragment) fragmentManager
					.findFragmentByTag(IndexActivity.INVITE);
			if (inviteFragment == null) {
				inviteFragment = new InviteFragment();
				fragmentTransaction.add(R.id.fl_menu_container, inviteFragment,
						IndexActivity.INVITE);
			} else {
				fragmentTransaction.show(inviteFragment);
				inviteFragment.onResume();
			}
			break;
		case 1:
			imgBtn[1].setImageResource(imgChecked[1]);
			txtBtn[1].setTextColor(getResources().getColor(R.color.maincolor));
			HomeListFragment homeListFragment = (HomeListFragment) fragmentManager
					.findFragmentByTag(IndexActivity.HOME_LIST);
			if (homeListFragment == null) {
				homeListFragment = new HomeListFragment();
				fragmentTransaction.add(R.id.fl_menu_container, homeListFragment,
						IndexActivity.HOME_LIST);
			} else {
				fragmentTransaction.show(homeListFragment);
				homeListFragment.onResume();
			}
			break;
		case 2:
			imgBtn[2].setImageResource(imgChecked[2]);
			txtBtn[2].setTextColor(getResources().getColor(R.color.maincolor));
			ConvertFragment convertFragment = (ConvertFragment) fragmentManager
					.findFragmentByTag(IndexActivity.CONVERT);
			if (convertFragment == null) {
				convertFragment = new ConvertFragment();
				fragmentTransaction.add(R.id.fl_menu_container,
						convertFragment, IndexActivity.CONVERT);
			} else {
				fragmentTransaction.show(convertFragment);
				convertFragment.onResume();
				// Only on a revisit does the convert tab also receive inClick; the first add skips
				// it.
				convertFragment.inClick();
			}
			break;
		case 3:
			imgBtn[3].setImageResource(imgChecked[3]);
			txtBtn[3].setTextColor(getResources().getColor(R.color.maincolor));
			MoreFragment moreFragment = (MoreFragment) fragmentManager
					.findFragmentByTag(IndexActivity.MORE);
			if (moreFragment == null) {
				moreFragment = new MoreFragment();
				fragmentTransaction.add(R.id.fl_menu_container, moreFragment,
						IndexActivity.MORE);
			} else {
				fragmentTransaction.show(moreFragment);
				moreFragment.onResume();
			}
			break;
		}
		fragmentTransaction.commit();
	}

	/**
	 * Hides each of the four tagged fragments that has been added; tabs never visited are skipped.
	 */
	private void hideFragment(FragmentTransaction fragmentTransaction) {

		HomeListFragment homeListFragment = (HomeListFragment) fragmentManager
				.findFragmentByTag(IndexActivity.HOME_LIST);
		if (homeListFragment != null) {
			fragmentTransaction.hide(homeListFragment);
		}

		ConvertFragment convertFragment = (ConvertFragment) fragmentManager
				.findFragmentByTag(IndexActivity.CONVERT);
		if (convertFragment != null) {
			fragmentTransaction.hide(convertFragment);
		}
		InviteFragment inviteFragment = (InviteFragment) fragmentManager
				.findFragmentByTag(IndexActivity.INVITE);
		if (inviteFragment != null) {
			fragmentTransaction.hide(inviteFragment);
		}

		MoreFragment moreFragment = (MoreFragment) fragmentManager
				.findFragmentByTag(IndexActivity.MORE);
		if (moreFragment != null) {
			fragmentTransaction.hide(moreFragment);
		}
	}

	/**
	 * Also resets every wrapper's background, not only the icon and text.
	 */
	private void changeNormal() {
		for (int i = 0; i < imgBtn.length; i++) {
			imgBtn[i].setImageResource(imgsNormal[i]);
			txtBtn[i].setTextColor(getResources()
					.getColor(R.color.textgray));
			rl[i].setBackgroundColor(getResources().getColor(R.color.tab_one));
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.r_menu_1:
			setTabSelection(0);
			break;
		case R.id.r_menu_2:
			setTabSelection(1);
			break;
		case R.id.r_menu_3:
			setTabSelection(2);
			break;
		case R.id.r_menu_4:
			setTabSelection(3);
			break;

		default:
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed here and opens the exit dialog instead of the default finish.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			showExitDialog();
			return true;
		} else
			return super.onKeyDown(keyCode, event);
	}

	private void showExitDialog() {
		ExitDialog exitDialog = new ExitDialog(this, R.style.MyDialog, 0.0);
		exitDialog.setOkListener(new OkClickInter() {

			@Override
			public void ok() {

				// finish is followed by System.exit(0), which ends the whole process, not just
				// this activity.
				finish();
				System.exit(0);
			}
		});
		exitDialog.show();
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		// Runs on every resume, including returns from login or settings, so the update check
		// repeats each time.
		getOnlineData();
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	// 回调更新相应页面
	@Override
	public void ok() {
		// Only refreshes the home list fragment, by calling its onResume, if that fragment has
		// been added.
		HomeListFragment homeListFragment = (HomeListFragment) fragmentManager
				.findFragmentByTag(IndexActivity.HOME_LIST);
		if (homeListFragment != null) {
			homeListFragment.onResume();
		}
	}

	private void getOnlineData() {
		AjaxParams params = new AjaxParams();
		// Posts a fixed market name to the update endpoint.
		params.put("market_name", "qianbaopart_xiaomi_show");
		AfinalNetTask.getInstance().getDataByPost(Config.SHOW_UPDATE, params,
				new HttpOnStartInter() {

					@Override
					public void httpOnStart() {
						startProgressDialog();
					}
				}, new HttpSuccessInter() {

					@Override
					public void httpOnSuccess(String t) {
						stopProgressDialog();
						Log.i("jian", "t:" + t);
						// Only the exact body "false" starts the update path; any other reply just
						// closes the spinner.
						if ("false".equals(t)) {
							showUpdateDialog();
						}
					}
				}, new HttpOnFailInter() {

					@Override
					public void httpOnFail() {
						stopProgressDialog();
						ToastUtil.showToast(IndexActivity.this, "获取失败,请刷新");
					}
				});
	}

	private void showUpdateDialog() {
		
		// Calls showNumAntion on the fragment under INVITE right away, before the delayed dialog.
		InviteFragment inviteFragment = (InviteFragment) fragmentManager
				.findFragmentByTag(IndexActivity.INVITE);
		if (inviteFragment != null) {
			inviteFragment.showNumAntion();
		}
		
		// The dialog appears 1000 ms later; the check inside then decides whether to show it at
		// all.
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				// Skips if any of the four flow dialogs is showing, so repeated resumes do not
				// stack update dialogs.
				if ((goDialog == null || !goDialog.isShowing())
						&& (progressBarDialog == null || !progressBarDialog.isShowing()) 
						&& (perUpdateDialog == null || !perUpdateDialog.isShowing()) 
						&& (updateDialog == null || !updateDialog.isShowing()) 
						) {
					updateDialog = new UpdateDialog(IndexActivity.this,
							R.style.MyDialog);
					// Back and outside touches cannot dismiss it.
					updateDialog.setCancelable(false);
					updateDialog.setOkListener(new OkClickInter() {

						@Override
						public void ok() {
							checkWriteSd();
						}
					});
					updateDialog.show();
				}
			}
		}, 1000);

	}

	private void checkWriteSd() {
		// From API 23 the write permission is granted at runtime; an ungranted case requests it
		// and continues in onRequestPermissionsResult, while a granted one goes straight to up.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (ContextCompat.checkSelfPermission(this,
					Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
				Log.i("xiao", "---------6.0系统申请写入权限");
				ActivityCompat
						.requestPermissions(
								this,
								new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE },
								REQUEST_WRITE);
			} else {
				Log.i("xiao", "--------6.0系统 已获取权限");
				up();
			}
		} else {
			// Below API 23 the permission is granted at install, so the download starts directly.
			Log.i("xiao", "--------6.0以下系统");
			up();
		}
	}

	/**
	 * Downloads the update package into the app's own files folder, where no other app can
	 * rewrite it between the signer check and the install, and shows a non-cancelable progress
	 * dialog while it runs. The dialog field is reassigned on every call, so the callbacks act on
	 * the latest dialog.
	 */
	private void up() {
		progressBarDialog = new ProgressBarDialog(this, R.style.MyDialog);
		progressBarDialog.show();
		progressBarDialog.setCancelable(false);
		FinalHttp fh = new FinalHttp();
		fh.download(Config.DOWN_APK, new File(getFilesDir(), "testapk.apk").getPath(),
				new AjaxCallBack<File>() {
					@Override
					public void onSuccess(File file) {
						super.onSuccess(file);
						// Closed before the signer check so the failure toast is not hidden behind
						// it.
						progressBarDialog.cancel();
						// A null file or one whose signers differ is deleted and never installed.
						if (file == null || !hasSameSigner(file)) {
							if (file != null) {
								file.delete();
							}
							ToastUtil.showToast(IndexActivity.this, "获取失败,请刷新");
							return;
						}
						CommonUtil.installApk(IndexActivity.this, file);
					}

					@Override
					public void onLoading(long count, long current) {
						super.onLoading(count, current);
						// Passes total then current byte counts, cast to int, to the progress bar.
						progressBarDialog.setProgressBar((int) count,
								(int) current);
					}

				});
	}

	/**
	 * Returns true only when the archive and the installed app carry the same set of signatures;
	 * any missing data gives false.
	 */
	private boolean hasSameSigner(File apk) {
		PackageManager pm = getPackageManager();
		PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(),
				PackageManager.GET_SIGNATURES);
		if (archive == null || archive.signatures == null
				|| archive.signatures.length == 0) {
			return false;
		}
		try {
			PackageInfo installed = pm.getPackageInfo(getPackageName(),
					PackageManager.GET_SIGNATURES);
			if (installed.signatures == null) {
				return false;
			}
			// Compared as sets, so order and duplicates are ignored: {B, A} matches {A, B}, but
			// {A} does not match {A, B}.
			return new HashSet<Signature>(Arrays.asList(archive.signatures))
					.equals(new HashSet<Signature>(Arrays.asList(installed.signatures)));
		} catch (PackageManager.NameNotFoundException e) {
			// Thrown if this app's own package info is not found; treated as a mismatch.
			return false;
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		// requestCode即所声明的权限获取码，在requestPermissions时传入
		switch (requestCode) {
		case REQUEST_WRITE: {  
			// An interrupted request delivers empty arrays.
			if (grantResults.length == 0) {
				break;
			}
            // 1  请求成功  
            if (requestCode == REQUEST_WRITE && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.i("xiao", "---------申请写入SD卡权限成功");  
                up();
            } else
			{  
				Log.i("xiao", "---------申请写入SD卡权限取消");  
                // 2 如果是-请求权限被拒绝  
  
				boolean b = ActivityCompat.shouldShowRequestPermissionRationale(this,permissions[0]); // 用户勾选了不在提示  
				if (!b) {  
					// 提示用户去应用设置界面手动开启权限  
					showDialogTipUserGoToAppSettting();
				} else  
				{  
					Log.i("xiao", "--------申请允许未知权限取消");
					checkWriteSd();
				}  
			}
			break;
		}
		}
	}

	/**
	 * Its ok button opens this app's details page in system settings.
	 */
	private void showPerssionDialog() {
		perUpdateDialog = new PerUpdateDialog(this, R.style.MyDialog);

		perUpdateDialog.setCancelable(false);
		perUpdateDialog.setOkListener(new OkClickInter() {

			@Override
			public void ok() {
				// 跳转到系统设置权限页面
				Uri packageURI = Uri.parse("package:" + getPackageName());
				Intent intent = new Intent(
						Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
				startActivity(intent);
			}
		});
		perUpdateDialog.show();
	}
	
	private void showDialogTipUserGoToAppSettting() {
		// Stored in goDialog so the delayed update check sees it; it cannot be cancelled, so the
		// user must pick a button.
		goDialog = new AlertDialog.Builder(this).setTitle("存储权限不可用")
						  .setMessage("请在-应用设置-权限-中，允许" + getResources().getString(R.string.app_name) + "使用存储权限")
						  .setPositiveButton("立即开启", new DialogInterface.OnClickListener() {
							  @Override
							  public void onClick(DialogInterface dialog, int which) {
								  goToAppSetting();
							  }
						  })
						  .setNegativeButton("取消", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
										// Cancel closes this activity.
										finish();
								}
						  })
						  .setCancelable(false)
						  .show();
	}

	private void goToAppSetting() {
		Intent intent = new Intent();
		intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
		Uri uri = Uri.fromParts("package", getPackageName(), null);
		intent.setData(uri);
		// Request code 123 has no branch in onActivityResult; returning here still runs onResume,
		// which repeats the update check.
		startActivityForResult(intent, 123);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Code 10 reselects tab 2 whatever the result code; the other branches need the result
		// code to equal the request code.
		if (requestCode == 10) {
			setTabSelection(2);
		}
		if (requestCode == 11 && resultCode == 11) {
			InviteFragment inviteFragment = (InviteFragment) fragmentManager
					.findFragmentByTag(IndexActivity.INVITE);
			if (inviteFragment != null) {
				inviteFragment.QD();
			}
		}
		if (requestCode == 12 && resultCode == 12) {
			InviteFragment inviteFragment = (InviteFragment) fragmentManager
					.findFragmentByTag(IndexActivity.INVITE);
			if (inviteFragment != null) {
				// These branches read extras from data, so a matching result must come with an
				// intent.
				String city = data.getStringExtra("city");
				inviteFragment.selectCity(city);
			}
			HomeListFragment homeListFragment = (HomeListFragment) fragmentManager
					.findFragmentByTag(IndexActivity.HOME_LIST);
			if (homeListFragment != null) {
				String city = data.getStringExtra("city");
				homeListFragment.selectCity(city);
			}
		}
		// Passes the returned type to the home list fragment if it has been added.
		if (requestCode == 13 && resultCode == 13) {
			HomeListFragment homeListFragment = (HomeListFragment) fragmentManager
					.findFragmentByTag(IndexActivity.HOME_LIST);
			if (homeListFragment != null) {
				String type = data.getStringExtra("type");
				homeListFragment.selectType(type);
			}
		}

		// Passes the returned settlement value to the home list fragment if it has been added.
		if (requestCode == 14 && resultCode == 14) {
			HomeListFragment homeListFragment = (HomeListFragment) fragmentManager
					.findFragmentByTag(IndexActivity.HOME_LIST);
			if (homeListFragment != null) {
				String selectSettleMent = data.getStringExtra("settlement");
				homeListFragment.selectSettleMent(selectSettleMent);
			}
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
