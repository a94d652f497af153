/*
 * Fills QueHuoJiaGaoActivity's view fields with the views of its layout when constructed, and
 * nulls them again in unbind. Each lookup goes through Utils.findRequiredViewAsType, so a layout
 * lacking one of these ids, or holding a view of another type there, fails at binding time. Unbind
 * may run once only.
 */
package com.sc.yichuan.view.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sc.yichuan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import zzsk.com.basic_module.view.MultiStateView;

/**
 * Binds the views of QueHuoJiaGaoActivity; it registers no click handlers.
 */
public class QueHuoJiaGaoActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null afterwards marks the binding as released.
     */
    private QueHuoJiaGaoActivity target;

    @UiThread
    public QueHuoJiaGaoActivity_ViewBinding(QueHuoJiaGaoActivity target) {
        // Searches the window's decor view, so the activity's content view must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QueHuoJiaGaoActivity_ViewBinding(QueHuoJiaGaoActivity target, View source) {
        this.target = target;

        // The quoted field name appears in the error raised when the id is missing or the view has
        // another type.
        target.rvMessage = Utils.findRequiredViewAsType(source, R.id.rvMessage, "field 'rvMessage'", RecyclerView.class);
        target.mulState = Utils.findRequiredViewAsType(source, R.id.mulState, "field 'mulState'", MultiStateView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tvTlRight = Utils.findRequiredViewAsType(source, R.id.tvTlRight, "field 'tvTlRight'", TextView.class);
        target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
        target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.ablToll = Utils.findRequiredViewAsType(source, R.id.abl_toll, "field 'ablToll'", AppBarLayout.class);
        target.toll = Utils.findRequiredViewAsType(source, R.id.toll, "field 'toll'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QueHuoJiaGaoActivity target = this.target;
        // A second unbind call finds target already null and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's fields hold no views; any code that reads them later must bind
        // again first.
        target.rvMessage = null;
        target.mulState = null;
        target.refreshLayout = null;
        target.tvTlRight = null;
        target.tvTitle1 = null;
        target.tvTitle2 = null;
        target.toolbar = null;
        target.ablToll = null;
        target.toll = null;
    }
}
