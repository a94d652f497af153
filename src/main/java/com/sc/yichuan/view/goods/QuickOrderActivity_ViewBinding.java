/*
 * Binds QuickOrderActivity's tab layout and pager fields to views in its layout and routes taps on
 * the cart icon to onViewClicked, which takes no view argument. unbind clears the fields and the
 * listener, and throws if called twice.
 */
package com.sc.yichuan.view.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.sc.yichuan.R;

import zzsk.com.basic_module.view.APSTSViewPager;

public class QuickOrderActivity_ViewBinding implements Unbinder {
  private QuickOrderActivity target;

  private View view2131296746;

  @UiThread
  public QuickOrderActivity_ViewBinding(QuickOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuickOrderActivity_ViewBinding(final QuickOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the ID is missing or the view is of another type.
    target.tlOrder = Utils.findRequiredViewAsType(source, R.id.tl_order, "field 'tlOrder'", SlidingTabLayout.class);
    target.vpOrder = Utils.findRequiredViewAsType(source, R.id.vp_order, "field 'vpOrder'", APSTSViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_car, "method 'onViewClicked'");
    // Held so unbind can detach the listener from this same view.
    view2131296746 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuickOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlOrder = null;
    target.vpOrder = null;

    view2131296746.setOnClickListener(null);
    view2131296746 = null;
  }
}
