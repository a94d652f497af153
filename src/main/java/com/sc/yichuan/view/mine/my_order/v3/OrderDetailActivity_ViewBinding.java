/*
 * Connects the order-detail activity's view fields to the widgets in its layout and sends clicks
 * from nine widgets to the activity's single onViewClicked method. The constructor finds each
 * widget by resource id, casts it to the field's declared type and stores it on the target. It
 * also keeps each clickable widget in a field of this object so unbind can detach the listener
 * later. unbind may run only once. Afterwards the activity's view fields are null and none of the
 * listeners remain, and both steps touch views, so both belong on the UI thread.
 */
package com.sc.yichuan.view.mine.my_order.v3;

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
   * Holds the activity until unbind; a null value here is how unbind recognises that the bindings
   * were already cleared.
   */
  private OrderDetailActivity target;

  /**
   * This field and the eight below keep the clickable widgets so unbind can remove their
   * listeners, including two widgets that no activity field holds.
   */
  private View viewBtnPlth;

  private View viewBtnWlcx;

  private View viewBtnQrsh;

  private View viewBtnJxzf;

  private View viewBtnDelete;

  private View viewBtnZzxz;

  private View viewBtnFpxz;

  private View viewTvCopy;

  private View viewLlGoods;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Uses the window's decor view as the search root, so every id below must already be in the
    // activity's content view, which means setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    // view is reused for each clickable widget: it is found once, cast for the activity field,
    // saved here for unbind and then given a listener.
    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the quoted field when the id
    // is missing or the widget is not of the given class, so a layout change that drops or retypes
    // any of these ids fails here at binding time.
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
    // The widget is found untyped first so the same View can be cast for btnPlth and also receive
    // the listener; the description names both uses so a failure message covers either one.
    view = Utils.findRequiredView(source, R.id.btn_plth, "field 'btnPlth' and method 'onViewClicked'");
    target.btnPlth = Utils.castView(view, R.id.btn_plth, "field 'btnPlth'", TextView.class);
    viewBtnPlth = view;
    // Every button gets its own debouncing listener, but all of them call the same onViewClicked,
    // which has to tell them apart by v's id. The debounce drops further clicks on any debounced
    // view until the main thread re-enables it, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wlcx, "field 'btnWlcx' and method 'onViewClicked'");
    target.btnWlcx = Utils.castView(view, R.id.btn_wlcx, "field 'btnWlcx'", TextView.class);
    viewBtnWlcx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_qrsh, "field 'btnQrsh' and method 'onViewClicked'");
    target.btnQrsh = Utils.castView(view, R.id.btn_qrsh, "field 'btnQrsh'", TextView.class);
    viewBtnQrsh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_jxzf, "field 'btnJxzf' and method 'onViewClicked'");
    target.btnJxzf = Utils.castView(view, R.id.btn_jxzf, "field 'btnJxzf'", TextView.class);
    viewBtnJxzf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // The btn_delete widget is stored in the activity field tvDelete, while viewBtnDelete keeps
    // the same view for unbind.
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.btn_delete, "field 'tvDelete'", TextView.class);
    viewBtnDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_zzxz, "field 'btnZzxz' and method 'onViewClicked'");
    target.btnZzxz = Utils.castView(view, R.id.btn_zzxz, "field 'btnZzxz'", TextView.class);
    viewBtnZzxz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvQg = Utils.findRequiredViewAsType(source, R.id.tv_qg, "field 'tvQg'", TextView.class);
    target.llQg = Utils.findRequiredViewAsType(source, R.id.ll_qg, "field 'llQg'", LinearLayout.class);
    target.tvZk = Utils.findRequiredViewAsType(source, R.id.tv_zk, "field 'tvZk'", TextView.class);
    target.llZk = Utils.findRequiredViewAsType(source, R.id.ll_zk, "field 'llZk'", LinearLayout.class);
    target.tvMj = Utils.findRequiredViewAsType(source, R.id.tv_mj, "field 'tvMj'", TextView.class);
    target.llMj = Utils.findRequiredViewAsType(source, R.id.ll_mj, "field 'llMj'", LinearLayout.class);
    target.tvZh = Utils.findRequiredViewAsType(source, R.id.tv_zh, "field 'tvZh'", TextView.class);
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
    target.llZh = Utils.findRequiredViewAsType(source, R.id.ll_zh, "field 'llZh'", LinearLayout.class);
    target.llYhq = Utils.findRequiredViewAsType(source, R.id.ll_yhq, "field 'llYhq'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_fpxz, "field 'btnFpxz' and method 'onViewClicked'");
    target.btnFpxz = Utils.castView(view, R.id.btn_fpxz, "field 'btnFpxz'", TextView.class);
    viewBtnFpxz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_copy and ll_goods only get a click listener and no activity field holds them, so the
    // views saved here are the only references unbind can use to clear their listeners.
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onViewClicked'");
    viewTvCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_goods, "method 'onViewClicked'");
    viewLlGoods = view;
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
    OrderDetailActivity target = this.target;
    // A second call throws because the first call nulled target; target is cleared before any
    // other work, so even a failure partway through leaves the bindings marked as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these drops the activity's references to the view tree, and any activity code that
    // reads them after unbind gets null.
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
    target.tvGoodsNum = null;
    target.llZh = null;
    target.llYhq = null;
    target.btnFpxz = null;

    // Clearing the listeners stops the widgets from reaching the activity through the target
    // captured by each anonymous listener. Each saved view is non-null here because the
    // constructor either fills all nine or throws.
    viewBtnPlth.setOnClickListener(null);
    viewBtnPlth = null;
    viewBtnWlcx.setOnClickListener(null);
    viewBtnWlcx = null;
    viewBtnQrsh.setOnClickListener(null);
    viewBtnQrsh = null;
    viewBtnJxzf.setOnClickListener(null);
    viewBtnJxzf = null;
    viewBtnDelete.setOnClickListener(null);
    viewBtnDelete = null;
    viewBtnZzxz.setOnClickListener(null);
    viewBtnZzxz = null;
    viewBtnFpxz.setOnClickListener(null);
    viewBtnFpxz = null;
    viewTvCopy.setOnClickListener(null);
    viewTvCopy = null;
    viewLlGoods.setOnClickListener(null);
    viewLlGoods = null;
  }
}
