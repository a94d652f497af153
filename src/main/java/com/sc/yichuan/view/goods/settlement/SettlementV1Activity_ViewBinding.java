/*
 * Finds SettlementV1Activity's lists, price text views, refresh layout and clickable views by id,
 * assigns them to the activity, and forwards taps through debouncing listeners to its
 * onViewClicked overloads. ivGoodZS, ivSubmit and teAddcar pass the tapped view to
 * onViewClicked(View), while tvYHQ calls the no-argument overload. Views that are both a field and
 * a click target are looked up once and then cast, so the field and the listener refer to the same
 * instance. Listener views are remembered here so unbind can detach them, and unbind nulls the
 * target first so it runs only once.
 */
package com.sc.yichuan.view.goods.settlement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.yichuan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SettlementV1Activity_ViewBinding implements Unbinder {
  private SettlementV1Activity target;

  private View ivGoodZSView;
  private View ivSubmitView;
  private View tvYHQView;
  private View teAddcarView;

  @UiThread
  public SettlementV1Activity_ViewBinding(SettlementV1Activity target) {
    // With no root given, views are searched in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettlementV1Activity_ViewBinding(final SettlementV1Activity target, View source) {
    this.target = target;

    View view;
    target.rvAddress = Utils.findRequiredViewAsType(source, R.id.rvAddress, "field 'rvAddress'", RecyclerView.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rvGoods, "field 'rvGoods'", RecyclerView.class);
    // findRequiredView fails if the id is absent, and castView then fails if the view is not an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.ivGoodZS, "field 'ivGoodZS' and method 'onViewClicked'");
    target.ivGoodZS = Utils.castView(view, R.id.ivGoodZS, "field 'ivGoodZS'", ImageView.class);
    ivGoodZSView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvSubmit = Utils.findRequiredViewAsType(source, R.id.rvSubmit, "field 'rvSubmit'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivSubmit, "field 'ivSubmit' and method 'onViewClicked'");
    target.ivSubmit = Utils.castView(view, R.id.ivSubmit, "field 'ivSubmit'", ImageView.class);
    ivSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvSubmitFP = Utils.findRequiredViewAsType(source, R.id.rvSubmitFP, "field 'rvSubmitFP'", RecyclerView.class);
    target.teAllprice = Utils.findRequiredViewAsType(source, R.id.teAllprice, "field 'teAllprice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvYHQ, "field 'tvYHQ' and method 'onViewClicked'");
    // tvYHQ routes to the no-argument onViewClicked, so that handler receives no view and cannot
    // tell which control was tapped.
    target.tvYHQ = Utils.castView(view, R.id.tvYHQ, "field 'tvYHQ'", TextView.class);
    tvYHQView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    target.tvYS = Utils.findRequiredViewAsType(source, R.id.tvYS, "field 'tvYS'", TextView.class);
    target.tvYH = Utils.findRequiredViewAsType(source, R.id.tvYH, "field 'tvYH'", TextView.class);
    target.teOldAllprice = Utils.findRequiredViewAsType(source, R.id.teOldAllprice, "field 'teOldAllprice'", TextView.class);
    // teAddcar is only a click target; no activity field receives it, so only teAddcarView keeps
    // it.
    view = Utils.findRequiredView(source, R.id.teAddcar, "method 'onViewClicked'");
    teAddcarView = view;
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
    SettlementV1Activity target = this.target;
    // Clearing target before anything else makes a repeated unbind throw rather than touch nulled
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAddress = null;
    target.rvGoods = null;
    target.ivGoodZS = null;
    target.rvSubmit = null;
    target.ivSubmit = null;
    target.rvSubmitFP = null;
    target.teAllprice = null;
    target.tvYHQ = null;
    target.refreshLayout = null;
    target.tvAmount = null;
    target.tvYS = null;
    target.tvYH = null;
    target.teOldAllprice = null;

    // Listener views are held by this object, not by the activity, so they can still be detached
    // after the activity fields are nulled.
    ivGoodZSView.setOnClickListener(null);
    ivGoodZSView = null;
    ivSubmitView.setOnClickListener(null);
    ivSubmitView = null;
    tvYHQView.setOnClickListener(null);
    tvYHQView = null;
    teAddcarView.setOnClickListener(null);
    teAddcarView = null;
  }
}
