/*
 * Butter Knife view binding for CxMcFragment: the constructor finds the RecyclerView and
 * MultiStateView inside the inflated root and assigns them to the fragment's fields. unbind()
 * nulls both fields and the stored target, so a second unbind() throws.
 */
package com.sc.yichuan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sc.yichuan.R;

import zzsk.com.basic_module.view.MultiStateView;

public class CxMcFragment_ViewBinding implements Unbinder {
  private CxMcFragment target;

  @UiThread
  public CxMcFragment_ViewBinding(CxMcFragment target, View source) {
    this.target = target;

    target.rvFragmentOrder = Utils.findRequiredViewAsType(source, R.id.rv_fragment_order, "field 'rvFragmentOrder'", RecyclerView.class);
    target.mulState = Utils.findRequiredViewAsType(source, R.id.mulState, "field 'mulState'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CxMcFragment target = this.target;
    // A null target means unbind() already ran; calling it twice fails rather than silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFragmentOrder = null;
    target.mulState = null;
  }
}
