/*
 * Connects FlashSaleActivity's @BindView fields and its click handler to the views in the
 * activity's layout. The constructor looks up every view by id, casts it to the field type, and
 * attaches debounced click listeners to the two session buttons that call onViewClicked. unbind
 * clears those fields and listeners so the activity no longer holds the views.
 */
package com.sc.yichuan.view.promotion.v3;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.yichuan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import zzsk.com.basic_module.view.MultiStateView;
import zzsk.com.basic_module.view.scroll.HomeNestScrollView;
import zzsk.com.basic_module.view.scroll.ScrollViewPager;

public class FlashSaleActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the bindings as cleared.
   */
  private FlashSaleActivity target;

  /**
   * Holds the ll_now view so that unbind can detach its click listener.
   */
  private View view2131296935;

  /**
   * Holds the ll_next view so that unbind can detach its click listener.
   */
  private View view2131296934;

  @UiThread
  public FlashSaleActivity_ViewBinding(FlashSaleActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FlashSaleActivity_ViewBinding(final FlashSaleActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required and typed, so a missing id or a view of the wrong class fails here
    // with the field name in the message.
    target.tvMsv = Utils.findRequiredViewAsType(source, R.id.tv_msv, "field 'tvMsv'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvMinu = Utils.findRequiredViewAsType(source, R.id.tv_minu, "field 'tvMinu'", TextView.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.svpSale = Utils.findRequiredViewAsType(source, R.id.svp_sale, "field 'svpSale'", ScrollViewPager.class);
    target.msvHd = Utils.findRequiredViewAsType(source, R.id.msv_hd, "field 'msvHd'", MultiStateView.class);
    view = Utils.findRequiredView(source, R.id.ll_now, "field 'llNow' and method 'onViewClicked'");
    target.llNow = Utils.castView(view, R.id.ll_now, "field 'llNow'", LinearLayout.class);
    view2131296935 = view;
    // The debouncing listener drops clicks that come in quick succession before passing the view
    // to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_next, "field 'llNext' and method 'onViewClicked'");
    target.llNext = Utils.castView(view, R.id.ll_next, "field 'llNext'", LinearLayout.class);
    view2131296934 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llTab1 = Utils.findRequiredViewAsType(source, R.id.ll_tab_1, "field 'llTab1'", LinearLayout.class);
    target.nslXsqg = Utils.findRequiredViewAsType(source, R.id.nsl_xsqg, "field 'nslXsqg'", HomeNestScrollView.class);
    target.llTab2 = Utils.findRequiredViewAsType(source, R.id.ll_tab_2, "field 'llTab2'", LinearLayout.class);
    target.srlXsqg = Utils.findRequiredViewAsType(source, R.id.srl_xsqg, "field 'srlXsqg'", SmartRefreshLayout.class);
    target.ablToll = Utils.findRequiredViewAsType(source, R.id.abl_toll, "field 'ablToll'", AppBarLayout.class);
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
    target.llColor = Utils.findRequiredViewAsType(source, R.id.ll_color, "field 'llColor'", LinearLayout.class);
    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
    target.viewPlace = Utils.findRequiredView(source, R.id.view_place, "field 'viewPlace'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FlashSaleActivity target = this.target;
    // A second unbind fails because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMsv = null;
    target.tvDay = null;
    target.tvHour = null;
    target.tvMinu = null;
    target.tvSecond = null;
    target.tvNext = null;
    target.svpSale = null;
    target.msvHd = null;
    target.llNow = null;
    target.llNext = null;
    target.llTab1 = null;
    target.nslXsqg = null;
    target.llTab2 = null;
    target.srlXsqg = null;
    target.ablToll = null;
    target.ivBanner = null;
    target.llColor = null;
    target.llTab = null;
    target.viewPlace = null;

    // Detaching the listeners removes the last references from the views back to the activity.
    view2131296935.setOnClickListener(null);
    view2131296935 = null;
    view2131296934.setOnClickListener(null);
    view2131296934 = null;
  }
}
