/*
 * Binds classify entities into the left category column. The selected entry gets the select
 * background, orange text and fake bold; every other entry gets the plain background, dark text
 * and normal weight. Tapping the name reports code 2 with the position to the listener.
 */
package com.sc.yichuan.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.AdapterClickListener;
import com.sc.yichuan.bean.ClassifyEntity;

import java.util.ArrayList;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;

/**
 * 分类左边列表的适配器
 */
public class ClassifyLeftAdapter extends PerfectAdapter {

    private AdapterClickListener adapterClickListener;


    /**
     * Takes an ArrayList where the sibling adapters take a List.
     */
    public ClassifyLeftAdapter(Context context, ArrayList list) {
        super(context, R.layout.item_classify_left, list);
    }

    public void setClickListener(AdapterClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }

    @Override
    public void setData(final PerfectViewholder viewholder, Object o) {
        ClassifyEntity bean = (ClassifyEntity) o;

        TextView tvName = (TextView) viewholder.getView(R.id.tv_classify_left);

        tvName.setText(bean.getName());

        // Each branch sets background, colour and bold together. A recycled TextView keeps its
        // Paint, so leaving out setFakeBoldText(false) would leave unselected names bold.
        if (bean.isSelect()) {
            tvName.setBackgroundResource(R.drawable.dra_classify_select);
            tvName.setTextColor(mContext.getResources().getColor(R.color.orange_FD3D1D));
            tvName.getPaint().setFakeBoldText(true);
        } else {
            tvName.setBackgroundResource(R.drawable.dra_classify_noselect);
            tvName.setTextColor(mContext.getResources().getColor(R.color.dark_2A2A31));
            tvName.getPaint().setFakeBoldText(false);
        }

        tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapterClickListener != null) {
                    // Sends code 2, while the right-column adapter sends 3, so one listener shared
                    // by both columns can tell which column was tapped.
                    adapterClickListener.click(2, viewholder.getPosition());
                }
            }
        });
    }
}
