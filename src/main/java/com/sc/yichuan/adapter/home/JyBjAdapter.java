package com.sc.yichuan.adapter.home;

import android.content.Context;

import com.sc.yichuan.adapter.CptjAdapter;

import java.util.List;

/**
 * Goods of a home floor (MallBean with image, name, price and id): the cells of CptjAdapter; a
 * tap opens the goods details.
 */
public class JyBjAdapter extends CptjAdapter {

    public JyBjAdapter(Context context, List list, boolean isLogin) {
        super(context, list, isLogin);
    }
}
