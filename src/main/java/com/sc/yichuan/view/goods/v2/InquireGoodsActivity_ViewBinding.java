/*
 * Connects InquireGoodsActivity's annotated fields to views found by id under a root view. It also
 * attaches debounced click listeners to tv_top, iv_car and iv_search_clear, all of which forward
 * to onViewClicked. The three clicked views are kept in their own fields so that unbind can detach
 * the listeners later. unbind clears every reference and may run only once.
 */
package com.sc.yichuan.view.goods.v2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.yichuan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import zzsk.com.basic_module.view.MultiStateView;

public class InquireGoodsActivity_ViewBinding implements Unbinder {
    private InquireGoodsActivity target;

    private View view2131298043;
    private View view2131296746;
    private View view2131296815;

    @UiThread
    public InquireGoodsActivity_ViewBinding(InquireGoodsActivity target) {
        // Uses the window's decor view as the root, so binding must happen after setContentView;
        // the activity does call ButterKnife.bind after it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InquireGoodsActivity_ViewBinding(final InquireGoodsActivity target, View source) {
        this.target = target;

        View view;
        // The "required" lookups fail with the given description when the id is missing from the
        // layout or the view has the wrong type.
        target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_top, "field 'tvTop' and method 'onViewClicked'");
        target.tvTop = Utils.castView(view, R.id.tv_top, "field 'tvTop'", TextView.class);
        view2131298043 = view;
        // DebouncingOnClickListener filters rapid repeated taps before calling onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_car, "field 'ivCar' and method 'onViewClicked'");
        target.ivCar = Utils.castView(view, R.id.iv_car, "field 'ivCar'", ImageView.class);
        view2131296746 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mulState = Utils.findRequiredViewAsType(source, R.id.mulState, "field 'mulState'", MultiStateView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        // iv_search_clear has no field in the activity; only its view is stored here so its
        // listener can be removed in unbind.
        view = Utils.findRequiredView(source, R.id.iv_search_clear, "method 'onViewClicked'");
        view2131296815 = view;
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
        InquireGoodsActivity target = this.target;
        // target is nulled after the first call, so a second unbind fails here instead of clearing
        // things twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycleview = null;
        target.tvTop = null;
        target.ivCar = null;
        target.mulState = null;
        target.refreshLayout = null;
        target.etSearch = null;

        // Removing the listeners drops their references to the activity, and then the view fields
        // are cleared.
        view2131298043.setOnClickListener(null);
        view2131298043 = null;
        view2131296746.setOnClickListener(null);
        view2131296746 = null;
        view2131296815.setOnClickListener(null);
        view2131296815 = null;
    }
}
