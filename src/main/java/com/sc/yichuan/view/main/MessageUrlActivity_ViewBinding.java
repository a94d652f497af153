/*
 * Binds MessageUrlActivity's single WebView field from a root view, failing if the id is missing
 * or the view is not a WebView. unbind() nulls the field again and may run only once.
 */
package com.sc.yichuan.view.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sc.yichuan.R;

public class MessageUrlActivity_ViewBinding implements Unbinder {
  private MessageUrlActivity target;

  @UiThread
  public MessageUrlActivity_ViewBinding(MessageUrlActivity target) {
    // The decor view makes the whole window the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageUrlActivity_ViewBinding(MessageUrlActivity target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageUrlActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
  }
}
