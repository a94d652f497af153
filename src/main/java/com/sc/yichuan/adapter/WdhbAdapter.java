/*
 * Lists red-packet records from WdhbEntity in item_wdhb, showing the amount with a fixed label, a
 * remark, and the date and time together. Tapping a row sends code 0 and the row position to the
 * listener, if one is set.
 */
package com.sc.yichuan.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.AdapterClickListener;
import com.sc.yichuan.bean.WdhbEntity;

import java.util.List;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;

public class WdhbAdapter extends PerfectAdapter {

    private AdapterClickListener adapterClickListener;

    public WdhbAdapter(Context mContext, List mDatas) {
        super(mContext, R.layout.item_wdhb, mDatas);
    }

    public void setClickListener(AdapterClickListener clickListener) {
        this.adapterClickListener = clickListener;
    }

    @Override
    public void setData(PerfectViewholder viewholder, Object data) {

        WdhbEntity entity = (WdhbEntity) data;

        TextView tvContent = (TextView) viewholder.getView(R.id.tv_name);
        // The fee is appended as-is after fixed label text, with no formatting applied here.
        tvContent.setText("\u7ea2\u5305\u91d1\u989d\uff1a" + entity.getFee());
        viewholder.setText(R.id.tv_remark, entity.getRemark());
        // Date and time share one view, joined by a single space character.
        viewholder.setText(R.id.tv_date, entity.getDate() + "\u2000" + entity.getTime());

        viewholder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional. Without one, a row tap is ignored.
                if (adapterClickListener != null)
                    adapterClickListener.click(0, viewholder.getPosition());
            }
        });

    }
}
