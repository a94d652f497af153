/*
 * Binds classify entities into the right category list. A selected entry shows orange text on
 * white, and any other shows gray text on a transparent background. Tapping the name reports code
 * 3 with its current position to the listener.
 */
package com.sc.yichuan.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.AdapterClickListener;
import com.sc.yichuan.bean.ClassifyEntity;

import java.util.List;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;

/**
 * 分类右边列表的适配器
 */
public class ClassifyRightAdapter extends PerfectAdapter {

    private AdapterClickListener adapterClickListener;

    public ClassifyRightAdapter(Context context, List list) {
        super(context, R.layout.item_classify_right, list);
    }

    public void setClickListener(AdapterClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }

    @Override
    public void setData(final PerfectViewholder viewholder, Object o) {
        ClassifyEntity bean = (ClassifyEntity) o;

        TextView tvClassifyName = (TextView) viewholder.getView(R.id.tv_classify_name);

        tvClassifyName.setText(bean.getName());

        // Both branches reset text colour and background, so a row recycled from a selected entry
        // loses its highlight.
        if (bean.isSelect()) {
            tvClassifyName.setTextColor(mContext.getResources().getColor(R.color.orange_FD3D1D));
            tvClassifyName.setBackgroundColor(Color.WHITE);
        } else {
            tvClassifyName.setTextColor(mContext.getResources().getColor(R.color.gray_797979));
            // setBackgroundResource takes a colour resource here, which Android turns into a plain
            // colour drawable.
            tvClassifyName.setBackgroundResource(R.color.transparent);
        }

        tvClassifyName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapterClickListener != null) {
                    // Code 3 sets these taps apart from the left column's code 2.
                    adapterClickListener.click(3, viewholder.getPosition());
                }
            }
        });

    }
}
