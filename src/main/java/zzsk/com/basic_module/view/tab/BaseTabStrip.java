/*
 * Keeps one tab view per adapter page in a horizontal LinearLayout and links it with a ViewPager
 * in both directions. setViewPager builds the tabs through createTab and registers a page
 * listener. Clicking a tab sets the pager's page, and the pager's callbacks then call select,
 * which runs updateTab on every tab and scrolls the chosen one to the middle. Scroll position and
 * offset are stored for subclasses to draw an indicator, and one external listener receives every
 * forwarded callback.
 */
package zzsk.com.basic_module.view.tab;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * 与 ViewPager 联动的标签栏的共同部分：每页一个标签（平分宽度，放不下时可横向滚动），点击标签切换页面，
 * 页面切换时刷新标签并把选中的标签滚到可见处。
 */
abstract class BaseTabStrip extends HorizontalScrollView {

    protected final LinearLayout tabsContainer;
    protected ViewPager pager;
    /** 滑动中左侧页面的位置与偏移比例，用来画指示线 */
    protected int scrollPosition;
    protected float scrollOffset;
    private ViewPager.OnPageChangeListener delegate;

    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            scrollPosition = position;
            scrollOffset = positionOffset;
            // Redraws on every scroll step so an indicator can follow the finger.
            invalidate();
            if (delegate != null) delegate.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            // Tab state is updated before the external listener runs, so the listener sees the new
            // selection.
            select(position);
            if (delegate != null) delegate.onPageSelected(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (delegate != null) delegate.onPageScrollStateChanged(state);
        }
    };

    BaseTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stretches the container to at least the visible width when the tabs are narrower.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        // Lets the view's own onDraw run even though it is a ViewGroup.
        setWillNotDraw(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager viewPager) {
        if (pager != null) {
            // Detaches from the previous pager so it no longer drives these tabs.
            pager.removeOnPageChangeListener(pageListener);
        }
        pager = viewPager;
        // viewPager must not be null, and its adapter must be set before this call. Tabs are built
        // only here, so a later change in page count needs another setViewPager call.
        pager.addOnPageChangeListener(pageListener);
        tabsContainer.removeAllViews();
        int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            View tab = createTab(i);
            // Clicks go through the pager, and the resulting onPageSelected callback updates the
            // tabs.
            tab.setOnClickListener(v -> pager.setCurrentItem(position));
            // Width WRAP_CONTENT with weight 1 gives each tab its content width plus an equal
            // share of the leftover space.
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        scrollPosition = pager.getCurrentItem();
        scrollOffset = 0;
        select(scrollPosition);
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        // Holds at most one listener; a second call replaces the first.
        this.delegate = listener;
    }

    private void select(int position) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            updateTab(i, tabsContainer.getChildAt(i), i == position);
        }
        View tab = tabsContainer.getChildAt(position);
        if (tab != null) {
            // Scrolls so the tab's center lines up with the strip's: a strip of 400 and a tab at
            // 600 with width 100 give 450; HorizontalScrollView clamps values past either end.
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
        invalidate();
    }

    protected abstract View createTab(int position);

    protected abstract void updateTab(int position, View tab, boolean selected);
}
