/*
 * Connects a FaPiaoShenQingActivity to its layout. The constructor looks up each required view by
 * id and stores it in the activity's fields. It gives every clickable view a debounced listener,
 * and all of them forward to the activity's single onClick along with the clicked view. The
 * clickable views are also held here so unbind can later detach their listeners, and unbind may
 * run at most once after construction.
 */
package com.sc.yichuan.view.main.FaPiao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.yichuan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import zzsk.com.basic_module.view.MultiStateView;

public class FaPiaoShenQingActivity_ViewBinding implements Unbinder {
  /**
   * Activity being filled in. unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private FaPiaoShenQingActivity target;

  /**
   * The clickable views are kept only so unbind can remove their listeners afterwards.
   */
  private View viewTvTlRight;

  private View viewLlTime;

  private View viewLlFplx;

  private View viewLlHkfs;

  private View viewLlFpsq;

  private View viewBtnTj;

  @UiThread
  public FaPiaoShenQingActivity_ViewBinding(FaPiaoShenQingActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's content. A missing required view makes the lookup throw IllegalStateException
    // naming the field.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaPiaoShenQingActivity_ViewBinding(final FaPiaoShenQingActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up once, cast into the activity field,
    // remembered for unbind and then given a listener.
    View view;
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rvHistory'", RecyclerView.class);
    target.srlHistory = Utils.findRequiredViewAsType(source, R.id.srl_history, "field 'srlHistory'", SmartRefreshLayout.class);
    target.msvHistory = Utils.findRequiredViewAsType(source, R.id.msv_history, "field 'msvHistory'", MultiStateView.class);
    view = Utils.findRequiredView(source, R.id.tvTlRight, "field 'tvTlRight' and method 'onClick'");
    target.tvTlRight = Utils.castView(view, R.id.tvTlRight, "field 'tvTlRight'", TextView.class);
    viewTvTlRight = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the first
    // one, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_time, "field 'llTime' and method 'onClick'");
    target.llTime = Utils.castView(view, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    viewLlTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvFplx = Utils.findRequiredViewAsType(source, R.id.tv_fplx, "field 'tvFplx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_fplx, "field 'llFplx' and method 'onClick'");
    target.llFplx = Utils.castView(view, R.id.ll_fplx, "field 'llFplx'", LinearLayout.class);
    viewLlFplx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvHkfs = Utils.findRequiredViewAsType(source, R.id.tv_hkfs, "field 'tvHkfs'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_hkfs, "field 'llHkfs' and method 'onClick'");
    target.llHkfs = Utils.castView(view, R.id.ll_hkfs, "field 'llHkfs'", LinearLayout.class);
    viewLlHkfs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fpsq, "field 'llFpsq' and method 'onClick'");
    target.llFpsq = Utils.castView(view, R.id.ll_fpsq, "field 'llFpsq'", LinearLayout.class);
    viewLlFpsq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // btnTj is bound only for its click. The activity gets no field for it, so the unbind step
    // below nulls no target field for it and only detaches its listener.
    view = Utils.findRequiredView(source, R.id.btnTj, "method 'onClick'");
    viewBtnTj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FaPiaoShenQingActivity target = this.target;
    // Clearing target first means a repeated unbind fails fast instead of touching the views a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHistory = null;
    target.srlHistory = null;
    target.msvHistory = null;
    target.tvTlRight = null;
    target.tvTime = null;
    target.llTime = null;
    target.tvFplx = null;
    target.llFplx = null;
    target.tvHkfs = null;
    target.llHkfs = null;
    target.llFpsq = null;

    // Each anonymous listener holds the activity. Detaching it means a view that outlives the
    // activity can no longer call back into it.
    viewTvTlRight.setOnClickListener(null);
    viewTvTlRight = null;
    viewLlTime.setOnClickListener(null);
    viewLlTime = null;
    viewLlFplx.setOnClickListener(null);
    viewLlFplx = null;
    viewLlHkfs.setOnClickListener(null);
    viewLlHkfs = null;
    viewLlFpsq.setOnClickListener(null);
    viewLlFpsq = null;
    viewBtnTj.setOnClickListener(null);
    viewBtnTj = null;
  }
}
