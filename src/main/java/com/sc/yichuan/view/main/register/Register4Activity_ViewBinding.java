/*
 * Wires Register4Activity's two result texts and its button from the decor view or a given root,
 * and routes button clicks to onViewClicked. unbind clears the references and the listener, and a
 * second call throws.
 */
package com.sc.yichuan.view.main.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.yichuan.R;

public class Register4Activity_ViewBinding implements Unbinder {
  private Register4Activity target;

  private View btnRegisterNextView;

  @UiThread
  public Register4Activity_ViewBinding(Register4Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Register4Activity_ViewBinding(final Register4Activity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the field when the id is absent from the
    // layout.
    target.tvRegisterResult = Utils.findRequiredViewAsType(source, R.id.tv_register_result, "field 'tvRegisterResult'", TextView.class);
    target.tvRegisterExplain = Utils.findRequiredViewAsType(source, R.id.tv_register_explain, "field 'tvRegisterExplain'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_register_next, "field 'btnRegisterNext' and method 'onViewClicked'");
    target.btnRegisterNext = Utils.castView(view, R.id.btn_register_next, "field 'btnRegisterNext'", TextView.class);
    btnRegisterNextView = view;
    // Repeat taps that come just after a handled one are ignored, so at most one start of the
    // registration form follows a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Register4Activity target = this.target;
    // A null target marks bindings as already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRegisterResult = null;
    target.tvRegisterExplain = null;
    target.btnRegisterNext = null;

    btnRegisterNextView.setOnClickListener(null);
    btnRegisterNextView = null;
  }
}
