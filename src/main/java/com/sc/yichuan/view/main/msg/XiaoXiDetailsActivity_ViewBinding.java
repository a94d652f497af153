/*
 * Connects XiaoXiDetailsActivity's tvMessage, tvTitle and tvTime fields to the views with the
 * matching ids under a root view, and sets them back to null on unbind. Without an explicit root,
 * the window's decor view is searched, so binding has to follow setContentView. A second unbind
 * throws IllegalStateException.
 */
package com.sc.yichuan.view.main.msg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sc.yichuan.R;

public class XiaoXiDetailsActivity_ViewBinding implements Unbinder {
  private XiaoXiDetailsActivity target;

  @UiThread
  public XiaoXiDetailsActivity_ViewBinding(XiaoXiDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XiaoXiDetailsActivity_ViewBinding(XiaoXiDetailsActivity target, View source) {
    this.target = target;

    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XiaoXiDetailsActivity target = this.target;
    // target is set to null before the fields, which is what makes a repeated call reach this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMessage = null;
    target.tvTitle = null;
    target.tvTime = null;
  }
}
