/*
 * Feeds a list view with job rows. getView reuses a recycled row when one is given. Otherwise it
 * inflates class_list_item and caches its child views in a ViewHolder set as the row's tag. It
 * then fills the views from the JobInfo at that position. The adapter keeps the caller's list by
 * reference, and updateList swaps it and asks the view to redraw. Tapping a row's tv_ZPing view
 * opens JobDetailActivity with the whole JobInfo in a Bundle.
 */
package com.jalnoria.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnoria.app.activity.JobDetailActivity;
import com.jalnoria.app.bean.JobInfo;
import com.jalnoria.app.utils.IntentUtil;

import java.util.List;

import qian.bao.partapp.R;

public class ZhiWeiAdapter extends BaseAdapter {
    /**
     * Must be an Activity, since the click handler casts it to one to start the detail screen.
     */
    private Context context;
    private List<JobInfo> lists;

    public ZhiWeiAdapter(Context context,List<JobInfo> lists) {
        this.context = context;
        this.lists = lists;
    }

    /**
     * Only the reference changes, with no copy; notifyDataSetChanged makes the list call getCount
     * and getView again for the new data.
     */
    public void updateList(List<JobInfo> lists){
        this.lists = lists;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return lists.size();
    }

    @Override
    public Object getItem(int i) {
        return lists.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id, so after updateList the same id can point to a different
        // job.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A null view means nothing was recycled, so only then is the layout inflated and its
        // views looked up.
        if(view ==null){
            viewHolder = new ViewHolder();
            view = View.inflate(context, R.layout.class_list_item,null);
            viewHolder.tvZhiweiName = view.findViewById(R.id.tv_zhiweiName);
            viewHolder.tvMoney = view.findViewById(R.id.tv_money);
            viewHolder.tvCompanyName = view.findViewById(R.id.tv_companyName);
            viewHolder.tvDiQu = view.findViewById(R.id.tv_diQu);
            viewHolder.tvPublishTime = view.findViewById(R.id.tv_publishTime);
            viewHolder.tvLookNumber = view.findViewById(R.id.tv_lookNumber);
            viewHolder.tvZPing = view.findViewById(R.id.tv_ZPing);
            viewHolder.ivHead = view.findViewById(R.id.iv_head);
            view.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) view.getTag();
        }
        final JobInfo jobInfo = lists.get(i);
        // The listener is set on every bind, not only at inflation, so a recycled row opens the
        // job it now shows rather than the one it showed first.
        viewHolder.tvZPing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle=new Bundle();
                bundle.putSerializable("info",jobInfo);
                IntentUtil.startActivity((Activity) context, JobDetailActivity.class, bundle, true);
            }
        });
        // Types 2 to 4 choose their own icon; 1 and any other value show the 其他 icon.
        int iconType=jobInfo.jobicon_type;
        if(iconType==1){//1其他 2文职 3餐饮 4技术
            viewHolder.ivHead.setImageResource(R.mipmap.icon_qita);
        }else if(iconType==2){
            viewHolder.ivHead.setImageResource(R.mipmap.icon_jiandanyizuo);
        }else if(iconType==3){
            viewHolder.ivHead.setImageResource(R.mipmap.icon_canyinfuwu);
        }else if(iconType==4){
            viewHolder.ivHead.setImageResource(R.mipmap.icon_zhinengjishu);
        }else{
            viewHolder.ivHead.setImageResource(R.mipmap.icon_qita);
        }

        viewHolder.tvZhiweiName.setText(jobInfo.jobtitle);
        viewHolder.tvMoney.setText(jobInfo.jobmoney);
        viewHolder.tvCompanyName.setText(jobInfo.jobcompany);
        viewHolder.tvDiQu.setText(jobInfo.jobcity);
        viewHolder.tvPublishTime.setText(jobInfo.jobpublishtime);
        // joblook is an int, and setText with an int would read it as a resource id, so it is
        // turned into a string first.
        viewHolder.tvLookNumber.setText(String.valueOf(jobInfo.joblook));
        return view;
    }
    class ViewHolder{
        TextView tvZhiweiName;
        TextView tvMoney;
        TextView tvCompanyName;
        TextView tvDiQu;
        TextView tvPublishTime;
        TextView tvLookNumber;
        TextView tvZPing;
        ImageView ivHead;
    }
}
