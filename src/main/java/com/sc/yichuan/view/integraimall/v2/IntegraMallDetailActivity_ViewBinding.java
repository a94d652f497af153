/*
 * Connects IntegraMallDetailActivity's annotated view fields and its OnClick handler to views
 * found under a root view, and unbind undoes the connection. The one-argument constructor uses the
 * window's decor view as that root. Both buttons send their clicks to OnClick through debouncing
 * listeners. btn_car has no field on the activity, so it is kept here only to detach its listener
 * later.
 */
package com.sc.yichuan.view.integraimall.v2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.yichuan.R;

public class IntegraMallDetailActivity_ViewBinding implements Unbinder {
  private IntegraMallDetailActivity target;

  /**
   * Kept so that unbind can remove the listeners after the activity's fields have been cleared.
   */
  private View btnExchangeView;
  private View btnCarView;

  @UiThread
  public IntegraMallDetailActivity_ViewBinding(IntegraMallDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegraMallDetailActivity_ViewBinding(final IntegraMallDetailActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing under source or the view is not of the given type, so layout and
    // fields must match.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.im_item, "field 'imageView'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tvQuantity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_exchange, "field 'btnExchange' and method 'OnClick'");
    target.btnExchange = Utils.castView(view, R.id.btn_exchange, "field 'btnExchange'", TextView.class);
    btnExchangeView = view;
    // The debouncing listener ignores clicks that arrive before the previous click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_car, "method 'OnClick'");
    btnCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegraMallDetailActivity target = this.target;
    // Clearing target first makes a second unbind call fail here instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.tvName = null;
    target.tvDetail = null;
    target.tvIntegral = null;
    target.tvQuantity = null;
    target.btnExchange = null;

    // Detaching the listeners stops the buttons from holding the activity through the anonymous
    // classes.
    btnExchangeView.setOnClickListener(null);
    btnExchangeView = null;
    btnCarView.setOnClickListener(null);
    btnCarView = null;
  }
}
