/*
 * Looks up MineFragment's views by id inside a source view, stores them in the fragment's fields,
 * and routes clicks from eight views to the fragment's single onViewClicked handler through
 * debouncing listeners. The clickable views are also kept in this object's own fields so that
 * unbind can detach their listeners later. Construction must happen on the UI thread with the
 * fragment's inflated layout, and unbind may be called once; a second call throws.
 */
package com.sc.yichuan.fragment.v2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.yichuan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import zzsk.com.basic_module.view.MultiStateView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here marks the bindings as already
   * released.
   */
  private MineFragment target;

  /**
   * This and the seven view fields below hold the clickable views only so unbind can remove their
   * listeners; for six of them the fragment has no field, so these are the only references kept.
   */
  private View viewLlZz;

  private View viewTvYe;

  private View viewIvSetting;

  private View viewRlMessage;

  private View viewTvNextOrder;

  private View viewIvNextOrder;

  private View viewRlYhq;

  private View viewRlSc;

  /**
   * Every lookup is required: if the id is absent from source, or the view is not of the requested
   * class, Utils throws an IllegalStateException whose message includes the quoted field or method
   * description.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    target.tvMineMessageCount = Utils.findRequiredViewAsType(source, R.id.tv_mine_message_count, "field 'tvMineMessageCount'", TextView.class);
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'ivUser'", ImageView.class);
    target.tvMineName = Utils.findRequiredViewAsType(source, R.id.tv_mine_name, "field 'tvMineName'", TextView.class);
    target.tvMineEnterprise = Utils.findRequiredViewAsType(source, R.id.tv_mine_enterprise, "field 'tvMineEnterprise'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvOrders = Utils.findRequiredViewAsType(source, R.id.rv_orders, "field 'rvOrders'", RecyclerView.class);
    target.rvMoudle2 = Utils.findRequiredViewAsType(source, R.id.rv_moudle_2, "field 'rvMoudle2'", RecyclerView.class);
    target.msvMine = Utils.findRequiredViewAsType(source, R.id.msv_mine, "field 'msvMine'", MultiStateView.class);
    target.tvYhq = Utils.findRequiredViewAsType(source, R.id.tv_yhq, "field 'tvYhq'", TextView.class);
    target.tvSc = Utils.findRequiredViewAsType(source, R.id.tv_sc, "field 'tvSc'", TextView.class);
    target.tvZzName = Utils.findRequiredViewAsType(source, R.id.tv_zz_name, "field 'tvZzName'", TextView.class);
    target.tvZzEndDate = Utils.findRequiredViewAsType(source, R.id.tv_zz_enddate, "field 'tvZzEndDate'", TextView.class);
    // ll_zz is both stored in a fragment field and made clickable, so it is fetched untyped first,
    // then cast for the field, and the same instance is kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_zz, "field 'llZz' and method 'onViewClicked'");
    target.llZz = Utils.castView(view, R.id.ll_zz, "field 'llZz'", LinearLayout.class);
    viewLlZz = view;
    // The debouncing listener filters rapid repeated clicks before forwarding them to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so the one handler shared by all eight views must tell
        // them apart by the view itself, for example by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ye, "field 'tvYe' and method 'onViewClicked'");
    target.tvYe = Utils.castView(view, R.id.tv_ye, "field 'tvYe'", TextView.class);
    viewTvYe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_setting and the five views after it are click targets only; the fragment gets no field
    // for them.
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onViewClicked'");
    viewIvSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_message, "method 'onViewClicked'");
    viewRlMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next_order, "method 'onViewClicked'");
    viewTvNextOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next_order, "method 'onViewClicked'");
    viewIvNextOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_yhq, "method 'onViewClicked'");
    viewRlYhq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sc, "method 'onViewClicked'");
    viewRlSc = view;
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
    // Reading target into a local and nulling the field first makes a second unbind fail on the
    // check instead of clearing fields again.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields means the fragment no longer holds references to the bound views after
    // unbind.
    target.tvMineMessageCount = null;
    target.ivUser = null;
    target.tvMineName = null;
    target.tvMineEnterprise = null;
    target.refreshLayout = null;
    target.rvOrders = null;
    target.rvMoudle2 = null;
    target.msvMine = null;
    target.tvYhq = null;
    target.tvSc = null;
    target.tvZzName = null;
    target.tvZzEndDate = null;
    target.llZz = null;
    target.tvYe = null;

    // Each anonymous listener captured the fragment, so removing it keeps the views from holding
    // the fragment after unbind.
    viewLlZz.setOnClickListener(null);
    viewLlZz = null;
    viewTvYe.setOnClickListener(null);
    viewTvYe = null;
    viewIvSetting.setOnClickListener(null);
    viewIvSetting = null;
    viewRlMessage.setOnClickListener(null);
    viewRlMessage = null;
    viewTvNextOrder.setOnClickListener(null);
    viewTvNextOrder = null;
    viewIvNextOrder.setOnClickListener(null);
    viewIvNextOrder = null;
    viewRlYhq.setOnClickListener(null);
    viewRlYhq = null;
    viewRlSc.setOnClickListener(null);
    viewRlSc = null;
  }
}
