/*
 * Looks up the tab layout, pager, app bar and title view by id and assigns them to
 * MyOrderFragment's fields, then nulls them again in unbind. No click listeners are attached. A
 * second unbind throws IllegalStateException because the first call clears target.
 */
package com.sc.yichuan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.sc.yichuan.R;

import zzsk.com.basic_module.view.APSTSViewPager;

public class MyOrderFragment_ViewBinding implements Unbinder {
  private MyOrderFragment target;

  @UiThread
  public MyOrderFragment_ViewBinding(MyOrderFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not the requested class,
    // so the layout and the fields must stay in step.
    target.mineOrderTabs = Utils.findRequiredViewAsType(source, R.id.tl_order, "field 'mineOrderTabs'", SlidingTabLayout.class);
    target.vpMineOrder = Utils.findRequiredViewAsType(source, R.id.vp_mine_order, "field 'vpMineOrder'", APSTSViewPager.class);
    target.ablTtoll = Utils.findRequiredViewAsType(source, R.id.abl_toll_white, "field 'ablTtoll'", AppBarLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title1_white, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind hit the guard above.
    this.target = null;

    target.mineOrderTabs = null;
    target.vpMineOrder = null;
    target.ablTtoll = null;
    target.tvTitle = null;
  }
}
