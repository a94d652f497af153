/*
 * Connects MallOrderFragment to its layout. The constructor finds four views by id and stores them
 * in the fragment's fields, and unbind clears those fields exactly once. No click handlers are
 * wired, so there is no listener to remove.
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

public class MallOrderFragment_ViewBinding implements Unbinder {
  private MallOrderFragment target;

  @UiThread
  public MallOrderFragment_ViewBinding(MallOrderFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a layout mismatch
    // fails at bind time rather than at first use.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvTitle = Utils.findRequiredViewAsType(source, R.id.mall_order_dhlist, "field 'rvTitle'", RecyclerView.class);
    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.mall_order_contentlist, "field 'rvOrder'", RecyclerView.class);
    target.mulState = Utils.findRequiredViewAsType(source, R.id.mulState, "field 'mulState'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallOrderFragment target = this.target;
    // Calling unbind again throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rvTitle = null;
    target.rvOrder = null;
    target.mulState = null;
  }
}
