/*
 * ButterKnife binding for QualificationsUpdateActivity: the constructor looks up rv_picture in the
 * given view tree and assigns it to the activity's rvPicture field, and unbind sets that field
 * back to null. The one-argument constructor searches the window's decor view, so the layout must
 * already be set.
 */
package com.sc.yichuan.view.main.register.v2;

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
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QualificationsUpdateActivity_ViewBinding(QualificationsUpdateActivity target, View source) {
    this.target = target;

    // Throws when the view is missing or is not a RecyclerView, naming the field in the message.
    target.rvPicture = Utils.findRequiredViewAsType(source, R.id.rv_picture, "field 'rvPicture'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QualificationsUpdateActivity target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPicture = null;
  }
}
