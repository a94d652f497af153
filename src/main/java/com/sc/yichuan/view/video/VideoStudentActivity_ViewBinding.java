/*
 * Finds the JzvdStd with id dvView in the given view, or in the window's decor view, and assigns
 * it to the activity's dvView. unbind clears that field and the stored target.
 */
package com.sc.yichuan.view.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.sc.yichuan.R;

public class VideoStudentActivity_ViewBinding implements Unbinder {
  private VideoStudentActivity target;

  @UiThread
  public VideoStudentActivity_ViewBinding(VideoStudentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoStudentActivity_ViewBinding(VideoStudentActivity target, View source) {
    this.target = target;

    target.dvView = Utils.findRequiredViewAsType(source, R.id.dvView, "field 'dvView'", JzvdStd.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoStudentActivity target = this.target;
    // unbind can run once; a second call finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dvView = null;
  }
}
