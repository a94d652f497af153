/*
 * Binds the views of a TimedTaskAddActivity to its fields by id and sends clicks on three of them
 * to the activity's onViewClicked(View). unbind undoes this. The constructor looks up each view
 * under the given source view. It stops with an error if a view is missing or has the wrong type.
 * It also keeps the three clickable views, so unbind can detach their listeners after the
 * activity's fields are cleared. Binding must come first, and unbind may run only once: a second
 * call throws.
 */
package com.sc.yichuan.view.mine.timed;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.ui_ilbrary.view.InputEditTextView;
import com.sc.yichuan.R;

public class TimedTaskAddActivity_ViewBinding implements Unbinder {
  private TimedTaskAddActivity target;

  /**
   * Kept here so unbind can still reach the view after it has nulled the activity's field. The
   * same holds for the two view fields below.
   */
  private View viewIvDel;

  private View viewIvEdit;

  private View viewTvTlRightWhite;

  @UiThread
  public TimedTaskAddActivity_ViewBinding(TimedTaskAddActivity target) {
    // Uses the window's decor view as the search root, so the lookups cover the whole activity
    // layout. setContentView must already have run, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimedTaskAddActivity_ViewBinding(final TimedTaskAddActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error that is thrown when no view with this id
    // exists.
    view = Utils.findRequiredView(source, R.id.iv_del, "field 'ivDel' and method 'onViewClicked'");
    target.ivDel = Utils.castView(view, R.id.iv_del, "field 'ivDel'", ImageView.class);
    viewIvDel = view;
    // The debouncing listener drops a repeat click that comes in right after an accepted one, so a
    // double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three click targets share this handler and pass their view, so onViewClicked must
        // tell them apart by the view's id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit, "field 'ivEdit' and method 'onViewClicked'");
    target.ivEdit = Utils.castView(view, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    viewIvEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These five views are bound without listeners. Each lookup also checks that the view has the
    // stated type.
    target.ietName = Utils.findRequiredViewAsType(source, R.id.iet_name, "field 'ietName'", InputEditTextView.class);
    target.ietRq = Utils.findRequiredViewAsType(source, R.id.iet_rq, "field 'ietRq'", InputEditTextView.class);
    target.ietTime = Utils.findRequiredViewAsType(source, R.id.iet_time, "field 'ietTime'", InputEditTextView.class);
    target.ietRemark = Utils.findRequiredViewAsType(source, R.id.iet_remark, "field 'ietRemark'", InputEditTextView.class);
    target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvTlRight_white, "field 'tvTlRightWhite' and method 'onViewClicked'");
    target.tvTlRightWhite = Utils.castView(view, R.id.tvTlRight_white, "field 'tvTlRightWhite'", TextView.class);
    viewTvTlRightWhite = view;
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
    TimedTaskAddActivity target = this.target;
    // A second unbind finds target already null and throws instead of working on a cleared
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.ivDel = null;
    target.ivEdit = null;
    target.ietName = null;
    target.ietRq = null;
    target.ietTime = null;
    target.ietRemark = null;
    target.llEdit = null;
    target.tvTlRightWhite = null;

    // Removing each listener cuts the link from the view to the anonymous listener, which captures
    // the activity.
    viewIvDel.setOnClickListener(null);
    viewIvDel = null;
    viewIvEdit.setOnClickListener(null);
    viewIvEdit = null;
    viewTvTlRightWhite.setOnClickListener(null);
    viewTvTlRightWhite = null;
  }
}
