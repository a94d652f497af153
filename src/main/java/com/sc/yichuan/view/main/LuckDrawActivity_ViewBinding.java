/*
 * Finds the four views of the web page screen in a root view and stores them into the activity's
 * fields, then clears those fields again in unbind(). Every lookup is required and type-checked,
 * so a missing id or the wrong view class fails at bind time.
 */
package com.sc.yichuan.view.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sc.yichuan.R;

public class LuckDrawActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which makes a second unbind() throw.
   */
  private LuckDrawActivity target;

  @UiThread
  public LuckDrawActivity_ViewBinding(LuckDrawActivity target) {
    // Searching from the window's decor view covers the whole activity hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LuckDrawActivity_ViewBinding(LuckDrawActivity target, View source) {
    this.target = target;

    target.teViewTitle = Utils.findRequiredViewAsType(source, R.id.teViewTitle, "field 'teViewTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.pbWeb = Utils.findRequiredViewAsType(source, R.id.pbWeb, "field 'pbWeb'", ProgressBar.class);
    target.webLuckDraw = Utils.findRequiredViewAsType(source, R.id.web_luck_draw, "field 'webLuckDraw'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LuckDrawActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teViewTitle = null;
    target.toolbar = null;
    target.pbWeb = null;
    target.webLuckDraw = null;
  }
}
