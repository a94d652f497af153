/*
 * Binds account entities into item_account rows that show "name(id)". The checked account shows
 * the iv_select view and every other account shows tv_qh. Tapping an unchecked row reports action
 * 0 with its adapter position to the registered listener.
 */
package com.sc.yichuan.adapter;

import android.content.Context;
import android.view.View;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.AdapterClickListener;
import com.sc.yichuan.bean.AccountEntity;

import java.util.List;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;

/**
 * 账户适配器
 */
public class AccountAdapter extends PerfectAdapter {

    private AdapterClickListener adapterClickListener;

    public AccountAdapter(Context context, List list) {
        super(context, R.layout.item_account, list);
    }

    public void setClickListener(AdapterClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }

    @Override
    public void setData(final PerfectViewholder viewholder, Object o) {
        // The list is untyped, so each item must be an AccountEntity or the cast throws
        // ClassCastException.
        final AccountEntity account = (AccountEntity) o;
        String name = account.getName() + "(" + account.getId() + ")";
        viewholder.setText(R.id.tv_name, name);
        // Both branches set both views, so exactly one of the two is visible and a recycled row
        // cannot keep the other account's state.
        if (account.isCheck()) {
            viewholder.setVisible(R.id.iv_select, true);
            viewholder.setVisible(R.id.tv_qh, false);
        } else {
            viewholder.setVisible(R.id.iv_select, false);
            viewholder.setVisible(R.id.tv_qh, true);
        }
        viewholder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on the already-checked account are ignored. The position is read at click
                // time, so it reflects list changes made after binding.
                if (!account.isCheck() && adapterClickListener != null) {
                    adapterClickListener.click(0, viewholder.getAdapterPosition());
                }
            }
        });
    }
}
