/*
 * Finds the two views GoldProductsActivity needs by id, assigns them to its fields, and clears
 * them again on unbind. The one-argument constructor searches the window's decor view, and
 * findRequiredViewAsType throws if a view is missing or of the wrong type.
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

public class GoldProductsActivity_ViewBinding implements Unbinder {
    private GoldProductsActivity target;

    @UiThread
    public GoldProductsActivity_ViewBinding(GoldProductsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoldProductsActivity_ViewBinding(GoldProductsActivity target, View source) {
        this.target = target;

        target.cvSale = Utils.findRequiredViewAsType(source, R.id.cvSale, "field 'cvSale'", CustomSalesView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoldProductsActivity target = this.target;
        // unbind works only once: a second call throws because target was already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cvSale = null;
        target.refreshLayout = null;
    }
}
