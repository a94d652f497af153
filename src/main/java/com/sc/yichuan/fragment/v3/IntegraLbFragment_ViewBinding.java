/*
 * Binds the rv_lb RecyclerView and the mulState MultiStateView into IntegraLbFragment's fields,
 * and throws at bind time if either id is missing or has another type. unbind nulls both fields.
 */
package com.sc.yichuan.fragment.v3;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sc.yichuan.R;

import zzsk.com.basic_module.view.MultiStateView;

public class IntegraLbFragment_ViewBinding implements Unbinder {
  private IntegraLbFragment target;

  @UiThread
  public IntegraLbFragment_ViewBinding(IntegraLbFragment target, View source) {
    this.target = target;

    target.rvLb = Utils.findRequiredViewAsType(source, R.id.rv_lb, "field 'rvLb'", RecyclerView.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.mulState, "field 'multiStateView'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegraLbFragment target = this.target;
    // target doubles as the cleared flag: once unbind has run it is null, and a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLb = null;
    target.multiStateView = null;
  }
}
