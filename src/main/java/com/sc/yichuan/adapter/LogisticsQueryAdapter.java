/*
 * Binds a logistics track list where the row position decides the look. Position 0 has a 14dp
 * marker and hides date and title, position 1 shows the title with a 14dp marker, and later rows
 * get an 8dp marker without a title. Content, date and time are bound for every row. Because the
 * look is chosen from getPosition during setData, shifted rows only change their markers when they
 * are bound again.
 */
package com.sc.yichuan.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.AdapterClickListener;
import com.sc.yichuan.bean.LogisticsEntity;

import java.util.List;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;
import zzsk.com.basic_module.utils.DensityUtil;

public class LogisticsQueryAdapter extends PerfectAdapter {

    private AdapterClickListener adapterClickListener;
    public void setClickListener(AdapterClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }

    public LogisticsQueryAdapter(Context context, List data) {
        super(context, R.layout.item_logistics_query, data);

    }

    @Override
    public void setData(PerfectViewholder viewholder, Object bean) {
        LogisticsEntity item = (LogisticsEntity) bean;
        TextView tv_title = viewholder.getView(R.id.tv_title);
        ImageView iv_remark = viewholder.getView(R.id.iv_remark);
        TextView tv_date = viewholder.getView(R.id.tv_date);
        viewholder.setText(R.id.tv_content,item.getContent());
        int position = viewholder.getPosition();
        // The date is reset first because the row-0 branch hides it and views are recycled.
        tv_date.setVisibility(View.VISIBLE);
        // The marker's existing params are changed in place and re-applied with setLayoutParams in
        // each branch, so the new size takes effect.
        ConstraintLayout.LayoutParams layoutParams= (ConstraintLayout.LayoutParams)iv_remark.getLayoutParams();
        if (position==0){

            // 14dp marker with the dra_yuan_logistics_qs drawable, the same as row 1.
            layoutParams.width= DensityUtil.dip2px(mContext,14);
            layoutParams.height= DensityUtil.dip2px(mContext,14);
            iv_remark.setLayoutParams(layoutParams);
            iv_remark.setImageResource(R.drawable.dra_yuan_logistics_qs);
            viewholder.setVisible(R.id.v_top_line);
            // Row 0 hides its date with INVISIBLE, keeping the space, and hides the title with
            // GONE. The date is made visible again for every row before this, so recycled rows
            // show it.
            tv_date.setVisibility(View.INVISIBLE);
            tv_title.setVisibility(View.GONE);
        }else if (position==1){
            layoutParams.width= DensityUtil.dip2px(mContext,14);
            layoutParams.height= DensityUtil.dip2px(mContext,14);
            iv_remark.setLayoutParams(layoutParams);
            iv_remark.setImageResource(R.drawable.dra_yuan_logistics_qs);
            viewholder.setVisible(R.id.v_top_line,true);
            tv_title.setVisibility(View.VISIBLE);
        } else{
            // Rows 2 and beyond get an 8dp marker with the dra_yuan_logistics drawable and no
            // title.
            layoutParams.width= DensityUtil.dip2px(mContext,8);
            layoutParams.height= DensityUtil.dip2px(mContext,8);
            iv_remark.setLayoutParams(layoutParams);
            iv_remark.setImageResource(R.drawable.dra_yuan_logistics);
            viewholder.setVisible(R.id.v_top_line,true);
            tv_title.setVisibility(View.GONE);
        }

        // Only row 1, the latest track entry, shows its title: the shipment state.
        tv_title.setText(item.getTitle());
        tv_date.setText(item.getDate());
        viewholder.setText(R.id.tv_time,item.getTime());

    }


}
