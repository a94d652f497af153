/*
 * Binds QualificationsUpdateActivity's rvPicture field to R.id.rv_picture and sets it back to null
 * on unbind.
 */
package com.sc.yichuan.view.main.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sc.yichuan.R;

public class QualificationsUpdateActivity_ViewBinding implements Unbinder {
  private QualificationsUpdateActivity target;

  @UiThread
  public QualificationsUpdateActivity_ViewBinding(QualificationsUpdateActivity target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QualificationsUpdateActivity_ViewBinding(QualificationsUpdateActivity target,
      View source) {
    this.target = target;

    // Throws an exception naming field 'rvPicture' if the id is missing or the view is not a
    // RecyclerView.
    target.rvPicture = Utils.findRequiredViewAsType(source, R.id.rv_picture, "field 'rvPicture'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QualificationsUpdateActivity target = this.target;
    // Calling unbind twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPicture = null;
  }
}
