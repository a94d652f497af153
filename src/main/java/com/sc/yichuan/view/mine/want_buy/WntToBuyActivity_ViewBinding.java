/*
 * Binds the list, the state view and the refresh layout of WntToBuyActivity by id under the source
 * view. It also sends debounced clicks on flotBtn to onViewClicked, which opens the new-purchase
 * form. Each lookup throws if its view is missing, and the three field lookups also throw on a
 * wrong type, so the layout must contain all four ids. unbind nulls the three fields and detaches
 * the button's listener. Calling unbind a second time throws.
 */
package com.sc.yichuan.view.mine.want_buy;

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

  /**
   * The floating button is kept only here, so that unbind can remove its listener.
   */
  private View viewFlotBtn;

  @UiThread
  public WntToBuyActivity_ViewBinding(WntToBuyActivity target) {
    // Searches from the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WntToBuyActivity_ViewBinding(final WntToBuyActivity target, View source) {
    this.target = target;

    View view;
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.mulState = Utils.findRequiredViewAsType(source, R.id.mulState, "field 'mulState'", MultiStateView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // flotBtn is looked up only for its click, so any view type is accepted.
    view = Utils.findRequiredView(source, R.id.flotBtn, "method 'onViewClicked'");
    viewFlotBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WntToBuyActivity target = this.target;
    // Clearing target first makes any later unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleview = null;
    target.mulState = null;
    target.refreshLayout = null;

    viewFlotBtn.setOnClickListener(null);
    viewFlotBtn = null;
  }
}
