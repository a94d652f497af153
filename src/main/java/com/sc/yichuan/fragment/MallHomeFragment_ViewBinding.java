/*
 * Connects MallHomeFragment to its inflated layout. The constructor looks up four views by id,
 * stores them in the fragment's fields, and hooks the ivBack view to the fragment's ivBack method.
 * unbind reverses this exactly once, clearing the fields and the click listener so the fragment no
 * longer holds the views.
 */
package com.sc.yichuan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.yichuan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alrabex.banner.Banner;

public class MallHomeFragment_ViewBinding implements Unbinder {
  private MallHomeFragment target;

  /**
   * Kept so unbind can remove the listener from the same view it was set on.
   */
  private View ivBackView;

  @UiThread
  public MallHomeFragment_ViewBinding(final MallHomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the layout lacks the id or the view has
    // another type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mallHomeBanner = Utils.findRequiredViewAsType(source, R.id.mall_home_banner, "field 'mallHomeBanner'", Banner.class);
    target.mallHomeModule = Utils.findRequiredViewAsType(source, R.id.mall_home_module, "field 'mallHomeModule'", RecyclerView.class);
    target.mallHomeModuleList = Utils.findRequiredViewAsType(source, R.id.mall_home_module_lsit, "field 'mallHomeModuleList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'ivBack'");
    ivBackView = view;
    // The debouncing listener drops clicks that follow too soon after a handled one, so a double
    // tap calls ivBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MallHomeFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.mallHomeBanner = null;
    target.mallHomeModule = null;
    target.mallHomeModuleList = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
