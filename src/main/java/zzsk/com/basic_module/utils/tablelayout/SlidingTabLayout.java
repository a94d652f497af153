/*
 * A subclass of the flyco SlidingTabLayout that holds one listener of this module's
 * OnTabSelectListener type and passes it the tab position on selection and reselection, after the
 * parent's own handling has run.
 */
package zzsk.com.basic_module.utils.tablelayout;

import android.content.Context;
import android.util.AttributeSet;

import zzsk.com.basic_module.utils.tablelayout.listener.OnTabSelectListener;

/**
 * 与 ViewPager 联动的标签栏，即 com.flyco.tablayout.SlidingTabLayout，另外接受本模块的 OnTabSelectListener
 */
public class SlidingTabLayout extends com.flyco.tablayout.SlidingTabLayout {

    private OnTabSelectListener listener;

    public SlidingTabLayout(Context context) {
        super(context);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onTabSelected(int position) {
        super.onTabSelected(position);
        // The listener stays null until it is set; without it, only the parent's handling runs.
        if (listener != null) listener.onTabSelect(position);
    }

    @Override
    protected void onTabReselected(int position) {
        super.onTabReselected(position);
        if (listener != null) listener.onTabReselect(position);
    }
}
