/*
 * Binds ExpressDhActivity's RecyclerView and MultiStateView fields to views found by id, either
 * under the activity's decor view or under a given root, and clears them again in unbind.
 */
package com.sc.yichuan.view.mine.my_order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sc.yichuan.R;

import zzsk.com.basic_module.view.MultiStateView;

public class ExpressDhActivity_ViewBinding implements Unbinder {
  private ExpressDhActivity target;

  @UiThread
  public ExpressDhActivity_ViewBinding(ExpressDhActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpressDhActivity_ViewBinding(ExpressDhActivity target, View source) {
    this.target = target;

    // Required lookups fail at bind time if a view with this id is missing or has another type,
    // instead of leaving a null field to fail later.
    target.rvLogistics = Utils.findRequiredViewAsType(source, R.id.rv_logistics, "field 'rvLogistics'", RecyclerView.class);
    target.msvLogistics = Utils.findRequiredViewAsType(source, R.id.msv_logistics, "field 'msvLogistics'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpressDhActivity target = this.target;
    // Unbinding works once; target is nulled first, so a second call throws here instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLogistics = null;
    target.msvLogistics = null;
  }
}
