/*
 * A LinearLayoutManager whose constructors only pass their arguments to the parent, and which
 * reports that it does not support predictive item animations.
 */
package zzsk.com.basic_module.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;

/**
* @Describe: 不支持预测性item动画的LinearLayoutManager
*/
public class SkLinearLayoutManager extends LinearLayoutManager {
    public SkLinearLayoutManager(Context context) {
        super(context);
    }

    public SkLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public SkLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * 关闭预测性item动画
     */
    @Override
    public boolean supportsPredictiveItemAnimations() {
        // Returning false makes RecyclerView skip the predictive pre-layout pass, so adapter
        // changes animate without laying out the items that are about to scroll in or out.
        return false;
    }
}
