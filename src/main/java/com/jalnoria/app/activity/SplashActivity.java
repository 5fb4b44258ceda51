/*
 * Launch screen that obtains write-external-storage and then phone-state permission, then jumps to
 * IndexActivity and closes itself. checkWriteSd starts the chain; once storage access is held,
 * checkReadPhone either asks for phone state or posts a what-0 message that goIndex handles after
 * one second. Both permission requests share REQUEST_WRITE, so every granted result re-enters
 * checkReadPhone, which schedules the jump once both permissions are held. Below API 23 no dialogs
 * are shown and the jump is scheduled directly.
 */
package com.jalnoria.app.activity;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.jalnoria.app.utils.IntentUtil;
import com.jalnoria.app.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import qian.bao.partapp.R;

public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);

        // Sets the analytics scenario type before onResume first reports this screen.
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
        checkWriteSd();
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Only what 0 triggers navigation; the delayed posts in checkReadPhone are its only
            // senders.
            if (msg.what == 0) {
                goIndex();
            }
        }
    };

    private void goIndex() {
        IntentUtil.startActivity(this, IndexActivity.class, null, false);
        // Removes the splash, so going back from the index does not return here.
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving during the splash drops the pending jump to IndexActivity.
        handler.removeMessages(0);
    }

    private void checkWriteSd() {
        // Runtime permissions exist only from API 23 (M); older systems grant them at install, so
        // the check is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                Log.i("xiao", "---------6.0系统申请写入权限");
                // The answer arrives asynchronously in onRequestPermissionsResult, and nothing
                // moves on until then.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE);
            } else {
                Log.i("xiao", "--------6.0系统 已获取权限");
                checkReadPhone();
            }
        } else {
            Log.i("xiao", "--------6.0以下系统");
            checkReadPhone();
        }
    }
    private void checkReadPhone() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                    != PackageManager.PERMISSION_GRANTED) {
                Log.i("xiao", "---------6.0系统申请读手机状态权限");
                // Reuses REQUEST_WRITE, so the answer to this request is handled by the same
                // branch as the storage one.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, REQUEST_WRITE);
            } else {
                Log.i("xiao", "--------6.0系统 已获取权限");
                // One-second splash delay before goIndex.
                handler.sendEmptyMessageDelayed(0, 1000);
            }
        } else {
            Log.i("xiao", "--------6.0以下系统");
            handler.sendEmptyMessageDelayed(0, 1000);
        }
    }
    final int REQUEST_WRITE = 112;
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case REQUEST_WRITE: {
                // Trace: storage granted, then checkReadPhone asks for phone state; once that is
                // granted, checkReadPhone runs again, finds it held and posts the jump. A denial
                // of either, or an empty grantResults, ends here with a toast and no jump, leaving
                // the splash on screen.
                if (requestCode == REQUEST_WRITE && grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {//用户同意使用write
                    Log.i("xiao", "---------申请写入SD卡权限成功");
                    checkReadPhone();
                } else {//用户不同意，提示获取失败
                    Log.i("xiao", "---------申请写入SD卡权限取消");
                    ToastUtil.showToast(this, "获取权限失败，请退出重试");
                }
            }
            break;
            default:
                break;
        }
    }
}
