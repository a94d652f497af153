/*
 * Connects GoodsSummaryActivity to its layout. Each annotated field is looked up in the given root
 * view and assigned, and the three clickable headers get listeners that forward to onViewClicked.
 * The binding keeps the target and those three views so unbind can clear the fields and detach the
 * listeners. It can be unbound only once.
 */
package com.sc.yichuan.view.mine.report_summary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.yichuan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import zzsk.com.basic_module.view.MultiStateView;

public class GoodsSummaryActivity_ViewBinding implements Unbinder {
  private GoodsSummaryActivity target;

  private View tvTimeView;

  private View tvGsGoodsnameView;

  private View tvGsAmountView;

  @UiThread
  public GoodsSummaryActivity_ViewBinding(GoodsSummaryActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsSummaryActivity_ViewBinding(final GoodsSummaryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with a message naming the field and method if the id is absent from
    // the root view. A layout that drops one of these ids therefore fails at bind time.
    view = Utils.findRequiredView(source, R.id.tvTime, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tvTime, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    // The debouncing listener suppresses rapid repeat taps before handing the clicked view to
    // onViewClicked, which dispatches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gs_goodsname, "field 'tvGsGoodsname' and method 'onViewClicked'");
    target.tvGsGoodsname = Utils.castView(view, R.id.tv_gs_goodsname, "field 'tvGsGoodsname'", TextView.class);
    tvGsGoodsnameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views with no click handler are looked up and cast in one step, and no reference to them is
    // kept here.
    target.tvGsSpace = Utils.findRequiredViewAsType(source, R.id.tv_gs_space, "field 'tvGsSpace'", TextView.class);
    target.tvGsNum = Utils.findRequiredViewAsType(source, R.id.tv_gs_num, "field 'tvGsNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_gs_amount, "field 'tvGsAmount' and method 'onViewClicked'");
    target.tvGsAmount = Utils.castView(view, R.id.tv_gs_amount, "field 'tvGsAmount'", TextView.class);
    tvGsAmountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.srlGs = Utils.findRequiredViewAsType(source, R.id.srl_gs, "field 'srlGs'", SmartRefreshLayout.class);
    target.mulState = Utils.findRequiredViewAsType(source, R.id.mulState, "field 'mulState'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsSummaryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind hits the check above and throws.
    this.target = null;

    target.tvTime = null;
    target.tvGsGoodsname = null;
    target.tvGsSpace = null;
    target.tvGsNum = null;
    target.tvGsAmount = null;
    target.recycleview = null;
    target.srlGs = null;
    target.mulState = null;

    // Listeners are detached so the header views no longer hold callbacks into the activity.
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    tvGsGoodsnameView.setOnClickListener(null);
    tvGsGoodsnameView = null;
    tvGsAmountView.setOnClickListener(null);
    tvGsAmountView = null;
  }
}
