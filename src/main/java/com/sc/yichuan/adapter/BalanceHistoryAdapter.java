/*
 * Binds balance-history entities into item_balance_history rows by copying the date, state and
 * amount text into their views. The adapter is typed on BalanceHistoryEntity, so setData receives
 * the entity without a cast.
 */
package com.sc.yichuan.adapter;

import android.content.Context;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.AdapterClickListener;
import com.sc.yichuan.bean.BalanceHistoryEntity;

import java.util.List;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;

/**
 * 余额记录的适配器
 */
public class BalanceHistoryAdapter extends PerfectAdapter<BalanceHistoryEntity> {

    private AdapterClickListener adapterClickListener;

    public BalanceHistoryAdapter(Context context, List list) {
        super(context, R.layout.item_balance_history, list);
    }

    public void setClickListener(AdapterClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }

    @Override
    public void setData(final PerfectViewholder viewholder, BalanceHistoryEntity o) {
        // All three values go straight to setText, so they appear exactly as the entity holds
        // them, with no number or date formatting.
        BalanceHistoryEntity balanceHistoryEntity = o;

        viewholder.setText(R.id.tv_date, balanceHistoryEntity.getDate());
        viewholder.setText(R.id.tv_state, balanceHistoryEntity.getState());
        viewholder.setText(R.id.tv_amount, balanceHistoryEntity.getAmount());
    }
}
