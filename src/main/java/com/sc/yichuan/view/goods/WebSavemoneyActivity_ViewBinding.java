/*
 * Looks up the activity's five views by id and stores them in its fields, then clears those fields
 * again on unbind, after which the activity holds no reference to them.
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

public class WebSavemoneyActivity_ViewBinding implements Unbinder {
  private WebSavemoneyActivity target;

  @UiThread
  public WebSavemoneyActivity_ViewBinding(WebSavemoneyActivity target) {
    // Without an explicit root, views are searched for from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebSavemoneyActivity_ViewBinding(WebSavemoneyActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the message names
    // the field.
    target.webSavemoney = Utils.findRequiredViewAsType(source, R.id.web_savemoney, "field 'webSavemoney'", WebView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.teViewTitle = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'teViewTitle'", TextView.class);
    target.pbWeb = Utils.findRequiredViewAsType(source, R.id.pbWeb, "field 'pbWeb'", ProgressBar.class);
    target.abl = Utils.findRequiredViewAsType(source, R.id.abl_toll, "field 'abl'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebSavemoneyActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a later unbind call fail the check above.
    this.target = null;

    target.webSavemoney = null;
    target.toolbar = null;
    target.teViewTitle = null;
    target.pbWeb = null;
    target.abl = null;
  }
}
