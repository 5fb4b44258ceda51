/*
 * Takes a phone number and a password, checks them on the device, then sends them through a
 * Retrofit login service. A positive reply stores the phone number in shared preferences and opens
 * the index screen. The other buttons either open registration for a result or skip straight to
 * the index screen, and a successful registration result also jumps there. The progress dialog is
 * built on demand when shown and dropped when stopped, so each login attempt gets a fresh one.
 */
package com.jalnoria.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.jalnoria.app.bean.UserInfo;
import com.jalnoria.app.service.LoginService;
import com.jalnoria.app.utils.Config;
import com.jalnoria.app.utils.Constants;
import com.jalnoria.app.utils.IntentUtil;
import com.jalnoria.app.utils.SharedUtil;
import com.jalnoria.app.utils.StrUtil;
import com.jalnoria.app.utils.ToastUtil;
import com.jalnoria.app.view.CustomProgressDialog;
import com.umeng.analytics.MobclickAgent;

import qian.bao.partapp.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 登录
 * 
 */
public class LoginRegisActivity extends Activity implements View.OnClickListener {

	private EditText etPhone, etPwd;
	protected CustomProgressDialog progressDialog;

	/**
	 * Reuses the dialog held in the field, or creates one if none is held, then shows it.
	 */
	public void startProgressDialog() {
		if (progressDialog == null) {
			progressDialog = CustomProgressDialog.createDialog(this);
		}
		progressDialog.show();
	}

	/**
	 * Setting the field to null after dismissing lets the next start call build a new dialog. The
	 * null check makes a second stop call do nothing.
	 */
	public void stopProgressDialog() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.qq_coin);
		initView();

	}

	private void initView() {
		findViewById(R.id.tv_qqSubmit).setOnClickListener(this);
		etPhone = (EditText) findViewById(R.id.et_phone);
		etPwd = (EditText) findViewById(R.id.et_pwd);
		findViewById(R.id.tv_look).setOnClickListener(this);
		findViewById(R.id.tv_register).setOnClickListener(this);
		findViewById(R.id.tv_forgotPwd).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.ll_back) {
			finish();
		} else if (v.getId() == R.id.tv_qqSubmit) {// 登录
			checkEditText();
		} else if (v.getId() == R.id.tv_register) {// 注册
			// Uses request code 1. The result arrives in onActivityResult, which looks only at the
			// result code.
			IntentUtil.startActivityForResult(this, RegisterActivity.class, null, true, 1);
		} else if (v.getId() == R.id.tv_look) {// 跳过登录
			IntentUtil.startActivity(this, IndexActivity.class, null, true);
			finish();
		} else if (v.getId() == R.id.tv_forgotPwd) {// 忘记密码

		}
	}

	private void checkEditText() {
		String phone = etPhone.getText().toString().trim();
		String pwd = etPwd.getText().toString().trim();
		// The checks run in order and stop at the first failure: an empty phone, then a trimmed
		// phone whose length is not exactly 11 (a 10-character entry is rejected), then an empty
		// password.
		if (StrUtil.isEmpty(phone)) {
			ToastUtil.showToast(this, "手机号不能为空");
		} else if (phone.length() != 11) {
			ToastUtil.showToast(this, "手机号码格式不对");
		} else if (StrUtil.isEmpty(pwd)) {
			ToastUtil.showToast(this, "密码不能为空");
		} else {
			startProgressDialog();
			// A new Retrofit instance is built on every submit. enqueue runs the call in the
			// background, and on Android its callbacks come back on the main thread, so they may
			// update the UI.
			Retrofit retrofit = new Retrofit.Builder().baseUrl(Config.URL)
					.addConverterFactory(GsonConverterFactory.create()).build();
			LoginService loginService = retrofit.create(LoginService.class);
			Call<UserInfo> login = loginService.login(phone, pwd);
			login.enqueue(new Callback<UserInfo>() {
				@Override
				public void onResponse(Call<UserInfo> call, Response<UserInfo> response) {
					stopProgressDialog();
					UserInfo body = response.body();
					// Success needs both a parsed body and its exit flag set to true. A null body,
					// as on a non-2xx reply, falls through to the failure toast.
					if (body != null && body.exit) {
						// MoreFragment reads this stored phone number to decide whether a user is
						// logged in.
						SharedUtil.putString(LoginRegisActivity.this, Constants.USERNAME, phone);
						ToastUtil.showCustomToast(LoginRegisActivity.this, "登录成功");
						IntentUtil.startActivity(LoginRegisActivity.this, IndexActivity.class,
								null, true);
						finish();
					} else {// 没有对应的信息
						ToastUtil.showCustomToast(LoginRegisActivity.this, "登录失败，账号或密码错误！");
					}
				}

				@Override
				public void onFailure(Call<UserInfo> call, Throwable t) {
					stopProgressDialog();
					// Network or conversion errors end here, and the exception message is shown as
					// it is.
					ToastUtil.showCustomToast(LoginRegisActivity.this, t.getMessage());
				}
			});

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

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The request code is not checked. Any OK result opens the index screen and closes this
		// one.
		if (resultCode == RESULT_OK) {
			IntentUtil.startActivity(this, IndexActivity.class, null, true);
			finish();
		}
	}
}
