/*
 * Binds BalanceActivity's eleven view fields from a root view and gives the five ids listed in its
 * @OnClick a click listener each. Every listener forwards to the activity's onViewClicked, which
 * tells the ids apart. Each clickable view is also kept in a private field of this binder, so
 * unbind can remove its listener after the activity's fields are nulled. unbind can succeed only
 * once per binding.
 */
package com.sc.yichuan.view.mine.balance;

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
   * Kept separately because unbind nulls the activity's fields before it removes the listeners.
   */
  private View teZHYEView;
  private View teYCZYEView;
  private View teCZYEView;
  private View teSQTXView;
  private View reSZView;

  @UiThread
  public BalanceActivity_ViewBinding(BalanceActivity target) {
    // With only the activity given, its window's decor view is the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceActivity_ViewBinding(final BalanceActivity target, View source) {
    this.target = target;

    View view;
    // For clickable views, the lookup and the type cast are separate steps because the same View
    // object also receives a listener. The description names both the field and the method for the
    // error message if the id is missing.
    view = Utils.findRequiredView(source, R.id.teZHYE, "field 'teZHYE' and method 'onViewClicked'");
    target.teZHYE = Utils.castView(view, R.id.teZHYE, "field 'teZHYE'", TextView.class);
    teZHYEView = view;
    // ButterKnife's debouncing listener calls doClick and drops a click that follows another too
    // closely; all five listeners route to the same onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.teYCZYE, "field 'teYCZYE' and method 'onViewClicked'");
    target.teYCZYE = Utils.castView(view, R.id.teYCZYE, "field 'teYCZYE'", TextView.class);
    teYCZYEView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.teCZYE, "field 'teCZYE' and method 'onViewClicked'");
    target.teCZYE = Utils.castView(view, R.id.teCZYE, "field 'teCZYE'", TextView.class);
    teCZYEView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are found and type-checked in a single call.
    target.teKYYE = Utils.findRequiredViewAsType(source, R.id.teKYYE, "field 'teKYYE'", TextView.class);
    target.teSZMX = Utils.findRequiredViewAsType(source, R.id.teSZMX, "field 'teSZMX'", TextView.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.mulState = Utils.findRequiredViewAsType(source, R.id.mulState, "field 'mulState'", MultiStateView.class);
    view = Utils.findRequiredView(source, R.id.teSQTX, "field 'teSQTX' and method 'onViewClicked'");
    target.teSQTX = Utils.castView(view, R.id.teSQTX, "field 'teSQTX'", TextView.class);
    teSQTXView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.reYE = Utils.findRequiredViewAsType(source, R.id.reYE, "field 'reYE'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.reSZ, "field 'reSZ' and method 'onViewClicked'");
    target.reSZ = Utils.castView(view, R.id.reSZ, "field 'reSZ'", RelativeLayout.class);
    reSZView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvSZMX = Utils.findRequiredViewAsType(source, R.id.rvSZMX, "field 'rvSZMX'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceActivity target = this.target;
    // A second unbind finds target already null and throws.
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

    // Listeners are removed through the saved views, because the activity's matching fields were
    // set to null just above.
    teZHYEView.setOnClickListener(null);
    teZHYEView = null;
    teYCZYEView.setOnClickListener(null);
    teYCZYEView = null;
    teCZYEView.setOnClickListener(null);
    teCZYEView = null;
    teSQTXView.setOnClickListener(null);
    teSQTXView = null;
    reSZView.setOnClickListener(null);
    reSZView = null;
  }
}
