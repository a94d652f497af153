/*
 * Binds the three view fields of FactorySaleReportActivity to views found by id, and sets them
 * back to null on unbind.
 */
package com.sc.yichuan.view.mine.report_admin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sc.yichuan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alrabex.table.TableView;

import zzsk.com.basic_module.view.MultiStateView;

public class FactorySaleReportActivity_ViewBinding implements Unbinder {
  private FactorySaleReportActivity target;

  @UiThread
  public FactorySaleReportActivity_ViewBinding(FactorySaleReportActivity target) {
    // The single-argument constructor searches the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FactorySaleReportActivity_ViewBinding(FactorySaleReportActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception if the id is missing from the layout or the
    // view is not of the given type.
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TableView.class);
    target.msv = Utils.findRequiredViewAsType(source, R.id.msv, "field 'msv'", MultiStateView.class);
    target.mrlFactorySale = Utils.findRequiredViewAsType(source, R.id.mrl_factory_sale, "field 'mrlFactorySale'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FactorySaleReportActivity target = this.target;
    // target is cleared on the first unbind, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.msv = null;
    target.mrlFactorySale = null;
  }
}
