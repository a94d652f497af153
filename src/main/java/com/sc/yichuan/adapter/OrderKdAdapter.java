/*
 * Shows one KdEntity per item_order_kd row with its name and number. Taps on the copy button are
 * passed to the registered listener with action code 2 and the row position. setShowPl only stores
 * a flag.
 */
package com.sc.yichuan.adapter;

import android.content.Context;
import android.view.View;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.AdapterClickListener;
import com.sc.yichuan.bean.mine.KdEntity;

import java.util.List;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;

public class OrderKdAdapter extends PerfectAdapter {

    private AdapterClickListener adapterClickListener;
    private boolean isShowPl = false;

    public OrderKdAdapter(Context context, List list) {
        super(context, R.layout.item_order_kd, list);
    }

    public void setClickListener(AdapterClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }

    @Override
    public void setData(PerfectViewholder viewholder, Object o) {
        KdEntity kdEntity = (KdEntity) o;
        viewholder.setText(R.id.tv_kdfs, kdEntity.getName());
        viewholder.setText(R.id.tv_kddh, kdEntity.getDh());
        // The handler calls the listener without a null check, so setClickListener must be called
        // before any tap.
        viewholder.getView(R.id.tv_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, not when the row is bound.
                adapterClickListener.click(2, viewholder.getPosition());
            }
        });
    }

    public void setShowPl(boolean showPl) {
        isShowPl = showPl;
    }
}
