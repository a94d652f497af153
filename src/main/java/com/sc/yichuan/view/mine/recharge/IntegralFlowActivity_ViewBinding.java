/*
 * Binds the history activity's list, refresh layout and state view to widgets in its layout, and
 * clears those fields again on unbind. The one-argument constructor searches the window's decor
 * view, so the content view must already be set. Each lookup throws an IllegalStateException
 * naming the field when its id is missing or has another type. No listeners are attached, so
 * unbind only nulls the fields, and a second call throws because target is already null.
 */
package com.sc.yichuan.view.mine.recharge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sc.yichuan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import zzsk.com.basic_module.view.MultiStateView;

public class IntegralFlowActivity_ViewBinding implements Unbinder {
  private IntegralFlowActivity target;

  @UiThread
  public IntegralFlowActivity_ViewBinding(IntegralFlowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralFlowActivity_ViewBinding(IntegralFlowActivity target, View source) {
    this.target = target;

    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rvHistory'", RecyclerView.class);
    target.srlHistory = Utils.findRequiredViewAsType(source, R.id.srl_history, "field 'srlHistory'", SmartRefreshLayout.class);
    target.msvHistory = Utils.findRequiredViewAsType(source, R.id.msv_history, "field 'msvHistory'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralFlowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHistory = null;
    target.srlHistory = null;
    target.msvHistory = null;
  }
}
