/*
 * Connects FlashSaleFragment's three annotated view fields to views found by id in the inflated
 * layout, and clears them again on unbind; it sets up no listeners.
 */
package com.sc.yichuan.fragment.v2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sc.yichuan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FlashSaleFragment_ViewBinding implements Unbinder {
  private FlashSaleFragment target;

  @UiThread
  public FlashSaleFragment_ViewBinding(FlashSaleFragment target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing or the view has another
    // type.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rvSale = Utils.findRequiredViewAsType(source, R.id.rv_sale, "field 'rvSale'", RecyclerView.class);
    target.srlSale = Utils.findRequiredViewAsType(source, R.id.srl_sale, "field 'srlSale'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlashSaleFragment target = this.target;
    // Unbinding twice throws, since the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.rvSale = null;
    target.srlSale = null;
  }
}
