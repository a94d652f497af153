/*
 * A callback pair that receives the index of a newly selected tab or of a reselected tab.
 */
package zzsk.com.basic_module.utils.tablelayout.listener;

/**
 * SlidingTabLayout 的标签点击回调：点了另一个标签为 onTabSelect，点了当前标签为 onTabReselect
 */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
