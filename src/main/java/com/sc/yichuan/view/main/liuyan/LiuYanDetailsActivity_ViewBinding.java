/*
 * Binds LiuYanDetailsActivity's spinner and message field by id. btnAdd clicks go through a
 * debounced listener to onViewClicked, so one quick double tap submits only once. btnAdd is kept
 * in viewBtnAdd only so unbind can remove that listener, and the activity gets no field for it.
 */
package com.sc.yichuan.view.main.liuyan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.yichuan.R;

public class LiuYanDetailsActivity_ViewBinding implements Unbinder {
  private LiuYanDetailsActivity target;

  private View viewBtnAdd;

  @UiThread
  public LiuYanDetailsActivity_ViewBinding(LiuYanDetailsActivity target) {
    // Uses the decor view as the root for all lookups, so a missing id throws
    // IllegalStateException naming the field or method.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiuYanDetailsActivity_ViewBinding(final LiuYanDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    target.etMessage = Utils.findRequiredViewAsType(source, R.id.etMessage, "field 'etMessage'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnAdd, "method 'onViewClicked'");
    viewBtnAdd = view;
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
    LiuYanDetailsActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of detaching the listener twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinner = null;
    target.etMessage = null;

    viewBtnAdd.setOnClickListener(null);
    viewBtnAdd = null;
  }
}
