/*
 * Binds HomeActivity's tab strip, view pager, side-menu RecyclerView and drawer layout fields to
 * their views by id. No click handlers are wired, so unbind only nulls the four fields. A second
 * unbind throws because the target is already cleared.
 */
package com.sc.yichuan.view.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sc.yichuan.R;

import zzsk.com.basic_module.view.APSTSViewPager;
import zzsk.com.basic_module.view.tab.AdvancedPagerSlidingTabStrip;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Views are searched from the window's decor view when no other root is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    // Throws at bind time if an id is absent or the view has another type.
    target.mAPSTS = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mAPSTS'", AdvancedPagerSlidingTabStrip.class);
    target.mVP = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'mVP'", APSTSViewPager.class);
    target.rvCehua = Utils.findRequiredViewAsType(source, R.id.cehua_RecyclerView, "field 'rvCehua'", RecyclerView.class);
    target.drawerlayout = Utils.findRequiredViewAsType(source, R.id.drawerlayout, "field 'drawerlayout'", DrawerLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAPSTS = null;
    target.mVP = null;
    target.rvCehua = null;
    target.drawerlayout = null;
  }
}
