/*
 * Gives each RecyclerView item a fixed right-hand gap of 16 dp, converted to pixels once when the
 * decoration is built.
 */
package com.sc.yichuan.helper.rv_helper;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import zzsk.com.basic_module.utils.DensityUtil;

public class ClassifyFragmentItemDecoration extends RecyclerView.ItemDecoration{

    /**
     * Gap width in pixels, fixed for the life of the instance, so a density change needs a new
     * decoration.
     */
    private int divider;

    public ClassifyFragmentItemDecoration(Context context) {
        divider = DensityUtil.dip2px(context,16);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // Only the right edge is set here; the other sides keep what the super call left in
        // outRect.
        outRect.right = divider;
    }

}
