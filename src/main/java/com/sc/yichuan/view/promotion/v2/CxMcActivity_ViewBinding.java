/*
 * Connects the CxMcActivity fields to their views: the constructor looks up each bound id under a
 * root view and assigns the result to the matching field, and unbind later clears those fields.
 * unbind works only once, because a second call finds no target and throws.
 */
package com.sc.yichuan.view.promotion.v2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.sc.yichuan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import zzsk.com.basic_module.view.MultiStateView;
import zzsk.com.basic_module.view.scroll.HomeNestScrollView;
import zzsk.com.basic_module.view.scroll.ScrollViewPager;

public class CxMcActivity_ViewBinding implements Unbinder {
    private CxMcActivity target;

    @UiThread
    public CxMcActivity_ViewBinding(CxMcActivity target) {
        // With no root given, views are looked up from the window's decor view, so setContentView
        // must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CxMcActivity_ViewBinding(CxMcActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class; the quoted field name appears in that error.
        target.tlZq = Utils.findRequiredViewAsType(source, R.id.tl_zq, "field 'tlZq'", SlidingTabLayout.class);
        target.vpZq = Utils.findRequiredViewAsType(source, R.id.vp_zq, "field 'vpZq'", ScrollViewPager.class);
        target.ablToll = Utils.findRequiredViewAsType(source, R.id.abl_toll, "field 'ablToll'", AppBarLayout.class);
        target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
        target.llColor = Utils.findRequiredViewAsType(source, R.id.ll_color, "field 'llColor'", LinearLayout.class);
        target.rslCxmc = Utils.findRequiredViewAsType(source, R.id.rsl_cxmc, "field 'rslCxmc'", HomeNestScrollView.class);
        // viewPlace is declared as a plain View, so it needs no type check.
        target.viewPlace = Utils.findRequiredView(source, R.id.view_place, "field 'viewPlace'");
        target.llTab2 = Utils.findRequiredViewAsType(source, R.id.ll_tab_2, "field 'llTab2'", LinearLayout.class);
        target.llTab1 = Utils.findRequiredViewAsType(source, R.id.ll_tab_1, "field 'llTab1'", LinearLayout.class);
        target.srlCxmc = Utils.findRequiredViewAsType(source, R.id.srl_cxmc, "field 'srlCxmc'", SmartRefreshLayout.class);
        target.msvCx = Utils.findRequiredViewAsType(source, R.id.msv_cx, "field 'msvCx'", MultiStateView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CxMcActivity target = this.target;
        // A second unbind call throws, so callers must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the views is why the activity's event handler checks srlCxmc for null.
        target.tlZq = null;
        target.vpZq = null;
        target.ablToll = null;
        target.ivBanner = null;
        target.llColor = null;
        target.rslCxmc = null;
        target.viewPlace = null;
        target.llTab2 = null;
        target.llTab1 = null;
        target.srlCxmc = null;
        target.msvCx = null;
    }
}
