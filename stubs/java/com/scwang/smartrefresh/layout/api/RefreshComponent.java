// Stand-in for the SmartRefreshLayout library (not served): own small implementation of the members this app calls.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/** What the layout needs from a header or footer view. */
public interface RefreshComponent {
    View getView();

    SpinnerStyle getSpinnerStyle();

    void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState);

    /** Shows the result; returns how many ms the finished state stays before the layout returns to None. */
    int onFinish(RefreshLayout layout, boolean success);
}
