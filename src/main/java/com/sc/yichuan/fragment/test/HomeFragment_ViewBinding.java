/*
 * Binds HomeFragment's annotated view fields to views found under a given root, and routes taps on
 * the back-to-top, search, scan and message views to onViewClicked. The constructor does every
 * lookup at once and keeps the clickable views so that unbind can detach their listeners. unbind
 * clears every field and can run only once.
 */
package com.sc.yichuan.fragment.test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.yichuan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alrabex.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which also marks the binding as released.
   */
  private HomeFragment target;

  /**
   * Kept only so that unbind can remove the listener it set.
   */
  private View ivToTopClickView;

  private View llCxClickView;

  private View ivScanClickView;

  private View ivMessageClickView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup requires the view to exist and to have the given type; the string names the
    // field in the error raised when either check fails.
    target.tvHomeMessageCount = Utils.findRequiredViewAsType(source, R.id.tv_home_message_count, "field 'tvHomeMessageCount'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.nsvHome = Utils.findRequiredViewAsType(source, R.id.nsvHome, "field 'nsvHome'", NestedScrollView.class);
    target.rvMoudle = Utils.findRequiredViewAsType(source, R.id.rv_module, "field 'rvMoudle'", RecyclerView.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.ry_goods, "field 'rvGoods'", RecyclerView.class);
    target.rvBannerIndex = Utils.findRequiredViewAsType(source, R.id.rv_banner_index, "field 'rvBannerIndex'", RecyclerView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.llSearchBar = Utils.findRequiredViewAsType(source, R.id.ll_search_bar, "field 'llSearchBar'", LinearLayout.class);
    target.llSearchBar2 = Utils.findRequiredViewAsType(source, R.id.ll_search_bar_2, "field 'llSearchBar2'", LinearLayout.class);
    target.llSearchView = Utils.findRequiredViewAsType(source, R.id.ll_search_view, "field 'llSearchView'", LinearLayout.class);
    // iv_totop is both a bound field and a click target, so it is found once, cast to ImageView,
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_totop, "field 'ivToTop' and method 'onViewClicked'");
    target.ivToTop = Utils.castView(view, R.id.iv_totop, "field 'ivToTop'", ImageView.class);
    ivToTopClickView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a burst of taps reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These three views are click targets only; no field is assigned for them.
    view = Utils.findRequiredView(source, R.id.ll_cx, "method 'onViewClicked'");
    llCxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onViewClicked'");
    ivScanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_message, "method 'onViewClicked'");
    ivMessageClickView = view;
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
    HomeFragment target = this.target;
    // A second unbind throws instead of silently doing nothing, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHomeMessageCount = null;
    target.banner = null;
    target.refreshLayout = null;
    target.nsvHome = null;
    target.rvMoudle = null;
    target.rvGoods = null;
    target.rvBannerIndex = null;
    target.ivLogo = null;
    target.llTitle = null;
    target.llSearchBar = null;
    target.llSearchBar2 = null;
    target.llSearchView = null;
    target.ivToTop = null;

    // Removing the listeners stops taps from calling into the fragment after its views are
    // released.
    ivToTopClickView.setOnClickListener(null);
    ivToTopClickView = null;
    llCxClickView.setOnClickListener(null);
    llCxClickView = null;
    ivScanClickView.setOnClickListener(null);
    ivScanClickView = null;
    ivMessageClickView.setOnClickListener(null);
    ivMessageClickView = null;
  }
}
