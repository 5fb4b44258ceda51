/*
 * Lets the user pick a job type and returns it to the caller. Each type button finishes with
 * result code 13 and an Intent holding the chosen label under "type", while back finishes without
 * setting a result. The list is hidden at creation, and a progress dialog shows for 500 ms until
 * the handler reveals the list and closes the dialog. finish is overridden so every exit plays the
 * close animation.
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

/**
 * 职位类型
 * 
 */
public class PartTypeActivity extends Activity implements View.OnClickListener {

	private ScrollView slAll;

	protected CustomProgressDialog progressDialog;

	/**
	 * Creates the dialog on first use and shows it. stopProgressDialog clears the field so a later
	 * call would build a new one.
	 */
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
	 * Handles only the delayed message 0 posted in onCreate. Removing any pending message 0 means
	 * the reveal runs once.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			slAll.setVisibility(View.VISIBLE);
			stopProgressDialog();
			handler.removeMessages(0);
		};
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.select_type);
		((TextView) findViewById(R.id.tv_title)).setText("请选择类型");
		findViewById(R.id.ll_back).setVisibility(View.VISIBLE);
		findViewById(R.id.ll_back).setOnClickListener(this);
		slAll = (ScrollView) findViewById(R.id.sl_all);
		// Kept hidden so no type can be tapped while the loading dialog is up.
		slAll.setVisibility(View.GONE);
		findViewById(R.id.tv_noSelect).setOnClickListener(this);
		findViewById(R.id.tv_diaoYan).setOnClickListener(this);
		findViewById(R.id.tv_cuXiao).setOnClickListener(this);
		findViewById(R.id.tv_liYi).setOnClickListener(this);
		findViewById(R.id.tv_anBao).setOnClickListener(this);
		findViewById(R.id.tv_xiaoShou).setOnClickListener(this);
		findViewById(R.id.tv_fuWuYuan).setOnClickListener(this);
		findViewById(R.id.tv_moTe).setOnClickListener(this);
		findViewById(R.id.tv_shiXi).setOnClickListener(this);
		findViewById(R.id.tv_jiaJiao).setOnClickListener(this);
		findViewById(R.id.tv_keFu).setOnClickListener(this);
		findViewById(R.id.tv_other).setOnClickListener(this);
		startProgressDialog();
		handler.sendEmptyMessageDelayed(0, 500);
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		if (v.getId() == R.id.ll_back)
			finish();
		else if (v.getId() == R.id.ll_back)
			finish();
		else if (v.getId() == R.id.tv_noSelect) {
			intent = new Intent();
			// The first option still sends a label rather than an empty value, so the caller
			// always gets a string under "type".
			intent.putExtra("type", "类型(不限)");
			// The code is 13 rather than RESULT_OK, so the caller must compare against 13 before
			// reading "type".
			setResult(13, intent);
			finish();
		} else if (v.getId() == R.id.tv_diaoYan) {
			intent = new Intent();
			intent.putExtra("type", "调研");
			setResult(13, intent);
			finish();
		} else if (v.getId() == R.id.tv_cuXiao) {
			intent = new Intent();
			intent.putExtra("type", "促销");
			setResult(13, intent);
			finish();
		} else if (v.getId() == R.id.tv_liYi) {
			intent = new Intent();
			intent.putExtra("type", "礼仪");
			setResult(13, intent);
			finish();
		} else if (v.getId() == R.id.tv_anBao) {
			intent = new Intent();
			intent.putExtra("type", "安保");
			setResult(13, intent);
			finish();
		} else if (v.getId() == R.id.tv_xiaoShou) {
			intent = new Intent();
			intent.putExtra("type", "销售");
			setResult(13, intent);
			finish();
		} else if (v.getId() == R.id.tv_fuWuYuan) {
			intent = new Intent();
			intent.putExtra("type", "服务员");
			setResult(13, intent);
			finish();
		} else if (v.getId() == R.id.tv_moTe) {
			intent = new Intent();
			intent.putExtra("type", "模特");
			setResult(13, intent);
			finish();
		} else if (v.getId() == R.id.tv_shiXi) {
			intent = new Intent();
			intent.putExtra("type", "实习");
			setResult(13, intent);
			finish();
		} else if (v.getId() == R.id.tv_jiaJiao) {
			intent = new Intent();
			intent.putExtra("type", "家教");
			setResult(13, intent);
			finish();
		} else if (v.getId() == R.id.tv_keFu) {
			intent = new Intent();
			intent.putExtra("type", "客服");
			setResult(13, intent);
			finish();
		} else if (v.getId() == R.id.tv_other) {
			intent = new Intent();
			intent.putExtra("type", "其他");
			setResult(13, intent);
			finish();
		}
	}

	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(0, R.anim.activity_close);
	}
}
