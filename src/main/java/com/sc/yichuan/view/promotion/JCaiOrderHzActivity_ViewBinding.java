/*
 * Binds the tab strip and the view pager of JCaiOrderHzActivity by id into its fields and nulls
 * them on unbind. A missing or wrongly typed view makes binding throw.
 */
package com.sc.yichuan.view.promotion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.sc.yichuan.R;

import zzsk.com.basic_module.view.APSTSViewPager;

public class JCaiOrderHzActivity_ViewBinding implements Unbinder {
  private JCaiOrderHzActivity target;

  @UiThread
  public JCaiOrderHzActivity_ViewBinding(JCaiOrderHzActivity target) {
    // The activity window's decor view serves as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JCaiOrderHzActivity_ViewBinding(JCaiOrderHzActivity target, View source) {
    this.target = target;

    target.mineOrderTabs = Utils.findRequiredViewAsType(source, R.id.tl_order, "field 'mineOrderTabs'", SlidingTabLayout.class);
    target.vpMineOrder = Utils.findRequiredViewAsType(source, R.id.vp_mine_order, "field 'vpMineOrder'", APSTSViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JCaiOrderHzActivity target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mineOrderTabs = null;
    target.vpMineOrder = null;
  }
}
