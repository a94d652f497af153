/*
 * Binds ShoppingCarFragment's view fields from the inflated layout and routes taps on the
 * checkout/delete button, the edit button and the select-all row to onViewClicked through
 * ButterKnife's DebouncingOnClickListener, which debounces repeated taps. unbind undoes all of it:
 * it clears the fields, detaches the listeners and throws if called a second time.
 */
package com.sc.yichuan.fragment.v2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.yichuan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import zzsk.com.basic_module.view.MultiStateView;

public class ShoppingCarFragment_ViewBinding implements Unbinder {
    private ShoppingCarFragment target;

    /**
     * The three clickable views are kept so unbind can detach their listeners.
     */
    private View view2131297873;
    private View view2131297794;
    private View view2131296891;

    @UiThread
    public ShoppingCarFragment_ViewBinding(final ShoppingCarFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent from the layout or the view has
        // another type, naming the field in the message.
        target.rvShopping = Utils.findRequiredViewAsType(source, R.id.rv_shopping, "field 'rvShopping'", RecyclerView.class);
        target.msvShopping = Utils.findRequiredViewAsType(source, R.id.msv_shopping, "field 'msvShopping'", MultiStateView.class);
        target.srlShopping = Utils.findRequiredViewAsType(source, R.id.slr_shopping, "field 'srlShopping'", SmartRefreshLayout.class);
        target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cbCheck'", CheckBox.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        // This view is both a field and a click source, so it is found once and then cast.
        view = Utils.findRequiredView(source, R.id.tv_ljjs, "field 'tvLjjs' and method 'onViewClicked'");
        target.tvLjjs = Utils.castView(view, R.id.tv_ljjs, "field 'tvLjjs'", TextView.class);
        view2131297873 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llTtoll = Utils.findRequiredViewAsType(source, R.id.ll_toll, "field 'llTtoll'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_shopping_title, "field 'tvTitle'", TextView.class);
        target.llJs = Utils.findRequiredViewAsType(source, R.id.ll_js, "field 'llJs'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
        target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
        view2131297794 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The select-all row is bound only for its click and has no field.
        view = Utils.findRequiredView(source, R.id.ll_check, "method 'onViewClicked'");
        view2131296891 = view;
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
        ShoppingCarFragment target = this.target;
        // A second call throws, since target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvShopping = null;
        target.msvShopping = null;
        target.srlShopping = null;
        target.cbCheck = null;
        target.tvPrice = null;
        target.tvLjjs = null;
        target.llTtoll = null;
        target.tvTitle = null;
        target.llJs = null;
        target.tvEdit = null;

        // Detaching the listeners drops the views' references to the fragment held by the
        // anonymous listeners.
        view2131297873.setOnClickListener(null);
        view2131297873 = null;
        view2131297794.setOnClickListener(null);
        view2131297794 = null;
        view2131296891.setOnClickListener(null);
        view2131296891 = null;
    }
}
