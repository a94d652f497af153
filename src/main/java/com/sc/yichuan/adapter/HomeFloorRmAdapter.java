/*
 * Binds GoodsEntity items to item_integra_rm rows. Each row shows the name, getIntegra followed by
 * a literal "积分" suffix, and an image loaded through GlideUtils.setOrAImage. When a listener is
 * set, a row tap reports what 0 and the adapter position. HomeJxAdapter uses this adapter, in a
 * two-column grid, for every floor after the first.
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
 * 功能描述：积分商城 - 商品首页楼层- 热门推荐列表
 */
public class HomeFloorRmAdapter extends PerfectAdapter {
    private AdapterClickListener adapterClickListener;

    public HomeFloorRmAdapter(Context context, List mDatas) {
        super(context, R.layout.item_integra_rm, mDatas);
    }

    public void setClickListener(AdapterClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }

    @Override
    public void setData(final PerfectViewholder viewholder, Object data) {
        GoodsEntity bean = (GoodsEntity) data;
        viewholder.setText(R.id.tv_name, bean.getName());
        viewholder.setText(R.id.tv_jf, bean.getIntegra() + "积分");
        GlideUtils.setOrAImage(bean.getImage(), (ImageView) viewholder.getView(R.id.iv_goods));

        viewholder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapterClickListener != null) {
                    // The position is read at tap time and indexes this floor's own goods list,
                    // not the outer floor list. HomeJxAdapter adds the floor position when it
                    // passes the click up.
                    adapterClickListener.click(0, viewholder.getAdapterPosition());
                }
            }
        });

    }

}
