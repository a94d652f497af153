/*
 * Binds PayCorporateActivity's fields and click handlers to views found by id under a root view,
 * and undoes that in unbind. The constructor looks up each required view, assigns it to the
 * activity's field, and attaches debouncing listeners that forward taps to the activity's
 * onViewClicked overloads. Views that carry listeners are kept in this object's own fields so
 * unbind can detach them. unbind nulls the target first, so it can run only once.
 */
package com.sc.yichuan.view.goods.settlement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.yichuan.R;

public class PayCorporateActivity_ViewBinding implements Unbinder {
  private PayCorporateActivity target;

  private View tvSureView;
  private View llDgzhView;
  private View llYhkhView;

  @UiThread
  public PayCorporateActivity_ViewBinding(PayCorporateActivity target) {
    // With only the activity given, the search root is its window's decor view, so every bound id
    // must be inside that window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayCorporateActivity_ViewBinding(final PayCorporateActivity target, View source) {
    this.target = target;

    View view;
    target.rvPicture = Utils.findRequiredViewAsType(source, R.id.rv_picture, "field 'rvPicture'", RecyclerView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvDgzh = Utils.findRequiredViewAsType(source, R.id.tv_dgzh, "field 'tvDgzh'", TextView.class);
    target.tvYhkh = Utils.findRequiredViewAsType(source, R.id.tv_yhkh, "field 'tvYhkh'", TextView.class);
    // tv_sure calls the no-argument onViewClicked, while ll_dgzh and ll_yhkh pass the tapped view
    // so one handler can tell the two apart.
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dgzh, "method 'onViewClicked'");
    llDgzhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yhkh, "method 'onViewClicked'");
    llYhkhView = view;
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
    PayCorporateActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPicture = null;
    target.tvAmount = null;
    target.tvDgzh = null;
    target.tvYhkh = null;

    // Clearing the listeners drops the anonymous classes that capture the activity, so the views
    // stop holding it.
    tvSureView.setOnClickListener(null);
    tvSureView = null;
    llDgzhView.setOnClickListener(null);
    llDgzhView = null;
    llYhkhView.setOnClickListener(null);
    llYhkhView = null;
  }
}
