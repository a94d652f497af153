/*
 * Finds the account list and its state view in the given root and stores them on
 * AccountSelectActivity. unbind clears both and may run only once, and no click listeners are set
 * here.
 */
package com.sc.yichuan.view.mine.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sc.yichuan.R;

import zzsk.com.basic_module.view.MultiStateView;

public class AccountSelectActivity_ViewBinding implements Unbinder {
  private AccountSelectActivity target;

  @UiThread
  public AccountSelectActivity_ViewBinding(AccountSelectActivity target) {
    // Uses the window's decor view, so the lookup covers the whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountSelectActivity_ViewBinding(AccountSelectActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws an error that names the field.
    target.rvAccount = Utils.findRequiredViewAsType(source, R.id.rv_account, "field 'rvAccount'", RecyclerView.class);
    target.msvAccount = Utils.findRequiredViewAsType(source, R.id.msv_account, "field 'msvAccount'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountSelectActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAccount = null;
    target.msvAccount = null;
  }
}
