/*
 * Binds the rvGoods view of OrderGoodsActivity and releases it again. The one-argument constructor
 * looks the view up under the activity window's decor view, and unbind clears both the field and
 * the stored target.
 */
package com.sc.yichuan.view.mine.my_order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sc.yichuan.R;

public class OrderGoodsActivity_ViewBinding implements Unbinder {
  private OrderGoodsActivity target;

  @UiThread
  public OrderGoodsActivity_ViewBinding(OrderGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderGoodsActivity_ViewBinding(OrderGoodsActivity target, View source) {
    this.target = target;

    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderGoodsActivity target = this.target;
    // A second unbind finds target null and throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGoods = null;
  }
}
