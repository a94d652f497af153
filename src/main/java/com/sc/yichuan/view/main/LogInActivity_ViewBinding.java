/*
 * Looks up the login screen's views in a given root view, stores them into the activity's fields,
 * and routes clicks on eight of them to the activity's one onViewClicked(View) handler. Every
 * lookup is required, so the constructor must run after the activity's layout is set or it throws
 * on the first missing id. The eight clicked views are also kept here so unbind() can detach their
 * listeners. unbind() nulls both the activity fields and these references, and it may run only
 * once.
 */
package com.sc.yichuan.view.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.yichuan.R;

public class LogInActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is set to null by unbind(), which is how a second unbind() is
   * detected.
   */
  private LogInActivity target;

  /**
   * These eight view fields exist so unbind() can remove listeners; teWJMMView, btnLogView,
   * tvRegisterView and imgBtnWxView have no matching field in the activity.
   */
  private View imageClearView;

  private View tvYhmLoginView;

  private View tvSjhLoginView;

  private View btnYzmView;

  private View teWJMMView;

  private View btnLogView;

  private View tvRegisterView;

  private View imgBtnWxView;

  @UiThread
  public LogInActivity_ViewBinding(LogInActivity target) {
    // Searching from the window's decor view covers the whole activity hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogInActivity_ViewBinding(final LogInActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message raised when the id is not
    // found.
    view = Utils.findRequiredView(source, R.id.imageClear, "field 'imageClear' and method 'onViewClicked'");
    target.imageClear = Utils.castView(view, R.id.imageClear, "field 'imageClear'", ImageView.class);
    imageClearView = view;
    // The debouncing wrapper ignores a click that arrives before the previous debounced click has
    // been re-enabled on the main thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eight clicked views share one handler, so the activity must tell them apart by the
        // id of v.
        target.onViewClicked(v);
      }
    });
    // Fields without a click handler need only a typed lookup, which also fails if the view is not
    // a TextView.
    target.teTs = Utils.findRequiredViewAsType(source, R.id.teTs, "field 'teTs'", TextView.class);
    target.edUser = Utils.findRequiredViewAsType(source, R.id.edUser, "field 'edUser'", AutoCompleteTextView.class);
    target.edPassword = Utils.findRequiredViewAsType(source, R.id.edPassword, "field 'edPassword'", EditText.class);
    target.tvTlRight = Utils.findRequiredViewAsType(source, R.id.tvTlRight, "field 'tvTlRight'", TextView.class);
    // A view that has both a field and a click handler is looked up once untyped, cast for the
    // field, and kept for unbind().
    view = Utils.findRequiredView(source, R.id.tv_yhm_login, "field 'tvYhmLogin' and method 'onViewClicked'");
    target.tvYhmLogin = Utils.castView(view, R.id.tv_yhm_login, "field 'tvYhmLogin'", TextView.class);
    tvYhmLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sjh_login, "field 'tvSjhLogin' and method 'onViewClicked'");
    target.tvSjhLogin = Utils.castView(view, R.id.tv_sjh_login, "field 'tvSjhLogin'", TextView.class);
    tvSjhLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlUser = Utils.findRequiredViewAsType(source, R.id.rl_user, "field 'rlUser'", RelativeLayout.class);
    target.rlPsd = Utils.findRequiredViewAsType(source, R.id.rl_psd, "field 'rlPsd'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_yzm, "field 'btnYzm' and method 'onViewClicked'");
    target.btnYzm = Utils.castView(view, R.id.btn_yzm, "field 'btnYzm'", TextView.class);
    btnYzmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cbJzmm = Utils.findRequiredViewAsType(source, R.id.cb_jzmm, "field 'cbJzmm'", CheckBox.class);
    // Only a click handler is bound here; with no activity field, this view is reachable only
    // through teWJMMView.
    view = Utils.findRequiredView(source, R.id.teWJMM, "method 'onViewClicked'");
    teWJMMView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLog, "method 'onViewClicked'");
    btnLogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBtnWx, "method 'onViewClicked'");
    imgBtnWxView = view;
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
    LogInActivity target = this.target;
    // A second call fails at once instead of dereferencing the view references that the first call
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity fields lets the old views be collected while the activity object lives
    // on.
    target.imageClear = null;
    target.teTs = null;
    target.edUser = null;
    target.edPassword = null;
    target.tvTlRight = null;
    target.tvYhmLogin = null;
    target.tvSjhLogin = null;
    target.rlUser = null;
    target.rlPsd = null;
    target.btnYzm = null;
    target.cbJzmm = null;

    // Each listener captured the final target at bind time, so removing it drops that hidden
    // reference to the activity.
    imageClearView.setOnClickListener(null);
    imageClearView = null;
    tvYhmLoginView.setOnClickListener(null);
    tvYhmLoginView = null;
    tvSjhLoginView.setOnClickListener(null);
    tvSjhLoginView = null;
    btnYzmView.setOnClickListener(null);
    btnYzmView = null;
    teWJMMView.setOnClickListener(null);
    teWJMMView = null;
    btnLogView.setOnClickListener(null);
    btnLogView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    imgBtnWxView.setOnClickListener(null);
    imgBtnWxView = null;
  }
}
