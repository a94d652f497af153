/*
 * Binds the rv_jx RecyclerView from the inflated layout into IntegraJxFragment.rvJx and clears
 * that field on unbind; the lookup throws if the id is missing or is not a RecyclerView.
 */
package com.sc.yichuan.fragment.v3;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sc.yichuan.R;

public class IntegraJxFragment_ViewBinding implements Unbinder {
  private IntegraJxFragment target;

  @UiThread
  public IntegraJxFragment_ViewBinding(IntegraJxFragment target, View source) {
    this.target = target;

    target.rvJx = Utils.findRequiredViewAsType(source, R.id.rv_jx, "field 'rvJx'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegraJxFragment target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvJx = null;
  }
}
