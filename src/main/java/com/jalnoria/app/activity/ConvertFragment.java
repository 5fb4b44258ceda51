/*
 * Shows the publish tab ("发布") and gates it on a stored user name. When a name is saved, the
 * content text is shown; otherwise the text is hidden and the login/register screen is started.
 * The check runs when the view is created, and page starts and ends are reported to Umeng
 * analytics in onResume and onPause.
 */
package com.jalnoria.app.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnoria.app.utils.Constants;
import com.jalnoria.app.utils.IntentUtil;
import com.jalnoria.app.utils.SharedUtil;
import com.umeng.analytics.MobclickAgent;

import qian.bao.partapp.R;

public class ConvertFragment extends Fragment implements View.OnClickListener {

    TextView tvContent;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        View view = inflater.inflate(R.layout.account, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvTitle.setText("发布");
        tvContent = (TextView) view.findViewById(R.id.tv_content);

        inClick();
    }

    @Override
    public void onResume() {
        MobclickAgent.onPageStart("ConvertFragment");
        super.onResume();
    }

    /**
     * In this code it runs from initView, so returning from login does not reveal the content
     * until the view is rebuilt.
     */
    public void inClick() {
        String userName = SharedUtil.getString(getActivity(), Constants.USERNAME);
        if (!TextUtils.isEmpty(userName)) {
            tvContent.setVisibility(View.VISIBLE);
        } else {
            tvContent.setVisibility(View.GONE);
            IntentUtil.startActivity(getActivity(), LoginRegisActivity.class, null, true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ConvertFragment");
    }

    @Override
    public void onClick(View v) {

    }

}
