/*
 * Connects DrugstoreActivity's sales view and refresh layout to views in its layout; there are no
 * click bindings, so unbind only clears the two fields.
 */
package com.sc.yichuan.view.promotion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.view.custom.CustomSalesView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DrugstoreActivity_ViewBinding implements Unbinder {
  private DrugstoreActivity target;

  @UiThread
  public DrugstoreActivity_ViewBinding(DrugstoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DrugstoreActivity_ViewBinding(DrugstoreActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or of another type, so a layout mismatch fails at
    // bind time.
    target.cvSale = Utils.findRequiredViewAsType(source, R.id.cvSale, "field 'cvSale'", CustomSalesView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrugstoreActivity target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvSale = null;
    target.refreshLayout = null;
  }
}
