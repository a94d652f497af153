/*
 * A tab strip whose tab views come from an adapter implementing CustomTabProvider, with a
 * full-width underline and a moving indicator painted over the tabs. Each tab stacks a selected
 * and an unselected view, and updateTab shows exactly one of them. dispatchDraw reads the scroll
 * position and offset kept by the base class to slide the indicator between neighbouring tabs
 * during a swipe.
 */
package zzsk.com.basic_module.view.tab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 标签由适配器（CustomTabProvider）提供选中、未选中两种 View 的标签栏；底部画一条通栏下划线，
 * 选中标签下画指示线，指示线随页面滑动移动。
 */
public class CustomPagerSlidingTabStrip extends BaseTabStrip {

    private final Paint paint = new Paint();
    private int indicatorColor = Color.parseColor("#FD3D1D");
    private int underlineColor = Color.parseColor("#EEEEEE");
    /**
     * Defaults to 2 dp in pixels; setIndicatorHeight replaces it with a raw pixel value.
     */
    private int indicatorHeight = (int) (2 * getResources().getDisplayMetrics().density);
    /**
     * At least 1 px, so a density of 0.75 still gives a visible line.
     */
    private final int underlineHeight = Math.max(1, (int) getResources().getDisplayMetrics().density);

    public CustomPagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public CustomPagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIndicatorColorResource(int colorRes) {
        // Takes a color resource id, not a color value.
        indicatorColor = ContextCompat.getColor(getContext(), colorRes);
        invalidate();
    }

    /** 指示线高度（像素） */
    public void setIndicatorHeight(int height) {
        indicatorHeight = height;
        invalidate();
    }

    public void setUnderlineColorResource(int colorRes) {
        underlineColor = ContextCompat.getColor(getContext(), colorRes);
        invalidate();
    }

    private CustomTabProvider provider() {
        // The adapter must implement CustomTabProvider, or the cast throws ClassCastException.
        return (CustomTabProvider) pager.getAdapter();
    }

    @Override
    protected View createTab(int position) {
        FrameLayout tab = new FrameLayout(getContext());
        ViewGroup.LayoutParams match = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Child 0 is the selected view and child 1 the unselected one, and updateTab depends on
        // this order; convertView is null, so the provider creates fresh views.
        tab.addView(provider().getSelectTabView(position, null), match);
        tab.addView(provider().getDisSelectTabView(position, null), match);
        return tab;
    }

    @Override
    protected void updateTab(int position, View tab, boolean selected) {
        FrameLayout frame = (FrameLayout) tab;
        frame.getChildAt(0).setVisibility(selected ? VISIBLE : GONE);
        frame.getChildAt(1).setVisibility(selected ? GONE : VISIBLE);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawing after super puts the lines above the tabs; the canvas is already in scrolled
        // content coordinates, matching tab.getLeft.
        super.dispatchDraw(canvas);
        int h = getHeight();
        paint.setColor(underlineColor);
        // Spans the container's full width, so it also runs under tabs scrolled out of view.
        canvas.drawRect(0, h - underlineHeight, tabsContainer.getWidth(), h, paint);
        View tab = tabsContainer.getChildAt(scrollPosition);
        // No tab exists at that position before tabs are built, so only the underline is drawn.
        if (tab == null) {
            return;
        }
        float left = tab.getLeft(), right = tab.getRight();
        View next = tabsContainer.getChildAt(scrollPosition + 1);
        // Between pages both edges move toward the next tab: tab 0 at 0..200, tab 1 at 200..350
        // and offset 0.4 give 80..260; on the last tab there is no next tab, so the indicator
        // stays put.
        if (next != null && scrollOffset > 0) {
            left += (next.getLeft() - left) * scrollOffset;
            right += (next.getRight() - right) * scrollOffset;
        }
        paint.setColor(indicatorColor);
        canvas.drawRect(left, h - indicatorHeight, right, h, paint);
    }

    public interface CustomTabProvider {
        View getSelectTabView(int position, View convertView);

        View getDisSelectTabView(int position, View convertView);
    }
}
