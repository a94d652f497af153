/*
 * Debounces clicks with a shared static timestamp: a call within 1000 ms of the last accepted
 * click reports true.
 */
package com.sc.yichuan.helper;

public class DoubleClickUtils {

    // 上次点击的时间
    private static long lastClickTime;

    public static boolean isFastDoubleClick() {

        long time = System.currentTimeMillis();
        if (time - lastClickTime < 1000) {
            return true;
        }

        // Only accepted clicks move the timestamp, so rejected taps do not extend the window.
        lastClickTime = time;
        return false;
    }

}
