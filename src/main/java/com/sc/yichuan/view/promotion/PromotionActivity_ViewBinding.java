/*
 * Assigns PromotionActivity's sales view and refresh layout by id, looked up under the window's
 * decor view unless a root is given. A lookup fails when a view is missing or has another type.
 * unbind nulls both fields and works once; a second call throws because the target is cleared
 * first.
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

public class PromotionActivity_ViewBinding implements Unbinder {
  private PromotionActivity target;

  @UiThread
  public PromotionActivity_ViewBinding(PromotionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromotionActivity_ViewBinding(PromotionActivity target, View source) {
    this.target = target;

    target.cvSale = Utils.findRequiredViewAsType(source, R.id.cvSale, "field 'cvSale'", CustomSalesView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromotionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvSale = null;
    target.refreshLayout = null;
  }
}
