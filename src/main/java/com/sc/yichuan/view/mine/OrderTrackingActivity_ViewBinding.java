/*
 * Binds OrderTrackingActivity's two view fields to views found by id under a root view, and clears
 * them again in unbind; each binding can be unbound only once.
 */
package com.sc.yichuan.view.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sc.yichuan.R;

public class OrderTrackingActivity_ViewBinding implements Unbinder {
  private OrderTrackingActivity target;

  @UiThread
  public OrderTrackingActivity_ViewBinding(OrderTrackingActivity target) {
    // The window's decor view is the root, so ids are searched in the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderTrackingActivity_ViewBinding(OrderTrackingActivity target, View source) {
    this.target = target;

    // Fails if no view has this id or it is not of the given type, naming the field in the
    // message.
    target.orderTrackingDdbh = Utils.findRequiredViewAsType(source, R.id.order_tracking_ddbh, "field 'orderTrackingDdbh'", TextView.class);
    target.rvOrderTracking = Utils.findRequiredViewAsType(source, R.id.rv_order_tracking, "field 'rvOrderTracking'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderTrackingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes a second unbind fail with the exception above.
    this.target = null;

    target.orderTrackingDdbh = null;
    target.rvOrderTracking = null;
  }
}
