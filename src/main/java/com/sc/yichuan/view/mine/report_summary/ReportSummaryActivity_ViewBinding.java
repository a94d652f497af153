/*
 * Wires ReportSummaryActivity to its layout. The constructor looks up each annotated view by id,
 * stores it in the activity's field, and routes taps on the two header links to onViewClicked;
 * unbind clears those fields and detaches the listeners. The lookups go through ButterKnife
 * helpers, so a missing or mistyped view fails at bind time instead of later.
 */
package com.sc.yichuan.view.mine.report_summary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.yichuan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import zzsk.com.basic_module.view.MultiStateView;

public class ReportSummaryActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind uses that to detect a second call.
   */
  private ReportSummaryActivity target;

  /**
   * The two click targets are kept so that unbind can remove their listeners.
   */
  private View orderAllView;

  private View goodsAllView;

  @UiThread
  public ReportSummaryActivity_ViewBinding(ReportSummaryActivity target) {
    // Binds against the window's decor view, so lookups search the whole content set by
    // setContentView, which must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportSummaryActivity_ViewBinding(final ReportSummaryActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, and the quoted name
    // appears in that error.
    target.tvSalesman = Utils.findRequiredViewAsType(source, R.id.tvSalesman, "field 'tvSalesman'", TextView.class);
    target.tvOrdernum = Utils.findRequiredViewAsType(source, R.id.tvOrdernum, "field 'tvOrdernum'", TextView.class);
    target.tvKh = Utils.findRequiredViewAsType(source, R.id.tvKh, "field 'tvKh'", TextView.class);
    target.tvOrderprice = Utils.findRequiredViewAsType(source, R.id.tvOrderprice, "field 'tvOrderprice'", TextView.class);
    target.rvRsOrder = Utils.findRequiredViewAsType(source, R.id.rv_rs_order, "field 'rvRsOrder'", RecyclerView.class);
    target.cvOrder = Utils.findRequiredViewAsType(source, R.id.cv_order, "field 'cvOrder'", CardView.class);
    target.tvGsGoodsname = Utils.findRequiredViewAsType(source, R.id.tv_gs_goodsname, "field 'tvGsGoodsname'", TextView.class);
    target.tvGsSpace = Utils.findRequiredViewAsType(source, R.id.tv_gs_space, "field 'tvGsSpace'", TextView.class);
    target.tvGsNum = Utils.findRequiredViewAsType(source, R.id.tv_gs_num, "field 'tvGsNum'", TextView.class);
    target.tvGsAmount = Utils.findRequiredViewAsType(source, R.id.tv_gs_amount, "field 'tvGsAmount'", TextView.class);
    target.rvRsGoods = Utils.findRequiredViewAsType(source, R.id.rv_rs_goods, "field 'rvRsGoods'", RecyclerView.class);
    target.cvGoods = Utils.findRequiredViewAsType(source, R.id.cv_goods, "field 'cvGoods'", CardView.class);
    target.srlRs = Utils.findRequiredViewAsType(source, R.id.srl_rs, "field 'srlRs'", SmartRefreshLayout.class);
    target.msvRs = Utils.findRequiredViewAsType(source, R.id.msv_rs, "field 'msvRs'", MultiStateView.class);
    view = Utils.findRequiredView(source, R.id.tv_rs_orderall, "method 'onViewClicked'");
    orderAllView = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a double tap does
    // not start a summary screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rs_goodsall, "method 'onViewClicked'");
    goodsAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportSummaryActivity target = this.target;
    // A second unbind fails fast instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field so that the activity no longer points at its views.
    target.tvSalesman = null;
    target.tvOrdernum = null;
    target.tvKh = null;
    target.tvOrderprice = null;
    target.rvRsOrder = null;
    target.cvOrder = null;
    target.tvGsGoodsname = null;
    target.tvGsSpace = null;
    target.tvGsNum = null;
    target.tvGsAmount = null;
    target.rvRsGoods = null;
    target.cvGoods = null;
    target.srlRs = null;
    target.msvRs = null;

    // Detaching the listeners drops their references to the activity held through target.
    orderAllView.setOnClickListener(null);
    orderAllView = null;
    goodsAllView.setOnClickListener(null);
    goodsAllView = null;
  }
}
