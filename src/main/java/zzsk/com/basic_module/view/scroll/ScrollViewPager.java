/*
 * A ViewPager whose height, when the parent does not fix it, is the tallest of its current child
 * pages but never below a settable floor.
 */
package zzsk.com.basic_module.view.scroll;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * 放在滚动布局里的 ViewPager：高度随页面内容（取最高的一页），且不低于 setMinHeight 给出的高度
 */
public class ScrollViewPager extends ViewPager {

    private int minHeight;

    public ScrollViewPager(Context context) {
        super(context);
    }

    public ScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMinHeight(int minHeight) {
        this.minHeight = minHeight;
        // Re-measures so the new floor takes effect.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only non-exact specs are changed; an EXACTLY height from the parent is used as given.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int height = minHeight;
            // Covers only the pages the ViewPager currently holds as children, not every page of
            // the adapter.
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // An unspecified height lets each page report its natural height: with a floor of
                // 300 and pages of 250 and 420, the pager gets 420.
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, child.getMeasuredHeight());
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
