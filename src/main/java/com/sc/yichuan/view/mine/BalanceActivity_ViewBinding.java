/*
 * Connects BalanceActivity to its layout. Each view is looked up by id under source, cast to its
 * declared type and stored into the activity's field. The five clickable views also get a
 * DebouncingOnClickListener that forwards to onViewClicked, and they are kept in fields so unbind
 * can detach those listeners later. unbind clears the activity's fields and the listeners, and it
 * may be called only once.
 */
package com.sc.yichuan.view.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.yichuan.R;

import zzsk.com.basic_module.view.MultiStateView;

public class BalanceActivity_ViewBinding implements Unbinder {
  private BalanceActivity target;

  /**
   * Holds the clickable views only so unbind can remove their listeners.
   */
  private View zhyeView;
  private View yczyeView;
  private View czyeView;
  private View sqtxView;
  private View reszView;

  @UiThread
  public BalanceActivity_ViewBinding(BalanceActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceActivity_ViewBinding(final BalanceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the field and method when the id is missing, so
    // a layout lacking any of these views stops binding at once.
    view = Utils.findRequiredView(source, R.id.teZHYE, "field 'teZHYE' and method 'onViewClicked'");
    target.teZHYE = Utils.castView(view, R.id.teZHYE, "field 'teZHYE'", TextView.class);
    zhyeView = view;
    // Each clickable view passes the tapped view along, so onViewClicked can switch on its id. The
    // debouncing listener drops taps that come too soon after a previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.teYCZYE, "field 'teYCZYE' and method 'onViewClicked'");
    target.teYCZYE = Utils.castView(view, R.id.teYCZYE, "field 'teYCZYE'", TextView.class);
    yczyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.teCZYE, "field 'teCZYE' and method 'onViewClicked'");
    target.teCZYE = Utils.castView(view, R.id.teCZYE, "field 'teCZYE'", TextView.class);
    czyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views with no click handling are found and cast in a single step.
    target.teKYYE = Utils.findRequiredViewAsType(source, R.id.teKYYE, "field 'teKYYE'", TextView.class);
    target.teSZMX = Utils.findRequiredViewAsType(source, R.id.teSZMX, "field 'teSZMX'", TextView.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.mulState = Utils.findRequiredViewAsType(source, R.id.mulState, "field 'mulState'", MultiStateView.class);
    view = Utils.findRequiredView(source, R.id.teSQTX, "field 'teSQTX' and method 'onViewClicked'");
    target.teSQTX = Utils.castView(view, R.id.teSQTX, "field 'teSQTX'", TextView.class);
    sqtxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.reYE = Utils.findRequiredViewAsType(source, R.id.reYE, "field 'reYE'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.reSZ, "field 'reSZ' and method 'onViewClicked'");
    target.reSZ = Utils.castView(view, R.id.reSZ, "field 'reSZ'", RelativeLayout.class);
    reszView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rvSZMX = Utils.findRequiredViewAsType(source, R.id.rvSZMX, "field 'rvSZMX'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teZHYE = null;
    target.teYCZYE = null;
    target.teCZYE = null;
    target.teKYYE = null;
    target.teSZMX = null;
    target.recycleview = null;
    target.mulState = null;
    target.teSQTX = null;
    target.reYE = null;
    target.reSZ = null;
    target.rvSZMX = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which refer to
    // the activity.
    zhyeView.setOnClickListener(null);
    zhyeView = null;
    yczyeView.setOnClickListener(null);
    yczyeView = null;
    czyeView.setOnClickListener(null);
    czyeView = null;
    sqtxView.setOnClickListener(null);
    sqtxView = null;
    reszView.setOnClickListener(null);
    reszView = null;
  }
}
