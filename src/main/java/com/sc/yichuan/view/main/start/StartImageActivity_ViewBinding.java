/*
 * ButterKnife binding for StartImageActivity: it looks up tvNum as the TextView tvTime and
 * bnStartImage as the Banner, assigns both to the activity, and sets both back to null on unbind.
 * The one-argument constructor searches the window's decor view, so the layout must already be
 * set.
 */
package com.sc.yichuan.view.main.start;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sc.yichuan.R;
import com.alrabex.banner.Banner;

public class StartImageActivity_ViewBinding implements Unbinder {
  private StartImageActivity target;

  @UiThread
  public StartImageActivity_ViewBinding(StartImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartImageActivity_ViewBinding(StartImageActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has another type.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvTime'", TextView.class);
    target.bnStartImage = Utils.findRequiredViewAsType(source, R.id.bnStartImage, "field 'bnStartImage'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StartImageActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.bnStartImage = null;
  }
}
