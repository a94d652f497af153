/*
 * Connects BalanceActivity to its layout. It looks up each annotated view by ID under a root view,
 * stores it in the matching activity field, and routes clicks on the date row and the back button
 * to onViewClicked. unbind undoes all of this, and may run only once per binding.
 */
package com.sc.yichuan.view.mine.balance.v2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.yichuan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import zzsk.com.basic_module.view.MultiStateView;

public class BalanceActivity_ViewBinding implements Unbinder {
    private BalanceActivity target;

    private View llDateView;
    private View ivBackView;

    @UiThread
    public BalanceActivity_ViewBinding(BalanceActivity target) {
        // With no root given, the search starts from the window's decor view, so setContentView
        // must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BalanceActivity_ViewBinding(final BalanceActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an error naming the field if the ID is missing from
        // the layout or belongs to a view of another type.
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.llToll = Utils.findRequiredViewAsType(source, R.id.ll_toll, "field 'llToll'", LinearLayout.class);
        target.rvDj = Utils.findRequiredViewAsType(source, R.id.rv_dj, "field 'rvDj'", RecyclerView.class);
        target.tvYue = Utils.findRequiredViewAsType(source, R.id.tv_yue, "field 'tvYue'", TextView.class);
        target.tvZhc = Utils.findRequiredViewAsType(source, R.id.tv_zhc, "field 'tvZhc'", TextView.class);
        target.tvShr = Utils.findRequiredViewAsType(source, R.id.tv_shr, "field 'tvShr'", TextView.class);
        target.tvXfjl = Utils.findRequiredViewAsType(source, R.id.tv_xfjl, "field 'tvXfjl'", TextView.class);
        target.srlBalance = Utils.findRequiredViewAsType(source, R.id.srl_balance, "field 'srlBalance'", SmartRefreshLayout.class);
        target.tvZhcM = Utils.findRequiredViewAsType(source, R.id.tv_zhc_m, "field 'tvZhcM'", TextView.class);
        target.tvShrM = Utils.findRequiredViewAsType(source, R.id.tv_shr_m, "field 'tvShrM'", TextView.class);
        target.msvDj = Utils.findRequiredViewAsType(source, R.id.msv_dj, "field 'msvDj'", MultiStateView.class);
        View view;
        // Views that carry click handlers are kept in fields so unbind can detach their listeners
        // later.
        view = Utils.findRequiredView(source, R.id.ll_date, "method 'onViewClicked'");
        llDateView = view;
        // DebouncingOnClickListener ignores a click that comes too close after the previous one,
        // so a quick double tap does not open two pickers or call finish twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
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
        BalanceActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views; any activity code that
        // runs after unbind sees null views.
        target.tvDate = null;
        target.llToll = null;
        target.rvDj = null;
        target.tvYue = null;
        target.tvZhc = null;
        target.tvShr = null;
        target.tvXfjl = null;
        target.srlBalance = null;
        target.tvZhcM = null;
        target.tvShrM = null;
        target.msvDj = null;

        // Removing the listeners releases the anonymous classes, which hold a reference to the
        // activity.
        llDateView.setOnClickListener(null);
        llDateView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
