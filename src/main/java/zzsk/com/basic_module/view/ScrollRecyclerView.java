/*
 * A RecyclerView that claims the touch gesture from its ancestors on down, keeps the claim while
 * the drag is mostly horizontal, and gives it back as soon as the drag turns mostly vertical or
 * ends.
 */
package zzsk.com.basic_module.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 放在纵向滚动布局里的横向列表：横向拖动时不让外层拦截触摸，纵向拖动仍交给外层滚动
 */
public class ScrollRecyclerView extends RecyclerView {

    /**
     * Where the current gesture started, used to decide the drag direction on each move.
     */
    private float downX, downY;

    public ScrollRecyclerView(Context context) {
        super(context);
    }

    public ScrollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (getParent() != null) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = ev.getX();
                    downY = ev.getY();
                    // Claims the gesture at down, so an outer scroller cannot intercept before the
                    // direction is known.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Mostly vertical movement from the start point gives the gesture back. An
                    // exactly diagonal move counts as horizontal and keeps the claim.
                    if (Math.abs(ev.getY() - downY) > Math.abs(ev.getX() - downX)) {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                    break;
                default:
                    // Up, cancel and every other action release the claim.
                    getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
