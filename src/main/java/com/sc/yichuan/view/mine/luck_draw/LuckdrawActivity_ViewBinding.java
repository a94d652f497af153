/*
 * Connects LuckdrawActivity's annotated fields to views found under a root view, and routes clicks
 * on the back and win-prize views to onViewClicked. The one-argument constructor uses the window's
 * decor view as that root. unbind nulls the fields and removes both click listeners.
 */
package com.sc.yichuan.view.mine.luck_draw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.yichuan.R;

import zzsk.com.basic_module.utils.recycle_manager.AutoPollRecyclerView;
import zzsk.com.basic_module.view.LuckyPanelView;

public class LuckdrawActivity_ViewBinding implements Unbinder {
    private LuckdrawActivity target;

    private View viewLuckBack;
    private View viewWinPrize;

    @UiThread
    public LuckdrawActivity_ViewBinding(LuckdrawActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LuckdrawActivity_ViewBinding(final LuckdrawActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing or the view has a different type,
        // so a layout without any of these views fails at bind time.
        target.tvDrawCs = Utils.findRequiredViewAsType(source, R.id.tv_draw_cs, "field 'tvDrawCs'", TextView.class);
        target.luckyPanelView = Utils.findRequiredViewAsType(source, R.id.lucky_panel_view, "field 'luckyPanelView'", LuckyPanelView.class);
        target.nsvDraw = Utils.findRequiredViewAsType(source, R.id.nsv_draw, "field 'nsvDraw'", NestedScrollView.class);
        target.ivToll = Utils.findRequiredViewAsType(source, R.id.iv_toll, "field 'ivToll'", ImageView.class);
        target.llToll = Utils.findRequiredViewAsType(source, R.id.ll_toll, "field 'llToll'", LinearLayout.class);
        target.rvPrize = Utils.findRequiredViewAsType(source, R.id.rv_prize, "field 'rvPrize'", AutoPollRecyclerView.class);
        target.tvRulers = Utils.findRequiredViewAsType(source, R.id.tv_rulers, "field 'tvRulers'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_luck_back, "method 'onViewClicked'");
        // The clickable views are kept so unbind can remove their listeners later.
        viewLuckBack = view;
        // DebouncingOnClickListener drops rapid repeat clicks that come just after an accepted
        // one, before onViewClicked is called.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_win_prize, "method 'onViewClicked'");
        viewWinPrize = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LuckdrawActivity target = this.target;
        // A second unbind throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDrawCs = null;
        target.luckyPanelView = null;
        target.nsvDraw = null;
        target.ivToll = null;
        target.llToll = null;
        target.rvPrize = null;
        target.tvRulers = null;

        viewLuckBack.setOnClickListener(null);
        viewLuckBack = null;
        viewWinPrize.setOnClickListener(null);
        viewWinPrize = null;
    }
}
