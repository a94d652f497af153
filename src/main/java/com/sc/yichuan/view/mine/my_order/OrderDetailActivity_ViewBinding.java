/*
 * Binds OrderDetailActivity's annotated view fields to layout views by id. It also wires the
 * header text, the arrow image and the pay button to the activity's onClick through
 * DebouncingOnClickListener. The binding holds the target and the three clickable views until
 * unbind clears the fields and listeners. Construction and unbind pair one to one; a second unbind
 * throws IllegalStateException.
 */
package com.sc.yichuan.view.mine.my_order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.yichuan.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means the bindings were already
   * released.
   */
  private OrderDetailActivity target;

  /**
   * The three clickable views are kept so that unbind can detach their listeners.
   */
  private View orderdetailSpqdView;

  private View orderDetailImgView;

  private View tvPayView;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception when the id is missing from the layout or the
    // view is not of the expected type.
    target.orderdetailDdbh = Utils.findRequiredViewAsType(source, R.id.orderdetail_ddbh, "field 'orderdetailDdbh'", TextView.class);
    target.orderdetailXdsj = Utils.findRequiredViewAsType(source, R.id.orderdetail_xdsj, "field 'orderdetailXdsj'", TextView.class);
    target.orderdetailFkzt = Utils.findRequiredViewAsType(source, R.id.orderdetail_fkzt, "field 'orderdetailFkzt'", TextView.class);
    // A clickable view is first fetched as a plain View, then cast to its field type and stored,
    // so it gets both the field assignment and a listener.
    view = Utils.findRequiredView(source, R.id.orderdetail_spqd, "field 'orderdetailSpqd' and method 'onClick'");
    target.orderdetailSpqd = Utils.castView(view, R.id.orderdetail_spqd, "field 'orderdetailSpqd'", TextView.class);
    orderdetailSpqdView = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding to the activity's
    // onClick. All three clickable views share that one method, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.orderdetailZffs = Utils.findRequiredViewAsType(source, R.id.orderdetail_zffs, "field 'orderdetailZffs'", TextView.class);
    target.orderdetailSpzj = Utils.findRequiredViewAsType(source, R.id.orderdetail_spzj, "field 'orderdetailSpzj'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.orderdetailYfkje = Utils.findRequiredViewAsType(source, R.id.orderdetail_yfkje, "field 'orderdetailYfkje'", TextView.class);
    target.rvOrderdetailSpqd = Utils.findRequiredViewAsType(source, R.id.rv_orderdetail_spqd, "field 'rvOrderdetailSpqd'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.order_detail_img, "field 'orderDetailImg' and method 'onClick'");
    target.orderDetailImg = Utils.castView(view, R.id.order_detail_img, "field 'orderDetailImg'", ImageView.class);
    orderDetailImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCountTime = Utils.findRequiredViewAsType(source, R.id.tv_count_time, "field 'tvCountTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onClick'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llPay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
    target.rvKd = Utils.findRequiredViewAsType(source, R.id.rv_kd, "field 'rvKd'", RecyclerView.class);
    target.orderdetailXddz = Utils.findRequiredViewAsType(source, R.id.orderdetail_xddz, "field 'orderdetailXddz'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // Guards against a second unbind, since target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field leaves the activity holding no references to layout views.
    target.orderdetailDdbh = null;
    target.orderdetailXdsj = null;
    target.orderdetailFkzt = null;
    target.orderdetailSpqd = null;
    target.orderdetailZffs = null;
    target.orderdetailSpzj = null;
    target.tvDiscount = null;
    target.orderdetailYfkje = null;
    target.rvOrderdetailSpqd = null;
    target.orderDetailImg = null;
    target.tvCountTime = null;
    target.tvPay = null;
    target.llPay = null;
    target.rvKd = null;
    target.orderdetailXddz = null;

    // Removing the listeners drops the views' references back to the activity, and the stored
    // views are then released.
    orderdetailSpqdView.setOnClickListener(null);
    orderdetailSpqdView = null;
    orderDetailImgView.setOnClickListener(null);
    orderDetailImgView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
  }
}
