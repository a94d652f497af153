/*
 * Binds the login activity's views into its fields and wires tv_phone, ll_wx and ll_jzmm to
 * onViewClicked through debouncing listeners. Those three views are also kept in this class, so
 * unbind can detach their listeners after nulling the activity's fields. A required view absent
 * from the layout makes the lookup throw while binding. A second unbind throws.
 */
package com.sc.yichuan.view.main.v2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.sc.yichuan.R;

import zzsk.com.basic_module.view.scroll.ScrollViewPager;

public class LogInActivity_ViewBinding implements Unbinder {
  private LogInActivity target;

  private View tvPhoneView;
  private View llWxView;
  private View llJzmmView;

  @UiThread
  public LogInActivity_ViewBinding(LogInActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogInActivity_ViewBinding(final LogInActivity target, View source) {
    this.target = target;

    target.tlLogin = Utils.findRequiredViewAsType(source, R.id.tl_login, "field 'tlLogin'", SlidingTabLayout.class);
    target.vpLogin = Utils.findRequiredViewAsType(source, R.id.vp_login, "field 'vpLogin'", ScrollViewPager.class);
    target.cbLogin = Utils.findRequiredViewAsType(source, R.id.cb_login, "field 'cbLogin'", CheckBox.class);
    target.tvRulers = Utils.findRequiredViewAsType(source, R.id.tv_rulers, "field 'tvRulers'", TextView.class);
    target.llLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
    View view;
    // tv_phone is both a field and a click target, so it is found once as a View, cast for the
    // field, and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    tvPhoneView = view;
    // ButterKnife's debouncing uses one flag shared by all such listeners, so rapid repeated taps
    // reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.cbPwd = Utils.findRequiredViewAsType(source, R.id.cb_pwd, "field 'cbPwd'", CheckBox.class);
    // ll_wx and ll_jzmm have no activity field; they are bound only for their click handler.
    view = Utils.findRequiredView(source, R.id.ll_wx, "method 'onViewClicked'");
    llWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jzmm, "method 'onViewClicked'");
    llJzmmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LogInActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlLogin = null;
    target.vpLogin = null;
    target.cbLogin = null;
    target.tvRulers = null;
    target.llLogin = null;
    target.tvPhone = null;
    target.cbPwd = null;

    // Clearing the listeners drops the views' references to the activity held through the
    // anonymous listeners.
    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
    llWxView.setOnClickListener(null);
    llWxView = null;
    llJzmmView.setOnClickListener(null);
    llJzmmView = null;
  }
}
