// Stand-in for the SmartRefreshLayout library (not served): own small implementation of the members this app calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshComponent;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Holds its content view (the children from XML) with a header above and a footer below.
 * A pull down at the top refreshes, a pull up at the end (or a list scrolled to its end) loads more;
 * autoRefresh/autoLoadMore start the same cycles from code. Listener calls run on the main looper.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static DefaultRefreshHeaderCreator headerCreator;
    private static DefaultRefreshFooterCreator footerCreator;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int touchSlop;
    private RefreshHeader header;
    private RefreshFooter footer;
    private RefreshState state = RefreshState.None;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private OnMultiPurposeListener multiListener;
    /**
     * With loadWhenNotFull false, a pull up loads more only when the content has been scrolled
     * away from its top. That stays so until setEnableLoadMoreWhenContentNotFull(true) is called,
     * unlike the library, where loading on content that does not fill the layout is on by default.
     */
    private boolean enableRefresh = true, enableLoadMore = true, enableAutoLoadMore = true, loadWhenNotFull, noMoreData;
    private int spinner, cycle;
    private float downY;
    private boolean dragging;
    private View scrollTarget;
    private int lastScrollY;

    private final RecyclerView.OnScrollListener listScroll = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView rv, int dx, int dy) {
            if (dy > 0 && !rv.canScrollVertically(1)) autoLoadAtEnd();
        }
    };

    private final ViewTreeObserver.OnScrollChangedListener treeScroll = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            View t = scrollTarget;
            if (t == null || !t.isAttachedToWindow()) return;
            int y = t.getScrollY();
            if (y > lastScrollY && !t.canScrollVertically(1)) autoLoadAtEnd();
            lastScrollY = y;
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        // The XML attributes are not read, so all settings start at the field defaults, unlike the
        // library, which takes its srl attributes such as srlEnableRefresh and srlEnableLoadMore
        // from the layout.
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClipToPadding(false);
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        headerCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        footerCreator = creator;
    }

    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c instanceof RefreshHeader && header == null) header = (RefreshHeader) c;
            else if (c instanceof RefreshFooter && footer == null) footer = (RefreshFooter) c;
        }
        setup();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setup();
        getViewTreeObserver().addOnScrollChangedListener(treeScroll);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(treeScroll);
        super.onDetachedFromWindow();
    }

    /** Makes the default header and footer where none is given, and watches the lists in the content. */
    private void setup() {
        if (header == null) setRefreshHeader(headerCreator != null ? headerCreator.createRefreshHeader(getContext(), this) : new ClassicsHeader(getContext()));
        if (footer == null) setRefreshFooter(footerCreator != null ? footerCreator.createRefreshFooter(getContext(), this) : new ClassicsFooter(getContext()));
        for (int i = 0; i < getChildCount(); i++) if (isContent(getChildAt(i))) watchLists(getChildAt(i));
    }

    private void watchLists(View v) {
        if (v instanceof RecyclerView) {
            ((RecyclerView) v).removeOnScrollListener(listScroll);
            ((RecyclerView) v).addOnScrollListener(listScroll);
        }
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) watchLists(((ViewGroup) v).getChildAt(i));
    }

    private boolean isContent(View c) {
        return (header == null || c != header.getView()) && (footer == null || c != footer.getView());
    }

    @Override
    public RefreshLayout setRefreshHeader(RefreshHeader h) {
        if (header != null) removeView(header.getView());
        header = h;
        View v = h.getView();
        if (v.getParent() == null) addView(v, 0, new MarginLayoutParams(LayoutParams.MATCH_PARENT, dp(60)));
        return this;
    }

    @Override
    public RefreshLayout setRefreshFooter(RefreshFooter f) {
        if (footer != null) removeView(footer.getView());
        footer = f;
        View v = f.getView();
        if (v.getParent() == null) addView(v, new MarginLayoutParams(LayoutParams.MATCH_PARENT, dp(50)));
        f.setNoMoreData(noMoreData);
        return this;
    }

    // ---- layout: content fills the layout like a FrameLayout; header sits above it, footer below

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int w = 0, h = 0, padW = getPaddingLeft() + getPaddingRight(), padH = getPaddingTop() + getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c.getVisibility() == GONE) continue;
            if (isContent(c)) {
                measureChildWithMargins(c, widthSpec, 0, heightSpec, 0);
                MarginLayoutParams lp = (MarginLayoutParams) c.getLayoutParams();
                w = Math.max(w, c.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
                h = Math.max(h, c.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            } else {
                int lh = c.getLayoutParams().height;
                c.measure(getChildMeasureSpec(widthSpec, padW, LayoutParams.MATCH_PARENT),
                        MeasureSpec.makeMeasureSpec(lh > 0 ? lh : dp(60), MeasureSpec.EXACTLY));
            }
        }
        setMeasuredDimension(resolveSize(w + padW, widthSpec), resolveSize(h + padH, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft(), top = getPaddingTop(), height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c.getVisibility() == GONE) continue;
            int w = c.getMeasuredWidth(), h = c.getMeasuredHeight();
            if (header != null && c == header.getView()) c.layout(left, -h, left + w, 0);
            else if (footer != null && c == footer.getView()) c.layout(left, height, left + w, height + h);
            else {
                MarginLayoutParams lp = (MarginLayoutParams) c.getLayoutParams();
                c.layout(left + lp.leftMargin, top + lp.topMargin, left + lp.leftMargin + w, top + lp.topMargin + h);
            }
        }
        if (scrollTarget == null || !scrollTarget.isAttachedToWindow()) {
            scrollTarget = null;
            for (int i = 0; i < getChildCount() && scrollTarget == null; i++) {
                View c = getChildAt(i);
                if (isContent(c)) scrollTarget = findScroller(c, c.getWidth() / 2f, c.getHeight() / 2f);
            }
            lastScrollY = scrollTarget == null ? 0 : scrollTarget.getScrollY();
        }
        moveSpinner(spinner, false);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    private int headerHeight() {
        return header == null ? 0 : Math.max(header.getView().getHeight(), dp(60));
    }

    private int footerHeight() {
        return footer == null ? 0 : Math.max(footer.getView().getHeight(), dp(50));
    }

    /** Shows the header (offset > 0) or the footer (offset < 0) by moving the content. */
    private void moveSpinner(int offset, boolean isDragging) {
        // The header or footer offset is set at once, with no animation, both when a cycle starts
        // and when it ends. The library animates the spinner into place instead.
        int old = spinner;
        spinner = offset;
        int hh = headerHeight(), fh = footerHeight();
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            // Only FixedBehind is treated apart, keeping the header still behind the content.
            // Every other spinner style just moves with the content, unlike the library, which
            // scales or pins the header for styles such as Scale and FixedFront.
            boolean fixed = header != null && c == header.getView() && header.getSpinnerStyle() == SpinnerStyle.FixedBehind;
            c.setTranslationY(fixed ? (offset > 0 ? hh : 0) : offset);
        }
        OnMultiPurposeListener m = multiListener;
        if (m == null || old == offset) return;
        if ((offset > 0 || old > 0) && header != null) m.onHeaderMoving(header, isDragging, offset / (float) hh, Math.max(offset, 0), hh, hh * 3);
        if ((offset < 0 || old < 0) && footer != null) m.onFooterMoving(footer, isDragging, -offset / (float) fh, Math.max(-offset, 0), fh, fh * 3);
    }

    private void setState(RefreshState s) {
        RefreshState old = state;
        if (old == s) return;
        state = s;
        if (header != null) header.onStateChanged(this, old, s);
        if (footer != null) footer.onStateChanged(this, old, s);
        OnMultiPurposeListener m = multiListener;
        if (m != null) m.onStateChanged(this, old, s);
    }

    // ---- refresh

    @Override
    public boolean autoRefresh() {
        if (state != RefreshState.None || !enableRefresh) return false;
        startRefresh();
        return true;
    }

    private void startRefresh() {
        final int my = ++cycle;
        moveSpinner(headerHeight(), false);
        setState(RefreshState.Refreshing);
        OnMultiPurposeListener m = multiListener;
        if (m != null && header != null) {
            m.onHeaderReleased(header, headerHeight(), headerHeight() * 3);
            m.onHeaderStartAnimator(header, headerHeight(), headerHeight() * 3);
        }
        // The listener is told on the next turn of the main looper, so one set right after autoRefresh() hears it too.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (state != RefreshState.Refreshing || my != cycle) return;
                if (refreshListener != null) refreshListener.onRefresh(SmartRefreshLayout.this);
                OnMultiPurposeListener m = multiListener;
                if (m != null) m.onRefresh(SmartRefreshLayout.this);
            }
        });
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(0, true);
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        return finishRefresh(0, success);
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        return finishRefresh(delayed, true);
    }

    @Override
    public RefreshLayout finishRefresh(int delayed, final boolean success) {
        later(delayed, new Runnable() {
            @Override
            public void run() {
                if (state != RefreshState.Refreshing) return;
                setState(RefreshState.RefreshFinish);
                int hold = header == null ? 0 : header.onFinish(SmartRefreshLayout.this, success);
                OnMultiPurposeListener m = multiListener;
                if (m != null && header != null) m.onHeaderFinish(header, success);
                final int my = cycle;
                later(hold, new Runnable() {
                    @Override
                    public void run() {
                        if (state != RefreshState.RefreshFinish || my != cycle) return;
                        moveSpinner(0, false);
                        setState(RefreshState.None);
                    }
                });
            }
        });
        return this;
    }

    /** Runs now when no delay is asked, else after the delay on the main looper. */
    private void later(int delay, Runnable r) {
        if (delay <= 0 && Looper.myLooper() == Looper.getMainLooper()) r.run();
        else handler.postDelayed(r, Math.max(delay, 0));
    }

    // ---- load more

    @Override
    public boolean autoLoadMore() {
        if (state != RefreshState.None || !canLoadMore()) return false;
        startLoadMore();
        return true;
    }

    private boolean canLoadMore() {
        return enableLoadMore && !noMoreData && (loadMoreListener != null || multiListener != null);
    }

    /** A list in the content was scrolled to its end. */
    private void autoLoadAtEnd() {
        if (enableAutoLoadMore) autoLoadMore();
    }

    private void startLoadMore() {
        final int my = ++cycle;
        moveSpinner(-footerHeight(), false);
        setState(RefreshState.Loading);
        OnMultiPurposeListener m = multiListener;
        if (m != null && footer != null) {
            m.onFooterReleased(footer, footerHeight(), footerHeight() * 3);
            m.onFooterStartAnimator(footer, footerHeight(), footerHeight() * 3);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (state != RefreshState.Loading || my != cycle) return;
                if (loadMoreListener != null) loadMoreListener.onLoadMore(SmartRefreshLayout.this);
                OnMultiPurposeListener m = multiListener;
                if (m != null) m.onLoadMore(SmartRefreshLayout.this);
            }
        });
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(0, true, false);
    }

    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        return finishLoadMore(0, success, false);
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        return finishLoadMore(delayed, true, false);
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        return finishLoadMore(0, true, true);
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed, final boolean success, final boolean noMore) {
        later(delayed, new Runnable() {
            @Override
            public void run() {
                if (state != RefreshState.Loading) return;
                setState(RefreshState.LoadFinish);
                int hold = footer == null ? 0 : footer.onFinish(SmartRefreshLayout.this, success);
                OnMultiPurposeListener m = multiListener;
                if (m != null && footer != null) m.onFooterFinish(footer, success);
                final int my = cycle;
                later(hold, new Runnable() {
                    @Override
                    public void run() {
                        if (state != RefreshState.LoadFinish || my != cycle) return;
                        if (noMore) setNoMoreData(true);
                        moveSpinner(0, false);
                        setState(RefreshState.None);
                    }
                });
            }
        });
        return this;
    }

    // ---- touch: drag down at the top to refresh, drag up at the end to load more

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Drags are found only through intercepted touch events, with no nested scrolling, unlike
        // the library, which works as a nested scrolling parent and child.
        return checkDrag(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (checkDrag(e) && e.getActionMasked() == MotionEvent.ACTION_MOVE) {
            int offset = (int) ((e.getY() - downY) / 2);
            if (state == RefreshState.PullDownToRefresh || state == RefreshState.ReleaseToRefresh) {
                offset = Math.max(offset, 0);
                setState(offset >= headerHeight() ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
            } else {
                offset = Math.min(offset, 0);
                setState(-offset >= footerHeight() ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
            }
            moveSpinner(offset, true);
        }
        return true;
    }

    /** Tracks the gesture; true while this layout is dragging its header or footer. */
    private boolean checkDrag(MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = e.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = e.getY() - downY;
                if (!dragging && state == RefreshState.None && Math.abs(dy) > touchSlop) {
                    if (dy > 0 && enableRefresh && !contentCanScroll(-1, e)) {
                        dragging = true;
                        setState(RefreshState.PullDownToRefresh);
                    } else if (dy < 0 && canLoadMore() && !contentCanScroll(1, e) && (loadWhenNotFull || contentCanScroll(-1, e))) {
                        dragging = true;
                        setState(RefreshState.PullUpToLoad);
                    }
                    if (dragging) downY = e.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (state == RefreshState.ReleaseToRefresh) startRefresh();
                    else if (state == RefreshState.ReleaseToLoad) startLoadMore();
                    else {
                        moveSpinner(0, false);
                        setState(RefreshState.None);
                    }
                    return true;
                }
        }
        return dragging;
    }

    private boolean contentCanScroll(int direction, MotionEvent e) {
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (isContent(c) && canScroll(c, direction, e.getX() - c.getLeft() - c.getTranslationX(), e.getY() - c.getTop() - c.getTranslationY())) return true;
        }
        return false;
    }

    /** Whether the view at (x, y) inside v, or v itself, can scroll further in the given vertical direction. */
    private static boolean canScroll(View v, int direction, float x, float y) {
        if (v.getVisibility() != VISIBLE || x < 0 || y < 0 || x >= v.getWidth() || y >= v.getHeight()) return false;
        if (v.canScrollVertically(direction)) return true;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View c = g.getChildAt(i);
                if (canScroll(c, direction, x + g.getScrollX() - c.getLeft() - c.getTranslationX(), y + g.getScrollY() - c.getTop() - c.getTranslationY())) return true;
            }
        }
        return false;
    }

    /** The view at (x, y) inside v that scrolls vertically by its scroll position (a ScrollView-like), or null. */
    private static View findScroller(View v, float x, float y) {
        if (v.getVisibility() != VISIBLE || x < 0 || y < 0 || x >= v.getWidth() || y >= v.getHeight()) return null;
        if (!(v instanceof RecyclerView) && (v.canScrollVertically(1) || v.canScrollVertically(-1))) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View c = g.getChildAt(i);
                View f = findScroller(c, x + g.getScrollX() - c.getLeft(), y + g.getScrollY() - c.getTop());
                if (f != null) return f;
            }
        }
        return null;
    }

    // ---- settings and listeners

    @Override
    public RefreshState getState() {
        return state;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        if (footer != null) footer.setNoMoreData(noMoreData);
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        if (footer != null) footer.getView().setVisibility(enabled ? VISIBLE : GONE);
        return this;
    }

    @Override
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        enableAutoLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        loadWhenNotFull = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnMultiPurposeListener(OnMultiPurposeListener listener) {
        multiListener = listener;
        return this;
    }
}
