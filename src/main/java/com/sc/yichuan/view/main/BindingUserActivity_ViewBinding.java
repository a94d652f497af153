/*
 * Binds BindingUserActivity's two text fields and routes taps on the login button to
 * onViewClicked. The button is not a field, so its view is kept only so unbind can remove the
 * listener. unbind clears everything and throws if called twice.
 */
package com.sc.yichuan.view.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.yichuan.R;

public class BindingUserActivity_ViewBinding implements Unbinder {
  private BindingUserActivity target;

  /**
   * Kept only so unbind can remove the button's listener.
   */
  private View view2131296383;

  @UiThread
  public BindingUserActivity_ViewBinding(BindingUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindingUserActivity_ViewBinding(final BindingUserActivity target, View source) {
    this.target = target;

    View view;
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.etUserName, "field 'etUserName'", EditText.class);
    target.edPassword = Utils.findRequiredViewAsType(source, R.id.edPassword, "field 'edPassword'", EditText.class);
    // The button has a click handler but no field, so the view is found without a cast.
    view = Utils.findRequiredView(source, R.id.btnLog, "method 'onViewClicked'");
    view2131296383 = view;
    // Debounced, so rapid repeated taps send only one login request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindingUserActivity target = this.target;
    // Calling unbind again throws instead of failing on already cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUserName = null;
    target.edPassword = null;

    view2131296383.setOnClickListener(null);
    view2131296383 = null;
  }
}
