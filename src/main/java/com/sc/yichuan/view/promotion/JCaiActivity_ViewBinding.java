/*
 * Looks up the three views of JCaiActivity by id, stores them in its fields and clears them again
 * on unbind. Each lookup throws if the id is missing from the layout or the view has a different
 * type.
 */
package com.sc.yichuan.view.promotion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sc.yichuan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import zzsk.com.basic_module.view.MultiStateView;

public class JCaiActivity_ViewBinding implements Unbinder {
  private JCaiActivity target;

  @UiThread
  public JCaiActivity_ViewBinding(JCaiActivity target) {
    // With no root given, the lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JCaiActivity_ViewBinding(JCaiActivity target, View source) {
    this.target = target;

    target.rvJcai = Utils.findRequiredViewAsType(source, R.id.rv_jcai, "field 'rvJcai'", RecyclerView.class);
    target.msvJcai = Utils.findRequiredViewAsType(source, R.id.msv_jcai, "field 'msvJcai'", MultiStateView.class);
    target.srlJcai = Utils.findRequiredViewAsType(source, R.id.srl_jcai, "field 'srlJcai'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JCaiActivity target = this.target;
    // A second unbind throws, since target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvJcai = null;
    target.msvJcai = null;
    target.srlJcai = null;
  }
}
