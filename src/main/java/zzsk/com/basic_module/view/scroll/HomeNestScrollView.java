/*
 * A NestedScrollView that declines to take over a gesture once it is clearly horizontal, leaving
 * it to child views. The down position is recorded in onInterceptTouchEvent, and each move is
 * compared against it.
 */
package zzsk.com.basic_module.view.scroll;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * 首页式的 NestedScrollView：只在纵向拖动时拦截触摸，横向滑动留给里面的 ViewPager、横向列表
 */
public class HomeNestScrollView extends NestedScrollView {

    /**
     * Initialized after the super constructor has run, so getContext() is already available.
     */
    private final int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    private float downX, downY;

    public HomeNestScrollView(Context context) {
        super(context);
    }

    public HomeNestScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            float dx = Math.abs(ev.getX() - downX), dy = Math.abs(ev.getY() - downY);
            // Horizontal wins when dx passes both the slop and dy: dx 30 and dy 10 with slop 24
            // return false, while dx 20 still goes to super.
            if (dx > touchSlop && dx > dy) {
                return false;
            }
        }
        // Down events also reach super, which needs them to track its own drag.
        return super.onInterceptTouchEvent(ev);
    }
}
