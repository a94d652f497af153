/*
 * Binds MyCouponActivity's tab strip and view pager fields from a root view, and clears them on
 * unbind. Both lookups are required and typed, so the layout must contain both ids with matching
 * view classes. After unbind has run once, calling it again throws.
 */
package com.sc.yichuan.view.mine.coupon.v2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.sc.yichuan.R;

import zzsk.com.basic_module.view.APSTSViewPager;

public class MyCouponActivity_ViewBinding implements Unbinder {
  private MyCouponActivity target;

  @UiThread
  public MyCouponActivity_ViewBinding(MyCouponActivity target) {
    // The decor view serves as the root, so setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCouponActivity_ViewBinding(MyCouponActivity target, View source) {
    this.target = target;

    target.stlCoupon = Utils.findRequiredViewAsType(source, R.id.stl_coupon, "field 'stlCoupon'", SlidingTabLayout.class);
    target.asvpCoupon = Utils.findRequiredViewAsType(source, R.id.asvp_coupon, "field 'asvpCoupon'", APSTSViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCouponActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stlCoupon = null;
    target.asvpCoupon = null;
  }
}
