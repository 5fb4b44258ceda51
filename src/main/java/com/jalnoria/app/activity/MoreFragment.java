/*
 * Builds the personal-centre page, which shows the app version and either the stored user name or
 * a login prompt. Taps go to feedback, favourites, browsing history or login. The user counts as
 * logged in only when shared preferences hold a non-empty value under Constants.USERNAME, which
 * LoginRegisActivity writes on success. Feedback, favourites and history check that value first
 * and open the login screen when it is missing. The version check shows a progress dialog for 1.5
 * seconds when a network is available, then reports the app as current without fetching anything.
 */
package com.jalnoria.app.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.jalnoria.app.utils.CommonUtil;
import com.jalnoria.app.utils.Constants;
import com.jalnoria.app.utils.IntentUtil;
import com.jalnoria.app.utils.SharedUtil;
import com.jalnoria.app.utils.ToastUtil;
import com.jalnoria.app.view.CustomProgressDialog;
import com.umeng.analytics.MobclickAgent;

import qian.bao.partapp.R;

/**
 * 更多Fragment
 * 
 */
public class MoreFragment extends Fragment implements View.OnClickListener {

	private TextView tvUserName;
	protected CustomProgressDialog progressDialog;

	/**
	 * 创建当前fragment的视图
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.more, container, false);
		initView(view);
		return view;
	}

	private void initView(View view) {
		((TextView) view.findViewById(R.id.tv_title)).setText("个人中心");
		TextView tvVersion = (TextView) view.findViewById(R.id.tv_version);
		tvVersion.setText(CommonUtil.getVersion(getActivity()));
		tvUserName = (TextView) view.findViewById(R.id.tv_userName);
		view.findViewById(R.id.rl_currentVersion).setOnClickListener(this);
		view.findViewById(R.id.rl_question).setOnClickListener(this);
		view.findViewById(R.id.rl_collect).setOnClickListener(this);
		view.findViewById(R.id.rl_look).setOnClickListener(this);
		view.findViewById(R.id.ll_login).setOnClickListener(this);
	}

	/**
	 * Creates the dialog from the host activity, so it must be called while the fragment is
	 * attached.
	 */
	public void startProgressDialog() {
		if (progressDialog == null) {
			progressDialog = CustomProgressDialog.createDialog(getActivity());
		}
		progressDialog.show();
	}

	/**
	 * Clearing the field makes the next version check create a new dialog.
	 */
	public void stopProgressDialog() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	@Override
	public void onResume() {
		getData();
		MobclickAgent.onPageStart("MoreFragment");
		super.onResume();
		// The name is read again on every resume, so the header updates after the user returns
		// from the login screen.
		String userName = SharedUtil.getString(getActivity(), Constants.USERNAME);
		if (!TextUtils.isEmpty(userName)) {
			tvUserName.setText(userName);
		} else {
			// This label is shown whenever no user name is stored, including after a skipped
			// login.
			tvUserName.setText("登录 | 注册");
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("MoreFragment");
	}

	/**
	 * 获取数据
	 */
	private void getData() {

	}

	@Override
	public void onClick(View v) {
		// 意见反馈
		if (v.getId() == R.id.rl_question) {
			String userName = SharedUtil.getString(getActivity(), Constants.USERNAME);
			if (!TextUtils.isEmpty(userName)) {// 已登录
				IntentUtil.startActivity(getActivity(), QuestionActivity.class, null, true);
			} else {
				ToastUtil.showCustomToast(getActivity(), "请先登陆");
				IntentUtil.startActivity(getActivity(), LoginRegisActivity.class, null, true);
			}

		} else if (v.getId() == R.id.rl_currentVersion) {// 检查更新,暂不判断
			// Only the device's connectivity is checked here. The delayed toast below is the whole
			// update check.
			if (CommonUtil.isNetworkAvailable(getActivity())) {
				startProgressDialog();
				// The Handler is created on the UI thread inside onClick, so the runnable runs
				// there after 1500 ms.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						stopProgressDialog();
						ToastUtil.showToast(getActivity(), "已是最新版本");
					}
				}, 1500);
			} else {
				Toast.makeText(getActivity(), "当前没有可用网络！", Toast.LENGTH_LONG).show();
			}
		} else if (v.getId() == R.id.rl_collect) {// 我的收藏
			String userName = SharedUtil.getString(getActivity(), Constants.USERNAME);
			if (!TextUtils.isEmpty(userName)) {
				// ClassListActivity receives "collect" under the "title" key. The history branch
				// sends "look" under the same key to choose its list.
				Bundle bundle = new Bundle();
				bundle.putString("title", "collect");
				IntentUtil.startActivity(getActivity(), ClassListActivity.class, bundle, true);
			} else {
				ToastUtil.showCustomToast(getActivity(), "请先登陆");
				IntentUtil.startActivity(getActivity(), LoginRegisActivity.class, null, true);
			}
		} else if (v.getId() == R.id.rl_look) {// 我的浏览
			String userName = SharedUtil.getString(getActivity(), Constants.USERNAME);
			if (!TextUtils.isEmpty(userName)) {
				Bundle bundle = new Bundle();
				bundle.putString("title", "look");
				IntentUtil.startActivity(getActivity(), ClassListActivity.class, bundle, true);
			} else {
				ToastUtil.showCustomToast(getActivity(), "请先登陆");
				IntentUtil.startActivity(getActivity(), LoginRegisActivity.class, null, true);
			}
		} else if (v.getId() == R.id.ll_login) {// 登录
			String userName = SharedUtil.getString(getActivity(), Constants.USERNAME);
			// If a name is already stored, the tap does nothing.
			if (TextUtils.isEmpty(userName)) {
				ToastUtil.showCustomToast(getActivity(), "请先登陆");
				IntentUtil.startActivity(getActivity(), LoginRegisActivity.class, null, true);
			}
		}

	}

}
