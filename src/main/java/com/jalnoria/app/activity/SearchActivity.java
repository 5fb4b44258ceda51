/*
 * Searches jobs by keyword and lists the results, which can then be opened. A tap on tv_right
 * sends the trimmed text of etSearch to JobSearchService.searchJob, using a Retrofit client built
 * against Config.URL with Gson conversion. While the request runs, a progress dialog is shown. The
 * reply then either fills the list through the adapter or hides the list and shows the empty
 * panel. The `lists` field is shared between the reply callback and row taps, so a tapped row
 * opens JobDetailActivity with the matching JobInfo under the "info" key.
 */
package com.jalnoria.app.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jalnoria.app.adapter.ZhiWeiAdapter;
import com.jalnoria.app.bean.JobInfo;
import com.jalnoria.app.service.JobSearchService;
import com.jalnoria.app.utils.Config;
import com.jalnoria.app.utils.IntentUtil;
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

/**
 * 搜索: sends the typed keyword to jobSearch and lists the jobs found.
 */
public class SearchActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Created on first use and set back to null on dismiss, so each request after a dismiss builds
     * a new dialog.
     */
    protected CustomProgressDialog progressDialog;
    private EditText etSearch;
    private ListView listView;
    private ZhiWeiAdapter adapter;
    /**
     * Replaced by each non-empty reply body; onItemClick indexes into it, so it must stay the same
     * list the adapter shows.
     */
    private List<JobInfo> lists;
    private TextView tvUnLoginDes;
    /**
     * Empty-result panel; it is shown in place of the list, with its text set in the reply
     * callback.
     */
    private LinearLayout llUnLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search);
        initView();
    }

    private void initView() {
        LinearLayout llBack = (LinearLayout) findViewById(R.id.ll_back);
        llBack.setOnClickListener(this);
        llBack.setVisibility(View.VISIBLE);
        findViewById(R.id.tv_right).setOnClickListener(this);
        etSearch = (EditText) findViewById(R.id.et_search);
        llUnLogin = (LinearLayout) findViewById(R.id.ll_unLogin);
        tvUnLoginDes = (TextView) findViewById(R.id.tv_unLoginDes);
        listView = (ListView) findViewById(R.id.lv_listView);
        // The adapter starts on an empty list, so the screen shows no rows until the first search
        // returns.
        lists = new ArrayList<>();
        adapter = new ZhiWeiAdapter(SearchActivity.this, lists);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ll_back) {
            finish();
        } else if (view.getId() == R.id.tv_right) {
            // Leading and trailing spaces are trimmed. Input of only spaces becomes "" and is
            // still sent.
            search(etSearch.getText().toString().trim());
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Bundle bundle = new Bundle();
        // The tapped position i is used directly as an index into lists, which matches the rows
        // because the adapter was given that same list.
        bundle.putSerializable("info", lists.get(i));
        IntentUtil.startActivity(SearchActivity.this, JobDetailActivity.class, bundle, true);
    }

    private void search(String searchKey) {
        startProgressDialog();
        // A new Retrofit instance and service are built for each search; nothing is cached between
        // taps.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Config.URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        JobSearchService jobSearchService = retrofit.create(JobSearchService.class);
        Call<List<JobInfo>> searchJob = jobSearchService.searchJob(searchKey);
        // enqueue runs the call off the main thread; on Android, Retrofit delivers the callbacks
        // back on the main thread, so views can be touched here.
        searchJob.enqueue(new Callback<List<JobInfo>>() {
            @Override
            public void onResponse(Call<List<JobInfo>> call, Response<List<JobInfo>> response) {
                stopProgressDialog();
                List<JobInfo> body = response.body();
                // Retrofit gives a null body for an unsuccessful HTTP status, so both a null body
                // and an empty list lead to the empty panel.
                if (body != null && body.size() > 0) {
                    listView.setVisibility(View.VISIBLE);
                    llUnLogin.setVisibility(View.GONE);
                    // The field is reassigned before the adapter update so later row taps read the
                    // new results.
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
                // The dialog is dismissed first, then the failure message is toasted; the list and
                // panel keep whatever state they had.
                stopProgressDialog();
                ToastUtil.showCustomToast(SearchActivity.this, t.getMessage());
            }
        });
    }

    public void startProgressDialog() {
        // Reuses the dialog while it exists, so two quick searches show one dialog rather than
        // two.
        if (progressDialog == null) {
            progressDialog = CustomProgressDialog.createDialog(SearchActivity.this);
        }
        progressDialog.show();
    }

    public void stopProgressDialog() {
        // The null check lets this run when no dialog is open; nulling the field makes the next
        // start build a fresh one.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}
