/*
 * Connects GoodsTopReportActivity's three @BindView fields to their views. The one-argument
 * constructor searches the window's decor view; the two-argument one searches any given root.
 * unbind nulls the fields and the stored target, so it works once, and a second call throws
 * IllegalStateException.
 */
package com.sc.yichuan.view.mine.report_admin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sc.yichuan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alrabex.table.TableView;

import zzsk.com.basic_module.view.MultiStateView;

public class GoodsTopReportActivity_ViewBinding implements Unbinder {
    private GoodsTopReportActivity target;

    @UiThread
    public GoodsTopReportActivity_ViewBinding(GoodsTopReportActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodsTopReportActivity_ViewBinding(GoodsTopReportActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing under source or the view is not of the given
        // class, and the quoted field name goes into that error message.
        target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TableView.class);
        target.msv = Utils.findRequiredViewAsType(source, R.id.msv, "field 'msv'", MultiStateView.class);
        target.mrlGoodstop = Utils.findRequiredViewAsType(source, R.id.mrl_goodstop, "field 'mrlGoodstop'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsTopReportActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tab = null;
        target.msv = null;
        target.mrlGoodstop = null;
    }
}
