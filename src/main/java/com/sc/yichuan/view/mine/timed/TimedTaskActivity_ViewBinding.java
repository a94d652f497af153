/*
 * Binds TimedTaskActivity's rvTask and msvTask fields to the views in its layout and routes clicks
 * on tv_add_task to onViewClicked. The add button is held in a field only so that unbind can
 * remove its listener while nulling the activity's fields.
 */
package com.sc.yichuan.view.mine.timed;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.yichuan.R;

import zzsk.com.basic_module.view.MultiStateView;

public class TimedTaskActivity_ViewBinding implements Unbinder {
  private TimedTaskActivity target;

  private View tvAddTaskView;

  @UiThread
  public TimedTaskActivity_ViewBinding(TimedTaskActivity target) {
    // Searches from the window's decor view, so setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimedTaskActivity_ViewBinding(final TimedTaskActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has the wrong type.
    target.rvTask = Utils.findRequiredViewAsType(source, R.id.rv_task, "field 'rvTask'", RecyclerView.class);
    target.msvTask = Utils.findRequiredViewAsType(source, R.id.msv_task, "field 'msvTask'", MultiStateView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_task, "method 'onViewClicked'");
    tvAddTaskView = view;
    // ButterKnife's DebouncingOnClickListener ignores rapid repeat taps, so one press opens one
    // create screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no view argument, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TimedTaskActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTask = null;
    target.msvTask = null;

    tvAddTaskView.setOnClickListener(null);
    tvAddTaskView = null;
  }
}
