/*
 * Connects BrandlistActivity's annotated fields and click handler to its layout. The constructor
 * looks up each required view by id, stores it in the activity's field, and attaches debouncing
 * listeners on the back-to-top button and cart icon that both call onViewClicked. unbind reverses
 * this by nulling the fields and detaching the listeners, and it may run only once.
 */
package com.sc.yichuan.view.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.yichuan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import zzsk.com.basic_module.view.MultiStateView;

public class BrandlistActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which is what makes a second unbind call throw.
   */
  private BrandlistActivity target;

  /**
   * Kept only so unbind can detach the listener; the cart icon has no field on the activity, so
   * its view is held in ivCarView for the same reason.
   */
  private View flotBtnView;
  private View ivCarView;

  @UiThread
  public BrandlistActivity_ViewBinding(BrandlistActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrandlistActivity_ViewBinding(final BrandlistActivity target, View source) {
    this.target = target;

    View view;
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    // The description string names the field and the method that need this view, so a missing id
    // produces a clear error message.
    view = Utils.findRequiredView(source, R.id.flotBtn, "field 'flotBtn' and method 'onViewClicked'");
    target.flotBtn = Utils.castView(view, R.id.flotBtn, "field 'flotBtn'", FloatingActionButton.class);
    flotBtnView = view;
    // Debouncing drops rapid repeated taps across bound views, so a double tap does not start two
    // scrolls or open two cart screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mulState = Utils.findRequiredViewAsType(source, R.id.mulState, "field 'mulState'", MultiStateView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_car, "method 'onViewClicked'");
    ivCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandlistActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleview = null;
    target.flotBtn = null;
    target.mulState = null;
    target.refreshLayout = null;

    // Detaching the listeners stops them from calling back into an activity whose fields are
    // already null.
    flotBtnView.setOnClickListener(null);
    flotBtnView = null;
    ivCarView.setOnClickListener(null);
    ivCarView = null;
  }
}
