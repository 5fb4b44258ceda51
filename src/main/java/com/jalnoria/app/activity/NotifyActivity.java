/*
 * Shows the message screen after a fixed two-second wait. onCreate opens a loading dialog and
 * posts message 0 with a delay. The handler then cancels the dialog and reveals the title, back
 * button and content area.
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

/**
 * 消息
 * 
 */
public class NotifyActivity extends Activity implements View.OnClickListener {

	private Dialog progressDialogTwo;
	private ZhiWeiInfo info;

	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// progressDialogTwo is always set before this runs, because onCreate creates it before
			// posting the message.
			progressDialogTwo.cancel();
			handler.removeMessages(0);
			initView();
		};
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.notify);
		progressDialogTwo = CommonUtil.getDialog(this);
		CommonUtil.startDialog(this, progressDialogTwo);
		// Listeners are only attached in initView, so the back button does nothing until this
		// message arrives.
		handler.sendEmptyMessageDelayed(0, 2000);
	}

	private void initView() {
		((TextView) findViewById(R.id.tv_title)).setText("消息");
		LinearLayout llBack = (LinearLayout) findViewById(R.id.ll_back);
		llBack.setOnClickListener(this);
		llBack.setVisibility(View.VISIBLE);
		findViewById(R.id.ll_content).setVisibility(View.VISIBLE);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.ll_back) {
			finish();
		}
	}

}
