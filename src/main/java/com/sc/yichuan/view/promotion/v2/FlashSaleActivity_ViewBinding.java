/*
 * Connects the FlashSaleActivity fields to their views: the constructor looks up each bound id
 * under a root view, and unbind nulls those fields and then refuses any second call.
 */
package com.sc.yichuan.view.promotion.v2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sc.yichuan.R;

import zzsk.com.basic_module.utils.tablelayout.SlidingTabLayout;
import zzsk.com.basic_module.view.APSTSViewPager;
import zzsk.com.basic_module.view.MultiStateView;

public class FlashSaleActivity_ViewBinding implements Unbinder {
    private FlashSaleActivity target;

    @UiThread
    public FlashSaleActivity_ViewBinding(FlashSaleActivity target) {
        // With no root given, views are looked up from the window's decor view, so the content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FlashSaleActivity_ViewBinding(FlashSaleActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the expected class.
        target.stlSale = Utils.findRequiredViewAsType(source, R.id.stl_sale, "field 'stlSale'", SlidingTabLayout.class);
        target.svpSale = Utils.findRequiredViewAsType(source, R.id.svp_sale, "field 'svpSale'", APSTSViewPager.class);
        target.msvSale = Utils.findRequiredViewAsType(source, R.id.msv_sale, "field 'msvSale'", MultiStateView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FlashSaleActivity target = this.target;
        // A second unbind call throws, so unbinding must happen exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.stlSale = null;
        target.svpSale = null;
        target.msvSale = null;
    }
}
