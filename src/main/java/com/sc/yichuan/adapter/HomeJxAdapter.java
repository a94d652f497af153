/*
 * Lays out the floors of a HomeFloorEntity list. Each item_integra_jx row shows the floor name and
 * holds an inner RecyclerView for that floor's goods. The floor at adapter position 0 uses
 * JFHomeFloorAdapter in a linear list, and every other floor uses HomeFloorRmAdapter in a
 * two-column grid. Clicks from an inner adapter are passed up through TwoAdapterClickListener as
 * what, the inner position and the outer floor position.
 */
package com.sc.yichuan.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.sc.yichuan.R;
import com.sc.yichuan.adapter.integra.JFHomeFloorAdapter;
import com.sc.yichuan.basic.AdapterClickListener;
import com.sc.yichuan.basic.TwoAdapterClickListener;
import com.sc.yichuan.bean.integralMall.HomeFloorEntity;

import java.util.List;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;
import zzsk.com.basic_module.adapter.SkLinearLayoutManager;

/**
 * 功能描述：积分商城 - 商品首页积分精选
 */

public class HomeJxAdapter extends PerfectAdapter {
    private TwoAdapterClickListener adapterClickListener;

    public HomeJxAdapter(Context context, List mDatas) {
        super(context, R.layout.item_integra_jx, mDatas);
    }

    public void setClickListener(TwoAdapterClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }

    @Override
    public void setData(final PerfectViewholder viewholder, Object data) {
        HomeFloorEntity bean = (HomeFloorEntity) data;
        viewholder.setText(R.id.tv_name, bean.getFloorName());

        RecyclerView mRecyclerView = (RecyclerView) viewholder.getView(R.id.rv_floor);
        JFHomeFloorAdapter adapter = null;
        // The choice depends on getAdapterPosition at bind time, so a floor's layout follows its
        // place in the list, not anything in the bean. A new inner adapter and layout manager are
        // created on every bind, so a recycled row never keeps the previous floor's goods.
        if (viewholder.getAdapterPosition() == 0) {
            adapter = new JFHomeFloorAdapter(mContext, bean.getList());
            mRecyclerView.setLayoutManager(new SkLinearLayoutManager(mContext));
            mRecyclerView.setAdapter(adapter);
            adapter.setClickListener(new AdapterClickListener() {
                @Override
                public void click(int what, int position) {
                    if (adapterClickListener != null) {
                        // For the first floor, the what value from JFHomeFloorAdapter is passed
                        // through unchanged. The outer position is read when the tap happens.
                        adapterClickListener.click(what, position, viewholder.getAdapterPosition());
                    }
                }
            });

        } else {
            HomeFloorRmAdapter adapter1 = new HomeFloorRmAdapter(mContext, bean.getList());
            mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
            mRecyclerView.setAdapter(adapter1);
            adapter1.setClickListener(new AdapterClickListener() {
                @Override
                public void click(int what, int position) {
                    if (adapterClickListener != null) {
                        // Example: tapping the third goods item of the second floor gives click(0,
                        // 2, 1). HomeFloorRmAdapter always sends what 0, the inner position is 2,
                        // and the floor position is 1.
                        adapterClickListener.click(what, position, viewholder.getAdapterPosition());
                    }
                }
            });

        }

    }

}
