/*
 * Connects a PersonalInformation screen to its layout: the constructor looks up the list and the
 * right-hand title text, stores them in the target's fields, and attaches click handlers that
 * forward to the target's methods, while unbind reverses all of it. The target and the two clicked
 * views are kept so unbind can detach their listeners, and unbind may run only once.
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

public class PersonalInformation_ViewBinding implements Unbinder {
  private PersonalInformation target;

  private View tvTlRightView;

  private View btnBackView;

  @UiThread
  public PersonalInformation_ViewBinding(PersonalInformation target) {
    // With no source view given, views are searched from the window's decor view, so the layout
    // must already be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalInformation_ViewBinding(final PersonalInformation target, View source) {
    this.target = target;

    View view;
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvTlRight, "field 'tvTlRight' and method 'ontvTlRightClicked'");
    target.tvTlRight = Utils.castView(view, R.id.tvTlRight, "field 'tvTlRight'", TextView.class);
    tvTlRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ontvTlRightClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onViewClicked'");
    // The back button only needs its listener, so no field of the target receives this view.
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalInformation target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleview = null;
    target.tvTlRight = null;

    tvTlRightView.setOnClickListener(null);
    tvTlRightView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
