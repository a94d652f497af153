/*
 * Connects ShoppingCarActivity's fields to the views of its layout and routes clicks to its
 * onViewClicked method. The constructor looks up each required view by id under the given root and
 * casts it to its field's type. The title's right label, the select-all checkbox, the settle and
 * delete buttons and the select-all row each get a debouncing listener that forwards to
 * onViewClicked. The clickable views are also kept here so unbind can detach their listeners.
 * unbind nulls every field and listener, and a second call throws.
 */
package com.sc.yichuan.view.integraimall.v2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.yichuan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import zzsk.com.basic_module.view.MultiStateView;

public class ShoppingCarActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private ShoppingCarActivity target;

    /**
     * Kept only so unbind can remove the click listeners from these views.
     */
    private View tvTlRightWhiteView;
    private View cBoxShopSelctView;
    private View tvJsView;
    private View tvDeleteView;
    private View llQxView;

    @UiThread
    public ShoppingCarActivity_ViewBinding(ShoppingCarActivity target) {
        // Uses the activity window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShoppingCarActivity_ViewBinding(final ShoppingCarActivity target, View source) {
        this.target = target;

        View view;
        target.llToll = Utils.findRequiredViewAsType(source, R.id.abl_toll_white, "field 'llToll'", LinearLayout.class);
        target.tvTitle1White = Utils.findRequiredViewAsType(source, R.id.tv_title1_white, "field 'tvTitle1White'", TextView.class);
        // A missing view fails at once with an exception whose message names the field and method
        // given here.
        view = Utils.findRequiredView(source, R.id.tvTlRight_white, "field 'tvTlRightWhite' and method 'onViewClicked'");
        target.tvTlRightWhite = Utils.castView(view, R.id.tvTlRight_white, "field 'tvTlRightWhite'", TextView.class);
        tvTlRightWhiteView = view;
        // ButterKnife's debouncing listener drops extra clicks that arrive before the previous one
        // has been handled, so a double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvShopCart = Utils.findRequiredViewAsType(source, R.id.rv_shopCart, "field 'rvShopCart'", RecyclerView.class);
        target.msvCar = Utils.findRequiredViewAsType(source, R.id.msvCar, "field 'msvCar'", MultiStateView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.cBoxShopSelct, "field 'cBoxShopSelct' and method 'onViewClicked'");
        target.cBoxShopSelct = Utils.castView(view, R.id.cBoxShopSelct, "field 'cBoxShopSelct'", CheckBox.class);
        cBoxShopSelctView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvQx = Utils.findRequiredViewAsType(source, R.id.tv_qx, "field 'tvQx'", TextView.class);
        target.tvHJ = Utils.findRequiredViewAsType(source, R.id.tvHJ, "field 'tvHJ'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_js, "field 'tvJs' and method 'onViewClicked'");
        target.tvJs = Utils.castView(view, R.id.tv_js, "field 'tvJs'", TextView.class);
        tvJsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
        target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        tvDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvOAmount = Utils.findRequiredViewAsType(source, R.id.tv_other_amount, "field 'tvOAmount'", TextView.class);
        target.rlJs = Utils.findRequiredViewAsType(source, R.id.rl_js, "field 'rlJs'", RelativeLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_white, "field 'toolbar'", Toolbar.class);
        // The select-all row has no field, only a click binding, so it is looked up without a
        // cast.
        view = Utils.findRequiredView(source, R.id.ll_qx, "method 'onViewClicked'");
        llQxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy lets the field be cleared first while the activity's fields are still
        // reachable.
        ShoppingCarActivity target = this.target;
        if (target == null) {
            // Unbinding twice is treated as a usage error rather than ignored.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.llToll = null;
        target.tvTitle1White = null;
        target.tvTlRightWhite = null;
        target.rvShopCart = null;
        target.msvCar = null;
        target.refreshLayout = null;
        target.cBoxShopSelct = null;
        target.tvQx = null;
        target.tvHJ = null;
        target.tvJs = null;
        target.tvDelete = null;
        target.tvOAmount = null;
        target.rlJs = null;
        target.toolbar = null;

        // Removing the listeners drops the anonymous classes that hold the activity, so the views
        // no longer reference it.
        tvTlRightWhiteView.setOnClickListener(null);
        tvTlRightWhiteView = null;
        cBoxShopSelctView.setOnClickListener(null);
        cBoxShopSelctView = null;
        tvJsView.setOnClickListener(null);
        tvJsView = null;
        tvDeleteView.setOnClickListener(null);
        tvDeleteView = null;
        llQxView.setOnClickListener(null);
        llQxView = null;
    }
}
