/*
 * Connects AddressDetailsActivity's annotated fields and click handler to the views in its layout,
 * and releases them again. The one-argument constructor searches the window's decor view. The
 * two-argument one looks up each id under the given root, assigns the typed fields, and routes
 * clicks on tvTlRight, tv_area and tv_save_adress to onViewClicked. unbind clears the fields and
 * listeners and may run only once.
 */
package com.sc.yichuan.view.goods.settlement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.yichuan.R;

import zzsk.com.basic_module.view.ShSwitchView;

public class AddressDetailsActivity_ViewBinding implements Unbinder {
    private AddressDetailsActivity target;

    /**
     * Views holding click listeners are kept so unbind can detach them. tv_save_adress has no
     * field in the activity, so the field below is its only reference here.
     */
    private View view2131297698;
    private View view2131297724;
    private View view2131297977;

    @UiThread
    public AddressDetailsActivity_ViewBinding(AddressDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddressDetailsActivity_ViewBinding(final AddressDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is missing from the layout. The description string
        // names the field and method for that error.
        view = Utils.findRequiredView(source, R.id.tvTlRight, "field 'tvTlRight' and method 'onViewClicked'");
        target.tvTlRight = Utils.castView(view, R.id.tvTlRight, "field 'tvTlRight'", TextView.class);
        view2131297698 = view;
        // DebouncingOnClickListener passes the click to doClick, which forwards the same view so
        // that onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onViewClicked'");
        target.tvArea = Utils.castView(view, R.id.tv_area, "field 'tvArea'", TextView.class);
        view2131297724 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
        target.ssvDefault = Utils.findRequiredViewAsType(source, R.id.ssv_default, "field 'ssvDefault'", ShSwitchView.class);
        view = Utils.findRequiredView(source, R.id.tv_save_adress, "method 'onViewClicked'");
        view2131297977 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddressDetailsActivity target = this.target;
        // Nulling target first makes a second call throw instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTlRight = null;
        target.etName = null;
        target.etPhone = null;
        target.tvArea = null;
        target.etAddress = null;
        target.ssvDefault = null;

        // Listeners are removed so the views no longer reference the activity after unbind.
        view2131297698.setOnClickListener(null);
        view2131297698 = null;
        view2131297724.setOnClickListener(null);
        view2131297724 = null;
        view2131297977.setOnClickListener(null);
        view2131297977 = null;
    }
}
