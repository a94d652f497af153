/*
 * Assigns the spinner, message field, phone text and right toolbar text of WdKfActivity, and wires
 * four clickable views to its onViewClicked. Three of them, ll_more_phone, btnAdd and
 * ll_call_phone, get listeners but no activity field. Their only reference is kept here so unbind
 * can remove the listener.
 */
package com.sc.yichuan.view.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.yichuan.R;

public class WdKfActivity_ViewBinding implements Unbinder {
  private WdKfActivity target;

  /**
   * Saved clickable views; unbind needs them because most of these views have no field in the
   * activity.
   */
  private View viewTvTlRight;

  private View viewMorePhone;

  private View viewBtnAdd;

  private View viewCallPhone;

  @UiThread
  public WdKfActivity_ViewBinding(WdKfActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WdKfActivity_ViewBinding(final WdKfActivity target, View source) {
    this.target = target;

    View view;
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    target.etMessage = Utils.findRequiredViewAsType(source, R.id.etMessage, "field 'etMessage'", EditText.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // tvTlRight_white is both stored in the activity and clickable, so it is looked up once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.tvTlRight_white, "field 'tvTlRight' and method 'onViewClicked'");
    target.tvTlRight = Utils.castView(view, R.id.tvTlRight_white, "field 'tvTlRight'", TextView.class);
    viewTvTlRight = view;
    // Each listener passes the clicked view, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The description mentions only the method, because this view is not assigned to any activity
    // field.
    view = Utils.findRequiredView(source, R.id.ll_more_phone, "method 'onViewClicked'");
    viewMorePhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAdd, "method 'onViewClicked'");
    viewBtnAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_call_phone, "method 'onViewClicked'");
    viewCallPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WdKfActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeated unbind throws rather than touching views that
    // are already null.
    this.target = null;

    target.spinner = null;
    target.etMessage = null;
    target.tvPhone = null;
    target.tvTlRight = null;

    // Removing the listeners drops their references to the activity, which they hold through the
    // final target captured in the constructor.
    viewTvTlRight.setOnClickListener(null);
    viewTvTlRight = null;
    viewMorePhone.setOnClickListener(null);
    viewMorePhone = null;
    viewBtnAdd.setOnClickListener(null);
    viewBtnAdd = null;
    viewCallPhone.setOnClickListener(null);
    viewCallPhone = null;
  }
}
