/*
 * Binds ErrorReportActivity's table, state view, period label and three check boxes, and routes
 * clicks into the activity's two onViewClicked overloads. The label calls the overload with no
 * argument, and each check box calls the CheckBox one. The stored view fields let unbind detach
 * every listener; bind after setContentView and unbind only once.
 */
package com.sc.yichuan.view.mine.report_admin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.yichuan.R;
import com.alrabex.table.TableView;

import zzsk.com.basic_module.view.MultiStateView;

public class ErrorReportActivity_ViewBinding implements Unbinder {
  private ErrorReportActivity target;

  private View tvSelectView;
  private View radio1View;
  private View radio2View;
  private View radio3View;

  @UiThread
  public ErrorReportActivity_ViewBinding(ErrorReportActivity target) {
    // The decor view is the search root, so setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ErrorReportActivity_ViewBinding(final ErrorReportActivity target, View source) {
    this.target = target;

    View view;
    // tbv and msv only need a lookup with no listener, so no view is stored for them.
    target.tbv = Utils.findRequiredViewAsType(source, R.id.tbv, "field 'tbv'", TableView.class);
    target.msv = Utils.findRequiredViewAsType(source, R.id.msv, "field 'msv'", MultiStateView.class);
    // A missing id throws, with the field and the method named in the message.
    view = Utils.findRequiredView(source, R.id.tv_select, "field 'tvSelect' and method 'onViewClicked'");
    target.tvSelect = Utils.castView(view, R.id.tv_select, "field 'tvSelect'", TextView.class);
    tvSelectView = view;
    // Debounced: a second tap that arrives before the posted re-enable step has run is dropped, so
    // the period picker is not started twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.radio1, "field 'radio1' and method 'onViewClicked'");
    target.radio1 = Utils.castView(view, R.id.radio1, "field 'radio1'", CheckBox.class);
    radio1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam checks that the clicked view is a CheckBox before passing it on, and throws
        // otherwise; the CheckBox-typed overload needs this.
        target.onViewClicked(Utils.castParam(p0, "doClick", 0, "onViewClicked", 0, CheckBox.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.radio2, "field 'radio2' and method 'onViewClicked'");
    target.radio2 = Utils.castView(view, R.id.radio2, "field 'radio2'", CheckBox.class);
    radio2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(Utils.castParam(p0, "doClick", 0, "onViewClicked", 0, CheckBox.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.radio3, "field 'radio3' and method 'onViewClicked'");
    target.radio3 = Utils.castView(view, R.id.radio3, "field 'radio3'", CheckBox.class);
    radio3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(Utils.castParam(p0, "doClick", 0, "onViewClicked", 0, CheckBox.class));
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ErrorReportActivity target = this.target;
    // A second unbind throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbv = null;
    target.msv = null;
    target.tvSelect = null;
    target.radio1 = null;
    target.radio2 = null;
    target.radio3 = null;

    // Clearing the listeners drops the views' references to the activity held by the inner
    // classes.
    tvSelectView.setOnClickListener(null);
    tvSelectView = null;
    radio1View.setOnClickListener(null);
    radio1View = null;
    radio2View.setOnClickListener(null);
    radio2View = null;
    radio3View.setOnClickListener(null);
    radio3View = null;
  }
}
