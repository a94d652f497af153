/*
 * Fills the fragment's list and state-view fields from the inflated layout, and clears them again
 * on unbind.
 */
package com.sc.yichuan.fragment.v3;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sc.yichuan.R;

import zzsk.com.basic_module.view.MultiStateView;

public class FlashSaleFragment_ViewBinding implements Unbinder {
  private FlashSaleFragment target;

  @UiThread
  public FlashSaleFragment_ViewBinding(FlashSaleFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent from the layout or the view has another
    // type.
    target.rvSale = Utils.findRequiredViewAsType(source, R.id.rv_sale, "field 'rvSale'", RecyclerView.class);
    target.msvSale = Utils.findRequiredViewAsType(source, R.id.msv_sale, "field 'msvSale'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlashSaleFragment target = this.target;
    // target is nulled below, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSale = null;
    target.msvSale = null;
  }
}
