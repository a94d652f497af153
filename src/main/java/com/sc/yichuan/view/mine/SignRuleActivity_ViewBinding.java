/*
 * Looks up the activity's RecyclerView and MultiStateView by id and stores them in its fields.
 * unbind clears those fields again.
 */
package com.sc.yichuan.view.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sc.yichuan.R;

import zzsk.com.basic_module.view.MultiStateView;

public class SignRuleActivity_ViewBinding implements Unbinder {
  private SignRuleActivity target;

  @UiThread
  public SignRuleActivity_ViewBinding(SignRuleActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignRuleActivity_ViewBinding(SignRuleActivity target, View source) {
    this.target = target;

    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rvHistory'", RecyclerView.class);
    target.msvRule = Utils.findRequiredViewAsType(source, R.id.msv_rule, "field 'msvRule'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignRuleActivity target = this.target;
    // Clearing target before the fields means a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHistory = null;
    target.msvRule = null;
  }
}
