/*
 * Binds the two view fields of IntegraExchangeActivity by id from a source view, and sets them
 * back to null on unbind. The one-argument constructor uses the activity window's decor view as
 * the source.
 */
package com.sc.yichuan.view.integraimall.v2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.sc.yichuan.R;

import zzsk.com.basic_module.view.APSTSViewPager;

public class IntegraExchangeActivity_ViewBinding implements Unbinder {
    private IntegraExchangeActivity target;

    @UiThread
    public IntegraExchangeActivity_ViewBinding(IntegraExchangeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IntegraExchangeActivity_ViewBinding(IntegraExchangeActivity target, View source) {
        this.target = target;

        target.mineOrderTabs = Utils.findRequiredViewAsType(source, R.id.tl_order, "field 'mineOrderTabs'", SlidingTabLayout.class);
        target.vpMineOrder = Utils.findRequiredViewAsType(source, R.id.vp_mine_order, "field 'vpMineOrder'", APSTSViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IntegraExchangeActivity target = this.target;
        // Only one unbind is allowed: the first call nulls target, so a second call ends here with
        // IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mineOrderTabs = null;
        target.vpMineOrder = null;
    }
}
