/*
 * Connects WntToBuyActivity's list, state and refresh views and its flotBtn click to a layout, and
 * clears them again in unbind. Lookup and teardown follow the same rules as
 * NewPurchaseActivity_ViewBinding: a missing id fails at construction, and a second unbind throws.
 */
package com.sc.yichuan.view.mine.want_buy.v2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.yichuan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import zzsk.com.basic_module.view.MultiStateView;

public class WntToBuyActivity_ViewBinding implements Unbinder {
  private WntToBuyActivity target;

  private View view2131296591;

  @UiThread
  public WntToBuyActivity_ViewBinding(WntToBuyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WntToBuyActivity_ViewBinding(final WntToBuyActivity target, View source) {
    this.target = target;

    View view;
    // Each view must match the type given here, or the lookup fails with an error naming the
    // quoted field.
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.mulState = Utils.findRequiredViewAsType(source, R.id.mulState, "field 'mulState'", MultiStateView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.flotBtn, "method 'onViewClicked'");
    view2131296591 = view;
    // Rapid repeated taps are debounced, which limits repeated startActivityForResult calls from
    // one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WntToBuyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleview = null;
    target.mulState = null;
    target.refreshLayout = null;

    // Clearing the listener releases its captured reference to the activity.
    view2131296591.setOnClickListener(null);
    view2131296591 = null;
  }
}
