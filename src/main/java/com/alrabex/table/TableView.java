/*
 * A locked-header table inflated from activity_main. It has a corner title, a horizontal list of
 * column headers, a vertical list of row titles on the left, and a vertical list of content rows.
 * Callers fill it through setTops, setLefts, setContents and setTitleWidth, each of which refills
 * a list the matching adapter already holds and then notifies that adapter. Scroll listeners
 * mirror vertical movement between the left and content lists and total each list's offset.
 * correctDeviation realigns the two lists from those totals, and dispatchTouchEvent stops both
 * together.
 */
package com.alrabex.table;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import zzsk.com.basic_module.adapter.SkLinearLayoutManager;

public class TableView extends LinearLayout {

    private TextView tvTitle;

    private RecyclerView.Adapter topAdapter;//顶部布局

    private LeftAdapter leftAdapter;//左侧布局内容
    private RecyclerView.Adapter contentAdapter;//右侧内容布局

    private RecyclerView topRecyclerView;//title布局
    private RecyclerView leftRecyclerView;
    private RecyclerView contentRecyclerView;

    /**
     * These backing lists are handed to the adapters by reference in initView. The setters replace
     * their contents in place, so the adapters keep seeing the same objects.
     */
    private ArrayList<String> ciList = new ArrayList<>();
    private ArrayList<TopBean> toList = new ArrayList<>();
    private ArrayList<ContentBean> coList = new ArrayList<>();

    private int mTitleWidth = 0;
    /**
     * Running sums of dy from each list's onScrolled, giving how far each list has scrolled
     * vertically. correctDeviation compares the two sums.
     */
    private int mContentY = 0;//content内容的偏移量
    private int mLeftY = 0;//左边内容的偏移量

    public TableView(Context context) {
        super(context);
        initView(context);
    }

    public TableView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initData(ArrayList<ContentBean> contentBeanList) {
        coList.clear();
        coList.addAll(contentBeanList);
        contentAdapter.notifyDataSetChanged();
    }

    private void initView(Context inContext) {
        Context mContext = inContext;
        // The layout is inflated without attaching and added at the end of initView with the
        // layout params this LinearLayout generated for it.
        View customView = LayoutInflater.from(mContext).inflate(R.layout.activity_main, this, false);
        tvTitle = (TextView)customView. findViewById(R.id.titleTextView);

        final LinearLayoutManager topLayoutManager = new SkLinearLayoutManager(mContext);
        topLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        topRecyclerView = (RecyclerView) customView.findViewById(R.id.topRecyclerView);
        topRecyclerView.setLayoutManager(topLayoutManager);
        topAdapter = new TopAdapter(toList, mContext);
        topRecyclerView.setAdapter(topAdapter);

        final SkLinearLayoutManager leftLayoutManager = new SkLinearLayoutManager(mContext);
        leftRecyclerView = (RecyclerView) customView.findViewById(R.id.leftRecyclerView);
        leftAdapter = new LeftAdapter(ciList, mContext);
        leftRecyclerView.setLayoutManager(leftLayoutManager);
        leftRecyclerView.setAdapter(leftAdapter);


        final SkLinearLayoutManager contentLayoutManager = new SkLinearLayoutManager(mContext);
        contentLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        contentRecyclerView = (RecyclerView) customView.findViewById(R.id.contentRecyclerView);
        contentAdapter = new ContentAdapter(coList, mContext);
        contentRecyclerView.setLayoutManager(contentLayoutManager);
        contentRecyclerView.setAdapter(contentAdapter);

        // Each sync listener forwards a move only while its own list is dragging or settling. A
        // list moved by scrollBy stays idle, so a forwarded move is not sent back again.
        leftRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The offset is counted before the state check, so moves applied by the other
                // list's scrollBy are included.
                mLeftY += dy;
                //左侧滚动时同步滚动内容
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    contentRecyclerView.scrollBy(dx, dy);
                }
            }
        });
        contentRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                mContentY += dy;
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    leftRecyclerView.scrollBy(dx, dy);
                }
            }
        });

        contentRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        leftRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        this.addView(customView, customView.getLayoutParams());//viewGroup addview
    }

    /**
     * 判断触摸位置是否在 一个 View 中
     */
    private boolean touchEventInView(View v, float x, float y) {
        // Compares raw screen coordinates with the view's on-screen rectangle, using its measured
        // size and inclusive edges. A null view never matches.
        boolean touch = false;
        if (v == null) return touch;
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        int right = left + v.getMeasuredWidth();
        int bottom = top + v.getMeasuredHeight();
        if (y >= top && y <= bottom && x >= left && x <= right) {
            touch = true;
        }
        return touch;
    }

    /**
     * 通过content和left之间scroll偏移量的不同，纠正偏移
     */
    public void correctDeviation() {
        // Only the left list moves, toward the content offset. For example, content at 300 and
        // left at 288 scrolls the left list by 12. Its listener then adds 12 to mLeftY, and
        // because the left list is idle nothing is forwarded back.
        if (mContentY != mLeftY) {
            leftRecyclerView.scrollBy(0, mContentY - mLeftY);
        }
    }

    /**
     * 拦截多点触控；一侧滚动中触摸另一侧时，同时停止两组RecyclerView的滚动
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //拦截多点触控
        if (ev.getPointerCount() >= 2) {
            // Returning true without calling super swallows every event with two or more pointers,
            // so no child sees a multi-touch gesture.
            return true;
        }
        // A touch inside one list while the other is scrolling stops both lists and is consumed,
        // so the touch itself reaches neither list.
        if (leftRecyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE && touchEventInView(contentRecyclerView, ev.getRawX(), ev.getRawY())) {
            //滑动中手指碰触界面时停止滑动
            leftRecyclerView.stopScroll();
            contentRecyclerView.stopScroll();
            return true;
        }
        if (contentRecyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE && touchEventInView(leftRecyclerView, ev.getRawX(), ev.getRawY())) {
            //滑动中手指碰触界面时停止滑动
            contentRecyclerView.stopScroll();
            leftRecyclerView.stopScroll();
            return true;
        }

        return super.dispatchTouchEvent(ev);
    }

    public void setContents(ArrayList<ContentBean> contentBeanList){
        initData(contentBeanList);
    }

    /**
     * 设置每一行标题
     */
    public void setLefts(ArrayList<String> lefts){
        // The caller's list is copied, not kept, so later changes to it appear only after another
        // call. A null argument throws from addAll.
        this.ciList.clear();
        this.ciList.addAll(lefts);
        leftAdapter.notifyDataSetChanged();
    }

    /**
     * 设置左上角title及其宽度，左侧列使用同一宽度
     * @param text 标题
     * @param width 标题宽度
     */
    public void setTitleWidth(String text, int width){
        mTitleWidth = width;
        tvTitle.setText(text);
        // The cast requires the title's parent to be a RelativeLayout. The width is in pixels and
        // is passed to the left adapter, whose full rebind resizes every visible row title.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvTitle.getLayoutParams();
        layoutParams.width=mTitleWidth;
        tvTitle.setLayoutParams(layoutParams);
        leftAdapter.setWidth(mTitleWidth);
        leftAdapter.notifyDataSetChanged();
    }

    public void setTops(ArrayList<TopBean> topBeanList){
        this.toList.clear();
        this.toList.addAll(topBeanList);
        topAdapter.notifyDataSetChanged();
    }
}
