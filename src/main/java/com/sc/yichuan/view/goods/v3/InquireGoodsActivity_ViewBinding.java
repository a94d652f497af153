/*
 * Connects the search-goods screen's views to its fields and routes seven clickable views to a
 * single onViewClicked handler. The two-argument constructor does all the work: it looks up each
 * view by resource id under a root view and stores it on the activity, and it attaches a
 * debouncing listener where a click is needed. unbind reverses this. It clears the activity's
 * fields, detaches every listener and drops the saved view references, so the activity no longer
 * reaches its old views.
 */
package com.sc.yichuan.view.goods.v3;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.yichuan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import zzsk.com.basic_module.view.MultiStateView;
import zzsk.com.basic_module.view.ShSwitchView;

public class InquireGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which is how a second unbind call is detected.
   */
  private InquireGoodsActivity target;

  /**
   * Clicked views are kept here so unbind can remove their listeners; iv_back, tv_search and imgSs
   * have no field on the activity, so these are the only references to them.
   */
  private View viewIvSearchClear;

  private View viewIvCar;

  private View viewIvTop;

  private View viewIvBack;

  private View viewTvSearch;

  private View viewImgSys;

  private View viewImgSs;

  /**
   * Uses the window's decor view as the root, so every id below must exist somewhere in the
   * activity's window.
   */
  @UiThread
  public InquireGoodsActivity_ViewBinding(InquireGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InquireGoodsActivity_ViewBinding(final InquireGoodsActivity target, View source) {
    this.target = target;

    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.rvToll = Utils.findRequiredViewAsType(source, R.id.rvToll, "field 'rvToll'", RecyclerView.class);
    View view;
    // For a view that is both a field and a click target, it is looked up once as a plain View,
    // then cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.iv_top, "field 'ivTop' and method 'onViewClicked'");
    target.ivTop = Utils.castView(view, R.id.iv_top, "field 'ivTop'", ImageView.class);
    viewIvTop = view;
    // The debouncing listener ignores extra clicks until the main thread re-enables clicking, so a
    // quick double tap calls onViewClicked once; the handler gets the clicked view itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_car, "field 'ivCar' and method 'onViewClicked'");
    target.ivCar = Utils.castView(view, R.id.iv_car, "field 'ivCar'", ImageView.class);
    viewIvCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mulState = Utils.findRequiredViewAsType(source, R.id.mulState, "field 'mulState'", MultiStateView.class);
    target.switchView = Utils.findRequiredViewAsType(source, R.id.switch_view, "field 'switchView'", ShSwitchView.class);
    target.tvYH = Utils.findRequiredViewAsType(source, R.id.tvYH, "field 'tvYH'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_search_clear, "field 'ivSearchClear' and method 'onViewClicked'");
    target.ivSearchClear = Utils.castView(view, R.id.iv_search_clear, "field 'ivSearchClear'", ImageView.class);
    viewIvSearchClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llView = Utils.findRequiredViewAsType(source, R.id.llView, "field 'llView'", LinearLayout.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.imgSys, "field 'imgSys' and method 'onViewClicked'");
    target.imgSys = Utils.castView(view, R.id.imgSys, "field 'imgSys'", ImageView.class);
    viewImgSys = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only the click handler needs this view, so it is stored for unbind and never cast.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgSs, "method 'onViewClicked'");
    viewImgSs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InquireGoodsActivity target = this.target;
    // Calling unbind twice fails here, because this.target is cleared before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleview = null;
    target.rvToll = null;
    target.ivTop = null;
    target.ivCar = null;
    target.mulState = null;
    target.switchView = null;
    target.tvYH = null;
    target.refreshLayout = null;
    target.etSearch = null;
    target.ivSearchClear = null;
    target.llView = null;
    target.llSearch = null;
    target.imgSys = null;

    // Detaching listeners matters because each anonymous listener holds the final target, which
    // would otherwise keep the activity reachable from the view.
    viewIvTop.setOnClickListener(null);
    viewIvTop = null;
    viewIvCar.setOnClickListener(null);
    viewIvCar = null;
    viewIvSearchClear.setOnClickListener(null);
    viewIvSearchClear = null;
    viewImgSys.setOnClickListener(null);
    viewImgSys = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewImgSs.setOnClickListener(null);
    viewImgSs = null;
  }
}
