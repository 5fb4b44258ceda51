/*
 * Home tab that lists part-time jobs for the city in the location label and routes taps to other
 * screens. initView wires the views and makes the first getData call, which clears the list, shows
 * the spinner and asks the job service for that city. The Retrofit callback then stops the spinner
 * and the swipe indicator and fills the adapter. One shared Handler runs the delayed sign-in (what
 * 1), the reveal of the main content (what 0) and the balance reveal (what 3). Callers open the
 * progress dialog before sending those messages, and the handler closes it when they arrive.
 */
package com.jalnoria.app.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.jalnoria.app.adapter.ZhiWeiAdapter;
import com.jalnoria.app.bean.JobInfo;
import com.jalnoria.app.interfaces.OkClickInter;
import com.jalnoria.app.service.JobListByCityService;
import com.jalnoria.app.utils.CommonUtil;
import com.jalnoria.app.utils.Config;
import com.jalnoria.app.utils.Constants;
import com.jalnoria.app.utils.IntentUtil;
import com.jalnoria.app.utils.LogUtil;
import com.jalnoria.app.utils.SharedUtil;
import com.jalnoria.app.utils.ToastUtil;
import com.jalnoria.app.view.AutoHightListView;
import com.jalnoria.app.view.CustomProgressDialog;
import com.jalnoria.app.view.ImageCycleView;
import com.jalnoria.app.view.LoginDialog;
import com.jalnoria.app.view.MarqueeView;
import com.jalnoria.app.view.SignDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import qian.bao.partapp.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class InviteFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {
    private SwipeRefreshLayout swipeRefreshLayout;
    private TextView tvLocation;
    private AutoHightListView lvListView;
    /**
     * Starts as the list handed to the adapter; getData reassigns it to each non-empty reply, and
     * row and banner clicks read jobs from it by position.
     */
    private List<JobInfo> lists;
    private ZhiWeiAdapter adapter;
    private ScrollView slTwo;
    private LinearLayout llAll;
    private TextView tv_search;
    /**
     * Three banner images for the ad view; onImageClick maps position 0, position 1 and any other
     * position to jobs.
     */
    private int[] imageIds = new int[]{R.mipmap.one_logo,R.mipmap.two_logo,R.mipmap.three_logo};
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceSatate) {
        View view = inflater.inflate(R.layout.invite, container, false);
        initView(view);
        return view;
    }
    private void initView(View view){
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary, R.color.colorPrimaryDark);
        // A pull-down calls onRefresh, which reloads through getData; the swipe spinner is turned
        // off only in the Retrofit callbacks.
        swipeRefreshLayout.setOnRefreshListener(this);
        lvListView = (AutoHightListView) view.findViewById(R.id.lv_listView);
        lists = new ArrayList<>();
        adapter = new ZhiWeiAdapter(getActivity(),lists);
        lvListView.setAdapter(adapter);
        lvListView.setOnItemClickListener(this);
        tvLocation = (TextView) view.findViewById(R.id.tv_location);
        // These areas and tv_search below share onClick, which tells them apart by view id.
        view.findViewById(R.id.ll_search).setOnClickListener(this);
        view.findViewById(R.id.ll_loc).setOnClickListener(this);
        view.findViewById(R.id.ll_student).setOnClickListener(this);
        view.findViewById(R.id.ll_gaoXin).setOnClickListener(this);
        view.findViewById(R.id.ll_new).setOnClickListener(this);
        view.findViewById(R.id.ll_longPart).setOnClickListener(this);
        view.findViewById(R.id.ll_shortPart).setOnClickListener(this);
        mAdView = (ImageCycleView) view.findViewById(R.id.ad_view);
        mAdView.setImageResources(imageIds, mAdCycleViewListener,0);
        tv_balance = (TextView) view.findViewById(R.id.tv_balance);
        slTwo = (ScrollView) view.findViewById(R.id.sl_two);
        llAll = (LinearLayout) view.findViewById(R.id.ll_all);
        tv_search = (TextView) view.findViewById(R.id.tv_search);
        tv_search.setOnClickListener(this);
        MarqueeView mMarquee1 = (MarqueeView) view.findViewById(R.id.mv_bar1) ;
        List<String> info = new ArrayList<>() ;
        info.add("大批兼职盛大来袭") ;
        info.add("打发你的业余时间");
        info.add("工作兼职两不误");
        mMarquee1.startWithList(info) ;
        // The first load queries with whatever text the location label already has from the
        // layout.
        getData();

    }

    private TextView tv_balance;
    /**
     * Created with no Looper argument while the fragment's views are built on the main thread, so
     * its messages run there and may change views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                stopProgressDialog();
                // Drops any further queued reveal, so the content is shown once per burst of
                // messages.
                handler.removeMessages(0);
                llAll.setVisibility(View.VISIBLE);
            } else if (msg.what == 1) {
                stopProgressDialog();
                // JIFEN works as a sign-in flag: a stored value above 0 means already signed in.
                // The first sign-in writes 10, so every later sign-in gets the "already signed in"
                // toast.
                int jf = SharedUtil.getInt(getActivity(), Constants.JIFEN);
                if (jf > 0){
                    ToastUtil.showCustomToast(getActivity(),"您已经签到过了");
                }else {
                    SharedUtil.putInt(getActivity(), Constants.JIFEN,10);
                    SignDialog signDialog = new SignDialog(getActivity(), R.style.MyDialog);
                    signDialog.setOkListener(new OkClickInter() {
                        @Override
                        public void ok() {
                        }
                    });
                    signDialog.show();
                }
            } else if (msg.what == 3){
                // Swaps the main list area for the balance panel, then counts the balance up to
                // 3.00.
                slTwo.setVisibility(View.VISIBLE);
                llAll.setVisibility(View.GONE);
                addNumAntion(tv_balance, 3.00);
            }
        }
    };

    protected CustomProgressDialog progressDialog;

    /**
     * Built lazily. stopProgressDialog drops the dialog, so a start after a stop makes a new one,
     * while repeated starts without a stop re-show the same one.
     */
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

    /**
     * Shows the balance panel 1.5 s later through message 3.
     */
    public void showNumAntion(){
        handler.sendEmptyMessageDelayed(3,1500);
    }


    /**
     * Counts the label from 0 up to s in 50 steps of s/50, about 20 ms apart, then sets round2(s)
     * so drift in the repeated float sum does not stay on screen. With s = 3.00 each step adds
     * 0.06: the first text is "0.06" and the last is "3.00". The local Handler binds to the
     * calling thread, so the label is set only there while the worker thread just posts messages;
     * the caller must run on a thread with a Looper, such as the main thread.
     */
    public void addNumAntion(final TextView textView,final double s) {
        final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                textView.setText(msg.obj.toString());
            }
        };
        // Zero skips the worker thread and shows "0.00" at once.
        if (s == 0) {
            Message msg = new Message();
            msg.obj = "0.00";
            handler.sendMessage(msg);
        } else {
            final double add = s / 50;
            LogUtil.i("xj","addNumAntion:"+s);
            // 起一个子线程动态地去显示最终的结果
            new Thread() {
                @Override
                public void run() {
                    double a = 0;
                    for (int i = 0; i < 50; i++) {
                        a += add;
                        String aa = round2(a);
                        Message msg = new Message();
                        msg.obj = aa;
                        handler.sendMessage(msg);
                        try {
                            sleep(20);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    String aa = round2(s);
                    Message msg = new Message();
                    msg.obj = aa;
                    handler.sendMessage(msg);
                }
            }.start();
        }
    }
    /**
     * Cuts Double.toString's text to two decimals instead of rounding it, and pads short
     * fractions. 3.0 gives "3.00", 2.5 gives "2.50" and 0.126 gives "0.12".
     */
    public String round2(double v) {
        String m = "" + v;
        if (m.indexOf(".") != -1) {
            int p = m.indexOf(".");
            String qian = m.substring(0, p + 1);
            String hou = m.substring(p + 1);
            if (hou.length() < 2) {
                String yu = "";
                for (int j = 0; j < 2 - hou.length(); j++) {
                    yu += "0";
                }
                hou += yu;
            } else if (hou.length() > 2) {
                hou = m.substring(p + 1, p + 3);
            }
            m = qian + hou;
        } else {
            m = m + ".0000";
        }
        return m;
    }

    @Override
    public void onResume() {
        // Page start here and page end in onPause give the analytics library a matching pair for
        // timing this page.
        MobclickAgent.onPageStart("InviteFragment");
        super.onResume();
        // With no network, llAll is hidden and a toast is shown. The content is not reloaded here
        // when the network comes back; the next reply to getData shows llAll again.
        if (!CommonUtil.isNetworkAvailable(getActivity()))
        {
            llAll.setVisibility(View.INVISIBLE);
            Toast.makeText(getActivity(), "当前没有可用网络！",Toast.LENGTH_LONG).show();
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("InviteFragment");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Sign-in and balance messages still pending would run without an activity.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onClick(View v) {
        // The search area requires a stored username. Without one, a login dialog opens, and its
        // OK starts the login screen with SEARCH_LOGIN. With one, the sign-in message runs after a
        // 2 s spinner.
        if (v.getId() == R.id.ll_search){
            String username = SharedUtil.getString(getActivity(), Constants.USERNAME);
            if (TextUtils.isEmpty(username)){
                final LoginDialog loginDialog = new LoginDialog(getActivity(), R.style.MyDialog);
                loginDialog.setOkListener(new OkClickInter() {
                    @Override
                    public void ok() {
                        IntentUtil.startActivityForResult(getActivity(),LoginRegisActivity.class,null,true,SEARCH_LOGIN);
                    }
                });
                loginDialog.show();
            }else {
                startProgressDialog();
                handler.sendEmptyMessageDelayed(1,2000);
            }
        }else if (v.getId() == R.id.ll_loc){
            // The city picker and the search screen are both started with request code SEARCH_LOC.
            IntentUtil.startActivityForResult(getActivity(),SelectCityActivity.class,null,true,SEARCH_LOC);
        }
        else if (v.getId() == R.id.tv_search){
            IntentUtil.startActivityForResult(getActivity(),SearchActivity.class,null,true,SEARCH_LOC);
        }else if (v.getId() == R.id.ll_student) {
            // The five category areas open the same list screen and differ only by the "title"
            // extra.
            Bundle bundle = new Bundle();
            bundle.putString("title","学生兼职");
            IntentUtil.startActivity(getActivity(),ClassListActivity.class,bundle,true);
        }else if (v.getId() == R.id.ll_gaoXin){
            Bundle bundle = new Bundle();
            bundle.putString("title","高薪兼职");
            IntentUtil.startActivity(getActivity(),ClassListActivity.class,bundle,true);
        }else if (v.getId() == R.id.ll_new){
            Bundle bundle = new Bundle();
            bundle.putString("title","最新兼职");
            IntentUtil.startActivity(getActivity(),ClassListActivity.class,bundle,true);
        }else if (v.getId() == R.id.ll_longPart){
            Bundle bundle = new Bundle();
            bundle.putString("title","长期兼职");
            IntentUtil.startActivity(getActivity(),ClassListActivity.class,bundle,true);
        }else if (v.getId() == R.id.ll_shortPart){
            Bundle bundle = new Bundle();
            bundle.putString("title","短期兼职");
            IntentUtil.startActivity(getActivity(),ClassListActivity.class,bundle,true);
        }
    }
    /**
     * Same sign-in path as a logged-in tap on the search area, but with a 1.5 s delay and no
     * username check.
     */
    public void QD(){
        startProgressDialog();
        handler.sendEmptyMessageDelayed(1,1500);
    }

    //轮播
    private ImageCycleView mAdView;
    /**
     * Banner 0 opens the first job and banner 1 the second. Any other position opens the fourth
     * job (index 3), which needs at least four jobs, so with three jobs loaded that banner only
     * shows the "no data" toast.
     */
    private ImageCycleView.ImageCycleViewListener mAdCycleViewListener = new ImageCycleView.ImageCycleViewListener() {
        @Override
        public void onImageClick(int position, View imageView) {
            Bundle bundle = new Bundle();
            if (position == 0){
                if (lists.size() > 0){
                    bundle.putSerializable("info",lists.get(position));
                }else {
                    ToastUtil.showCustomToast(getActivity(), "暂无数据");
                }
            }else if (position == 1){
                if (lists.size() > 1){
                    bundle.putSerializable("info",lists.get(position));
                }else {
                    ToastUtil.showCustomToast(getActivity(), "暂无数据");
                }
            }else{
                if (lists.size() > 3){
                    bundle.putSerializable("info",lists.get(3));
                }else {
                    ToastUtil.showCustomToast(getActivity(), "暂无数据");
                }
            }
            // Only open the detail page when a job was found
            if (bundle.containsKey("info")) {
                IntentUtil.startActivity(getActivity(), JobDetailActivity.class, bundle, true);
            }
        }
    };

    /**
     * The label must be set before getData, because getData reads the city from it.
     */
    public void selectCity(String city){
        tvLocation.setText(city);
        getData();
    }
    /**
     * Request codes for startActivityForResult: login uses 11, while location and search share 12.
     */
    private static final int SEARCH_LOC = 12;
    private static final int SEARCH_LOGIN = 11;

    private void getData(){
        // Old rows are cleared before the request, so the previous city's jobs do not stay on
        // screen if the reply is empty or fails.
        if (lists != null && lists.size() > 0){
            lists.clear();
            adapter.notifyDataSetChanged();
        }
        startProgressDialog();
        // A new Retrofit client is built on every load, and Gson turns the reply into a list of
        // JobInfo.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Config.URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        JobListByCityService jobListByCityService = retrofit.create(JobListByCityService.class);
        Call<List<JobInfo>> listCall = jobListByCityService.selectJob(tvLocation.getText().toString());
        // On Android, enqueue runs the call off the main thread and delivers both callbacks on the
        // main thread, so they may touch views.
        listCall.enqueue(new Callback<List<JobInfo>>() {
            @Override
            public void onResponse(Call<List<JobInfo>> call, Response<List<JobInfo>> response) {
                // A reply that comes after the fragment left its activity is dropped, spinner and
                // dialog included, since their window went with the activity.
                if (getActivity() == null) {
                    return;
                }
                swipeRefreshLayout.setRefreshing(false);
                stopProgressDialog();
                // A reply means the network is back, so content hidden in onResume shows again.
                llAll.setVisibility(View.VISIBLE);
                List<JobInfo> body = response.body();
                if (body == null || body.size() == 0){
                    ToastUtil.showCustomToast(getActivity(),"该城市暂无兼职");
                }else {
                    // On an empty body the list stays cleared from the start of getData and only
                    // the toast appears.
                    lists = body;
                    adapter.updateList(lists);
                }
            }

            @Override
            public void onFailure(Call<List<JobInfo>> call, Throwable t) {
                if (getActivity() == null) {
                    return;
                }
                swipeRefreshLayout.setRefreshing(false);
                stopProgressDialog();
                // The throwable's message is shown to the user as is.
                ToastUtil.showCustomToast(getActivity(),t.getMessage());
            }
        });

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // position is used directly as an index into lists, which matches the rows while the
        // adapter shows the same jobs.
        bundle.putSerializable("info",lists.get(position));
        IntentUtil.startActivity(getActivity(),JobDetailActivity.class,bundle,true);
    }

    @Override
    public void onRefresh() {
        getData();
    }
}
