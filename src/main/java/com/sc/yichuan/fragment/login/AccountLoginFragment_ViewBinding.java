/*
 * Binds AccountLoginFragment's account and password fields and routes clicks on the login and
 * reset-password views to its single onViewClicked. That method tells them apart by view id. Both
 * listeners are Butter Knife DebouncingOnClickListener instances, which suppress rapid repeat
 * clicks. unbind must run at most once: it clears the fields, detaches both listeners and drops
 * the view references.
 */
package com.sc.yichuan.fragment.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.yichuan.R;

public class AccountLoginFragment_ViewBinding implements Unbinder{
    private AccountLoginFragment target;
    /**
     * Clicked views are kept here only so unbind can detach their listeners, since the fragment
     * has no fields for them.
     */
    private View viewTvLogin;
    private View viewTvResetPassword;

    @UiThread
    public AccountLoginFragment_ViewBinding(final AccountLoginFragment target, View source) {
        this.target = target;

        target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
        target.etPsd = Utils.findRequiredViewAsType(source, R.id.et_psd, "field 'etPsd'", EditText.class);
        View view;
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
        AccountLoginFragment target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etAccount = null;
        target.etPsd = null;

        // Removing the listeners means the views no longer reach the fragment through the
        // anonymous classes above.
        viewTvLogin.setOnClickListener(null);
        viewTvLogin = null;
        viewTvResetPassword.setOnClickListener(null);
        viewTvResetPassword = null;
    }
}
