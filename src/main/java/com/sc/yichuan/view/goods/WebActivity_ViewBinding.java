/*
 * Connects WebActivity's layout views to its five fields, with no click handlers, and unbind sets
 * those fields back to null.
 */
package com.sc.yichuan.view.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sc.yichuan.R;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  @UiThread
  public WebActivity_ViewBinding(WebActivity target) {
    // Looks up ids across the whole window, so this must follow setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebActivity_ViewBinding(WebActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when the id is missing or the view
    // is of another class, so a layout mismatch shows up as soon as the screen opens.
    target.webSavemoney = Utils.findRequiredViewAsType(source, R.id.web_savemoney, "field 'webSavemoney'", WebView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.teViewTitle = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'teViewTitle'", TextView.class);
    target.pbWeb = Utils.findRequiredViewAsType(source, R.id.pbWeb, "field 'pbWeb'", ProgressBar.class);
    target.abl = Utils.findRequiredViewAsType(source, R.id.abl_toll, "field 'abl'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebActivity target = this.target;
    // Calling unbind twice throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webSavemoney = null;
    target.toolbar = null;
    target.teViewTitle = null;
    target.pbWeb = null;
    target.abl = null;
  }
}
