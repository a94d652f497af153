/*
 * Connects PTuanActivity's six view fields to the views in its layout and clears them again. The
 * two-argument constructor looks each view up by id under the given root and fails when a required
 * view is missing or has another type. The one-argument constructor uses the window's decor view
 * as the root. unbind nulls every field and works once, because the target reference is cleared
 * first.
 */
package com.sc.yichuan.view.promotion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sc.yichuan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import zzsk.com.basic_module.view.MultiStateView;

public class PTuanActivity_ViewBinding implements Unbinder {
  private PTuanActivity target;

  @UiThread
  public PTuanActivity_ViewBinding(PTuanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PTuanActivity_ViewBinding(PTuanActivity target, View source) {
    this.target = target;

    target.rvJcai = Utils.findRequiredViewAsType(source, R.id.rv_jcai, "field 'rvJcai'", RecyclerView.class);
    target.msvJcai = Utils.findRequiredViewAsType(source, R.id.msv_jcai, "field 'msvJcai'", MultiStateView.class);
    target.srlJcai = Utils.findRequiredViewAsType(source, R.id.srl_jcai, "field 'srlJcai'", SmartRefreshLayout.class);
    target.ablToll = Utils.findRequiredViewAsType(source, R.id.abl_toll, "field 'ablToll'", AppBarLayout.class);
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
    target.llColor = Utils.findRequiredViewAsType(source, R.id.ll_color, "field 'llColor'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PTuanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a second unbind hits the check above and throws.
    this.target = null;

    target.rvJcai = null;
    target.msvJcai = null;
    target.srlJcai = null;
    target.ablToll = null;
    target.ivBanner = null;
    target.llColor = null;
  }
}
