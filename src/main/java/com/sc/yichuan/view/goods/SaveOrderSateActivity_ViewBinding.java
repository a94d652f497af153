/*
 * Connects the order-result layout to SaveOrderSateActivity. The constructor fills the activity's
 * five view fields and sends clicks on the back button to onViewClicked. unbind undoes both and
 * fails if it is called twice.
 */
package com.sc.yichuan.view.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.yichuan.R;

public class SaveOrderSateActivity_ViewBinding implements Unbinder {
  private SaveOrderSateActivity target;

  /**
   * Held only so unbind can remove its listener, because the activity has no field for the button.
   */
  private View btnOrderBackView;

  @UiThread
  public SaveOrderSateActivity_ViewBinding(SaveOrderSateActivity target) {
    // Searches the whole window, so it must run after setContentView has put the layout in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaveOrderSateActivity_ViewBinding(final SaveOrderSateActivity target, View source) {
    this.target = target;

    View view;
    target.ivOrderState = Utils.findRequiredViewAsType(source, R.id.iv_order_state, "field 'ivOrderState'", ImageView.class);
    target.tvSaveState = Utils.findRequiredViewAsType(source, R.id.tv_save_state, "field 'tvSaveState'", TextView.class);
    target.tvOrderMessage = Utils.findRequiredViewAsType(source, R.id.tv_order_message, "field 'tvOrderMessage'", TextView.class);
    target.tvOrderCoupon = Utils.findRequiredViewAsType(source, R.id.tv_order_coupon, "field 'tvOrderCoupon'", TextView.class);
    target.rvCoupon = Utils.findRequiredViewAsType(source, R.id.rv_coupon, "field 'rvCoupon'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_order_back, "method 'onViewClicked'");
    btnOrderBackView = view;
    // Clicks pass a debouncing gate, so taps repeated before the main thread re-enables it reach
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SaveOrderSateActivity target = this.target;
    // target doubles as the bound flag; it is nulled before the fields are, so a repeat call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivOrderState = null;
    target.tvSaveState = null;
    target.tvOrderMessage = null;
    target.tvOrderCoupon = null;
    target.rvCoupon = null;

    btnOrderBackView.setOnClickListener(null);
    btnOrderBackView = null;
  }
}
