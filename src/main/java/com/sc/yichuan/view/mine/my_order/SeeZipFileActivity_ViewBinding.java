/*
 * Looks up rvFiles and msvFile for SeeZipFileActivity in a source view, which by default is the
 * activity window's decor view. unbind sets both back to null.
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

public class SeeZipFileActivity_ViewBinding implements Unbinder {
  private SeeZipFileActivity target;

  @UiThread
  public SeeZipFileActivity_ViewBinding(SeeZipFileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeeZipFileActivity_ViewBinding(SeeZipFileActivity target, View source) {
    this.target = target;

    // Each lookup requires the id to exist in the layout and the view to have the stated type;
    // otherwise it throws with the given field description.
    target.rvFiles = Utils.findRequiredViewAsType(source, R.id.rv_files, "field 'rvFiles'", RecyclerView.class);
    target.msvFile = Utils.findRequiredViewAsType(source, R.id.msv_file, "field 'msvFile'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeeZipFileActivity target = this.target;
    // Clearing target before the fields makes any later unbind call throw instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFiles = null;
    target.msvFile = null;
  }
}
