/*
 * Connects SetMealActivity to its layout: the constructor finds each required view by id, checks
 * its type and stores it in the activity's field, and gives the cart icon a debounced click
 * listener that calls onViewClicked. unbind reverses this by nulling those view fields and
 * removing the cart listener, and it may run only once.
 */
package com.sc.yichuan.view.promotion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.yichuan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import zzsk.com.basic_module.view.MultiStateView;

public class SetMealActivity_ViewBinding implements Unbinder {
  private SetMealActivity target;

  private View ivCarView;

  @UiThread
  public SetMealActivity_ViewBinding(SetMealActivity target) {
    // With only an activity, views are looked up from its window's decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetMealActivity_ViewBinding(final SetMealActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with a message naming the field if the id is absent or the view has
    // another type.
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.msvSetMeal = Utils.findRequiredViewAsType(source, R.id.msv_set_meal, "field 'msvSetMeal'", MultiStateView.class);
    target.srlSetMeal = Utils.findRequiredViewAsType(source, R.id.srl_set_meal, "field 'srlSetMeal'", SmartRefreshLayout.class);
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
    target.rlColor = Utils.findRequiredViewAsType(source, R.id.rl_color, "field 'rlColor'", RelativeLayout.class);
    target.ablToll = Utils.findRequiredViewAsType(source, R.id.abl_toll, "field 'ablToll'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_car, "method 'onViewClicked'");
    ivCarView = view;
    // The debouncing listener drops a click that arrives before the previous one is handled, so a
    // quick double tap opens the cart once.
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
    SetMealActivity target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleview = null;
    target.msvSetMeal = null;
    target.srlSetMeal = null;
    target.ivBanner = null;
    target.rlColor = null;
    target.ablToll = null;

    // Removing the listener stops the cart view from holding a reference to the activity.
    ivCarView.setOnClickListener(null);
    ivCarView = null;
  }
}
