// Stand-in for the FlycoTabLayout library (not served): own small tab strip bound to a ViewPager, with the members this app calls.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
    protected final LinearLayout tabsContainer;
    protected final Paint indicatorPaint = new Paint();
    protected ViewPager viewPager;
    protected String[] titles;
    protected int currentTab;
    /**
     * These colours are fixed, and the XML attributes are never read, unlike FlycoTabLayout, which
     * takes tab text colours, sizes and the indicator look from its tl_ attributes.
     */
    protected int selectedColor = 0xFFE53935, unselectedColor = 0xFF555555;
    protected int indicatorHeight;
    private OnTabSelectListener listener;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        setWillNotDraw(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorHeight = dp(2);
        indicatorPaint.setColor(selectedColor);
    }

    protected int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    public void setViewPager(ViewPager vp) {
        setViewPager(vp, null);
    }

    /** Binds the strip to the pager; titles come from the array when given, else from the adapter's page titles. */
    public void setViewPager(ViewPager vp, String[] titles) {
        if (vp == null || vp.getAdapter() == null) throw new IllegalStateException("ViewPager or its adapter is null");
        if (titles != null && titles.length != vp.getAdapter().getCount())
            throw new IllegalStateException("titles length must equal the adapter's page count");
        if (viewPager != null) viewPager.removeOnPageChangeListener(this);
        viewPager = vp;
        this.titles = titles;
        vp.addOnPageChangeListener(this);
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        int n = titles != null ? titles.length : adapter.getCount();
        for (int i = 0; i < n; i++) {
            CharSequence title = titles != null ? titles[i] : adapter.getPageTitle(i);
            TextView tv = new TextView(getContext());
            tv.setText(title == null ? "" : title);
            tv.setGravity(Gravity.CENTER);
            tv.setSingleLine();
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tv.setPadding(dp(12), 0, dp(12), 0);
            final int pos = i;
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTabClick(pos);
                }
            });
            tabsContainer.addView(tv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        currentTab = Math.max(0, Math.min(viewPager.getCurrentItem(), n - 1));
        updateTabStyles();
    }

    protected void onTabClick(int position) {
        if (viewPager.getCurrentItem() != position) {
            viewPager.setCurrentItem(position);
            onTabSelected(position);
        } else {
            onTabReselected(position);
        }
    }

    /** Tells the listener of a newly picked tab; a subclass may dispatch to its own listener type. */
    protected void onTabSelected(int position) {
        if (listener != null) listener.onTabSelect(position);
    }

    protected void onTabReselected(int position) {
        if (listener != null) listener.onTabReselect(position);
    }

    protected void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tv = (TextView) tabsContainer.getChildAt(i);
            tv.setSelected(i == currentTab);
            tv.setTextColor(i == currentTab ? selectedColor : unselectedColor);
        }
        invalidate();
    }

    protected void scrollToCurrentTab() {
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab != null) smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab != null && !isInEditMode())
            canvas.drawRect(tab.getLeft() + dp(8), getHeight() - indicatorHeight, tab.getRight() - dp(8), getHeight(), indicatorPaint);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public void setCurrentTab(int position) {
        setCurrentTab(position, true);
    }

    public void setCurrentTab(int position, boolean smoothScroll) {
        if (viewPager != null) viewPager.setCurrentItem(position, smoothScroll);
        else {
            currentTab = position;
            updateTabStyles();
        }
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public int getTabCount() {
        return tabsContainer.getChildCount();
    }

    public TextView getTitleView(int position) {
        return (TextView) tabsContainer.getChildAt(position);
    }

    /**
     * This stub ignores page scrolling, so the indicator jumps to a tab only in onPageSelected,
     * unlike the library, which slides the indicator along with the page offset.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentTab = position;
        updateTabStyles();
        scrollToCurrentTab();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
