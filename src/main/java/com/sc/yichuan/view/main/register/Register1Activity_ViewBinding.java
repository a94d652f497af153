/*
 * Connects Register1Activity's five view fields to their layout ids and sends clicks on the code
 * and next buttons to onViewClicked; unbind undoes both.
 */
package com.sc.yichuan.view.main.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.yichuan.R;

public class Register1Activity_ViewBinding implements Unbinder {
  private Register1Activity target;

  /**
   * Kept so unbind can remove the click listener from this view after the target's fields are
   * nulled.
   */
  private View btnYzmView;

  private View btnRegisterNextView;

  @UiThread
  public Register1Activity_ViewBinding(Register1Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Register1Activity_ViewBinding(final Register1Activity target, View source) {
    this.target = target;

    View view;
    target.etRegisterPhone = Utils.findRequiredViewAsType(source, R.id.et_register_phone, "field 'etRegisterPhone'", EditText.class);
    target.etRegisterYzm = Utils.findRequiredViewAsType(source, R.id.et_register_yzm, "field 'etRegisterYzm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_yzm, "field 'btnYzm' and method 'onViewClicked'");
    target.btnYzm = Utils.castView(view, R.id.btn_yzm, "field 'btnYzm'", TextView.class);
    btnYzmView = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a quick
    // double tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register_next, "field 'btnRegisterNext' and method 'onViewClicked'");
    target.btnRegisterNext = Utils.castView(view, R.id.btn_register_next, "field 'btnRegisterNext'", TextView.class);
    btnRegisterNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llSend = Utils.findRequiredViewAsType(source, R.id.ll_send, "field 'llSend'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Register1Activity target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etRegisterPhone = null;
    target.etRegisterYzm = null;
    target.btnYzm = null;
    target.btnRegisterNext = null;
    target.llSend = null;

    // Removing the listeners stops these views from calling into the released activity.
    btnYzmView.setOnClickListener(null);
    btnYzmView = null;
    btnRegisterNextView.setOnClickListener(null);
    btnRegisterNextView = null;
  }
}
