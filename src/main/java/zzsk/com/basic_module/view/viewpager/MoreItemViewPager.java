/*
 * Makes a ViewPager wrap its height to its tallest page instead of filling the space it is given.
 */
package zzsk.com.basic_module.view.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * 每页放一组商品的 ViewPager，高度随内容（取最高的一页）
 */
public class MoreItemViewPager extends ViewPager {

    public MoreItemViewPager(Context context) {
        super(context);
    }

    public MoreItemViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An exact height spec passes through unchanged; otherwise each child is measured with
        // unlimited height and the largest result becomes an exact height, e.g. pages of 120 px
        // and 200 px give 200 px.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int height = 0;
            // Only pages currently added as children are counted, so the height can change as
            // pages are attached.
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, child.getMeasuredHeight());
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
