/*
 * Connects ShoppeActivity to its layout by finding each required view by id, checking its type and
 * storing it in the activity's matching field. unbind nulls each of those fields and can be called
 * only once. No click listeners are attached here; the activity sets its own in code.
 */
package com.sc.yichuan.view.promotion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sc.yichuan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import zzsk.com.basic_module.view.MultiStateView;

public class ShoppeActivity_ViewBinding implements Unbinder {
  private ShoppeActivity target;

  @UiThread
  public ShoppeActivity_ViewBinding(ShoppeActivity target) {
    // Views are looked up from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppeActivity_ViewBinding(ShoppeActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type throws with a message naming the field.
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.mulState = Utils.findRequiredViewAsType(source, R.id.mulState, "field 'mulState'", MultiStateView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvPPNo = Utils.findRequiredViewAsType(source, R.id.tvPPNo, "field 'tvPPNo'", TextView.class);
    target.tvCJNo = Utils.findRequiredViewAsType(source, R.id.tvCJNo, "field 'tvCJNo'", TextView.class);
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
    target.llColor = Utils.findRequiredViewAsType(source, R.id.ll_color, "field 'llColor'", LinearLayout.class);
    target.ablToll = Utils.findRequiredViewAsType(source, R.id.abl_toll, "field 'ablToll'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppeActivity target = this.target;
    // Clearing target first makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleview = null;
    target.mulState = null;
    target.refreshLayout = null;
    target.tvPPNo = null;
    target.tvCJNo = null;
    target.ivBanner = null;
    target.llColor = null;
    target.ablToll = null;
  }
}
