/*
 * Binds GoodsEntity items to item_integra_lb rows. Each row shows the name, getIntegra as it is,
 * getNum inside the literal "限量…份" text, and an image loaded by GlideUtils.setImage with true as
 * its third argument. Both the row and the btn_ljdh button report what 0 with the adapter
 * position, so the listener receives the same call from either and cannot tell them apart.
 */
package com.sc.yichuan.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.AdapterClickListener;
import com.sc.yichuan.bean.v2.GoodsEntity;

import java.util.List;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;
import zzsk.com.basic_module.utils.image.GlideUtils;

/**
 * 功能描述：积分商城 - 商品分类列表
 */

public class HomeLbAdapter extends PerfectAdapter {
    private Context context;
    private GoodsEntity goods = new GoodsEntity();
    private AdapterClickListener adapterClickListener;

    public HomeLbAdapter(Context context, List mDatas) {
        super(context, R.layout.item_integra_lb, mDatas);
    }

    public void setClickListener(AdapterClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }

    @Override
    public void setData(final PerfectViewholder viewholder, Object data) {
        GoodsEntity bean = (GoodsEntity) data;
        viewholder.setText(R.id.tv_name, bean.getName());
        viewholder.setText(R.id.tv_jf, bean.getIntegra());
        viewholder.setText(R.id.tv_kucun, "限量" + bean.getNum() + "份");
        GlideUtils.setImage(bean.getImage(), (ImageView) viewholder.getView(R.id.image_left), true);

        viewholder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The anonymous listener reads the adapterClickListener field at tap time. A
                // listener set with setClickListener after rows are bound still receives their
                // taps, and taps before any is set are ignored.
                if (adapterClickListener != null) {
                    adapterClickListener.click(0, viewholder.getAdapterPosition());
                }
            }
        });

        // The button sets its own listener. As a child view it receives its own taps, so the row
        // listener above is not triggered by them, but both send identical arguments.
        viewholder.getView(R.id.btn_ljdh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapterClickListener != null) {
                    adapterClickListener.click(0, viewholder.getAdapterPosition());
                }
            }
        });

    }

}
