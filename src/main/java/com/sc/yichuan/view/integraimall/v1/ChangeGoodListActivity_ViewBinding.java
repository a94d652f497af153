/*
 * Connects the redeemed-goods screen's title bar, list and state view to the activity's fields and
 * forwards back-button clicks to onClick. The two-argument constructor looks up each required view
 * under the given root. unbind clears those fields and the back button's listener, and it can run
 * only once.
 */
package com.sc.yichuan.view.integraimall.v1;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.yichuan.R;

import zzsk.com.basic_module.view.MultiStateView;

public class ChangeGoodListActivity_ViewBinding implements Unbinder {
  private ChangeGoodListActivity target;

  /**
   * The back button is kept here so unbind can detach its click listener.
   */
  private View viewTitleBarBack;

  /**
   * Looks up views from the window's decor view, so every id must be present in the activity's
   * layout.
   */
  @UiThread
  public ChangeGoodListActivity_ViewBinding(ChangeGoodListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeGoodListActivity_ViewBinding(final ChangeGoodListActivity target, View source) {
    this.target = target;

    View view;
    // The back button is looked up once, then used both as the titleBarBack field and as the click
    // target; a missing id or non-ImageView view throws with the quoted text in the message.
    view = Utils.findRequiredView(source, R.id.title_bar_back, "field 'titleBarBack' and method 'onClick'");
    target.titleBarBack = Utils.castView(view, R.id.title_bar_back, "field 'titleBarBack'", ImageView.class);
    viewTitleBarBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleBarTitle'", TextView.class);
    target.titleBartRelative = Utils.findRequiredViewAsType(source, R.id.title_bart_relative, "field 'titleBartRelative'", RelativeLayout.class);
    target.mallChangeGoodList = Utils.findRequiredViewAsType(source, R.id.mall_change_goodList, "field 'mallChangeGoodList'", RecyclerView.class);
    target.msvGoods = Utils.findRequiredViewAsType(source, R.id.msv_goods, "field 'msvGoods'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeGoodListActivity target = this.target;
    // A second unbind call fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBack = null;
    target.titleBarTitle = null;
    target.titleBartRelative = null;
    target.mallChangeGoodList = null;
    target.msvGoods = null;

    // Removing the listener drops the anonymous class's hold on the activity.
    viewTitleBarBack.setOnClickListener(null);
    viewTitleBarBack = null;
  }
}
