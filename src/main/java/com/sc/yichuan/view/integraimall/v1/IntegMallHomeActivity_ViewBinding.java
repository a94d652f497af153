/*
 * Connects the points-mall home screen's tab strip and view pager to the activity's fields, using
 * the window's decor view unless another root is given. unbind nulls both fields and can run only
 * once.
 */
package com.sc.yichuan.view.integraimall.v1;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sc.yichuan.R;

import zzsk.com.basic_module.view.APSTSViewPager;
import zzsk.com.basic_module.view.tab.AdvancedPagerSlidingTabStrip;

public class IntegMallHomeActivity_ViewBinding implements Unbinder {
  private IntegMallHomeActivity target;

  /**
   * Delegates to the two-argument constructor, using the activity's decor view as the root for
   * lookups.
   */
  @UiThread
  public IntegMallHomeActivity_ViewBinding(IntegMallHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegMallHomeActivity_ViewBinding(IntegMallHomeActivity target, View source) {
    this.target = target;

    target.mAPSTS = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mAPSTS'", AdvancedPagerSlidingTabStrip.class);
    target.mVP = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'mVP'", APSTSViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegMallHomeActivity target = this.target;
    // Throws if the bindings were already cleared by an earlier unbind call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAPSTS = null;
    target.mVP = null;
  }
}
