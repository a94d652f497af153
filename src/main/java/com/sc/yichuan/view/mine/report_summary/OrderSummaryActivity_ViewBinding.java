/*
 * Connects OrderSummaryActivity's annotated fields and its click handler to the layout. The
 * constructor finds each required view by id in the source view (the window's decor view by
 * default), casts it to the field's type and assigns it. tvTime, tvOrderprice and ivSearch also
 * get a DebouncingOnClickListener that forwards to onViewClicked. unbind clears every field and
 * listener, and a second call throws IllegalStateException.
 */
package com.sc.yichuan.view.mine.report_summary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.yichuan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import zzsk.com.basic_module.view.MultiStateView;

public class OrderSummaryActivity_ViewBinding implements Unbinder {
    private OrderSummaryActivity target;

    /**
     * Views that hold click listeners, kept so unbind can detach them; ivSearch has no field in
     * the activity, so it is held only here.
     */
    private View view2131297694;
    private View view2131297672;
    private View view2131296737;

    @UiThread
    public OrderSummaryActivity_ViewBinding(OrderSummaryActivity target) {
        // Binds against the decor view, so the content view must already be set, as onCreate does
        // before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderSummaryActivity_ViewBinding(final OrderSummaryActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description if the id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.tvTime, "field 'tvTime' and method 'onViewClicked'");
        target.tvTime = Utils.castView(view, R.id.tvTime, "field 'tvTime'", TextView.class);
        view2131297694 = view;
        // The debouncing listener drops rapid repeat clicks before calling onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvSaleman = Utils.findRequiredViewAsType(source, R.id.tvSaleman, "field 'tvSaleman'", TextView.class);
        target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
        target.mulState = Utils.findRequiredViewAsType(source, R.id.mulState, "field 'mulState'", MultiStateView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tvSalesman = Utils.findRequiredViewAsType(source, R.id.tvSalesman, "field 'tvSalesman'", TextView.class);
        target.tvOrdernum = Utils.findRequiredViewAsType(source, R.id.tvOrdernum, "field 'tvOrdernum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvOrderprice, "field 'tvOrderprice' and method 'onViewClicked'");
        target.tvOrderprice = Utils.castView(view, R.id.tvOrderprice, "field 'tvOrderprice'", TextView.class);
        view2131297672 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvKh = Utils.findRequiredViewAsType(source, R.id.tvKh, "field 'tvKh'", TextView.class);
        // ivSearch is bound only for its click, not to a field.
        view = Utils.findRequiredView(source, R.id.ivSearch, "method 'onViewClicked'");
        view2131296737 = view;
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
        OrderSummaryActivity target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTime = null;
        target.tvSaleman = null;
        target.recycleview = null;
        target.mulState = null;
        target.refreshLayout = null;
        target.tvSalesman = null;
        target.tvOrdernum = null;
        target.tvOrderprice = null;
        target.tvKh = null;

        // Detaching the listeners drops their references to the activity.
        view2131297694.setOnClickListener(null);
        view2131297694 = null;
        view2131297672.setOnClickListener(null);
        view2131297672 = null;
        view2131296737.setOnClickListener(null);
        view2131296737 = null;
    }
}
