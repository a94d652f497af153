/*
 * Binds ShoppingCarActivity's view fields to views found under a given root. Clicks on the title
 * button, the bottom button and the ll_check row all go to onViewClicked through debouncing
 * listeners. unbind nulls those fields, detaches the listeners, and can run only once.
 */
package com.sc.yichuan.view.goods.v2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.yichuan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import zzsk.com.basic_module.view.MultiStateView;

public class ShoppingCarActivity_ViewBinding implements Unbinder {
  private ShoppingCarActivity target;

  private View tvRightView;
  private View tvLjjsView;
  private View llCheckView;

  @UiThread
  public ShoppingCarActivity_ViewBinding(ShoppingCarActivity target) {
    // Without a root view, the activity's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingCarActivity_ViewBinding(final ShoppingCarActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or has another type, naming the field in
    // the message.
    target.rvShopping = Utils.findRequiredViewAsType(source, R.id.rv_shopping, "field 'rvShopping'", RecyclerView.class);
    target.msvShopping = Utils.findRequiredViewAsType(source, R.id.msv_shopping, "field 'msvShopping'", MultiStateView.class);
    target.srlShopping = Utils.findRequiredViewAsType(source, R.id.slr_shopping, "field 'srlShopping'", SmartRefreshLayout.class);
    View view;
    // Views with click handlers are also kept here so that unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.tvTlRight_white, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tvTlRight_white, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cbCheck'", CheckBox.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ljjs, "field 'tvLjjs' and method 'onViewClicked'");
    target.tvLjjs = Utils.castView(view, R.id.tv_ljjs, "field 'tvLjjs'", TextView.class);
    tvLjjsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llTtoll = Utils.findRequiredViewAsType(source, R.id.ll_toll, "field 'llTtoll'", LinearLayout.class);
    target.llJs = Utils.findRequiredViewAsType(source, R.id.ll_js, "field 'llJs'", LinearLayout.class);
    // ll_check has no field in the activity; only its click is wired.
    view = Utils.findRequiredView(source, R.id.ll_check, "method 'onViewClicked'");
    llCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCarActivity target = this.target;
    // A second unbind throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvShopping = null;
    target.msvShopping = null;
    target.srlShopping = null;
    target.tvRight = null;
    target.cbCheck = null;
    target.tvPrice = null;
    target.tvLjjs = null;
    target.llTtoll = null;
    target.llJs = null;

    // The listeners hold the activity through target, so they are removed along with the fields.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvLjjsView.setOnClickListener(null);
    tvLjjsView = null;
    llCheckView.setOnClickListener(null);
    llCheckView = null;
  }
}
