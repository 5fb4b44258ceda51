/*
 * Shows a policy page after a fixed two-second loading dialog. onCreate shows a dialog from
 * CommonUtil and posts one delayed message. The handler cancels the dialog and only then sets the
 * title, wires the back button and makes the content visible.
 */
package com.jalnoria.app.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnoria.app.bean.ZhiWeiInfo;
import com.jalnoria.app.utils.CommonUtil;

import qian.bao.partapp.R;

public class ZhengCeActivity extends Activity implements View.OnClickListener {

    private ZhiWeiInfo info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zhengce);

        progressDialogTwo = CommonUtil.getDialog(this);
        CommonUtil.startDialog(this, progressDialogTwo);
        handler.sendEmptyMessageDelayed(0, 2000);
    }

    private Dialog progressDialogTwo;
    /**
     * Created as a field initialiser on the main thread, so handleMessage runs there and initView
     * may touch views.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            progressDialogTwo.cancel();
            handler.removeMessages(0);
            initView();
        }
    };

    private void initView() {
        ((TextView)findViewById(R.id.tv_title)).setText("政策");
        LinearLayout llBack = (LinearLayout) findViewById(R.id.ll_back);
        llBack.setOnClickListener(this);
        llBack.setVisibility(View.VISIBLE);

        // ll_content becomes visible only here. Until the message fires, the back button has no
        // click listener either.
        findViewById(R.id.ll_content).setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_back) {
            finish();
        }
    }
}
