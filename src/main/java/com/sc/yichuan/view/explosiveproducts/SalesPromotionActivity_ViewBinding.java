/*
 * Connects SalesPromotionActivity's promotion view and refresh layout to their layout ids, and
 * clears both fields in unbind, which may run only once.
 */
package com.sc.yichuan.view.explosiveproducts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.view.custom.CustomPromotionView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SalesPromotionActivity_ViewBinding implements Unbinder {
    private SalesPromotionActivity target;

    @UiThread
    public SalesPromotionActivity_ViewBinding(SalesPromotionActivity target) {
        // Looks the views up under the activity's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SalesPromotionActivity_ViewBinding(SalesPromotionActivity target, View source) {
        this.target = target;

        // Binding fails when either id is absent or its view has another type.
        target.cvSale = Utils.findRequiredViewAsType(source, R.id.cvSale, "field 'cvSale'", CustomPromotionView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SalesPromotionActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.cvSale = null;
        target.refreshLayout = null;
    }
}
