/*
 * Shows a list of job postings chosen by the "title" extra, and opens a job's detail screen when a
 * row is tapped. The values "collect" and "look" read a comma-separated list of job titles from
 * shared preferences. For those two, the screen fetches every job under the "全部" type and keeps
 * only the ones whose jobtitle appears in that list. Any other title is sent to the server as a
 * search type or a job type. Each request shows a progress dialog, and its callback dismisses it,
 * then either gives the results to the shared adapter or swaps the list for the empty-state panel
 * with a message.
 */
package com.jalnoria.app.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jalnoria.app.adapter.ZhiWeiAdapter;
import com.jalnoria.app.bean.JobInfo;
import com.jalnoria.app.service.JobSearchService;
import com.jalnoria.app.service.JobTypeService;
import com.jalnoria.app.utils.Config;
import com.jalnoria.app.utils.Constants;
import com.jalnoria.app.utils.IntentUtil;
import com.jalnoria.app.utils.SharedUtil;
import com.jalnoria.app.utils.ToastUtil;
import com.jalnoria.app.view.CustomProgressDialog;

import java.util.ArrayList;
import java.util.List;

import qian.bao.partapp.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ClassListActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener {
    private String title;
    protected CustomProgressDialog progressDialog;
    private ListView listView;
    private ZhiWeiAdapter adapter;
    /**
     * Backs both the adapter and the row lookup in onItemClick; getData replaces it with the
     * server's list, while collectLook appends matches to it.
     */
    private List<JobInfo> lists;
    /**
     * The empty-state panel and its message are shown in place of the list whenever there is
     * nothing to display.
     */
    private TextView tvUnLoginDes;
    private LinearLayout llUnLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.class_list);
        initView();
    }

    private void initView() {
        // The screen's mode comes from the "title" extra; it stays null if the intent carries no
        // extras.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            title = bundle.getString("title");
        }
        llUnLogin = (LinearLayout) findViewById(R.id.ll_unLogin);
        tvUnLoginDes = (TextView) findViewById(R.id.tv_unLoginDes);

        LinearLayout llBack = (LinearLayout) findViewById(R.id.ll_back);
        llBack.setOnClickListener(this);
        llBack.setVisibility(View.VISIBLE);
        listView = (ListView) findViewById(R.id.lv_listView);

        lists = new ArrayList<>();
        adapter = new ZhiWeiAdapter(ClassListActivity.this, lists);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        // "collect" and "look" are mode keys rather than display text; each sets a fixed heading
        // and reads its own preference key.
        if (title.equals("collect")) {
            tvTitle.setText("收藏记录");
            String collect = SharedUtil.getString(ClassListActivity.this, Constants.COLLECT);
            // A missing or empty stored list goes straight to the empty panel, and no network
            // request is made.
            if (TextUtils.isEmpty(collect)) {
                tvUnLoginDes.setText("暂无收藏记录");
                listView.setVisibility(View.GONE);
                llUnLogin.setVisibility(View.VISIBLE);
            } else {
                collectLook(collect);
            }

        } else if (title.equals("look")) {
            tvTitle.setText("查看记录");
            String look = SharedUtil.getString(ClassListActivity.this, Constants.LOOK);
            if (TextUtils.isEmpty(look)) {
                tvUnLoginDes.setText("暂无查看记录");
                listView.setVisibility(View.GONE);
                llUnLogin.setVisibility(View.VISIBLE);
            } else {

                collectLook(look);
            }

        } else {
            // Any other value is used both as the heading and as the query.
            tvTitle.setText(title);
            getData(title);
        }

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ll_back) {
            finish();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Bundle bundle = new Bundle();
        // Position i indexes lists, which is the list last handed to the adapter, so the tapped
        // row and the job sent to the detail screen match.
        bundle.putSerializable("info", lists.get(i));
        IntentUtil.startActivity(ClassListActivity.this, JobDetailActivity.class, bundle, true);

    }

    /**
     * Picks one of two endpoints from the title, then fills the list from the reply or shows
     * "暂无兼职数据" when the reply is empty.
     */
    private void getData(String title) {
        startProgressDialog();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Config.URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        // Only these three exact titles use the search endpoint; everything else is treated as a
        // job type.
        if ("学生兼职".equals(title) || "长期兼职".equals(title) || "短期兼职".equals(title)) {
            // Strips the suffix to form the search type, e.g. "学生兼职" becomes "学生".
            String type = title.replace("兼职", "");
            JobSearchService jobSearchService = retrofit.create(JobSearchService.class);
            Call<List<JobInfo>> searchJob = jobSearchService.searchJob(type);
            searchJob.enqueue(new Callback<List<JobInfo>>() {
                @Override
                public void onResponse(Call<List<JobInfo>> call, Response<List<JobInfo>> response) {
                    stopProgressDialog();
                    List<JobInfo> body = response.body();
                    // A null body, which Retrofit gives for an unsuccessful HTTP status, is
                    // handled the same as an empty list.
                    if (body != null && body.size() > 0) {
                        listView.setVisibility(View.VISIBLE);
                        llUnLogin.setVisibility(View.GONE);
                        // Reassigning lists keeps onItemClick indexing the same list the adapter
                        // now shows.
                        lists = body;
                        adapter.updateList(lists);
                    } else {
                        listView.setVisibility(View.GONE);
                        llUnLogin.setVisibility(View.VISIBLE);
                        tvUnLoginDes.setText("暂无兼职数据");
                    }
                }

                @Override
                public void onFailure(Call<List<JobInfo>> call, Throwable t) {
                    stopProgressDialog();
                    // On failure only a toast appears; the list and panel keep their previous
                    // visibility.
                    ToastUtil.showCustomToast(ClassListActivity.this, t.getMessage());
                }
            });
        } else {
            JobTypeService jobTypeService = retrofit.create(JobTypeService.class);
            Call<List<JobInfo>> listCall = jobTypeService.jobType(title);
            listCall.enqueue(new Callback<List<JobInfo>>() {
                @Override
                public void onResponse(Call<List<JobInfo>> call, Response<List<JobInfo>> response) {
                    stopProgressDialog();
                    List<JobInfo> body = response.body();
                    if (body != null && body.size() > 0) {
                        listView.setVisibility(View.VISIBLE);
                        lists = body;
                        adapter.updateList(lists);
                        listView.setVisibility(View.VISIBLE);
                        llUnLogin.setVisibility(View.GONE);
                    } else {
                        listView.setVisibility(View.GONE);
                        llUnLogin.setVisibility(View.VISIBLE);
                        tvUnLoginDes.setText("暂无兼职数据");
                    }
                }

                @Override
                public void onFailure(Call<List<JobInfo>> call, Throwable t) {
                    stopProgressDialog();
                    ToastUtil.showCustomToast(ClassListActivity.this, t.getMessage());
                }
            });
        }
    }

    /**
     * Filters the full job catalogue down to the titles stored in content, matching on exact
     * jobtitle.
     */
    private void collectLook(final String content) {
        startProgressDialog();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Config.URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        JobTypeService jobTypeService = retrofit.create(JobTypeService.class);
        // The server is asked for the "全部" type, and the filtering is done on the client.
        Call<List<JobInfo>> listCall = jobTypeService.jobType("全部");
        listCall.enqueue(new Callback<List<JobInfo>>() {
            @Override
            public void onResponse(Call<List<JobInfo>> call, Response<List<JobInfo>> response) {
                stopProgressDialog();
                List<JobInfo> body = response.body();
                if (body != null && body.size() > 0) {
                    llUnLogin.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                    // For example, "A,B" splits into ["A","B"], and only jobs titled exactly "A"
                    // or "B" are kept.
                    String[] split = content.split(",");
                    for (JobInfo jobInfo : body) {
                        // The output follows the server's order, not the stored order, and a title
                        // stored twice adds its job twice.
                        for (int i = 0; i < split.length; i++) {
                            if (split[i].equals(jobInfo.jobtitle)) {
                                lists.add(jobInfo);
                            }
                        }
                    }
                    adapter.updateList(lists);
                } else {
                    // The description text is not set on this path, so the panel shows whatever
                    // text it already had.
                    listView.setVisibility(View.GONE);
                    llUnLogin.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<List<JobInfo>> call, Throwable t) {
                stopProgressDialog();
                ToastUtil.showCustomToast(ClassListActivity.this, t.getMessage());
            }
        });
    }

    /**
     * An open dialog is reused; a new one is created only after stopProgressDialog has cleared the
     * field.
     */
    public void startProgressDialog() {
        if (progressDialog == null) {
            progressDialog = CustomProgressDialog.createDialog(ClassListActivity.this);
        }
        progressDialog.show();
    }

    public void stopProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            // Clearing the field makes the next start build a fresh dialog, and a second stop does
            // nothing.
            progressDialog = null;
        }
    }
}
