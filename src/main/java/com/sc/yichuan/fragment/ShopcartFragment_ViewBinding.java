/*
 * Binds the shopping cart screen's views to ShopcartFragment fields and sends debounced clicks
 * from four views to the fragment's single onClick(View). That method receives the clicked view,
 * which is how it tells the four apart. shopcart_search and tv_select_cx are stored as fields,
 * while jiesuan and tv_car_clear are bound only for clicks. Each clickable view is also kept in a
 * private field, so unbind can remove its listener after nulling the fragment's fields.
 */
package com.sc.yichuan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.yichuan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import zzsk.com.basic_module.view.MultiStateView;

public class ShopcartFragment_ViewBinding implements Unbinder {
  private ShopcartFragment target;

  /**
   * These four view references live apart from the target's fields, because jiesuan and
   * tv_car_clear have no field on the fragment at all.
   */
  private View shopcartSearchView;

  private View tvSelectCxView;

  private View jiesuanView;

  private View tvCarClearView;

  @UiThread
  public ShopcartFragment_ViewBinding(final ShopcartFragment target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the click handler; castView throws if the view is
    // not an ImageView.
    view = Utils.findRequiredView(source, R.id.shopcart_search, "field 'shopcartSearch' and method 'onClick'");
    target.shopcartSearch = Utils.castView(view, R.id.shopcart_search, "field 'shopcartSearch'", ImageView.class);
    shopcartSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view on, so the shared onClick can branch on it.
        target.onClick(v);
      }
    });
    target.rvShopCart = Utils.findRequiredViewAsType(source, R.id.rv_shopCart, "field 'rvShopCart'", RecyclerView.class);
    target.cBoxShopSelct = Utils.findRequiredViewAsType(source, R.id.cBoxShopSelct, "field 'cBoxShopSelct'", CheckBox.class);
    // The field tvAmount is bound to the id tvHJ; the field name and the id differ here.
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvHJ, "field 'tvAmount'", TextView.class);
    target.mulState = Utils.findRequiredViewAsType(source, R.id.mulState, "field 'mulState'", MultiStateView.class);
    target.msvCar = Utils.findRequiredViewAsType(source, R.id.msvCar, "field 'msvCar'", MultiStateView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvRecommendTj = Utils.findRequiredViewAsType(source, R.id.tv_recommend_tj, "field 'tvRecommendTj'", TextView.class);
    target.llTtoll = Utils.findRequiredViewAsType(source, R.id.ll_toll, "field 'llTtoll'", LinearLayout.class);
    target.rlJs = Utils.findRequiredViewAsType(source, R.id.rl_js, "field 'rlJs'", RelativeLayout.class);
    // tvOAmount comes from the id tv_other_amount.
    target.tvOAmount = Utils.findRequiredViewAsType(source, R.id.tv_other_amount, "field 'tvOAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_cx, "field 'tvSelectCx' and method 'onClick'");
    target.tvSelectCx = Utils.castView(view, R.id.tv_select_cx, "field 'tvSelectCx'", TextView.class);
    tvSelectCxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Only a listener is attached here, with no fragment field, so the error text mentions just
    // the method.
    view = Utils.findRequiredView(source, R.id.jiesuan, "method 'onClick'");
    jiesuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_car_clear, "method 'onClick'");
    tvCarClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopcartFragment target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the twelve fields set in the constructor are nulled; the click-only views are handled
    // below.
    target.shopcartSearch = null;
    target.rvShopCart = null;
    target.cBoxShopSelct = null;
    target.tvAmount = null;
    target.mulState = null;
    target.msvCar = null;
    target.refreshLayout = null;
    target.tvRecommendTj = null;
    target.llTtoll = null;
    target.rlJs = null;
    target.tvOAmount = null;
    target.tvSelectCx = null;

    // Every one of the four stored views has its listener removed before its reference is dropped.
    shopcartSearchView.setOnClickListener(null);
    shopcartSearchView = null;
    tvSelectCxView.setOnClickListener(null);
    tvSelectCxView = null;
    jiesuanView.setOnClickListener(null);
    jiesuanView = null;
    tvCarClearView.setOnClickListener(null);
    tvCarClearView = null;
  }
}
