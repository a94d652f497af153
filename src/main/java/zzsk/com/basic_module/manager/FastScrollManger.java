/*
 * A LinearLayoutManager whose smooth scrolling runs at a fixed speed per pixel instead of the
 * default speed, so long jumps such as back to the top finish quickly.
 */
package zzsk.com.basic_module.manager;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;

/**
 * 平滑滚动更快的 LinearLayoutManager（回到顶部等长距离滚动）
 */
public class FastScrollManger extends LinearLayoutManager {

    public FastScrollManger(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // A new scroller is built on each call; the fixed 0.05 ms per pixel ignores screen
        // density, so a 2000 px distance takes about 100 ms on any screen.
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // 每像素 0.05 毫秒，约为默认速度的 5 倍
                return 0.05f;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
