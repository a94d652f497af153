/*
 * Connects CouponFragment's three @BindView fields and its onViewClicked handler to views in an
 * inflated layout. The constructor assigns the views and attaches a debounced click listener.
 * unbind, called once, clears the fields and the listener.
 */
package com.sc.yichuan.fragment;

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

public class CouponFragment_ViewBinding implements Unbinder {
  private CouponFragment target;

  private View view2131296899;

  @UiThread
  public CouponFragment_ViewBinding(final CouponFragment target, View source) {
    this.target = target;

    View view;
    target.rvCoupon = Utils.findRequiredViewAsType(source, R.id.rv_coupon, "field 'rvCoupon'", RecyclerView.class);
    target.srlCoupon = Utils.findRequiredViewAsType(source, R.id.srl_coupon, "field 'srlCoupon'", SmartRefreshLayout.class);
    target.msvCoupon = Utils.findRequiredViewAsType(source, R.id.msv_coupon, "field 'msvCoupon'", MultiStateView.class);
    // Only the click listener is wanted from this view, so it is kept in this class rather than in
    // a fragment field.
    view = Utils.findRequiredView(source, R.id.ll_coupon_more, "method 'onViewClicked'");
    view2131296899 = view;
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
    CouponFragment target = this.target;
    // After the first unbind the stored target is null, so a second call throws instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCoupon = null;
    target.srlCoupon = null;
    target.msvCoupon = null;

    // Removes the listener so the view no longer holds a reference to the fragment after
    // unbinding.
    view2131296899.setOnClickListener(null);
    view2131296899 = null;
  }
}
