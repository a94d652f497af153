/*
 * Connects FirstBattalionInfoActivity's two view fields to their layout views and clears them
 * again on unbind. The one-argument constructor searches the activity window's decor view.
 * findRequiredViewAsType fails fast if an id is absent or its view has another type.
 */
package com.sc.yichuan.view.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sc.yichuan.R;

import zzsk.com.basic_module.view.AnimationButton;

public class FirstBattalionInfoActivity_ViewBinding implements Unbinder {
  private FirstBattalionInfoActivity target;

  @UiThread
  public FirstBattalionInfoActivity_ViewBinding(FirstBattalionInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FirstBattalionInfoActivity_ViewBinding(FirstBattalionInfoActivity target, View source) {
    this.target = target;

    target.uploadSYZL = Utils.findRequiredViewAsType(source, R.id.uploadSYZL, "field 'uploadSYZL'", AnimationButton.class);
    target.rvFirstbattalion = Utils.findRequiredViewAsType(source, R.id.rv_firstbattalion, "field 'rvFirstbattalion'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstBattalionInfoActivity target = this.target;
    // A second unbind throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uploadSYZL = null;
    target.rvFirstbattalion = null;
  }
}
