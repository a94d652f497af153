/*
 * Connects an order-detail activity's fields to views found under a root view, and sends clicks on
 * eight views to the activity's single onViewClicked handler. The constructor looks up each
 * required view by resource id and casts it to the field's type. For clickable views it also keeps
 * its own reference and attaches a debouncing listener. unbind reverses the work: it nulls the
 * activity's fields, detaches every listener and clears this object's references. A second unbind
 * call throws, so each binding is cleared exactly once.
 */
package com.sc.yichuan.view.mine.my_order.v2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.yichuan.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in; set to null by unbind, and that null is the marker that the
   * bindings are already cleared.
   */
  private OrderDetailActivity target;

  /**
   * Each clickable view is held here as well as in the activity's typed field, so unbind can still
   * remove its listener after the activity fields are nulled.
   */
  private View btnPlthView;

  private View btnWlcxView;

  private View btnQrshView;

  private View btnJxzfView;

  private View tvDeleteView;

  private View btnZzxzView;

  private View btnFpxzView;

  /**
   * tv_copy is the one clickable view with no matching activity field, so this is its only stored
   * reference.
   */
  private View tvCopyView;

  /**
   * Searches the window's decor view, so any view in the whole window can be found; the activity's
   * content must already be set, or the required lookups fail.
   */
  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable lookup, because those views need both a cast into a field and a
    // listener attached.
    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a TextView; the quoted
    // description names the field in that error.
    target.tvStateTitle = Utils.findRequiredViewAsType(source, R.id.tv_state_title, "field 'tvStateTitle'", TextView.class);
    target.tvStateContent = Utils.findRequiredViewAsType(source, R.id.tv_state_content, "field 'tvStateContent'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvLocationTime = Utils.findRequiredViewAsType(source, R.id.tv_location_time, "field 'tvLocationTime'", TextView.class);
    target.rlLocation = Utils.findRequiredViewAsType(source, R.id.rl_location, "field 'rlLocation'", RelativeLayout.class);
    target.tvShr = Utils.findRequiredViewAsType(source, R.id.tv_shr, "field 'tvShr'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    target.tvSpzj = Utils.findRequiredViewAsType(source, R.id.tv_spzj, "field 'tvSpzj'", TextView.class);
    target.tvYf = Utils.findRequiredViewAsType(source, R.id.tv_yf, "field 'tvYf'", TextView.class);
    target.tvYhq = Utils.findRequiredViewAsType(source, R.id.tv_yhq, "field 'tvYhq'", TextView.class);
    target.tvHb = Utils.findRequiredViewAsType(source, R.id.tv_hb, "field 'tvHb'", TextView.class);
    target.tvDdzj = Utils.findRequiredViewAsType(source, R.id.tv_ddzj, "field 'tvDdzj'", TextView.class);
    target.tvSfk = Utils.findRequiredViewAsType(source, R.id.tv_sfk, "field 'tvSfk'", TextView.class);
    target.tvDjbh = Utils.findRequiredViewAsType(source, R.id.tv_djbh, "field 'tvDjbh'", TextView.class);
    target.tvDjstate = Utils.findRequiredViewAsType(source, R.id.tv_djstate, "field 'tvDjstate'", TextView.class);
    target.tvPaystate = Utils.findRequiredViewAsType(source, R.id.tv_paystate, "field 'tvPaystate'", TextView.class);
    target.tvCreateDate = Utils.findRequiredViewAsType(source, R.id.tv_create_date, "field 'tvCreateDate'", TextView.class);
    target.tvSignDate = Utils.findRequiredViewAsType(source, R.id.tv_sign_date, "field 'tvSignDate'", TextView.class);
    // The description names both the field and the handler method, so a missing btn_plth reports
    // both uses.
    view = Utils.findRequiredView(source, R.id.btn_plth, "field 'btnPlth' and method 'onViewClicked'");
    target.btnPlth = Utils.castView(view, R.id.btn_plth, "field 'btnPlth'", TextView.class);
    btnPlthView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier click is still being
    // handled, which stops fast double taps from running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every clickable view calls this same method, so the activity must tell them apart by the
        // id of clickedView.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wlcx, "field 'btnWlcx' and method 'onViewClicked'");
    target.btnWlcx = Utils.castView(view, R.id.btn_wlcx, "field 'btnWlcx'", TextView.class);
    btnWlcxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_qrsh, "field 'btnQrsh' and method 'onViewClicked'");
    target.btnQrsh = Utils.castView(view, R.id.btn_qrsh, "field 'btnQrsh'", TextView.class);
    btnQrshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_jxzf, "field 'btnJxzf' and method 'onViewClicked'");
    target.btnJxzf = Utils.castView(view, R.id.btn_jxzf, "field 'btnJxzf'", TextView.class);
    btnJxzfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // The resource id is btn_delete but the field is tvDelete; the id and the quoted field name
    // have to be kept in step by hand.
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.btn_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_zzxz, "field 'btnZzxz' and method 'onViewClicked'");
    target.btnZzxz = Utils.castView(view, R.id.btn_zzxz, "field 'btnZzxz'", TextView.class);
    btnZzxzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The tv/ll pairs below are plain lookups with no listener, so unbind only nulls them.
    target.tvQg = Utils.findRequiredViewAsType(source, R.id.tv_qg, "field 'tvQg'", TextView.class);
    target.llQg = Utils.findRequiredViewAsType(source, R.id.ll_qg, "field 'llQg'", LinearLayout.class);
    target.tvZk = Utils.findRequiredViewAsType(source, R.id.tv_zk, "field 'tvZk'", TextView.class);
    target.llZk = Utils.findRequiredViewAsType(source, R.id.ll_zk, "field 'llZk'", LinearLayout.class);
    target.tvMj = Utils.findRequiredViewAsType(source, R.id.tv_mj, "field 'tvMj'", TextView.class);
    target.llMj = Utils.findRequiredViewAsType(source, R.id.ll_mj, "field 'llMj'", LinearLayout.class);
    target.tvZh = Utils.findRequiredViewAsType(source, R.id.tv_zh, "field 'tvZh'", TextView.class);
    target.llZh = Utils.findRequiredViewAsType(source, R.id.ll_zh, "field 'llZh'", LinearLayout.class);
    target.llYhq = Utils.findRequiredViewAsType(source, R.id.ll_yhq, "field 'llYhq'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_fpxz, "field 'btnFpxz' and method 'onViewClicked'");
    target.btnFpxz = Utils.castView(view, R.id.btn_fpxz, "field 'btnFpxz'", TextView.class);
    btnFpxzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Only a click handler is bound here, so the view is used as a plain View with no cast and no
    // activity field.
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onViewClicked'");
    tvCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Call once when the activity's views are no longer needed; a second call throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The activity is copied to a local before the field is cleared, so the rest of the method can
    // still reach it.
    OrderDetailActivity target = this.target;
    // Fails fast on a repeated unbind instead of calling setOnClickListener on views that were
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each view field that the constructor assigned is set back to null, so the activity no longer
    // holds these views.
    target.tvStateTitle = null;
    target.tvStateContent = null;
    target.tvLocation = null;
    target.tvLocationTime = null;
    target.rlLocation = null;
    target.tvShr = null;
    target.tvPhone = null;
    target.rvGoods = null;
    target.tvSpzj = null;
    target.tvYf = null;
    target.tvYhq = null;
    target.tvHb = null;
    target.tvDdzj = null;
    target.tvSfk = null;
    target.tvDjbh = null;
    target.tvDjstate = null;
    target.tvPaystate = null;
    target.tvCreateDate = null;
    target.tvSignDate = null;
    target.btnPlth = null;
    target.btnWlcx = null;
    target.btnQrsh = null;
    target.btnJxzf = null;
    target.tvAddress = null;
    target.tvDelete = null;
    target.btnZzxz = null;
    target.tvQg = null;
    target.llQg = null;
    target.tvZk = null;
    target.llZk = null;
    target.tvMj = null;
    target.llMj = null;
    target.tvZh = null;
    target.llZh = null;
    target.llYhq = null;
    target.btnFpxz = null;

    // Each listener captures target, so it is detached before the reference is dropped; after
    // this, the view no longer reaches the activity through it.
    btnPlthView.setOnClickListener(null);
    btnPlthView = null;
    btnWlcxView.setOnClickListener(null);
    btnWlcxView = null;
    btnQrshView.setOnClickListener(null);
    btnQrshView = null;
    btnJxzfView.setOnClickListener(null);
    btnJxzfView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    btnZzxzView.setOnClickListener(null);
    btnZzxzView = null;
    btnFpxzView.setOnClickListener(null);
    btnFpxzView = null;
    // Cleared last, like the others, even though it has no activity field to null.
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
  }
}
