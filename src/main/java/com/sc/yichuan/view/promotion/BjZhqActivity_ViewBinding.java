/*
 * Connects BjZhqActivity's annotated fields to views in its layout and routes taps on the cart
 * icon to onViewClicked. The constructor does all lookups at bind time, and unbind reverses them
 * once, clearing the fields and the click listener.
 */
package com.sc.yichuan.view.promotion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.yichuan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import zzsk.com.basic_module.view.MultiStateView;

public class BjZhqActivity_ViewBinding implements Unbinder {
  private BjZhqActivity target;

  private View ivCarView;

  @UiThread
  public BjZhqActivity_ViewBinding(BjZhqActivity target) {
    // With no explicit root, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BjZhqActivity_ViewBinding(final BjZhqActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has another type, so a layout change
    // surfaces at bind time rather than as a later null.
    target.rvMoreproduct = Utils.findRequiredViewAsType(source, R.id.rv_moreproduct, "field 'rvMoreproduct'", RecyclerView.class);
    target.msvMoreGoods = Utils.findRequiredViewAsType(source, R.id.msv_moregoods, "field 'msvMoreGoods'", MultiStateView.class);
    target.srlGoods = Utils.findRequiredViewAsType(source, R.id.srl_goods, "field 'srlGoods'", SmartRefreshLayout.class);
    target.ablToll = Utils.findRequiredViewAsType(source, R.id.abl_toll, "field 'ablToll'", AppBarLayout.class);
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
    target.llColor = Utils.findRequiredViewAsType(source, R.id.ll_color, "field 'llColor'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_car, "method 'onViewClicked'");
    ivCarView = view;
    // The debouncing listener drops rapid repeat taps, so one quick double tap does not open the
    // cart twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BjZhqActivity target = this.target;
    // A second unbind call fails fast instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMoreproduct = null;
    target.msvMoreGoods = null;
    target.srlGoods = null;
    target.ablToll = null;
    target.ivBanner = null;
    target.llColor = null;

    // Removing the listener stops the cart view from keeping a reference to the activity after
    // unbinding.
    ivCarView.setOnClickListener(null);
    ivCarView = null;
  }
}
