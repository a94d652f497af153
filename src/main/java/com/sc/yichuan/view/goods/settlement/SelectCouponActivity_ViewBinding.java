/*
 * Binds SelectCouponActivity's list, multi-state view and refresh layout by id, and sends tv_bsy
 * taps through a debouncing listener to onViewClicked. Each lookup is required, so a missing id or
 * a wrong view type fails during binding. unbind clears the fields and the listener, and nulls the
 * target first so it runs once.
 */
package com.sc.yichuan.view.goods.settlement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.yichuan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import zzsk.com.basic_module.view.MultiStateView;

public class SelectCouponActivity_ViewBinding implements Unbinder {
  private SelectCouponActivity target;

  private View tvBsyView;

  @UiThread
  public SelectCouponActivity_ViewBinding(SelectCouponActivity target) {
    // The search root defaults to the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCouponActivity_ViewBinding(final SelectCouponActivity target, View source) {
    this.target = target;

    View view;
    target.rvCoupon = Utils.findRequiredViewAsType(source, R.id.rv_coupon, "field 'rvCoupon'", RecyclerView.class);
    target.msvCoupon = Utils.findRequiredViewAsType(source, R.id.msv_coupon, "field 'msvCoupon'", MultiStateView.class);
    target.srlCoupon = Utils.findRequiredViewAsType(source, R.id.srl_coupon, "field 'srlCoupon'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_bsy, "method 'onViewClicked'");
    tvBsyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCouponActivity target = this.target;
    // The target is nulled before the fields are cleared, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCoupon = null;
    target.msvCoupon = null;
    target.srlCoupon = null;

    // Detaching the listener drops its captured activity reference.
    tvBsyView.setOnClickListener(null);
    tvBsyView = null;
  }
}
