/*
 * Connects an InquireGoodsActivity to its layout. The constructor finds each required view by id,
 * casts it and stores it on the activity. It also attaches a debouncing click listener to seven
 * views, all of which forward to the activity's onViewClicked. unbind undoes this once, clearing
 * the activity's view fields and detaching the listeners through the click views kept here.
 */
package com.sc.yichuan.view.goods;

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
   * Set to null by unbind; a null value means the bindings were already cleared.
   */
  private InquireGoodsActivity target;

  /**
   * Click views are kept only for unbind. Three of them (back, search text and search image) have
   * no matching field on the activity.
   */
  private View ivTopClickView;

  private View ivCarClickView;

  private View ivSearchClearClickView;

  private View imgSysClickView;

  private View ivBackClickView;

  private View tvSearchClickView;

  private View imgSsClickView;

  /**
   * The lookup root is the window's decor view, so this must run after the activity's content view
   * is set.
   */
  @UiThread
  public InquireGoodsActivity_ViewBinding(InquireGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a view of another class makes the lookup or cast throw, naming the field or
   * method from the description string.
   */
  @UiThread
  public InquireGoodsActivity_ViewBinding(final InquireGoodsActivity target, View source) {
    this.target = target;

    View view;
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.rvToll = Utils.findRequiredViewAsType(source, R.id.rvToll, "field 'rvToll'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_top, "field 'ivTop' and method 'onViewClicked'");
    target.ivTop = Utils.castView(view, R.id.iv_top, "field 'ivTop'", ImageView.class);
    ivTopClickView = view;
    // Every listener calls the same onViewClicked with the clicked view, so the activity must
    // branch on the view's id. The debouncing base class drops a click that comes while an earlier
    // one is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_car, "field 'ivCar' and method 'onViewClicked'");
    target.ivCar = Utils.castView(view, R.id.iv_car, "field 'ivCar'", ImageView.class);
    ivCarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mulState = Utils.findRequiredViewAsType(source, R.id.mulState, "field 'mulState'", MultiStateView.class);
    target.switchView = Utils.findRequiredViewAsType(source, R.id.switch_view, "field 'switchView'", ShSwitchView.class);
    target.tvYH = Utils.findRequiredViewAsType(source, R.id.tvYH, "field 'tvYH'", TextView.class);
    // The view in the layout must be a SmartRefreshLayout or a subclass of it for the cast to
    // pass.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_search_clear, "field 'ivSearchClear' and method 'onViewClicked'");
    target.ivSearchClear = Utils.castView(view, R.id.iv_search_clear, "field 'ivSearchClear'", ImageView.class);
    ivSearchClearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llView = Utils.findRequiredViewAsType(source, R.id.llView, "field 'llView'", LinearLayout.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.imgSys, "field 'imgSys' and method 'onViewClicked'");
    target.imgSys = Utils.castView(view, R.id.imgSys, "field 'imgSys'", ImageView.class);
    imgSysClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Handler-only bindings: the view is needed only to attach the listener and later detach it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    tvSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgSs, "method 'onViewClicked'");
    imgSsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * May run only once. A second call throws IllegalStateException because the first set target to
   * null.
   */
  @Override
  @CallSuper
  public void unbind() {
    InquireGoodsActivity target = this.target;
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

    // Detaching the listeners drops the anonymous listeners that hold the activity, so the views
    // no longer reference it.
    ivTopClickView.setOnClickListener(null);
    ivTopClickView = null;
    ivCarClickView.setOnClickListener(null);
    ivCarClickView = null;
    ivSearchClearClickView.setOnClickListener(null);
    ivSearchClearClickView = null;
    imgSysClickView.setOnClickListener(null);
    imgSysClickView = null;
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    tvSearchClickView.setOnClickListener(null);
    tvSearchClickView = null;
    imgSsClickView.setOnClickListener(null);
    imgSsClickView = null;
  }
}
