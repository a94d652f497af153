/*
 * Connects XiaoXiActivity's three view fields to views found by id under a root view, and sets
 * them back to null on unbind. The one-argument constructor uses the activity window's decor view
 * as that root, so it has to run after setContentView. Each required lookup fails at construction
 * if the view is missing or has another type.
 */
package com.sc.yichuan.view.main.msg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sc.yichuan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import zzsk.com.basic_module.view.MultiStateView;

public class XiaoXiActivity_ViewBinding implements Unbinder {
  private XiaoXiActivity target;

  @UiThread
  public XiaoXiActivity_ViewBinding(XiaoXiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XiaoXiActivity_ViewBinding(XiaoXiActivity target, View source) {
    this.target = target;

    target.rvMessage = Utils.findRequiredViewAsType(source, R.id.rvMessage, "field 'rvMessage'", RecyclerView.class);
    target.mulState = Utils.findRequiredViewAsType(source, R.id.mulState, "field 'mulState'", MultiStateView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XiaoXiActivity target = this.target;
    // unbind may run only once. target is set to null before the fields are cleared, so a second
    // call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMessage = null;
    target.mulState = null;
    target.refreshLayout = null;
  }
}
