package com.sc.yichuan.internet.iview;

import android.view.View;

/**
 * Reports a second click that follows the previous one within DOUBLE_TIME milliseconds.
 */
public abstract class DoubleClickListener implements View.OnClickListener {

    /**
     * Two clicks closer than this many milliseconds count as a double click.
     */
    private static final long DOUBLE_TIME = 1000;
    /**
     * Kept per instance, so a click on one listener's view does not count towards a double click
     * on another listener's view.
     */
    private long lastClickTime = 0;

    abstract public void onDoubleClick(int clicks, View v);

    @Override
    public void onClick(View v) {

        long current = System.currentTimeMillis();
        if (current - lastClickTime < DOUBLE_TIME) {

            // The count is always 2; a third quick click fires again because the time is updated
            // on every click.
            onDoubleClick(2, v);

        }

        // Updated whether or not the double click fired, so the window is measured from the latest
        // click.
        lastClickTime = current;

    }
}
