/*
 * Butter Knife view binding for DetailOfGoodsFragment: the constructor looks up the TextView and
 * MultiStateView in the inflated root and stores them in the fragment's fields. unbind() clears
 * both fields and the target, and a repeat call throws because the target is already null.
 */
package com.sc.yichuan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sc.yichuan.R;

import zzsk.com.basic_module.view.MultiStateView;

public class DetailOfGoodsFragment_ViewBinding implements Unbinder {
  private DetailOfGoodsFragment target;

  @UiThread
  public DetailOfGoodsFragment_ViewBinding(DetailOfGoodsFragment target, View source) {
    this.target = target;

    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.msvShms = Utils.findRequiredViewAsType(source, R.id.msv_shms, "field 'msvShms'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailOfGoodsFragment target = this.target;
    // A null target shows the bindings were already released, so a second unbind() fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv1 = null;
    target.msvShms = null;
  }
}
