/*
 * Looks up OrderFragment's list, refresh layout and state view by id inside the source view,
 * stores them in the fragment's fields, and clears them on unbind. Each lookup throws if the id is
 * missing or the view has the wrong class; unbind works once and throws on a second call.
 */
package com.sc.yichuan.fragment.v2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sc.yichuan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import zzsk.com.basic_module.view.MultiStateView;

public class OrderFragment_ViewBinding implements Unbinder {
  private OrderFragment target;

  @UiThread
  public OrderFragment_ViewBinding(OrderFragment target, View source) {
    this.target = target;

    target.rvFragmentOrder = Utils.findRequiredViewAsType(source, R.id.rv_fragment_order, "field 'rvFragmentOrder'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mulState = Utils.findRequiredViewAsType(source, R.id.mulState, "field 'mulState'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes a repeat unbind fail on the check above.
    this.target = null;

    target.rvFragmentOrder = null;
    target.refreshLayout = null;
    target.mulState = null;
  }
}
