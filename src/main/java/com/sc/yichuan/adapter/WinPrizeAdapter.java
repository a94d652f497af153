/*
 * Lists prize records in item_win_prize, each row showing the date and prize text taken from a
 * PrizeEntity. Binding only copies these two strings; no click handling is set up.
 */
package com.sc.yichuan.adapter;

import android.content.Context;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.AdapterClickListener;
import com.sc.yichuan.bean.PrizeEntity;

import java.util.List;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;

public class WinPrizeAdapter extends PerfectAdapter {

    private AdapterClickListener adapterClickListener;

    public WinPrizeAdapter(Context mContext, List mDatas) {
        super(mContext, R.layout.item_win_prize, mDatas);
    }

    public void setClickListener(AdapterClickListener clickListener){
        this.adapterClickListener = clickListener;
    }


    @Override
    public void setData(PerfectViewholder viewholder, Object data) {
         PrizeEntity entity = (PrizeEntity) data;
         // Both views are written on every bind, so a recycled row shows only the current entity's
         // values.
         viewholder.setText(R.id.tv_date,entity.getDate());
         viewholder.setText(R.id.tv_name,entity.getPrize());
    }

}
