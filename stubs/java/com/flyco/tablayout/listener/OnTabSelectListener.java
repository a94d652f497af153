// Stand-in for the FlycoTabLayout library (not served): own small listener of tab picks for SlidingTabLayout.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
