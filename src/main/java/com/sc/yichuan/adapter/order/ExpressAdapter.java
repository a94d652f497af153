/*
 * Binds each ExpressEntity to an item_express row, filling tv_name from getKdName() and tv_dh from
 * getKdDj(). Taps on tv_see go to the AdapterClickListener set through setClickListener, with
 * action code 0.
 */
package com.sc.yichuan.adapter.order;

import android.content.Context;
import android.view.View;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.AdapterClickListener;
import com.sc.yichuan.bean.ExpressEntity;

import java.util.List;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;

public class ExpressAdapter extends PerfectAdapter {

    private AdapterClickListener adapterClickListener;

    public ExpressAdapter(Context context, List data) {
        super(context, R.layout.item_express, data);
    }

    public void setClickListener(AdapterClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }

    @Override
    public void setData(PerfectViewholder viewholder, Object o) {
        ExpressEntity entity = (ExpressEntity) o;
        viewholder.setText(R.id.tv_name, entity.getKdName());
        viewholder.setText(R.id.tv_dh, entity.getKdDj());
        viewholder.getView(R.id.tv_see).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapterClickListener != null) {
                    // The position is read when the tap happens, not when the row is bound, so it
                    // follows rows that have moved since binding.
                    adapterClickListener.click(0, viewholder.getAdapterPosition());
                }
            }
        });
    }
}
