/*
 * Binds WinningRecordActivity's three required views by id from a root view and assigns them to
 * the activity's fields. unbind clears those fields and the stored target, and it can succeed only
 * once per binding.
 */
package com.sc.yichuan.view.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sc.yichuan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import zzsk.com.basic_module.view.MultiStateView;

public class WinningRecordActivity_ViewBinding implements Unbinder {
  private WinningRecordActivity target;

  @UiThread
  public WinningRecordActivity_ViewBinding(WinningRecordActivity target) {
    // With only the activity given, its window's decor view is used as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WinningRecordActivity_ViewBinding(WinningRecordActivity target, View source) {
    this.target = target;

    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.msvDrawHistory = Utils.findRequiredViewAsType(source, R.id.msv_draw_history, "field 'msvDrawHistory'", MultiStateView.class);
    target.srlDrawHistory = Utils.findRequiredViewAsType(source, R.id.srl_draw_history, "field 'srlDrawHistory'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WinningRecordActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleview = null;
    target.msvDrawHistory = null;
    target.srlDrawHistory = null;
  }
}
