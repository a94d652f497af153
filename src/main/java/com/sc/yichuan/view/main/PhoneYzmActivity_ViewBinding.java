/*
 * Finds the phone-verification screen's views, stores them in its fields, and routes clicks on
 * both buttons to its onClick. The two button views are kept so their listeners can be removed in
 * unbind, which may run only once.
 */
package com.sc.yichuan.view.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.yichuan.R;

public class PhoneYzmActivity_ViewBinding implements Unbinder {
    private PhoneYzmActivity target;

    private View viewBtnYzm;
    private View viewBtnRegisterNext;

    @UiThread
    public PhoneYzmActivity_ViewBinding(PhoneYzmActivity target) {
        // Searches from the window's decor view, so the layout must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PhoneYzmActivity_ViewBinding(final PhoneYzmActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is not in the layout or the view has another
        // type, so a layout mismatch shows up at bind time.
        target.etRegisterPhone = Utils.findRequiredViewAsType(source, R.id.et_register_phone, "field 'etRegisterPhone'", EditText.class);
        target.etRegisterYzm = Utils.findRequiredViewAsType(source, R.id.et_register_yzm, "field 'etRegisterYzm'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_yzm, "field 'btnYzm' and method 'onClick'");
        target.btnYzm = Utils.castView(view, R.id.btn_yzm, "field 'btnYzm'", TextView.class);
        viewBtnYzm = view;
        // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap
        // reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_register_next, "field 'btnRegisterNext' and method 'onClick'");
        target.btnRegisterNext = Utils.castView(view, R.id.btn_register_next, "field 'btnRegisterNext'", TextView.class);
        viewBtnRegisterNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PhoneYzmActivity target = this.target;
        // target is cleared first, so a second unbind throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etRegisterPhone = null;
        target.etRegisterYzm = null;
        target.btnYzm = null;
        target.btnRegisterNext = null;

        // Removing the listeners stops the views from holding references that call back into the
        // activity.
        viewBtnYzm.setOnClickListener(null);
        viewBtnYzm = null;
        viewBtnRegisterNext.setOnClickListener(null);
        viewBtnRegisterNext = null;
    }
}
