/*
 * Assigns QyZzDownloadActivity's list and multi-state view from the layout and nulls both on
 * unbind. If either view is missing from the layout, construction throws. A second unbind throws
 * because target is cleared first.
 */
package com.sc.yichuan.view.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sc.yichuan.R;

import zzsk.com.basic_module.view.MultiStateView;

public class QyZzDownloadActivity_ViewBinding implements Unbinder {
  private QyZzDownloadActivity target;

  @UiThread
  public QyZzDownloadActivity_ViewBinding(QyZzDownloadActivity target) {
    // The single-argument form searches the activity's decor view, so it must run after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QyZzDownloadActivity_ViewBinding(QyZzDownloadActivity target, View source) {
    this.target = target;

    target.rvDownload = Utils.findRequiredViewAsType(source, R.id.rv_download, "field 'rvDownload'", RecyclerView.class);
    target.msvDownload = Utils.findRequiredViewAsType(source, R.id.msv_download, "field 'msvDownload'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QyZzDownloadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDownload = null;
    target.msvDownload = null;
  }
}
