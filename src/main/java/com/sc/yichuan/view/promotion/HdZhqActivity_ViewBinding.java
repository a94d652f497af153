/*
 * Connects HdZhqActivity's six view fields and its cart button to the layout, and undoes both on
 * unbind. The one-argument constructor searches the window's decor view. Each lookup throws if the
 * id is absent or the view has another type, so the layout must contain all of them. The cart
 * button's view is kept in a field so that unbind can remove its click listener.
 */
package com.sc.yichuan.view.promotion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.yichuan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import zzsk.com.basic_module.view.MultiStateView;

public class HdZhqActivity_ViewBinding implements Unbinder {
    private HdZhqActivity target;

    private View view2131296746;

    @UiThread
    public HdZhqActivity_ViewBinding(HdZhqActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HdZhqActivity_ViewBinding(final HdZhqActivity target, View source) {
        this.target = target;

        View view;
        target.rvMoreproduct = Utils.findRequiredViewAsType(source, R.id.rv_moreproduct, "field 'rvMoreproduct'", RecyclerView.class);
        target.msvMoreGoods = Utils.findRequiredViewAsType(source, R.id.msv_moregoods, "field 'msvMoreGoods'", MultiStateView.class);
        target.srlGoods = Utils.findRequiredViewAsType(source, R.id.srl_goods, "field 'srlGoods'", SmartRefreshLayout.class);
        target.ablToll = Utils.findRequiredViewAsType(source, R.id.abl_toll, "field 'ablToll'", AppBarLayout.class);
        target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
        target.llColor = Utils.findRequiredViewAsType(source, R.id.ll_color, "field 'llColor'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_car, "method 'onViewClicked'");
        view2131296746 = view;
        // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap calls
        // onViewClicked once and opens the shopping cart a single time.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HdZhqActivity target = this.target;
        // Calling unbind twice throws, since the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvMoreproduct = null;
        target.msvMoreGoods = null;
        target.srlGoods = null;
        target.ablToll = null;
        target.ivBanner = null;
        target.llColor = null;

        // Removing the listener drops its reference to the activity, which it holds through
        // target.
        view2131296746.setOnClickListener(null);
        view2131296746 = null;
    }
}
