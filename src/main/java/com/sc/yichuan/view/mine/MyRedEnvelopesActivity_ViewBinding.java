/*
 * Binds MyRedEnvelopesActivity's list, refresh layout and state view to the fields that carry
 * those ids, and clears all three again on unbind.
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

public class MyRedEnvelopesActivity_ViewBinding implements Unbinder {
  private MyRedEnvelopesActivity target;

  @UiThread
  public MyRedEnvelopesActivity_ViewBinding(MyRedEnvelopesActivity target) {
    // With no source given, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyRedEnvelopesActivity_ViewBinding(MyRedEnvelopesActivity target, View source) {
    this.target = target;

    // A required lookup throws if the id is absent or the view has a different type, so the layout
    // must contain all three.
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rvHistory'", RecyclerView.class);
    target.srlHistory = Utils.findRequiredViewAsType(source, R.id.srl_history, "field 'srlHistory'", SmartRefreshLayout.class);
    target.msvHistory = Utils.findRequiredViewAsType(source, R.id.msv_history, "field 'msvHistory'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyRedEnvelopesActivity target = this.target;
    // unbind works only once; a second call throws instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHistory = null;
    target.srlHistory = null;
    target.msvHistory = null;
  }
}
