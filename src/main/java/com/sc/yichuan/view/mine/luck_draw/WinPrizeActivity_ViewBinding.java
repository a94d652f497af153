/*
 * Connects WinPrizeActivity's list, refresh layout and state view fields to views found under a
 * root view. unbind sets them back to null.
 */
package com.sc.yichuan.view.mine.luck_draw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sc.yichuan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import zzsk.com.basic_module.view.MultiStateView;

public class WinPrizeActivity_ViewBinding implements Unbinder {
    private WinPrizeActivity target;

    @UiThread
    public WinPrizeActivity_ViewBinding(WinPrizeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WinPrizeActivity_ViewBinding(WinPrizeActivity target, View source) {
        this.target = target;

        // Each lookup throws when the id is missing or the view has a different type.
        target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rvHistory'", RecyclerView.class);
        target.srlHistory = Utils.findRequiredViewAsType(source, R.id.srl_history, "field 'srlHistory'", SmartRefreshLayout.class);
        target.msvHistory = Utils.findRequiredViewAsType(source, R.id.msv_history, "field 'msvHistory'", MultiStateView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WinPrizeActivity target = this.target;
        // A second unbind throws, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvHistory = null;
        target.srlHistory = null;
        target.msvHistory = null;
    }
}
