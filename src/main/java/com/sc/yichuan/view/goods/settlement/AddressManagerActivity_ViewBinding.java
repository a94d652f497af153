/*
 * Binds AddressManagerActivity's list, refresh layout and state view fields to the layout, and
 * routes clicks on tv_add_adress to the no-argument onViewClicked. unbind clears those fields,
 * detaches the one listener and throws if called a second time.
 */
package com.sc.yichuan.view.goods.settlement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.yichuan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import zzsk.com.basic_module.view.MultiStateView;

public class AddressManagerActivity_ViewBinding implements Unbinder {
    private AddressManagerActivity target;

    /**
     * Kept only so unbind can remove the add button's listener.
     */
    private View view2131297717;

    @UiThread
    public AddressManagerActivity_ViewBinding(AddressManagerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddressManagerActivity_ViewBinding(final AddressManagerActivity target, View source) {
        this.target = target;

        View view;
        target.rvAddress = Utils.findRequiredViewAsType(source, R.id.rv_address, "field 'rvAddress'", RecyclerView.class);
        target.srlAddress = Utils.findRequiredViewAsType(source, R.id.srl_address, "field 'srlAddress'", SmartRefreshLayout.class);
        target.msvAddress = Utils.findRequiredViewAsType(source, R.id.msv_address, "field 'msvAddress'", MultiStateView.class);
        // The add button has no field in the activity. It is looked up only to attach the click
        // handler.
        view = Utils.findRequiredView(source, R.id.tv_add_adress, "method 'onViewClicked'");
        view2131297717 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddressManagerActivity target = this.target;
        // Clearing target before the fields makes any repeat call fail immediately.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvAddress = null;
        target.srlAddress = null;
        target.msvAddress = null;

        view2131297717.setOnClickListener(null);
        view2131297717 = null;
    }
}
