/*
 * An item decoration for grid lists that reserves room for the theme's list divider on the right
 * and bottom of each cell and paints the divider into that room. onDraw reuses getItemOffsets to
 * decide for each child which sides to draw, so the spacing and the painting always agree. A
 * layout manager that is not a grid is treated as a single column.
 */
package zzsk.com.basic_module.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格分割线：每个格子右边和下边画系统分割线（android:listDivider），最后一列不画右边，最后一行不画下边
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable mDivider;

    public DividerGridItemDecoration(Context context) {
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        // May be null when the theme defines no divider; size() is then 0, and nothing is reserved
        // or drawn.
        mDivider = a.getDrawable(0);
        a.recycle();
    }

    private int spanCount(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        return lm instanceof GridLayoutManager ? ((GridLayoutManager) lm).getSpanCount() : 1;
    }

    private int size() {
        // Thickness comes from the intrinsic height, with a floor of 1 px, and is used for both
        // vertical and horizontal lines; a drawable with no intrinsic size reports -1, which gives
        // 1 px.
        return mDivider == null ? 0 : Math.max(1, mDivider.getIntrinsicHeight());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int span = spanCount(parent);
        int pos = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        // Assumes each item takes one span: with 3 columns, positions 2, 5 and 8 end a row.
        boolean lastColumn = (pos + 1) % span == 0;
        // The last row holds count % span items, or a full span when count divides evenly: 10
        // items in 3 columns gives 10 - 1 = 9, so only position 9 is in it, while 9 items gives 9
        // - 3 = 6, so positions 6 to 8.
        boolean lastRow = pos >= count - (count % span == 0 ? span : count % span);
        outRect.set(0, 0, lastColumn ? 0 : size(), lastRow ? 0 : size());
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            Rect offsets = new Rect();
            getItemOffsets(offsets, child, parent, state);
            if (offsets.right > 0) {
                // The right divider also reaches down through the bottom offset, which fills the
                // corner where a right line and a bottom line meet.
                mDivider.setBounds(child.getRight(), child.getTop(), child.getRight() + offsets.right, child.getBottom() + offsets.bottom);
                mDivider.draw(c);
            }
            if (offsets.bottom > 0) {
                mDivider.setBounds(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + offsets.bottom);
                mDivider.draw(c);
            }
        }
    }
}
