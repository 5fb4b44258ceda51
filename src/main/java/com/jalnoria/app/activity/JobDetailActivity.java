/*
 * Detail screen for one job, passed in as the serializable "info" extra. onCreate appends the
 * job's title to a comma-joined viewing history under LOOK and shows a spinner. Two seconds later,
 * through the handler, initView fills the layout. Taps then dial the job's phone, close the
 * screen, or add the title to the saved list under COLLECT, with a 1.5 s spinner before a success
 * toast.
 */
package com.jalnoria.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnoria.app.bean.JobInfo;
import com.jalnoria.app.utils.Constants;
import com.jalnoria.app.utils.SharedUtil;
import com.jalnoria.app.utils.StrUtil;
import com.jalnoria.app.utils.ToastUtil;
import com.jalnoria.app.view.CustomProgressDialog;

import java.util.Arrays;

import qian.bao.partapp.R;

public class JobDetailActivity extends Activity implements View.OnClickListener {
    private JobInfo info;
    protected CustomProgressDialog progressDialog;

    /**
     * Built lazily and dropped on stop, so each start after a stop makes a new dialog.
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
     * Any message closes the spinner and fills the views; views are filled only here, so the page
     * stays blank until the 2 s delay from onCreate has passed.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            stopProgressDialog();
            handler.removeMessages(0);
            initView();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.job_detail);
        info = (JobInfo) getIntent().getSerializableExtra("info");
        // LOOK keeps viewed titles joined by commas. Unlike COLLECT, a title is appended even when
        // it is already present, so viewing job "A" twice stores "A,A".
        String look = SharedUtil.getString(this, Constants.LOOK);
        if (StrUtil.isEmpty(look)){
            try {
                if (info != null){
                    if (!TextUtils.isEmpty(info.jobtitle)){
                        look = info.jobtitle;
                    }else {
                        ToastUtil.showCustomToast(this,"标题为空，请返回重试");
                    }
                }else {
                    ToastUtil.showCustomToast(this,"程序出了点小差，请返回重试");
                }
            }catch (Exception e){
                ToastUtil.showCustomToast(this,"程序出了点小差，请返回重试");
            }
        }else {
            // When a history exists but no job was passed, reading the title throws; the catch
            // shows the toast and the history is saved back unchanged.
            try {
                look += "," + info.jobtitle;
            }catch (Exception e){
                ToastUtil.showCustomToast(this,"程序出了点小差，请返回重试");
            }

        }
        SharedUtil.putString(this,Constants.LOOK,look);
        startProgressDialog();
        // Message 0 is sent after 2 s; the handler ignores the code, so any message would fill the
        // views.
        handler.sendEmptyMessageDelayed(0,2000);
    }

    /**
     * Without a job or its title the page stays empty, as onCreate's toast asks to go back. The
     * header title is cut to 9 characters plus "...", so a 12-character title shows its first 9
     * and "...".
     */
    private void initView() {
        if (info == null || TextUtils.isEmpty(info.jobtitle)) {
            return;
        }
        String str = info.jobtitle;
        if (str.length() > 9) {
            str = str.substring(0, 9) + "...";
        }
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText(str);
        LinearLayout llBack = (LinearLayout) findViewById(R.id.ll_back);
        llBack.setOnClickListener(this);
        llBack.setVisibility(View.VISIBLE);

        findViewById(R.id.ll_refrshInvite).setOnClickListener(this);
        TextView tvZhiweiName = (TextView) findViewById(R.id.tv_zhiweiName);
        tvZhiweiName.setText(info.jobtitle);
        TextView tvDiQu = (TextView) findViewById(R.id.tv_diQu);
        tvDiQu.setText(info.jobcity);
        TextView tvPublishTime = (TextView) findViewById(R.id.tv_publishTime);
        tvPublishTime.setText(info.jobpublishtime);
        TextView tvLookNumber = (TextView) findViewById(R.id.tv_lookNumber);
        tvLookNumber.setText(String.valueOf(info.joblook));
        TextView tvMoney = (TextView) findViewById(R.id.tv_money);
        tvMoney.setText(info.jobmoney);
        TextView tvWorkTime = (TextView) findViewById(R.id.tv_workTime);
        tvWorkTime.setText(info.jobtime);
        TextView tvCompanyName = (TextView) findViewById(R.id.tv_companyName);
        tvCompanyName.setText(info.jobcompany);
        TextView tvZhaoNumber = (TextView) findViewById(R.id.tv_zhaoNumber);
        tvZhaoNumber.setText(String.valueOf(info.jobmember) + "人");
        TextView tvPhone = (TextView) findViewById(R.id.tv_phone);
        tvPhone.setText(info.jobphone);
        findViewById(R.id.tv_callPhone).setOnClickListener(this);
        TextView tvJobDescription = (TextView) findViewById(R.id.tv_jobDescription);
        tvJobDescription.setText(info.jbodesc);
    }

    /**
     * Click listeners are set only in initView, after its null and empty-title checks, so this
     * method runs only with a job present.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_callPhone) {
            // ACTION_DIAL only opens the dialer with the number filled in; the user places the
            // call, so no call permission is needed.
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + info.jobphone)));
        } else if (v.getId() == R.id.ll_back) {
            finish();
        } else if (v.getId() == R.id.ll_refrshInvite) {
            // COLLECT holds saved titles joined by commas. A title is added unless it is already
            // one of them.
            String collect = SharedUtil.getString(this, Constants.COLLECT);
            if (StrUtil.isEmpty(collect)){
                collect = info.jobtitle;
            }else {
                if (!Arrays.asList(collect.split(",")).contains(info.jobtitle)) {
                    collect += "," + info.jobtitle;
                }
            }
            SharedUtil.putString(this,Constants.COLLECT,collect);
            // The title is already saved above; the spinner only delays the success toast by 1.5
            // s.
            startProgressDialog();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    stopProgressDialog();
                    ToastUtil.showCustomToast(JobDetailActivity.this,"收藏成功");
                }
            },1500);
        }
    }
}
