/*
 * Connects IntegralActivity's six view fields to views found under a source view and routes clicks
 * on reSZ to onViewClicked. The one-argument constructor uses the activity window's decor view as
 * that source. unbind reverses both steps: it nulls the fields, detaches the click listener and
 * drops the stored view reference.
 */
package com.sc.yichuan.view.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.yichuan.R;

import zzsk.com.basic_module.view.MultiStateView;

public class IntegralActivity_ViewBinding implements Unbinder {
  private IntegralActivity target;

  /**
   * Holds the reSZ view so unbind can detach its click listener.
   */
  private View view2131297217;

  @UiThread
  public IntegralActivity_ViewBinding(IntegralActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralActivity_ViewBinding(final IntegralActivity target, View source) {
    this.target = target;

    target.teKYYE = Utils.findRequiredViewAsType(source, R.id.teKYYE, "field 'teKYYE'", TextView.class);
    target.teXFJF = Utils.findRequiredViewAsType(source, R.id.teXFJF, "field 'teXFJF'", TextView.class);
    target.teSZMX = Utils.findRequiredViewAsType(source, R.id.teSZMX, "field 'teSZMX'", TextView.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.mulState = Utils.findRequiredViewAsType(source, R.id.mulState, "field 'mulState'", MultiStateView.class);
    target.rvMX = Utils.findRequiredViewAsType(source, R.id.rvMX, "field 'rvMX'", RecyclerView.class);
    // findRequiredView only requires the view to exist; its type does not matter because only
    // setOnClickListener is called on it.
    view2131297217 = Utils.findRequiredView(source, R.id.reSZ, "method 'onViewClicked'");
    // DebouncingOnClickListener suppresses near-simultaneous repeat clicks, so a quick double tap
    // calls onViewClicked once instead of toggling rvMX twice.
    view2131297217.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralActivity target = this.target;
    // A second unbind throws, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teKYYE = null;
    target.teXFJF = null;
    target.teSZMX = null;
    target.recycleview = null;
    target.mulState = null;
    target.rvMX = null;

    // Removing the listener drops its hold on the activity, which the anonymous listener captured
    // as target.
    view2131297217.setOnClickListener(null);
    view2131297217 = null;
  }
}
