/*
 * Fills item_recharge_history rows with each RechargeHistoryEntity's name, date and amount. A
 * click listener can be stored, but binding attaches no handlers, so the rows only display data.
 */
package com.sc.yichuan.adapter;

import android.content.Context;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.AdapterClickListener;
import com.sc.yichuan.bean.RechargeHistoryEntity;

import java.util.List;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;

public class RechargeHistoryAdapter extends PerfectAdapter {
    private AdapterClickListener adapterClickListener;

    public RechargeHistoryAdapter(Context context, List list) {
        super(context, R.layout.item_recharge_history, list);
    }

    public void setClickListener(AdapterClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }

    @Override
    public void setData(PerfectViewholder viewholder, Object o) {
        RechargeHistoryEntity rechargeHistoryEntity = (RechargeHistoryEntity) o;
        viewholder.setText(R.id.tv_name, rechargeHistoryEntity.getName());
        viewholder.setText(R.id.tv_date, rechargeHistoryEntity.getDate());
        // The amount is shown exactly as getAmount returns it, with no currency symbol or
        // formatting added.
        viewholder.setText(R.id.tv_amount, rechargeHistoryEntity.getAmount());
    }
}
