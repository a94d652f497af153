/*
 * Connects GoodsDetailsActivity's fields to the views in its layout and routes six clickable views
 * to onViewClicked. The constructor looks up each view by id in the source view, stores it in the
 * activity's fields and attaches the click listeners. unbind reverses all of this and may only be
 * called once.
 */
package com.sc.yichuan.view.goods.v2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.yichuan.R;
import com.alrabex.banner.Banner;

import zzsk.com.basic_module.view.MultiStateView;
import zzsk.com.basic_module.view.viewpager.MoreItemViewPager;
import zzsk.com.basic_module.view.viewpager.UIndicator;

public class GoodsDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Held only so unbind can clear its fields. It is set to null there to mark the binding as
     * released.
     */
    private GoodsDetailsActivity target;

    /**
     * The clicked views are kept apart from the activity's fields so unbind can detach their
     * listeners even after those fields are nulled. Home, cart, service and favourite have no
     * field at all.
     */
    private View viewTvAdd;
    private View viewTvAddHd;
    private View viewLlHome;
    private View viewLlCar;
    private View viewLlKf;
    private View viewLlSc;

    @UiThread
    public GoodsDetailsActivity_ViewBinding(GoodsDetailsActivity target) {
        // The activity form binds against the window's decor view, which contains the inflated
        // layout, so it must run after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodsDetailsActivity_ViewBinding(final GoodsDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws IllegalStateException when the id is missing or the view has
        // another type. The quoted string names the field in that message.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvGoodXg = Utils.findRequiredViewAsType(source, R.id.tv_goodXg, "field 'tvGoodXg'", TextView.class);
        target.tvHd = Utils.findRequiredViewAsType(source, R.id.tv_hd, "field 'tvHd'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvXq = Utils.findRequiredViewAsType(source, R.id.tv_xq, "field 'tvXq'", TextView.class);
        target.msvGoods = Utils.findRequiredViewAsType(source, R.id.msv_goods, "field 'msvGoods'", MultiStateView.class);
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
        target.tvGoodsGg = Utils.findRequiredViewAsType(source, R.id.tv_goods_gg, "field 'tvGoodsGg'", TextView.class);
        target.tvGoodsSccj = Utils.findRequiredViewAsType(source, R.id.tv_goods_sccj, "field 'tvGoodsSccj'", TextView.class);
        target.tvGoodsPzwh = Utils.findRequiredViewAsType(source, R.id.tv_goods_pzwh, "field 'tvGoodsPzwh'", TextView.class);
        target.tvGoodsYxqz = Utils.findRequiredViewAsType(source, R.id.tv_goods_yxqz, "field 'tvGoodsYxqz'", TextView.class);
        target.tvGoodsGn = Utils.findRequiredViewAsType(source, R.id.tv_goods_gn, "field 'tvGoodsGn'", TextView.class);
        target.tvJylshj = Utils.findRequiredViewAsType(source, R.id.tv_jylshj, "field 'tvJylshj'", TextView.class);
        target.tvMl = Utils.findRequiredViewAsType(source, R.id.tv_ml, "field 'tvMl'", TextView.class);
        target.tvMll = Utils.findRequiredViewAsType(source, R.id.tv_mll, "field 'tvMll'", TextView.class);
        target.ivSc = Utils.findRequiredViewAsType(source, R.id.iv_sc, "field 'ivSc'", ImageView.class);

        // tv_add is both a field and a click source, so it is found untyped first and then cast,
        // reusing the same view for the listener.
        view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
        target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
        viewTvAdd = view;
        // DebouncingOnClickListener drops a second click that arrives before its pending reset has
        // run on the main thread. A double tap then calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add_hd, "field 'tvAddHd' and method 'onViewClicked'");
        target.tvAddHd = Utils.castView(view, R.id.tv_add_hd, "field 'tvAddHd'", TextView.class);
        viewTvAddHd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvPs = Utils.findRequiredViewAsType(source, R.id.tv_goods_ps, "field 'tvPs'", TextView.class);
        target.tvJzl = Utils.findRequiredViewAsType(source, R.id.tv_goods_jzl, "field 'tvJzl'", TextView.class);
        target.mipCptj = Utils.findRequiredViewAsType(source, R.id.mip_wntj, "field 'mipCptj'", MoreItemViewPager.class);
        target.uiCptj = Utils.findRequiredViewAsType(source, R.id.ui_wntj, "field 'uiCptj'", UIndicator.class);
        target.llWntj = Utils.findRequiredViewAsType(source, R.id.ll_wntj, "field 'llWntj'", LinearLayout.class);

        // These four views only carry a click handler. They are looked up, but no activity field
        // receives them.
        view = Utils.findRequiredView(source, R.id.ll_home, "method 'onViewClicked'");
        viewLlHome = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_car, "method 'onViewClicked'");
        viewLlCar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_kf, "method 'onViewClicked'");
        viewLlKf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_sc, "method 'onViewClicked'");
        viewLlSc = view;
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
        GoodsDetailsActivity target = this.target;
        // A second call fails here, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to its views after unbind.
        target.banner = null;
        target.tvPrice = null;
        target.tvGoodXg = null;
        target.tvHd = null;
        target.tvName = null;
        target.tvXq = null;
        target.msvGoods = null;
        target.tvGoodsName = null;
        target.tvGoodsGg = null;
        target.tvGoodsSccj = null;
        target.tvGoodsPzwh = null;
        target.tvGoodsYxqz = null;
        target.tvGoodsGn = null;
        target.tvJylshj = null;
        target.tvMl = null;
        target.tvMll = null;
        target.ivSc = null;
        target.tvAdd = null;
        target.tvAddHd = null;
        target.tvPs = null;
        target.tvJzl = null;
        target.mipCptj = null;
        target.uiCptj = null;
        target.llWntj = null;

        // Removing the listeners stops the views from keeping the anonymous classes alive, and
        // with them the captured target.
        viewTvAdd.setOnClickListener(null);
        viewTvAdd = null;
        viewTvAddHd.setOnClickListener(null);
        viewTvAddHd = null;
        viewLlHome.setOnClickListener(null);
        viewLlHome = null;
        viewLlCar.setOnClickListener(null);
        viewLlCar = null;
        viewLlKf.setOnClickListener(null);
        viewLlKf = null;
        viewLlSc.setOnClickListener(null);
        viewLlSc = null;
    }
}
