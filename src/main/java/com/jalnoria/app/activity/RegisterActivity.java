/*
 * Collects a phone number and a password typed twice, checks them locally, and only then sends
 * them through a Retrofit RegisterService call. A progress dialog stays up until the asynchronous
 * reply arrives. checkEditText is the gate: each failed rule shows one toast and returns, so
 * commitRegister runs only with a non-empty 11-character phone and two equal non-empty passwords.
 * A reply counts as success only when its body is non-null and its exit flag is true; the phone is
 * then saved under Constants.USERNAME before the screen closes.
 */
package com.jalnoria.app.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.jalnoria.app.bean.UserInfo;
import com.jalnoria.app.service.RegisterService;
import com.jalnoria.app.utils.Config;
import com.jalnoria.app.utils.Constants;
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
 * Registration screen; a successful submit stores the phone number and returns RESULT_OK to the
 * caller.
 */
public class RegisterActivity extends Activity implements View.OnClickListener {

    private EditText etPhone;
    private EditText etPwd;
    private EditText etPwdAgain;

    /**
     * Shared by the start/stop pair below. Stop sets it to null, so each start after a stop builds
     * a new dialog rather than reshowing a dismissed one.
     */
    protected CustomProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);

        initView();
    }

    private void initView() {
        findViewById(R.id.tv_qqSubmit).setOnClickListener(this);
        findViewById(R.id.tv_look).setOnClickListener(this);
        etPhone = (EditText) findViewById(R.id.et_phone);
        etPwd = (EditText) findViewById(R.id.et_pwd);
        etPwdAgain = (EditText) findViewById(R.id.et_pwdAgain);
    }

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

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_back) {
            finish();
        } else if (v.getId() == R.id.tv_qqSubmit) {
            checkEditText();
        } else if (v.getId() == R.id.tv_look) {
            // This button reports RESULT_OK without registering or saving a phone, the same code a
            // successful registration returns.
            setResult(RESULT_OK);
            finish();
        }
    }

    private void checkEditText() {
        // All three fields are trimmed first, so a password made only of spaces counts as empty,
        // and leading or trailing spaces are never sent.
        String phone = etPhone.getText().toString().trim();
        String pwd = etPwd.getText().toString().trim();
        String pwdAgain = etPwdAgain.getText().toString().trim();
        if (StrUtil.isEmpty(phone)) {
            ToastUtil.showToast(this, "手机号不能为空");
            return;
        }
        // Only the character count is tested: " 13800000000 " trims to 11 characters and passes,
        // while a 10-character entry stops here.
        if (phone.length() != 11) {
            ToastUtil.showToast(this, "手机号码格式不对");
            return;
        }
        if (StrUtil.isEmpty(pwd)) {
            ToastUtil.showToast(this, "密码不能为空");
            return;
        }
        if (StrUtil.isEmpty(pwdAgain)) {
            ToastUtil.showToast(this, "重复密码不能为空");
            return;
        }
        if (!pwd.equals(pwdAgain)) {
            ToastUtil.showToast(this, "两次密码不一致");
            return;
        }

        commitRegister(phone, pwd);
    }

    /**
     * phone is final because the anonymous callback reads it later to store it; pwd is used only
     * to build the call.
     */
    private void commitRegister(final String phone, String pwd) {
        startProgressDialog();
        // A Retrofit instance and service proxy are built on every submit, with Gson turning the
        // reply into UserInfo.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Config.URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        RegisterService registerService = retrofit.create(RegisterService.class);

        Call<UserInfo> register = registerService.register(phone, pwd);
        // enqueue runs the request off the main thread, and on Android Retrofit delivers these
        // callbacks on the main thread, so the dialog, toast and finish calls inside them are
        // allowed.
        register.enqueue(new Callback<UserInfo>() {
            @Override
            public void onResponse(Call<UserInfo> call, Response<UserInfo> response) {
                stopProgressDialog();
                // body() is null for a non-2xx reply, which falls through to the failure toast
                // below.
                UserInfo body = response.body();
                if (body != null && body.exit) {
                    SharedUtil.putString(RegisterActivity.this, Constants.USERNAME, phone);
                    ToastUtil.showCustomToast(RegisterActivity.this, "注册成功");
                    setResult(RESULT_OK);
                    finish();
                } else {
                    ToastUtil.showCustomToast(RegisterActivity.this, "注册失败，请稍后重试！");
                }
            }

            @Override
            public void onFailure(Call<UserInfo> call, Throwable t) {
                stopProgressDialog();
                // Network and conversion errors arrive here, and the exception message is shown
                // as-is.
                ToastUtil.showCustomToast(RegisterActivity.this, t.getMessage());
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause so the analytics agent can time this screen.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
