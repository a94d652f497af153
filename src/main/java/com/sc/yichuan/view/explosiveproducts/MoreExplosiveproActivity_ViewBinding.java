/*
 * Connects MoreExplosiveproActivity's list, state view and refresh layout to their layout ids, and
 * routes clicks on the cart icon to onViewClicked. unbind later clears those fields and the click
 * listener, and may run only once.
 */
package com.sc.yichuan.view.explosiveproducts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.yichuan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import zzsk.com.basic_module.view.MultiStateView;

public class MoreExplosiveproActivity_ViewBinding implements Unbinder {
    private MoreExplosiveproActivity target;

    /**
     * Kept so unbind can remove the click listener it set.
     */
    private View carView;

    @UiThread
    public MoreExplosiveproActivity_ViewBinding(MoreExplosiveproActivity target) {
        // Uses the activity's decor view as the root in which every id is looked up.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MoreExplosiveproActivity_ViewBinding(final MoreExplosiveproActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails at bind time when the id is absent or the view has another type,
        // naming the field in the message.
        target.rvMoreproduct = Utils.findRequiredViewAsType(source, R.id.rv_moreproduct, "field 'rvMoreproduct'", RecyclerView.class);
        target.msvMoreGoods = Utils.findRequiredViewAsType(source, R.id.msv_moregoods, "field 'msvMoreGoods'", MultiStateView.class);
        target.srlGoods = Utils.findRequiredViewAsType(source, R.id.srl_goods, "field 'srlGoods'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_car, "method 'onViewClicked'");
        carView = view;
        // ButterKnife's debouncing listener ignores repeated clicks that follow too quickly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MoreExplosiveproActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvMoreproduct = null;
        target.msvMoreGoods = null;
        target.srlGoods = null;

        carView.setOnClickListener(null);
        carView = null;
    }
}
