/*
 * Lists part-time jobs for the chosen city, filtered on the client by job type and settlement
 * method. The three header labels double as filter state: the area text is sent as the city query,
 * and the type and settlement texts are compared with their "(不限)" placeholders to decide which
 * filter applies. Tapping a header opens a picker activity for a result. selectCity, selectType
 * and selectSettleMent write the new label and reload, and pull-to-refresh reloads too. Each
 * reload clears the list, shows a progress dialog and fetches again, and tapping a row opens the
 * detail screen.
 */
package com.jalnoria.app.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.jalnoria.app.adapter.ZhiWeiAdapter;
import com.jalnoria.app.bean.JobInfo;
import com.jalnoria.app.service.JobListByCityService;
import com.jalnoria.app.utils.CommonUtil;
import com.jalnoria.app.utils.Config;
import com.jalnoria.app.utils.IntentUtil;
import com.jalnoria.app.utils.ToastUtil;
import com.jalnoria.app.view.AutoHightListView;
import com.jalnoria.app.view.CustomProgressDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import qian.bao.partapp.R;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class HomeListFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {
    private TextView tvArea;
    private TextView tvType;
    private TextView tvSettleMent;
    protected CustomProgressDialog progressDialog;
    private AutoHightListView listView;
    private ZhiWeiAdapter adapter;
    private List<JobInfo> lists;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * When a message with what 0 arrives, any further queued what-0 messages are dropped.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                handler.removeMessages(0);
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        View view = inflater.inflate(R.layout.homelist, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary, R.color.colorPrimaryDark);
        swipeRefreshLayout.setOnRefreshListener(this);

        tvSettleMent = (TextView) view.findViewById(R.id.tv_settleMent);
        tvSettleMent.setText("结算方式(不限)");
        tvType = (TextView) view.findViewById(R.id.tv_type);
        tvType.setText("类型(不限)");
        tvArea = (TextView) view.findViewById(R.id.tv_area);
        // "全国" is the starting area and is sent to the server exactly as written.
        tvArea.setText("全国");
        view.findViewById(R.id.ll_AREA).setOnClickListener(this);
        view.findViewById(R.id.ll_TYPE).setOnClickListener(this);
        view.findViewById(R.id.ll_JSFS).setOnClickListener(this);
        listView = (AutoHightListView) view.findViewById(R.id.lv_listView);
        listView.setOnItemClickListener(this);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvTitle.setText("全部兼职");
        // Backs the adapter and onItemClick; it becomes the reply list when no filter is set, and
        // is appended to when one is.
        lists = new ArrayList<>();
        adapter = new ZhiWeiAdapter(getActivity(), lists);
        listView.setAdapter(adapter);

        //获取全部兼职
        getDataByArea();
    }

    public void startProgressDialog() {
        if (progressDialog == null) {
            progressDialog = CustomProgressDialog.createDialog(getActivity());
        }
        progressDialog.show();

    }

    public void stopProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    private void getDataByArea() {
        // Clearing first makes the filtered branch append onto an empty list, and notifying the
        // adapter removes the old rows at once.
        if (lists != null && lists.size() > 0) {
            lists.clear();
            adapter.notifyDataSetChanged();
        }
        startProgressDialog();
        //调用Retrofit
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Config.URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        JobListByCityService jobListByCityService = retrofit.create(JobListByCityService.class);
        // The area label's current text is the only query parameter; the type and settlement
        // filters are applied later, on the client.
        Call<List<JobInfo>> listCall = jobListByCityService.selectJob(tvArea.getText()
                .toString());
        listCall.enqueue(new retrofit2.Callback<List<JobInfo>>() {
            @Override
            public void onResponse(Call<List<JobInfo>> call, Response<List<JobInfo>> response) {
                // A reply that comes after the fragment left its activity is dropped, spinner and
                // dialog included, since their window went with the activity.
                if (getActivity() == null) {
                    return;
                }
                // Ends the pull-to-refresh spinner as well as the dialog, since a reload may come
                // from either.
                swipeRefreshLayout.setRefreshing(false);
                stopProgressDialog();
                List<JobInfo> body = response.body();
                if (body != null && body.size() != 0) {
                    String type = tvType.getText().toString().trim();
                    String settleMent = tvSettleMent.getText().toString().trim();
                    // Both labels still showing their placeholders means no filter, so the reply
                    // list is used as-is.
                    if (type.equals("类型(不限)") && settleMent.equals("结算方式(不限)")) {
                        lists = body;
                    } else {
                        // For example, with type "X" and the settlement placeholder, the second
                        // branch runs and keeps only jobs whose jobType equals "X".
                        for (JobInfo info : body) {
                            if (type.equals("类型(不限)") && !settleMent.equals("结算方式(不限)")) {
                                if (info.settleMent.equals(settleMent)) {
                                    lists.add(info);
                                }
                            } else if (!type.equals("类型(不限)") && settleMent.equals("结算方式(不限)")) {
                                if (info.jobType.equals(type)) {
                                    lists.add(info);
                                }
                            } else {
                                // With both filters set, a job must match both fields.
                                if (info.jobType.equals(type) && info.settleMent.equals
                                        (settleMent)) {
                                    lists.add(info);
                                }
                            }
                        }
                    }
                    // If no job passes the filters, the adapter gets an empty list and no toast
                    // appears; the toast below fires only when the server returns nothing.
                    adapter.updateList(lists);
                } else {
                    ToastUtil.showCustomToast(getActivity(), "该城市暂无兼职");
                }
            }

            @Override
            public void onFailure(Call<List<JobInfo>> call, Throwable t) {
                if (getActivity() == null) {
                    return;
                }
                swipeRefreshLayout.setRefreshing(false);
                stopProgressDialog();
                ToastUtil.showCustomToast(getActivity(), t.getMessage());
            }
        });

    }

    //友盟统计
    @Override
    public void onResume() {
        // Umeng page tracking is paired: the start here and the end in onPause.
        MobclickAgent.onPageStart("HomeListFragment");
        super.onResume();
        // The network check only warns; the request is still made.
        if (!CommonUtil.isNetworkAvailable(getActivity())) {
            Toast.makeText(getActivity(), "当前没有可用网络！", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("HomeListFragment");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_AREA:
                // Request codes 12, 13 and 14 tell the three pickers apart; the call is made on
                // the host activity, so that activity receives the result.
                IntentUtil.startActivityForResult(getActivity(), SelectCityActivity.class,
                        null, true, 12);
                // The custom transition is set right after the launch so that it applies to the
                // picker.
                getActivity().overridePendingTransition(R.anim.activity_open, R.anim
                        .activity_open_current);
                break;
            case R.id.ll_TYPE:
                IntentUtil.startActivityForResult(getActivity(), PartTypeActivity.class,
                        null, true, 13);
                getActivity().overridePendingTransition(R.anim.activity_open, R.anim
                        .activity_open_current);
                break;
            case R.id.ll_JSFS:
                IntentUtil.startActivityForResult(getActivity(), SettleMentActivity.class,
                        null, true, 14);
                getActivity().overridePendingTransition(R.anim.activity_open, R.anim
                        .activity_open_current);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Bundle bundle = new Bundle();
        // Row position indexes lists, the same list the adapter was last given.
        bundle.putSerializable("info", lists.get(i));
        IntentUtil.startActivity(getActivity(), JobDetailActivity.class, bundle, true);

    }

    /**
     * Each setter writes the label first, because getDataByArea reads the filters back from the
     * labels.
     */
    public void selectCity(String cityName) {
        tvArea.setText(cityName);
        getDataByArea();
    }

    public void selectType(String type) {
        tvType.setText(type);
        getDataByArea();
    }

    public void selectSettleMent(String settleMent) {
        tvSettleMent.setText(settleMent);
        getDataByArea();
    }


    /**
     * A pull reloads with the current area and filters; the spinner is stopped in the callback.
     */
    @Override
    public void onRefresh() {
        getDataByArea();
    }
}
