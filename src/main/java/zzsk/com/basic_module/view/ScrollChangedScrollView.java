/*
 * A ScrollView that forwards each scroll change to a listener and debounces a stop event. Each
 * change restarts a 100ms timer, and the stop callback fires only when no further change arrives
 * within that time.
 */
package zzsk.com.basic_module.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 可监听滚动位置的 ScrollView：每次滚动回调 onScrollChanged，停止滚动 100ms 后回调 onScrollStop(true)
 */
public class ScrollChangedScrollView extends ScrollView {

    private ScrollViewListener scrollViewListener;

    /**
     * Always reports true. It runs only when 100ms pass with no new scroll change.
     */
    private final Runnable stopCheck = new Runnable() {
        @Override
        public void run() {
            if (scrollViewListener != null) {
                scrollViewListener.onScrollStop(true);
            }
        }
    };

    public ScrollChangedScrollView(Context context) {
        super(context);
    }

    public ScrollChangedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
            // Removing before reposting restarts the timer, so a fling fires onScrollStop once,
            // after its last movement. No timer is started while no listener is set.
            removeCallbacks(stopCheck);
            postDelayed(stopCheck, 100);
        }
    }

    public interface ScrollViewListener {
        void onScrollChanged(ScrollView scrollView, int x, int y, int oldx, int oldy);

        void onScrollStop(boolean stopped);
    }
}
