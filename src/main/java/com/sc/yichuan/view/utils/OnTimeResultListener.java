/*
 * Declares a callback with one method that takes no arguments and returns nothing.
 */
package com.sc.yichuan.view.utils;

public interface OnTimeResultListener {
    void onResultTime();
}
