/*
 * Connects DiscountActivity's discount view, refresh layout and multi-state view to the layout,
 * and forwards taps on the cart icon to onViewClicked with the tapped view. unbind clears all of
 * this once and throws on a second call.
 */
package com.sc.yichuan.view.promotion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.view.custom.CustomDiscountView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import zzsk.com.basic_module.view.MultiStateView;

public class DiscountActivity_ViewBinding implements Unbinder {
  private DiscountActivity target;

  private View ivCarView;

  @UiThread
  public DiscountActivity_ViewBinding(DiscountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiscountActivity_ViewBinding(final DiscountActivity target, View source) {
    this.target = target;

    target.cvDiscount = Utils.findRequiredViewAsType(source, R.id.cvDiscount, "field 'cvDiscount'", CustomDiscountView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.mulState, "field 'multiStateView'", MultiStateView.class);
    View view;
    // The description names the target method for the exception thrown if the view is missing.
    view = Utils.findRequiredView(source, R.id.iv_car, "method 'onViewClicked'");
    ivCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed through, because onViewClicked switches on its id.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscountActivity target = this.target;
    // Clearing target first makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvDiscount = null;
    target.refreshLayout = null;
    target.multiStateView = null;

    ivCarView.setOnClickListener(null);
    ivCarView = null;
  }
}
