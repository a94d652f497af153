/*
 * Binds rvDownload and msvDownload of QualificationsDownloadActivity by id within a source view,
 * which defaults to the activity window's decor view. unbind sets both fields back to null.
 */
package com.sc.yichuan.view.mine.my_order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sc.yichuan.R;

import zzsk.com.basic_module.view.MultiStateView;

public class QualificationsDownloadActivity_ViewBinding implements Unbinder {
  private QualificationsDownloadActivity target;

  @UiThread
  public QualificationsDownloadActivity_ViewBinding(QualificationsDownloadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QualificationsDownloadActivity_ViewBinding(QualificationsDownloadActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is absent or has
    // another type, so the layout must keep both ids.
    target.rvDownload = Utils.findRequiredViewAsType(source, R.id.rv_download, "field 'rvDownload'", RecyclerView.class);
    target.msvDownload = Utils.findRequiredViewAsType(source, R.id.msv_download, "field 'msvDownload'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QualificationsDownloadActivity target = this.target;
    // Release works only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDownload = null;
    target.msvDownload = null;
  }
}
