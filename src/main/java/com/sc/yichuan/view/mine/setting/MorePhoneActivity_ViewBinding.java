/*
 * Does for MorePhoneActivity what ButterKnife.bind(this) sets up: finds rv_phone and srl_phone in
 * the layout, stores them in the activity's fields, and nulls them again in unbind.
 */
package com.sc.yichuan.view.mine.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sc.yichuan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MorePhoneActivity_ViewBinding implements Unbinder {
  private MorePhoneActivity target;

  @UiThread
  public MorePhoneActivity_ViewBinding(MorePhoneActivity target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MorePhoneActivity_ViewBinding(MorePhoneActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type.
    target.rvPhone = Utils.findRequiredViewAsType(source, R.id.rv_phone, "field 'rvPhone'", RecyclerView.class);
    target.srlPhone = Utils.findRequiredViewAsType(source, R.id.srl_phone, "field 'srlPhone'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MorePhoneActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPhone = null;
    target.srlPhone = null;
  }
}
