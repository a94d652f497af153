/*
 * Attaches IntegraExchangeFragment's recycler view, refresh layout and state view from the
 * fragment's view when constructed. unbind clears them again and may run only once per binder.
 */
package com.sc.yichuan.fragment.v3;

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
 * Binds the three required views of IntegraExchangeFragment; it registers no click handlers.
 */
public class IntegraExchangeFragment_ViewBinding implements Unbinder {
  private IntegraExchangeFragment target;

  @UiThread
  public IntegraExchangeFragment_ViewBinding(IntegraExchangeFragment target, View source) {
    this.target = target;

    // The list is found under rv_fragment_order and the state view under the id mulstate. A
    // missing id or a wrong view type throws, naming the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_fragment_order, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mulState = Utils.findRequiredViewAsType(source, R.id.mulstate, "field 'mulState'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegraExchangeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail at the null check above.
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.mulState = null;
  }
}
