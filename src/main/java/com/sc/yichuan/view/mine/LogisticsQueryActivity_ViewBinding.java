/*
 * Wires the views of LogisticsQueryActivity. The constructor looks up each bound view by id under
 * the given root and stores it on the activity's fields. unbind clears those fields and the stored
 * target, so it can run only once per binding.
 */
package com.sc.yichuan.view.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sc.yichuan.R;

import zzsk.com.basic_module.view.MultiStateView;

public class LogisticsQueryActivity_ViewBinding implements Unbinder {
  private LogisticsQueryActivity target;

  @UiThread
  public LogisticsQueryActivity_ViewBinding(LogisticsQueryActivity target) {
    // Uses the window's decor view as the search root, so setContentView must have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogisticsQueryActivity_ViewBinding(LogisticsQueryActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the stated type, and the
    // quoted field name appears in the message.
    target.rvLogistics = Utils.findRequiredViewAsType(source, R.id.rv_logistics, "field 'rvLogistics'", RecyclerView.class);
    target.msvLogistics = Utils.findRequiredViewAsType(source, R.id.msv_logistics, "field 'msvLogistics'", MultiStateView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // No cast is needed because this field is declared as a plain View.
    target.vTopLine = Utils.findRequiredView(source, R.id.v_top_line, "field 'vTopLine'");
    target.ivRemark = Utils.findRequiredViewAsType(source, R.id.iv_remark, "field 'ivRemark'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDh = Utils.findRequiredViewAsType(source, R.id.tv_dh, "field 'tvDh'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticsQueryActivity target = this.target;
    // A second unbind finds the target already cleared and throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLogistics = null;
    target.msvLogistics = null;
    target.tvDate = null;
    target.tvTime = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.vTopLine = null;
    target.ivRemark = null;
    target.tvName = null;
    target.tvDh = null;
  }
}
