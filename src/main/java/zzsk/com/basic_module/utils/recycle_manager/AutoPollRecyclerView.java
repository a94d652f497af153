/*
 * Auto-scrolls a RecyclerView by 2 px on each axis every 16 ms, driven by a static AutoPollTask
 * that re-posts itself through the view's message queue. Two flags gate it: canRun records that
 * start() was requested, and running records that the loop is live right now. A touch-down pauses
 * the loop, and a release restarts it through start() only when canRun is still set, so stop() is
 * the only way to end it for good.
 */
package zzsk.com.basic_module.utils.recycle_manager;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.lang.ref.WeakReference;

public class AutoPollRecyclerView extends RecyclerView {
    /**
     * Set by start() and cleared only by stop(), so it survives a touch pause and tells
     * onTouchEvent whether to resume.
     */
    private boolean canRun;
    /**
     * True while a pollTask callback chain is scheduled; cleared on touch-down and in stop().
     */
    private boolean running;
    AutoPollTask pollTask = new AutoPollTask(this);
    /**
     * Delay in ms between steps: 1000 / 16 gives about 62 steps a second, times 2 px, about 125
     * px/s on each axis.
     */
    private static final long TIME_AUTO_POLL = 16;

    public AutoPollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Static and holding the view through a WeakReference, so a callback still waiting in the
     * queue does not keep the view alive.
     */
    static class AutoPollTask implements Runnable {
        private final WeakReference<AutoPollRecyclerView> mReference;
        public AutoPollTask(AutoPollRecyclerView reference) {
            this.mReference = new WeakReference<>(reference);
        }
        @Override
        public void run() {
            AutoPollRecyclerView recyclerView = mReference.get();
            // Both flags must hold, so a run already dequeued after stop() or a touch-down exits
            // without re-posting.
            if (recyclerView != null && recyclerView.running && recyclerView.canRun) {
                recyclerView.scrollBy(2,2);
                recyclerView.postDelayed(recyclerView.pollTask, TIME_AUTO_POLL);
            }
        }
    }
    //在手动滑动的时候暂时停止滑动
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        int action = e.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                if (running) {
                    running = false;
                    removeCallbacks(pollTask);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_OUTSIDE:
                // canRun is cleared by stop(), so a touch release restarts the scroll only
                // while auto-scroll is on.
                if (canRun) {
                    start();
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    /**
     * Stopping first removes any pending callback, so a second start() never leaves two chains
     * running at double speed.
     */
    public void start() {
        if (running){
            stop();
        }
        canRun = true;
        running = true;
        postDelayed(pollTask, TIME_AUTO_POLL);
    }

    /**
     * Clearing canRun here is what keeps a later touch release from restarting the scroll.
     */
    public void stop() {
        canRun = false;
        running = false;
        removeCallbacks(pollTask);
    }
}
