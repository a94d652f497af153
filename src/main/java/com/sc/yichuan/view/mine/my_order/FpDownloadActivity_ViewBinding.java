/*
 * Binds FpDownloadActivity's RecyclerView and MultiStateView fields to views found by id, either
 * under the activity's decor view or under a given root, and clears them again in unbind.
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

public class FpDownloadActivity_ViewBinding implements Unbinder {
  private FpDownloadActivity target;

  @UiThread
  public FpDownloadActivity_ViewBinding(FpDownloadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FpDownloadActivity_ViewBinding(FpDownloadActivity target, View source) {
    this.target = target;

    // Required lookups fail at bind time if a view with this id is missing or has another type,
    // instead of leaving a null field to fail later.
    target.rvDownload = Utils.findRequiredViewAsType(source, R.id.rv_download, "field 'rvDownload'", RecyclerView.class);
    target.msvDownload = Utils.findRequiredViewAsType(source, R.id.msv_download, "field 'msvDownload'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FpDownloadActivity target = this.target;
    // Unbinding works once; target is nulled first, so a second call throws here instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDownload = null;
    target.msvDownload = null;
  }
}
