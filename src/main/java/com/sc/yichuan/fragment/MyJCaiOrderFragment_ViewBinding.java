/*
 * Binds views from an inflated layout onto the fields of MyJCaiOrderFragment and sends debounced
 * clicks on the tv_rq view to the fragment's no-argument onClick. The constructor looks up each
 * required view by id and throws if one is missing or has the wrong type. unbind reverses this by
 * nulling every bound field and removing the click listener. Each binding can be unbound only
 * once, because the first call clears target and a second call then throws.
 */
package com.sc.yichuan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.yichuan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import zzsk.com.basic_module.view.MultiStateView;

public class MyJCaiOrderFragment_ViewBinding implements Unbinder {
  private MyJCaiOrderFragment target;

  /**
   * Kept separately from target.tvRq so unbind can still remove the listener after the fragment's
   * field has been set to null.
   */
  private View tvRqView;

  @UiThread
  public MyJCaiOrderFragment_ViewBinding(final MyJCaiOrderFragment target, View source) {
    this.target = target;

    View view;
    target.rvFragmentOrder = Utils.findRequiredViewAsType(source, R.id.rv_fragment_order, "field 'rvFragmentOrder'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mulState = Utils.findRequiredViewAsType(source, R.id.mulState, "field 'mulState'", MultiStateView.class);
    // One lookup serves both the field and the click handler, so the error text names both in case
    // the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_rq, "field 'tvRq' and method 'onClick'");
    target.tvRq = Utils.castView(view, R.id.tv_rq, "field 'tvRq'", TextView.class);
    tvRqView = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks before calling the fragment's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.ivSearchSearch = Utils.findRequiredViewAsType(source, R.id.iv_search_search, "field 'ivSearchSearch'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyJCaiOrderFragment target = this.target;
    // A second unbind finds target already null and throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFragmentOrder = null;
    target.refreshLayout = null;
    target.mulState = null;
    target.tvRq = null;
    target.etSearch = null;
    target.ivClose = null;
    target.llSearch = null;
    target.ivSearchSearch = null;

    // Removing the listener drops the anonymous class's reference to the fragment from the view.
    tvRqView.setOnClickListener(null);
    tvRqView = null;
  }
}
