/*
 * Wires MallGoodMoreFragment's list, refresh layout and state view from its inflated view when the
 * binder is constructed, and unbind later drops those references again. One binder serves one bind
 * and one unbind.
 */
package com.sc.yichuan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sc.yichuan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import zzsk.com.basic_module.view.MultiStateView;

/**
 * Binds the three required views of MallGoodMoreFragment; it registers no click handlers.
 */
public class MallGoodMoreFragment_ViewBinding implements Unbinder {
  private MallGoodMoreFragment target;

  @UiThread
  public MallGoodMoreFragment_ViewBinding(MallGoodMoreFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the stated type,
    // and the quoted field name goes into that error.
    target.rvFragmentOrder = Utils.findRequiredViewAsType(source, R.id.rv_fragment_order, "field 'rvFragmentOrder'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mulState = Utils.findRequiredViewAsType(source, R.id.mulState, "field 'mulState'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallGoodMoreFragment target = this.target;
    // A second unbind on the same binder throws here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFragmentOrder = null;
    target.refreshLayout = null;
    target.mulState = null;
  }
}
