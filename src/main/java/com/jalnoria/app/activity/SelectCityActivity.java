/*
 * Shows a fixed list of city choices and returns the tapped one to the caller as the "city" string
 * extra with result code 12. The list starts hidden behind a progress dialog. A Handler message
 * posted in onCreate reveals it and dismisses the dialog 500 ms later, so the choices can only be
 * tapped after that. Every choice and the back button leave through the overridden finish, which
 * swaps the exit transition for the activity_close animation.
 */
package com.jalnoria.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jalnoria.app.view.CustomProgressDialog;

import qian.bao.partapp.R;

public class SelectCityActivity extends Activity implements View.OnClickListener {

    /**
     * Created on demand by startProgressDialog and set to null by stopProgressDialog, so the next
     * start shows a new dialog.
     */
    protected CustomProgressDialog progressDialog;

    public void startProgressDialog() {
        if (progressDialog == null) {
            progressDialog = CustomProgressDialog.createDialog(this);
        }
        progressDialog.show();
    }

    public void stopProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * Kept as a field because the delayed handler message must switch it from GONE to VISIBLE.
     */
    private ScrollView slAll;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_city);

        ((TextView)findViewById(R.id.tv_title)).setText("请选择城市");
        findViewById(R.id.ll_back).setVisibility(View.VISIBLE);
        findViewById(R.id.ll_back).setOnClickListener(this);
        slAll = (ScrollView) findViewById(R.id.sl_all);
        slAll.setVisibility(View.GONE);

        findViewById(R.id.tv_quanguo).setOnClickListener(this);
        findViewById(R.id.tv_shanghai).setOnClickListener(this);
        findViewById(R.id.tv_beijing).setOnClickListener(this);
        findViewById(R.id.tv_guangzhou).setOnClickListener(this);
        findViewById(R.id.tv_shenzhen).setOnClickListener(this);
        findViewById(R.id.tv_zhengzhou).setOnClickListener(this);
        findViewById(R.id.tv_hangzhou).setOnClickListener(this);
        findViewById(R.id.tv_dalian).setOnClickListener(this);
        findViewById(R.id.tv_zhejiang).setOnClickListener(this);
        findViewById(R.id.tv_chongqin).setOnClickListener(this);
        findViewById(R.id.tv_shenyang).setOnClickListener(this);

        startProgressDialog();
        // Message what 0 after 500 ms. handleMessage ignores the message contents, so this one
        // post is what reveals the list.
        handler.sendEmptyMessageDelayed(0, 500);
    }

    /**
     * Built as a field initialiser while the activity is constructed on the main thread, so this
     * no-argument Handler runs on that looper and handleMessage may touch views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            slAll.setVisibility(View.VISIBLE);
            stopProgressDialog();
            // Drops any further queued what-0 messages; onCreate posts only one.
            handler.removeMessages(0);
        }
    };

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_back) {
            // Leaving by the back button sets no result, so the caller receives the default
            // cancelled result with no Intent.
            finish();
        } else if (v.getId() == R.id.ll_back) {
            finish();
        } else if (v.getId() == R.id.tv_quanguo) {
            // Each branch builds a new Intent holding the city name as the "city" extra. The
            // caller recognises this result by code 12, which differs from RESULT_OK.
            Intent intent = new Intent();
            intent.putExtra("city", "全国");
            setResult(12, intent);
            finish();
        } else if (v.getId() == R.id.tv_shanghai) {
            Intent intent = new Intent();
            intent.putExtra("city", "上海");
            setResult(12, intent);
            finish();
        } else if (v.getId() == R.id.tv_beijing) {
            Intent intent = new Intent();
            intent.putExtra("city", "北京");
            setResult(12, intent);
            finish();
        } else if (v.getId() == R.id.tv_guangzhou) {
            Intent intent = new Intent();
            intent.putExtra("city", "广州");
            setResult(12, intent);
            finish();
        } else if (v.getId() == R.id.tv_shenzhen) {
            Intent intent = new Intent();
            intent.putExtra("city", "深圳");
            setResult(12, intent);
            finish();
        } else if (v.getId() == R.id.tv_zhengzhou) {
            Intent intent = new Intent();
            intent.putExtra("city", "郑州");
            setResult(12, intent);
            finish();
        } else if (v.getId() == R.id.tv_hangzhou) {
            Intent intent = new Intent();
            intent.putExtra("city", "杭州");
            setResult(12, intent);
            finish();
        } else if (v.getId() == R.id.tv_dalian) {
            Intent intent = new Intent();
            intent.putExtra("city", "大连");
            setResult(12, intent);
            finish();
        } else if (v.getId() == R.id.tv_zhejiang) {
            Intent intent = new Intent();
            intent.putExtra("city", "浙江");
            setResult(12, intent);
            finish();
        } else if (v.getId() == R.id.tv_chongqin) {
            Intent intent = new Intent();
            intent.putExtra("city", "重庆");
            setResult(12, intent);
            finish();
        } else if (v.getId() == R.id.tv_shenyang) {
            Intent intent = new Intent();
            intent.putExtra("city", "沈阳");
            setResult(12, intent);
            finish();
        }
    }


    @Override
    public void finish() {
        super.finish();
        // 0 means no enter animation for the screen coming back; only this screen's exit is
        // animated.
        overridePendingTransition(0, R.anim.activity_close);
    }
}
