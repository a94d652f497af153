/*
 * Binds the views of JCaiOrderMxActivity by id and routes taps on the pay button to its onClick
 * through a debouncing listener. The pay button view is kept in a field, so unbind can remove that
 * listener as well as null the fields. Any missing or wrongly typed view makes binding throw.
 */
package com.sc.yichuan.view.promotion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.yichuan.R;

public class JCaiOrderMxActivity_ViewBinding implements Unbinder {
  private JCaiOrderMxActivity target;
  /**
   * Held only so that unbind can detach the click listener.
   */
  private View payButtonView;

  @UiThread
  public JCaiOrderMxActivity_ViewBinding(JCaiOrderMxActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JCaiOrderMxActivity_ViewBinding(final JCaiOrderMxActivity target, View source) {
    this.target = target;

    target.rvJcai = Utils.findRequiredViewAsType(source, R.id.rv_jcai, "field 'rvJcai'", RecyclerView.class);
    target.tvDdbh = Utils.findRequiredViewAsType(source, R.id.tv_ddbh, "field 'tvDdbh'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.tvRq = Utils.findRequiredViewAsType(source, R.id.tv_rq, "field 'tvRq'", TextView.class);
    target.btnMineOrderChakan = Utils.findRequiredViewAsType(source, R.id.btn_mine_order_chakan, "field 'btnMineOrderChakan'", Button.class);
    View view;
    // One lookup serves both the btnPay field and the click binding, so the error text names both.
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onClick'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
    payButtonView = view;
    // Taps that arrive before the listener re-enables itself are dropped, so a quick double tap
    // calls onClick once and requests one pay order.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JCaiOrderMxActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvJcai = null;
    target.tvDdbh = null;
    target.tvStatus = null;
    target.tvMessage = null;
    target.tvRq = null;
    target.btnMineOrderChakan = null;
    target.btnPay = null;

    // Removing the listener drops its reference to the activity, which the nulled fields above
    // have just released.
    payButtonView.setOnClickListener(null);
    payButtonView = null;
  }
}
