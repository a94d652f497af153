/*
 * A RecyclerView decoration that leaves gaps between grid cells and paints them in one colour.
 * getItemOffsets works out each cell's left, right and bottom gaps from its column and row. onDraw
 * calls getItemOffsets again for every visible child and fills those same gaps. The immutable
 * settings come from the Builder.
 */
package zzsk.com.basic_module.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格列表的分割线：列之间宽 horizontalSpan，行之间高 verticalSpan，颜色 color；
 * showLastLine 为 true 时最后一行下面也画一条。用 Builder 创建。
 */
public class GridManagerDivider extends RecyclerView.ItemDecoration {

    private final int horizontalSpan;
    private final int verticalSpan;
    private final boolean showLastLine;
    private final Paint paint = new Paint();

    private GridManagerDivider(Builder b) {
        this.horizontalSpan = b.horizontalSpan;
        this.verticalSpan = b.verticalSpan;
        this.showLastLine = b.showLastLine;
        paint.setColor(b.color);
    }

    private static int spanCount(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        // Any layout manager that is not a grid is treated as a single column.
        return lm instanceof GridLayoutManager ? ((GridLayoutManager) lm).getSpanCount() : 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int span = spanCount(parent);
        int pos = parent.getChildAdapterPosition(view);
        // A view that is being removed has no adapter position (negative), so it gets no gaps.
        if (pos < 0) {
            return;
        }
        int count = state.getItemCount();
        int column = pos % span;
        // Compares rows. With count 7 and span 3, the last row is 6/3=2: position 6 is in the last
        // row, and position 5 (row 1) is not.
        boolean lastRow = pos / span == (count - 1) / span;
        // 每个格子分摊列间距，使各列宽度相同
        outRect.left = column * horizontalSpan / span;
        outRect.right = horizontalSpan - (column + 1) * horizontalSpan / span;
        outRect.bottom = lastRow && !showLastLine ? 0 : verticalSpan;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // One Rect is reused for all children. getItemOffsets fills every field it reads, except
        // that a view with no position leaves the previous child's values in place.
        Rect offsets = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            getItemOffsets(offsets, child, parent, state);
            // Draws the left gap, the right gap, and the strip under the child. The side strips
            // extend down by the bottom gap so the corners are filled.
            c.drawRect(child.getLeft() - offsets.left, child.getTop(), child.getLeft(), child.getBottom() + offsets.bottom, paint);
            c.drawRect(child.getRight(), child.getTop(), child.getRight() + offsets.right, child.getBottom() + offsets.bottom, paint);
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + offsets.bottom, paint);
        }
    }

    /**
     * Any setting not called stays 0, which means no gap, or a colour of 0, which is transparent.
     */
    public static class Builder {
        private final Context context;
        private int horizontalSpan;
        private int verticalSpan;
        private int color;
        private boolean showLastLine;

        public Builder(Context context) {
            this.context = context;
        }

        /** 列间距（dimen 资源） */
        public Builder setHorizontalSpan(int dimenRes) {
            // Converts the dimen to whole pixels.
            this.horizontalSpan = context.getResources().getDimensionPixelSize(dimenRes);
            return this;
        }

        /** 行间距（dimen 资源） */
        public Builder setVerticalSpan(int dimenRes) {
            this.verticalSpan = context.getResources().getDimensionPixelSize(dimenRes);
            return this;
        }

        /** 颜色（color 资源） */
        public Builder setColorResource(int colorRes) {
            this.color = ContextCompat.getColor(context, colorRes);
            return this;
        }

        public Builder setShowLastLine(boolean showLastLine) {
            this.showLastLine = showLastLine;
            return this;
        }

        public GridManagerDivider build() {
            return new GridManagerDivider(this);
        }
    }
}
