package com.sc.yichuan.adapter.home;

import android.content.Context;

import com.sc.yichuan.adapter.ClassifyLeftAdapter;

import java.util.ArrayList;

/**
 * First-level categories in the classify popup grid: the rows of ClassifyLeftAdapter, with the
 * selected category highlighted; a tap reports the category's position.
 */
public class ClassifyPopAdapter extends ClassifyLeftAdapter {

    public ClassifyPopAdapter(Context context, ArrayList list) {
        super(context, list);
    }
}
