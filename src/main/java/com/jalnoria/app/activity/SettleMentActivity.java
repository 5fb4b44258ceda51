/*
 * Offers five settlement-method choices and returns the tapped label to the caller as the
 * "settlement" string extra with result code 14. The option list stays hidden behind a progress
 * dialog until a message posted in onCreate reveals it 500 ms later. All exits go through the
 * overridden finish, which plays the activity_close animation.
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

public class SettleMentActivity extends Activity implements View.OnClickListener {

    /**
     * Set to null on stop, so every start after a stop creates a new dialog.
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
    private ScrollView slAll;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_settlement);

        ((TextView)findViewById(R.id.tv_title)).setText("请选择结算方式");
        findViewById(R.id.ll_back).setVisibility(View.VISIBLE);
        findViewById(R.id.ll_back).setOnClickListener(this);
        slAll = (ScrollView) findViewById(R.id.sl_all);
        slAll.setVisibility(View.GONE);

        findViewById(R.id.tv_noSelect).setOnClickListener(this);
        findViewById(R.id.tv_hours).setOnClickListener(this);
        findViewById(R.id.tv_day).setOnClickListener(this);
        findViewById(R.id.tv_week).setOnClickListener(this);
        findViewById(R.id.tv_month).setOnClickListener(this);

        startProgressDialog();
        // handleMessage ignores the message contents. This single what-0 message after 500 ms is
        // what shows the list and closes the dialog.
        handler.sendEmptyMessageDelayed(0, 500);
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            slAll.setVisibility(View.VISIBLE);
            stopProgressDialog();
            handler.removeMessages(0);
        }
    };

    @Override
    public void onClick(View v) {
        // The back button sets no result, so the caller gets the default cancelled result with no
        // Intent.
        if (v.getId() == R.id.ll_back) {
            finish();
        } else if (v.getId() == R.id.ll_back) {
            finish();
        } else if (v.getId() == R.id.tv_noSelect) {
            // The first option's label is the no-preference value and is returned the same way as
            // the specific methods, so every result-14 case carries a label.
            Intent intent = new Intent();
            intent.putExtra("settlement", "结算方式(不限)");
            setResult(14, intent);
            finish();
        } else if (v.getId() == R.id.tv_hours) {
            Intent intent = new Intent();
            intent.putExtra("settlement", "按时结算");
            setResult(14, intent);
            finish();
        } else if (v.getId() == R.id.tv_day) {
            Intent intent = new Intent();
            intent.putExtra("settlement", "按日结算");
            setResult(14, intent);
            finish();
        } else if (v.getId() == R.id.tv_week) {
            Intent intent = new Intent();
            intent.putExtra("settlement", "按周结算");
            setResult(14, intent);
            finish();
        } else if (v.getId() == R.id.tv_month) {
            Intent intent = new Intent();
            intent.putExtra("settlement", "按月结算");
            setResult(14, intent);
            finish();
        }
    }


    @Override
    public void finish() {
        super.finish();
        // The zero enter animation means only the closing screen animates.
        overridePendingTransition(0, R.anim.activity_close);
    }
}
