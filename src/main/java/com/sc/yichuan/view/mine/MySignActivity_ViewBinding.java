/*
 * Looks up MySignActivity's views by id, casts them to the declared field types and stores them in
 * its fields. The four clickable views are wired to onViewClicked through debouncing listeners.
 * References to those four views are kept here so unbind can remove their listeners after the
 * activity's fields are cleared.
 */
package com.sc.yichuan.view.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.yichuan.R;

public class MySignActivity_ViewBinding implements Unbinder {
  private MySignActivity target;

  /**
   * Kept only so unbind can detach the click listeners; two of these views have no field in the
   * activity.
   */
  private View ivSignJfscView;
  private View tvSignView;
  private View ivSignBackView;
  private View tvSignGuizeView;

  @UiThread
  public MySignActivity_ViewBinding(MySignActivity target) {
    // With no source given, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySignActivity_ViewBinding(final MySignActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // This view is both stored in a field and given a click handler, so it is found first and then
    // cast, and the same reference serves both uses.
    view = Utils.findRequiredView(source, R.id.iv_sign_jfsc, "field 'ivSignJfsc' and method 'onViewClicked'");
    target.ivSignJfsc = Utils.castView(view, R.id.iv_sign_jfsc, "field 'ivSignJfsc'", ImageView.class);
    ivSignJfscView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap on the sign
    // button reaches onViewClicked once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvSignLjnum = Utils.findRequiredViewAsType(source, R.id.tv_sign_ljnum, "field 'tvSignLjnum'", TextView.class);
    target.rvSign = Utils.findRequiredViewAsType(source, R.id.rv_sign, "field 'rvSign'", RecyclerView.class);
    target.rvSignHistory = Utils.findRequiredViewAsType(source, R.id.rv_sign_history, "field 'rvSignHistory'", RecyclerView.class);
    target.nsvSign = Utils.findRequiredViewAsType(source, R.id.nsv_sign, "field 'nsvSign'", NestedScrollView.class);
    target.llSign = Utils.findRequiredViewAsType(source, R.id.ll_sign, "field 'llSign'", LinearLayout.class);
    target.llToll2 = Utils.findRequiredViewAsType(source, R.id.ll_toll_2, "field 'llToll2'", LinearLayout.class);
    target.tvAddJfAnimation = Utils.findRequiredViewAsType(source, R.id.tv_addjf_animation, "field 'tvAddJfAnimation'", TextView.class);
    target.tvSignOver = Utils.findRequiredViewAsType(source, R.id.tv_sign_over, "field 'tvSignOver'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sign, "field 'tvSign' and method 'onViewClicked'");
    target.tvSign = Utils.castView(view, R.id.tv_sign, "field 'tvSign'", TextView.class);
    tvSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rvOtherReward = Utils.findRequiredViewAsType(source, R.id.rv_other_reward, "field 'rvOtherReward'", RecyclerView.class);
    target.llOtherReward = Utils.findRequiredViewAsType(source, R.id.ll_other_reward, "field 'llOtherReward'", LinearLayout.class);
    target.llToll = Utils.findRequiredViewAsType(source, R.id.ll_toll, "field 'llToll'", LinearLayout.class);
    // The back view has no field in the activity; only its listener is set, and the reference is
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_sign_back, "method 'onViewClicked'");
    ivSignBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign_guize, "method 'onViewClicked'");
    tvSignGuizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MySignActivity target = this.target;
    // unbind works only once; a second call throws instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivSignJfsc = null;
    target.tvSignLjnum = null;
    target.rvSign = null;
    target.rvSignHistory = null;
    target.nsvSign = null;
    target.llSign = null;
    target.llToll2 = null;
    target.tvAddJfAnimation = null;
    target.tvSignOver = null;
    target.tvSign = null;
    target.rvOtherReward = null;
    target.llOtherReward = null;
    target.llToll = null;

    // Listeners are removed from the kept views as well as the references dropped, so clicks after
    // unbind no longer reach the activity.
    ivSignJfscView.setOnClickListener(null);
    ivSignJfscView = null;
    tvSignView.setOnClickListener(null);
    tvSignView = null;
    ivSignBackView.setOnClickListener(null);
    ivSignBackView = null;
    tvSignGuizeView.setOnClickListener(null);
    tvSignGuizeView = null;
  }
}
