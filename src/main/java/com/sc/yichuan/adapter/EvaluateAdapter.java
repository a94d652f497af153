/*
 * Binds each EvaluateEntity to an item_evaluate row. The user, date and content go into three text
 * views, and getLevel sets the mark on the StarBar. No click handling is attached to the rows.
 */
package com.sc.yichuan.adapter;

import android.content.Context;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.AdapterClickListener;
import com.sc.yichuan.basic.view.StarBar;
import com.sc.yichuan.bean.EvaluateEntity;

import java.util.List;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;

/**
 * 功能描述：商品评价
 */

public class EvaluateAdapter extends PerfectAdapter {
    private AdapterClickListener adapterClickListener;
    public EvaluateAdapter(Context context, List mDatas) {
        super(context, R.layout.item_evaluate, mDatas);
    }

    public void setClickListener(AdapterClickListener adapterClickListener){
        this.adapterClickListener = adapterClickListener;
    }

    @Override
    public void setData(PerfectViewholder viewholder, Object data) {
        EvaluateEntity bean = (EvaluateEntity) data;
        viewholder.setText(R.id.tv_user_name,bean.getUser());
        viewholder.setText(R.id.tv_date,bean.getDate());
        viewholder.setText(R.id.tv_content,bean.getContent());

        StarBar starBar = (StarBar)viewholder.getView(R.id.sb_pfd);
        // The entity's level is passed to the StarBar directly, with no scaling or rounding in
        // this adapter.
        starBar.setStarMark(bean.getLevel());

    }

}
