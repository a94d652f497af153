/*
 * Wires the settlement screen's layout into SettlementV22Activity: it looks up each view under a
 * source view, casts it and assigns it to the activity's field, and gives eight views a click
 * listener that forwards to the activity's onViewClicked. The views that carry listeners are also
 * kept in private fields here, so that unbind can detach the listeners later. unbind reverses
 * everything: it clears the target, nulls every activity field and removes every listener. It may
 * be called only once per binding.
 */
package com.sc.yichuan.view.goods.settlement;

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

public class SettlementV22Activity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind; a null value is what marks the binding as already
   * cleared.
   */
  private SettlementV22Activity target;

  /**
   * Kept only so unbind can remove the listener. For the six click-only views (rlAddress, llHb,
   * llYhq, llPsfs, llFplx, teAddcar) these fields are the sole reference, since the activity has
   * no field for them.
   */
  private View llDkxdView;

  private View ivGoodZSView;

  private View rlAddressView;

  private View llHbView;

  private View llYhqView;

  private View llPsfsView;

  private View llFplxView;

  private View teAddcarView;

  @UiThread
  public SettlementV22Activity_ViewBinding(SettlementV22Activity target) {
    // Searches the whole window through its decor view. The content view must therefore already be
    // set, or every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettlementV22Activity_ViewBinding(final SettlementV22Activity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, naming the field in its message, if the
    // id is missing from source or the view is not of the given class. A layout without any one of
    // these ids fails here at bind time instead of failing later with a null field.
    target.tvKhname = Utils.findRequiredViewAsType(source, R.id.tv_khname, "field 'tvKhname'", TextView.class);
    target.tvKhaddress = Utils.findRequiredViewAsType(source, R.id.tv_khaddress, "field 'tvKhaddress'", TextView.class);
    target.tvDkxdName = Utils.findRequiredViewAsType(source, R.id.tv_dkxd_name, "field 'tvDkxdName'", TextView.class);
    target.tvDkxdPhone = Utils.findRequiredViewAsType(source, R.id.tv_dkxd_phone, "field 'tvDkxdPhone'", TextView.class);
    target.tvDkxdAddress = Utils.findRequiredViewAsType(source, R.id.tv_dkxd_address, "field 'tvDkxdAddress'", TextView.class);
    // A view bound to both a field and the click method is fetched once as a plain View. It is
    // then cast for the activity field, and the uncast reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_dkxd, "field 'llDkxd' and method 'onViewClicked'");
    target.llDkxd = Utils.castView(view, R.id.ll_dkxd, "field 'llDkxd'", LinearLayout.class);
    llDkxdView = view;
    // All eight listeners call the same onViewClicked, so the activity tells the sources apart by
    // v's id. The debouncing wrapper drops further clicks that arrive before the first one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rvGoods, "field 'rvGoods'", RecyclerView.class);
    target.rvPays = Utils.findRequiredViewAsType(source, R.id.rvPays, "field 'rvPays'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivGoodZS, "field 'ivGoodZS' and method 'onViewClicked'");
    target.ivGoodZS = Utils.castView(view, R.id.ivGoodZS, "field 'ivGoodZS'", ImageView.class);
    ivGoodZSView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvYhq = Utils.findRequiredViewAsType(source, R.id.tv_yhq, "field 'tvYhq'", TextView.class);
    target.tvHb = Utils.findRequiredViewAsType(source, R.id.tv_hb, "field 'tvHb'", TextView.class);
    target.tvPsfs = Utils.findRequiredViewAsType(source, R.id.tv_psfs, "field 'tvPsfs'", TextView.class);
    target.tvFplx = Utils.findRequiredViewAsType(source, R.id.tv_fplx, "field 'tvFplx'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.srlSettlement = Utils.findRequiredViewAsType(source, R.id.srl_settlement, "field 'srlSettlement'", SmartRefreshLayout.class);
    target.teOldAllprice = Utils.findRequiredViewAsType(source, R.id.teOldAllprice, "field 'teOldAllprice'", TextView.class);
    target.tvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'tvOrderAmount'", TextView.class);
    target.tvOrderYf = Utils.findRequiredViewAsType(source, R.id.tv_order_yf, "field 'tvOrderYf'", TextView.class);
    target.tvOrderYh = Utils.findRequiredViewAsType(source, R.id.tv_order_yh, "field 'tvOrderYh'", TextView.class);
    target.llYh = Utils.findRequiredViewAsType(source, R.id.ll_yh, "field 'llYh'", LinearLayout.class);
    target.tvOrderPay = Utils.findRequiredViewAsType(source, R.id.tv_order_pay, "field 'tvOrderPay'", TextView.class);
    // A click-only binding: the view is looked up and required, but it is never assigned to the
    // activity.
    view = Utils.findRequiredView(source, R.id.rl_address, "method 'onViewClicked'");
    rlAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hb, "method 'onViewClicked'");
    llHbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yhq, "method 'onViewClicked'");
    llYhqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_psfs, "method 'onViewClicked'");
    llPsfsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fplx, "method 'onViewClicked'");
    llFplxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.teAddcar, "method 'onViewClicked'");
    teAddcarView = view;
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
    // The target is copied to a local before this.target is nulled, so the activity's fields can
    // still be cleared below.
    SettlementV22Activity target = this.target;
    // Guards against a second unbind: this.target is nulled right after this check, so any later
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity holding these views after unbind; any use of them
    // afterwards gets a NullPointerException.
    target.tvKhname = null;
    target.tvKhaddress = null;
    target.tvDkxdName = null;
    target.tvDkxdPhone = null;
    target.tvDkxdAddress = null;
    target.llDkxd = null;
    target.rvGoods = null;
    target.rvPays = null;
    target.ivGoodZS = null;
    target.tvYhq = null;
    target.tvHb = null;
    target.tvPsfs = null;
    target.tvFplx = null;
    target.etRemark = null;
    target.srlSettlement = null;
    target.teOldAllprice = null;
    target.tvOrderAmount = null;
    target.tvOrderYf = null;
    target.tvOrderYh = null;
    target.llYh = null;
    target.tvOrderPay = null;

    // Each listener is removed before its reference is dropped, because the listeners capture the
    // activity and would otherwise keep it reachable from the views.
    llDkxdView.setOnClickListener(null);
    llDkxdView = null;
    ivGoodZSView.setOnClickListener(null);
    ivGoodZSView = null;
    rlAddressView.setOnClickListener(null);
    rlAddressView = null;
    llHbView.setOnClickListener(null);
    llHbView = null;
    llYhqView.setOnClickListener(null);
    llYhqView = null;
    llPsfsView.setOnClickListener(null);
    llPsfsView = null;
    llFplxView.setOnClickListener(null);
    llFplxView = null;
    teAddcarView.setOnClickListener(null);
    teAddcarView = null;
  }
}
