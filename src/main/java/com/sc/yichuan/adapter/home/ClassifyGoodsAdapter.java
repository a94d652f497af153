package com.sc.yichuan.adapter.home;

import android.content.Context;

import com.sc.yichuan.adapter.GoodsListAdapter;

import java.util.List;

/**
 * Goods list of the classify tab: the linear rows of GoodsListAdapter (a row tap reports 0, the
 * cart button 1).
 */
public class ClassifyGoodsAdapter extends GoodsListAdapter {

    public ClassifyGoodsAdapter(Context context, List list) {
        super(context, list, true);
    }
}
