/*
 * Binds Event items into item_clock rows showing each event's title. A tap on the iv_edit view
 * reports code 1, and a tap elsewhere on the row reports code 0, both with the position read at
 * click time.
 */
package com.sc.yichuan.adapter;

import android.content.Context;
import android.view.View;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.AdapterClickListener;
import com.alrabex.task_timed.entity.Event;

import java.util.List;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;

/**
 * 客户设置时间的适配器
 */
public class ClockAdapter extends PerfectAdapter {

    private AdapterClickListener adapterClickListener;

    public ClockAdapter(Context context, List list) {
        super(context, R.layout.item_clock, list);
    }

    public void setClickListener(AdapterClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }

    @Override
    public void setData(final PerfectViewholder viewholder, Object o) {
        // Each list item must be an Event or the cast throws ClassCastException.
        Event event = (Event) o;
        viewholder.setText(R.id.tv_name, event.getmTitle());
        // The child view handles its own tap, so editing does not also fire the row's code 0.
        viewholder.getView(R.id.iv_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapterClickListener != null) {
                    adapterClickListener.click(1, viewholder.getPosition());
                }
            }
        });

        viewholder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapterClickListener != null) {
                    adapterClickListener.click(0, viewholder.getPosition());
                }
            }
        });
    }
}
