/*
 * Binds ErrorSelectActivity's RecyclerView field from the layout and clears it on unbind; unbind
 * throws if it is called twice.
 */
package com.sc.yichuan.view.mine.report_admin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sc.yichuan.R;

public class ErrorSelectActivity_ViewBinding implements Unbinder {
  private ErrorSelectActivity target;

  @UiThread
  public ErrorSelectActivity_ViewBinding(ErrorSelectActivity target) {
    // The decor view is the search root, so this constructor must follow setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ErrorSelectActivity_ViewBinding(ErrorSelectActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a RecyclerView.
    target.rvSelect = Utils.findRequiredViewAsType(source, R.id.rv_select, "field 'rvSelect'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ErrorSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSelect = null;
  }
}
