/*
 * Assigns RechargeStateActivity's result image and text fields and routes the btn_back tap to
 * onViewClicked, then undoes both in unbind(). The button is not stored in a field, so its view is
 * kept here only to detach the listener later.
 */
package com.sc.yichuan.view.mine.recharge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.yichuan.R;

public class RechargeStateActivity_ViewBinding implements Unbinder {
  private RechargeStateActivity target;

  private View viewBtnBack;

  @UiThread
  public RechargeStateActivity_ViewBinding(RechargeStateActivity target) {
    // Uses the activity window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeStateActivity_ViewBinding(final RechargeStateActivity target, View source) {
    this.target = target;

    View view;
    target.ivResult = Utils.findRequiredViewAsType(source, R.id.iv_result, "field 'ivResult'", ImageView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    viewBtnBack = view;
    // DebouncingOnClickListener drops rapid repeat taps. The tapped view is not passed on, because
    // onViewClicked takes no argument.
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
    RechargeStateActivity target = this.target;
    // A second unbind() throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivResult = null;
    target.tvResult = null;

    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
  }
}
