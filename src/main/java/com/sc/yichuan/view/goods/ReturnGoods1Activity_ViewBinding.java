/*
 * Binds ReturnGoods1Activity's list, select-all checkbox and state view from its layout, and
 * routes taps on the checkbox and on the tv_qd view to onViewClicked. unbind clears the fields and
 * both listeners, and it throws if called twice.
 */
package com.sc.yichuan.view.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.yichuan.R;

import zzsk.com.basic_module.view.MultiStateView;

public class ReturnGoods1Activity_ViewBinding implements Unbinder {
  private ReturnGoods1Activity target;

  private View ckQxClick;
  private View tvQdClick;

  @UiThread
  public ReturnGoods1Activity_ViewBinding(ReturnGoods1Activity target) {
    // Uses the window's decor view as the search root, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReturnGoods1Activity_ViewBinding(ReturnGoods1Activity target, View source) {
    this.target = target;

    target.rvReturnGoods = Utils.findRequiredViewAsType(source, R.id.rv_return_goods, "field 'rvReturnGoods'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ck_qx, "field 'ckQx' and method 'onViewClicked'");
    target.ckQx = Utils.castView(view, R.id.ck_qx, "field 'ckQx'", CheckBox.class);
    ckQxClick = view;
    // A checkbox toggles itself before this listener runs, so onViewClicked sees the new checked
    // state.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.msvGoods = Utils.findRequiredViewAsType(source, R.id.msv_goods, "field 'msvGoods'", MultiStateView.class);
    // tv_qd is bound for its click only, so no field is set and unbind has none to clear.
    view = Utils.findRequiredView(source, R.id.tv_qd, "method 'onViewClicked'");
    tvQdClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnGoods1Activity target = this.target;
    // Guards against a second unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvReturnGoods = null;
    target.ckQx = null;
    target.msvGoods = null;

    ckQxClick.setOnClickListener(null);
    ckQxClick = null;
    tvQdClick.setOnClickListener(null);
    tvQdClick = null;
  }
}
