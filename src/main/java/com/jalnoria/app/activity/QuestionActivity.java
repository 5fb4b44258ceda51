/*
 * Collects feedback text and a contact number and rejects either one when empty. It then shows a
 * dialog for three seconds, clears both fields and closes with a success toast. No data leaves the
 * screen in the code shown.
 */
package com.jalnoria.app.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnoria.app.utils.CommonUtil;
import com.jalnoria.app.utils.StrUtil;
import com.jalnoria.app.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import qian.bao.partapp.R;

/**
 * 问题反馈
 * 
 */
public class QuestionActivity extends Activity implements View.OnClickListener {

	private Dialog progressDialog;
	private EditText etQuestion, etQQ;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.question);
		// Created once here and only shown later in submitQuestion, so the runnable can cancel the
		// same instance.
		progressDialog = CommonUtil.getDialog(this);
		initView();
	}

	private void initView() {
		((TextView) findViewById(R.id.tv_title)).setText("问题反馈");
		LinearLayout llBack = (LinearLayout) findViewById(R.id.ll_back);
		llBack.setOnClickListener(this);
		llBack.setVisibility(View.VISIBLE);
		findViewById(R.id.tv_submitQuestion).setOnClickListener(this);
		etQuestion = (EditText) findViewById(R.id.et_question);
		etQQ = (EditText) findViewById(R.id.et_qq);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.ll_back) {
			finish();
		} else if (v.getId() == R.id.tv_submitQuestion) {
			submitQuestion();// 意见反馈
		}
	}

	private void submitQuestion() {
		String question = etQuestion.getText().toString().trim();
		String qq = etQQ.getText().toString().trim();
		// Feedback is checked before the contact field, so only the first missing value is
		// reported.
		if (StrUtil.isEmpty(question)) {
			ToastUtil.showToast(this, "反馈内容不能为空");
		} else if (StrUtil.isEmpty(qq)) {
			ToastUtil.showToast(this, "QQ不能为空");
		} else {
			CommonUtil.startDialog(this, progressDialog);
			// After 3000 ms the runnable cancels the dialog, shows the toast, empties both fields
			// and finishes the activity.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					progressDialog.cancel();
					ToastUtil.showToast(QuestionActivity.this, "提交成功");
					etQQ.setText("");
					etQuestion.setText("");
					finish();
				}
			}, 3000);
		}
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

}
