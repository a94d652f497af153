/*
 * Binds MallOrderReportActivity's two date labels and its RecyclerView, and sends clicks on both
 * labels to onViewClicked. The one-argument constructor looks up views under the window's decor
 * view; the two-argument one uses any given root. Each lookup throws if the id is missing or the
 * view has the wrong type. unbind clears the fields and detaches both click listeners, and it can
 * run only once.
 */
package com.sc.yichuan.view.mine.report_admin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.yichuan.R;

public class MallOrderReportActivity_ViewBinding implements Unbinder {
    private MallOrderReportActivity target;

    /**
     * The clickable views are held here so unbind can still reach them after the activity's fields
     * are nulled.
     */
    private View tvReportStartdateView;
    private View tvReportEnddateView;

    @UiThread
    public MallOrderReportActivity_ViewBinding(MallOrderReportActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MallOrderReportActivity_ViewBinding(final MallOrderReportActivity target, View source) {
        this.target = target;

        View view;
        // The error text names both the field and the method because this one view serves both.
        view = Utils.findRequiredView(source, R.id.tv_report_startdate, "field 'tvReportStartdate' and method 'onViewClicked'");
        target.tvReportStartdate = Utils.castView(view, R.id.tv_report_startdate, "field 'tvReportStartdate'", TextView.class);
        tvReportStartdateView = view;
        // Clicks go through a debounced listener that forwards the clicked view, so onViewClicked
        // can tell the two labels apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_report_enddate, "field 'tvReportEnddate' and method 'onViewClicked'");
        target.tvReportEnddate = Utils.castView(view, R.id.tv_report_enddate, "field 'tvReportEnddate'", TextView.class);
        tvReportEnddateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.rvMallreport = Utils.findRequiredViewAsType(source, R.id.rv_mallreport, "field 'rvMallreport'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MallOrderReportActivity target = this.target;
        // target is nulled next, so a second unbind call lands here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvReportStartdate = null;
        target.tvReportEnddate = null;
        target.rvMallreport = null;

        // Removing the listeners drops the anonymous classes that hold the final target reference.
        tvReportStartdateView.setOnClickListener(null);
        tvReportStartdateView = null;
        tvReportEnddateView.setOnClickListener(null);
        tvReportEnddateView = null;
    }
}
