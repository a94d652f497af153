/*
 * Binds the views of SettlementV2Activity's settlement layout into the activity's fields and hooks
 * eight of those views to its single onViewClicked handler. The constructor resolves each id under
 * a source view and casts it to the field's declared type. Clickable views get a debouncing
 * listener and are remembered in private fields. unbind then drops the target, nulls each bound
 * activity field and clears every listener it set; a second unbind call is rejected.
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

public class SettlementV2Activity_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind runs; unbind uses null here to detect that the bindings are
   * already gone.
   */
  private SettlementV2Activity target;

  /**
   * These eight references exist so unbind can detach listeners. Six of the views (rlAddress,
   * llHb, llYhq, llPsfs, llFplx, teAddcar) are reachable from this class only through these
   * fields.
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
  public SettlementV2Activity_ViewBinding(SettlementV2Activity target) {
    // Uses the window's decor view as the search root, so this constructor is valid only after the
    // activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettlementV2Activity_ViewBinding(final SettlementV2Activity target, View source) {
    this.target = target;

    View view;
    // If an id is absent or its view has the wrong class, the lookup throws IllegalStateException
    // and the message names the field. A mismatched layout therefore fails on construction rather
    // than when the field is first used.
    target.tvKhname = Utils.findRequiredViewAsType(source, R.id.tv_khname, "field 'tvKhname'", TextView.class);
    target.tvKhaddress = Utils.findRequiredViewAsType(source, R.id.tv_khaddress, "field 'tvKhaddress'", TextView.class);
    target.tvDkxdName = Utils.findRequiredViewAsType(source, R.id.tv_dkxd_name, "field 'tvDkxdName'", TextView.class);
    target.tvDkxdPhone = Utils.findRequiredViewAsType(source, R.id.tv_dkxd_phone, "field 'tvDkxdPhone'", TextView.class);
    target.tvDkxdAddress = Utils.findRequiredViewAsType(source, R.id.tv_dkxd_address, "field 'tvDkxdAddress'", TextView.class);
    // Looked up once for two purposes: the cast result fills the activity field, while the raw
    // View is stored so its listener can be cleared later.
    view = Utils.findRequiredView(source, R.id.ll_dkxd, "field 'llDkxd' and method 'onViewClicked'");
    target.llDkxd = Utils.castView(view, R.id.ll_dkxd, "field 'llDkxd'", LinearLayout.class);
    llDkxdView = view;
    // Every click target routes to one onViewClicked, so that method has to branch on the clicked
    // view's id. The debouncing listener ignores repeat clicks until the first has been processed.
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
    // tvHz and tvOrderYhq are required fields as well, so the layout must define tv_hz and
    // tv_order_yhq or binding throws.
    target.tvHz = Utils.findRequiredViewAsType(source, R.id.tv_hz, "field 'tvHz'", TextView.class);
    target.tvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'tvOrderAmount'", TextView.class);
    target.tvOrderYf = Utils.findRequiredViewAsType(source, R.id.tv_order_yf, "field 'tvOrderYf'", TextView.class);
    target.tvOrderYh = Utils.findRequiredViewAsType(source, R.id.tv_order_yh, "field 'tvOrderYh'", TextView.class);
    target.tvOrderYhq = Utils.findRequiredViewAsType(source, R.id.tv_order_yhq, "field 'tvOrderYhq'", TextView.class);
    target.llYh = Utils.findRequiredViewAsType(source, R.id.ll_yh, "field 'llYh'", LinearLayout.class);
    target.tvOrderPay = Utils.findRequiredViewAsType(source, R.id.tv_order_pay, "field 'tvOrderPay'", TextView.class);
    // Bound for clicks only: the lookup still throws if rl_address is missing, but no activity
    // field receives the view.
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
    // The local copy lets the field clearing below go on after this.target has been set to null.
    SettlementV2Activity target = this.target;
    // this.target is nulled immediately after this check, so only the first unbind succeeds and
    // later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor, including tvHz and tvOrderYhq, is set back to null
    // here.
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
    target.tvHz = null;
    target.tvOrderAmount = null;
    target.tvOrderYf = null;
    target.tvOrderYh = null;
    target.tvOrderYhq = null;
    target.llYh = null;
    target.tvOrderPay = null;

    // The listeners are cleared first because each one captures the activity; left attached, they
    // would keep it reachable through the views.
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
