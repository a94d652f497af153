/*
 * Lists phone numbers. Each item is a CharSequence shown unchanged in tv_phone, and a tap on a row
 * reports code 0 with its adapter position.
 */
package com.sc.yichuan.adapter.mine;

import android.content.Context;
import android.view.View;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.AdapterClickListener;

import java.util.List;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;

public class MorePhoneAdapter extends PerfectAdapter {
    /**
     * Null until setClickListener is called, and taps are ignored until then.
     */
    private AdapterClickListener adapterClickListener;

    public MorePhoneAdapter(Context context, List dataList) {
        super(context, R.layout.item_call_phone, dataList);
    }

    public void setClickListener(AdapterClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }

    @Override
    public void setData(final PerfectViewholder viewholder, Object itemBean) {
        // Items must be CharSequence values such as String; any other type fails this cast with
        // ClassCastException.
        CharSequence phone = (CharSequence) itemBean;
        viewholder.setText(R.id.tv_phone, phone);
        viewholder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapterClickListener != null) adapterClickListener.click(0, viewholder.getAdapterPosition());
            }
        });
    }

}
