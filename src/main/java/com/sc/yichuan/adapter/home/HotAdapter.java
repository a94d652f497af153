package com.sc.yichuan.adapter.home;

import android.content.Context;

import com.sc.yichuan.adapter.CptjAdapter;

import java.util.List;

/**
 * Best sellers of the home page (MallBean with image, name, spec, price and id): the cells of
 * CptjAdapter; a tap opens the goods details.
 */
public class HotAdapter extends CptjAdapter {

    public HotAdapter(Context context, List list, boolean isLogin) {
        super(context, list, isLogin);
    }
}
