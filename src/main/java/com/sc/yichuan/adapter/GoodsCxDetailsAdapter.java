/*
 * Binds GoodsCxEntity items to item_goods_cx_details rows, using the same two fields as
 * GoodsCxAdapter (getCxbj and getCxremark). It attaches no click listener, so the rows are
 * display-only.
 */
package com.sc.yichuan.adapter;

import android.content.Context;

import com.sc.yichuan.R;
import com.sc.yichuan.bean.GoodsCxEntity;

import java.util.List;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;

/**
 * 功能描述：商品促销详情
 */

public class GoodsCxDetailsAdapter extends PerfectAdapter {

    public GoodsCxDetailsAdapter(Context context, List mDatas) {
        super(context, R.layout.item_goods_cx_details, mDatas);
    }

    @Override
    public void setData(PerfectViewholder viewholder, Object data) {
        GoodsCxEntity bean = (GoodsCxEntity) data;

        viewholder.setText(R.id.tv_cx_state, bean.getCxbj());
        viewholder.setText(R.id.tv_cx_remark, bean.getCxremark());
    }

}
