/*
 * Connects ForgetPasswordActivity's annotated fields to views in its layout by resource id. It
 * routes clicks on both buttons to the activity's onViewClicked. The constructor fills every field
 * and attaches the listeners. unbind clears the fields, detaches the listeners and drops the
 * target. Calling unbind a second time throws.
 */
package com.sc.yichuan.view.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.yichuan.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  /**
   * Kept only so unbind can remove the btnFS listener. view2131296383 does the same for btnLog.
   */
  private View view2131296381;

  private View view2131296383;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // Without an explicit root, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookup throws if the id is missing from the layout or the view has a
    // different type.
    target.edUser = Utils.findRequiredViewAsType(source, R.id.edUser, "field 'edUser'", AutoCompleteTextView.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    target.edYZM = Utils.findRequiredViewAsType(source, R.id.edYZM, "field 'edYZM'", AutoCompleteTextView.class);
    // The view is fetched once and used both as the field value and as the click source.
    view = Utils.findRequiredView(source, R.id.btnFS, "field 'btnFS' and method 'onViewClicked'");
    target.btnFS = Utils.castView(view, R.id.btnFS, "field 'btnFS'", TextView.class);
    view2131296381 = view;
    // A debouncing listener drops rapid repeat clicks, so a double tap sends only one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPwd = Utils.findRequiredViewAsType(source, R.id.ll_pwd, "field 'llPwd'", LinearLayout.class);
    target.etPwd1 = Utils.findRequiredViewAsType(source, R.id.et_pwd_1, "field 'etPwd1'", AutoCompleteTextView.class);
    target.etPwd2 = Utils.findRequiredViewAsType(source, R.id.et_pwd_2, "field 'etPwd2'", AutoCompleteTextView.class);
    view = Utils.findRequiredView(source, R.id.btnLog, "field 'btnLog' and method 'onViewClicked'");
    target.btnLog = Utils.castView(view, R.id.btnLog, "field 'btnLog'", Button.class);
    view2131296383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // The target is cleared first, so a second unbind fails here instead of touching nulled
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edUser = null;
    target.spinner = null;
    target.edYZM = null;
    target.btnFS = null;
    target.llPwd = null;
    target.etPwd1 = null;
    target.etPwd2 = null;
    target.btnLog = null;

    // Detaching the listeners stops the views from keeping a reference to the activity.
    view2131296381.setOnClickListener(null);
    view2131296381 = null;
    view2131296383.setOnClickListener(null);
    view2131296383 = null;
  }
}
