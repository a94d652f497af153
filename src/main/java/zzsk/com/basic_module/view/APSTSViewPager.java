/*
 * A ViewPager whose swipe paging can be switched off, without affecting page changes made from
 * code.
 */
package zzsk.com.basic_module.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可以关闭左右滑动的 ViewPager（setScrollble(false) 后只能用 setCurrentItem 切换）
 */
public class APSTSViewPager extends ViewPager {

    private boolean scrollble = true;

    public APSTSViewPager(Context context) {
        super(context);
    }

    public APSTSViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollble(boolean scrollble) {
        this.scrollble = scrollble;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When scrollble is false the && short-circuits, super is never called and false is
        // returned, so the pager neither intercepts nor handles touches and they stay with the
        // child views.
        return scrollble && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollble && super.onTouchEvent(ev);
    }
}
