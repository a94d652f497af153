/*
 * Spaces RecyclerView items by a fixed pixel amount on the left, right and bottom, and adds the
 * same gap above only the item at layout position 0, so each gap between consecutive items comes
 * from one bottom inset rather than a bottom and a top inset added together.
 */
package com.sc.yichuan.helper.rv_helper;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridItemDecorator extends RecyclerView.ItemDecoration {
    private int spaceInPixels;

    public GridItemDecorator(int spaceInPixels) {
        this.spaceInPixels = spaceInPixels;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = spaceInPixels;
        outRect.right = spaceInPixels;
        outRect.bottom = spaceInPixels;

        // With 8 px, position 0 gets 8 on all four sides, while position 5 gets 8 on the left,
        // right and bottom and 0 on top.
        if (parent.getChildLayoutPosition(view) == 0) {
            outRect.top = spaceInPixels;
        } else {
            outRect.top = 0;
        }
    }
}
