/*
 * Assigns the tab strip and pager from the layout to the activity's fields and nulls them on
 * unbind. An id that is missing or of the wrong type throws during binding.
 */
package com.sc.yichuan.view.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sc.yichuan.R;

import zzsk.com.basic_module.view.APSTSViewPager;
import zzsk.com.basic_module.view.tab.CustomPagerSlidingTabStrip;

public class TiXianJiLuActivity_ViewBinding implements Unbinder {
  private TiXianJiLuActivity target;

  @UiThread
  public TiXianJiLuActivity_ViewBinding(TiXianJiLuActivity target) {
    // Searches from the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TiXianJiLuActivity_ViewBinding(TiXianJiLuActivity target, View source) {
    this.target = target;

    target.tixianjiluTabs = Utils.findRequiredViewAsType(source, R.id.tixianjilu_tabs, "field 'tixianjiluTabs'", CustomPagerSlidingTabStrip.class);
    target.vpTixianjilu = Utils.findRequiredViewAsType(source, R.id.vp_tixianjilu_, "field 'vpTixianjilu'", APSTSViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TiXianJiLuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call fail fast.
    this.target = null;

    target.tixianjiluTabs = null;
    target.vpTixianjilu = null;
  }
}
