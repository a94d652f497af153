/*
 * Grid layout manager that behaves like GridLayoutManager except that it turns off predictive item
 * animations. Its constructors only forward to the parent.
 */
package zzsk.com.basic_module.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.util.AttributeSet;

/**
* @Describe: 不支持预测性item动画的GridLayoutManager
*/
public class SkGridLayoutManager extends GridLayoutManager {
    public SkGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public SkGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public SkGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    /**
     * 关闭预测性item动画
     */
    @Override
    public boolean supportsPredictiveItemAnimations() {
        // Returning false makes RecyclerView skip the pre-layout pass it uses to animate items
        // moving into or out of view.
        return false;
    }
}
