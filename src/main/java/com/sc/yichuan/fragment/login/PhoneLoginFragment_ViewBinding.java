/*
 * Binds PhoneLoginFragment's phone and code fields and the send-code view, and routes clicks on
 * send-code, login and reset-password to onViewClicked. Every listener is a Butter Knife
 * DebouncingOnClickListener that suppresses rapid repeat clicks. unbind clears the fields,
 * detaches all three listeners and works only once.
 */
package com.sc.yichuan.fragment.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.yichuan.R;

public class PhoneLoginFragment_ViewBinding implements Unbinder {
    private PhoneLoginFragment target;
    private View viewTvYzm;
    private View viewTvLogin;
    private View viewTvResetPassword;

    @UiThread
    public PhoneLoginFragment_ViewBinding(final PhoneLoginFragment target, View source) {
        this.target = target;

        target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etAccount'", EditText.class);
        target.etYzm = Utils.findRequiredViewAsType(source, R.id.et_yzm, "field 'etYzm'", EditText.class);
        View view;
        // tv_yzm is both a bound field and a click target, so it is looked up once and then cast
        // to TextView for the field.
        view = Utils.findRequiredView(source, R.id.tv_yzm, "field 'tvYzm' and method 'onViewClicked'");
        target.tvYzm = Utils.castView(view, R.id.tv_yzm, "field 'tvYzm'", TextView.class);
        // Kept only so unbind can remove this listener later.
        viewTvYzm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
        viewTvLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_reset_password, "method 'onViewClicked'");
        viewTvResetPassword = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        PhoneLoginFragment target = this.target;
        // A second unbind throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etAccount = null;
        target.tvYzm = null;
        target.etYzm = null;

        // Detaching the listeners releases the views' path back to the fragment through the
        // anonymous classes.
        viewTvYzm.setOnClickListener(null);
        viewTvYzm = null;
        viewTvLogin.setOnClickListener(null);
        viewTvLogin = null;
        viewTvResetPassword.setOnClickListener(null);
        viewTvResetPassword = null;
    }
}
