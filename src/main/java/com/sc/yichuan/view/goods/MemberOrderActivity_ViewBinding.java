/*
 * Connects MemberOrderActivity to its layout. The constructor looks up each view by id, stores it
 * in the activity's fields, and attaches click listeners that forward to onViewClicked or
 * onImageViewClicked. unbind reverses this by nulling those fields and removing the listeners; the
 * three View fields keep the clickable views so their listeners can be removed.
 */
package com.sc.yichuan.view.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.yichuan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import zzsk.com.basic_module.view.MultiStateView;
import zzsk.com.basic_module.view.ShSwitchView;

public class MemberOrderActivity_ViewBinding implements Unbinder {
  private MemberOrderActivity target;

  private View flotBtnView;

  private View ivSearchGoodsView;

  private View ivSearchMemberView;

  @UiThread
  public MemberOrderActivity_ViewBinding(MemberOrderActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberOrderActivity_ViewBinding(final MemberOrderActivity target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw when an id is missing from the layout; the quoted text names
    // the field or method in that error.
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.rvToll = Utils.findRequiredViewAsType(source, R.id.rvToll, "field 'rvToll'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.flotBtn, "field 'flotBtn' and method 'onViewClicked'");
    target.flotBtn = Utils.castView(view, R.id.flotBtn, "field 'flotBtn'", FloatingActionButton.class);
    flotBtnView = view;
    // DebouncingOnClickListener drops rapid repeat taps before forwarding the click to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mulState = Utils.findRequiredViewAsType(source, R.id.mulState, "field 'mulState'", MultiStateView.class);
    target.switchView = Utils.findRequiredViewAsType(source, R.id.switch_view, "field 'switchView'", ShSwitchView.class);
    target.tvYH = Utils.findRequiredViewAsType(source, R.id.tvYH, "field 'tvYH'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ckKc = Utils.findRequiredViewAsType(source, R.id.ck_member_order_kc, "field 'ckKc'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ivSearchGoods, "method 'onImageViewClicked'");
    ivSearchGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSearchMember, "method 'onImageViewClicked'");
    ivSearchMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberOrderActivity target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleview = null;
    target.rvToll = null;
    target.flotBtn = null;
    target.mulState = null;
    target.switchView = null;
    target.tvYH = null;
    target.refreshLayout = null;
    target.ckKc = null;

    // Removing the listeners drops their reference to the activity.
    flotBtnView.setOnClickListener(null);
    flotBtnView = null;
    ivSearchGoodsView.setOnClickListener(null);
    ivSearchGoodsView = null;
    ivSearchMemberView.setOnClickListener(null);
    ivSearchMemberView = null;
  }
}
