/*
 * Shows each GoodsCxEntity as an item_goods_cx row, with getCxbj in tv_cx_state and getCxremark in
 * tv_cx_remark. Tapping any row calls the listener.
 */
package com.sc.yichuan.adapter;

import android.content.Context;
import android.view.View;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.AdapterClickListener;
import com.sc.yichuan.bean.GoodsCxEntity;

import java.util.List;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;

/**
 * 功能描述：商品促销
 */

public class GoodsCxAdapter extends PerfectAdapter {
    private AdapterClickListener adapterClickListener;


    public GoodsCxAdapter(Context context, List mDatas) {
        super(context, R.layout.item_goods_cx, mDatas);
    }

    public void setClickListener(AdapterClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }

    @Override
    public void setData(PerfectViewholder viewholder, Object data) {
        GoodsCxEntity bean = (GoodsCxEntity) data;

        viewholder.setText(R.id.tv_cx_state, bean.getCxbj());
        viewholder.setText(R.id.tv_cx_remark, bean.getCxremark());
        viewholder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every row reports the constant pair what 0 and position 0, so the receiver
                // cannot tell from this call which row was tapped. There is no null check, so a
                // listener must be set before any tap.
                adapterClickListener.click(0, 0);
            }
        });
    }

}
