/*
 * Assigns RechargeHistoryActivity's list, refresh layout and state view from views found under a
 * source view, and clears them in unbind(). No click listeners are attached, so unbind() has only
 * fields to reset.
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

public class RechargeHistoryActivity_ViewBinding implements Unbinder {
  private RechargeHistoryActivity target;

  @UiThread
  public RechargeHistoryActivity_ViewBinding(RechargeHistoryActivity target) {
    // Looks views up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeHistoryActivity_ViewBinding(RechargeHistoryActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rvHistory'", RecyclerView.class);
    target.srlHistory = Utils.findRequiredViewAsType(source, R.id.srl_history, "field 'srlHistory'", SmartRefreshLayout.class);
    target.msvHistory = Utils.findRequiredViewAsType(source, R.id.msv_history, "field 'msvHistory'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeHistoryActivity target = this.target;
    // Clearing target first makes any repeated unbind() throw instead of silently running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHistory = null;
    target.srlHistory = null;
    target.msvHistory = null;
  }
}
