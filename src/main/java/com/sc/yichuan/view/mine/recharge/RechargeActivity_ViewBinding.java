/*
 * Connects RechargeActivity's fields and click handlers to views found under a source view, and
 * undoes this in unbind(). Taps on tvTlRight and tv_recharge both reach onViewClicked through
 * ButterKnife's DebouncingOnClickListener, which drops rapid repeat taps. The view references kept
 * here exist only so unbind() can detach those listeners.
 */
package com.sc.yichuan.view.mine.recharge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.yichuan.R;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  private View viewTvTlRight;
  private View viewTvRecharge;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description names the field and method
    // so the error shows which binding failed.
    view = Utils.findRequiredView(source, R.id.tvTlRight, "field 'tvTlRight' and method 'onViewClicked'");
    target.tvTlRight = Utils.castView(view, R.id.tvTlRight, "field 'tvTlRight'", TextView.class);
    viewTvTlRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvPay = Utils.findRequiredViewAsType(source, R.id.rv_pay, "field 'rvPay'", RecyclerView.class);
    target.rvRecharge = Utils.findRequiredViewAsType(source, R.id.rv_recharge, "field 'rvRecharge'", RecyclerView.class);
    // tv_recharge has no field in the activity; only its click listener is bound, so the view is
    // kept only here.
    view = Utils.findRequiredView(source, R.id.tv_recharge, "method 'onViewClicked'");
    viewTvRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeActivity target = this.target;
    // A second unbind() throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTlRight = null;
    target.tvTitle1 = null;
    target.tvTitle2 = null;
    target.toolbar = null;
    target.rvPay = null;
    target.rvRecharge = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    viewTvTlRight.setOnClickListener(null);
    viewTvTlRight = null;
    viewTvRecharge.setOnClickListener(null);
    viewTvRecharge = null;
  }
}
