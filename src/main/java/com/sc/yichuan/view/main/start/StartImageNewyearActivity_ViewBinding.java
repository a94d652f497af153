/*
 * Binds the start-image activity's time TextView and Banner from its layout into the activity's
 * fields, and clears them on unbind. The one-argument constructor searches the activity window's
 * decor view. A second unbind throws, because the first one nulls the target.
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

public class StartImageNewyearActivity_ViewBinding implements Unbinder {
  private StartImageNewyearActivity target;

  @UiThread
  public StartImageNewyearActivity_ViewBinding(StartImageNewyearActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartImageNewyearActivity_ViewBinding(StartImageNewyearActivity target, View source) {
    this.target = target;

    // The tvTime field is filled from the view with id tvNum, so a rename on either side must keep
    // this pairing.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvTime'", TextView.class);
    target.bnStartImage = Utils.findRequiredViewAsType(source, R.id.bnStartImage, "field 'bnStartImage'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StartImageNewyearActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.bnStartImage = null;
  }
}
