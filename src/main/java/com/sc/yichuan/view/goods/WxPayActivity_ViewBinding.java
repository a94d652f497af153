/*
 * Binds the activity's WebView and app bar by id and clears both fields on unbind; the
 * single-argument constructor searches from the window's decor view.
 */
package com.sc.yichuan.view.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sc.yichuan.R;

public class WxPayActivity_ViewBinding implements Unbinder {
  private WxPayActivity target;

  @UiThread
  public WxPayActivity_ViewBinding(WxPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WxPayActivity_ViewBinding(WxPayActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws, with the field name in the message.
    target.webWxpay = Utils.findRequiredViewAsType(source, R.id.web_wxpay, "field 'webWxpay'", WebView.class);
    target.ablToll = Utils.findRequiredViewAsType(source, R.id.abl_toll, "field 'ablToll'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WxPayActivity target = this.target;
    // Unbinding twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webWxpay = null;
    target.ablToll = null;
  }
}
