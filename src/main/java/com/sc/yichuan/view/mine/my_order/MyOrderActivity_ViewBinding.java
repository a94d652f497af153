/*
 * Binds MyOrderActivity's tab strip and view pager fields to views found by id, either under the
 * activity's decor view or under a given root, and clears them again in unbind.
 */
package com.sc.yichuan.view.mine.my_order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sc.yichuan.R;

import zzsk.com.basic_module.view.APSTSViewPager;
import zzsk.com.basic_module.view.tab.CustomPagerSlidingTabStrip;

public class MyOrderActivity_ViewBinding implements Unbinder {
  private MyOrderActivity target;

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target, View source) {
    this.target = target;

    // Required lookups fail at bind time if a view with this id is missing or has another type,
    // instead of leaving a null field to fail later.
    target.mineOrderTabs = Utils.findRequiredViewAsType(source, R.id.mine_order_tabs, "field 'mineOrderTabs'", CustomPagerSlidingTabStrip.class);
    target.vpMineOrder = Utils.findRequiredViewAsType(source, R.id.vp_mine_order, "field 'vpMineOrder'", APSTSViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderActivity target = this.target;
    // Unbinding works once; target is nulled first, so a second call throws here instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mineOrderTabs = null;
    target.vpMineOrder = null;
  }
}
