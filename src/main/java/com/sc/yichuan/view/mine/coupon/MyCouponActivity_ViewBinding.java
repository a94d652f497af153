/*
 * Connects MyCouponActivity's annotated fields and its onClick method to the inflated layout. The
 * constructor finds each view by id under the source view, casts it, and stores it in the
 * activity's field. It gives the five clickable views a debouncing listener that forwards to
 * target.onClick. unbind reverses all of this: it nulls the activity's fields and removes the
 * listeners, which is why the clickable views are also kept in fields of their own.
 */
package com.sc.yichuan.view.mine.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.yichuan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import zzsk.com.basic_module.view.MultiStateView;

public class MyCouponActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already released.
   */
  private MyCouponActivity target;

  /**
   * These five views are held only so that unbind can remove the listeners set on them.
   */
  private View titleBarBackClick;
  private View myCouponTyqClick;
  private View myCouponPpqClick;
  private View myCouponFlqClick;
  private View myCouponDlqClick;

  @UiThread
  public MyCouponActivity_ViewBinding(MyCouponActivity target) {
    // Uses the window's decor view as the search root, so it must run after setContentView has
    // inflated the layout, as it does in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCouponActivity_ViewBinding(final MyCouponActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception that names the field when the id is missing or the view is of
    // another type, instead of leaving the field null.
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.mulState = Utils.findRequiredViewAsType(source, R.id.mulState, "field 'mulState'", MultiStateView.class);
    // Clickable views are fetched untyped first so that the same View can carry the click
    // listener; castView then checks its type.
    view = Utils.findRequiredView(source, R.id.title_bar_back, "field 'titleBarBack' and method 'onClick'");
    target.titleBarBack = Utils.castView(view, R.id.title_bar_back, "field 'titleBarBack'", ImageView.class);
    titleBarBackClick = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // handled, so rapid taps run onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleBarTitle'", TextView.class);
    target.titleBarRighttext = Utils.findRequiredViewAsType(source, R.id.title_bar_righttext, "field 'titleBarRighttext'", TextView.class);
    target.toll = Utils.findRequiredViewAsType(source, R.id.title_bart_relative, "field 'toll'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.my_coupon_tyq, "field 'myCouponTyq' and method 'onClick'");
    target.myCouponTyq = Utils.castView(view, R.id.my_coupon_tyq, "field 'myCouponTyq'", TextView.class);
    myCouponTyqClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_coupon_ppq, "field 'myCouponPpq' and method 'onClick'");
    target.myCouponPpq = Utils.castView(view, R.id.my_coupon_ppq, "field 'myCouponPpq'", TextView.class);
    myCouponPpqClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_coupon_flq, "field 'myCouponFlq' and method 'onClick'");
    target.myCouponFlq = Utils.castView(view, R.id.my_coupon_flq, "field 'myCouponFlq'", TextView.class);
    myCouponFlqClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_coupon_dlq, "field 'myCouponDlq' and method 'onClick'");
    target.myCouponDlq = Utils.castView(view, R.id.my_coupon_dlq, "field 'myCouponDlq'", TextView.class);
    myCouponDlqClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCouponActivity target = this.target;
    // A second call to unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleview = null;
    target.mulState = null;
    target.titleBarBack = null;
    target.titleBarTitle = null;
    target.titleBarRighttext = null;
    target.toll = null;
    target.myCouponTyq = null;
    target.myCouponPpq = null;
    target.myCouponFlq = null;
    target.myCouponDlq = null;
    target.refreshLayout = null;

    // Removing the listeners means the views no longer reach the activity through target.onClick
    // after unbinding.
    titleBarBackClick.setOnClickListener(null);
    titleBarBackClick = null;
    myCouponTyqClick.setOnClickListener(null);
    myCouponTyqClick = null;
    myCouponPpqClick.setOnClickListener(null);
    myCouponPpqClick = null;
    myCouponFlqClick.setOnClickListener(null);
    myCouponFlqClick = null;
    myCouponDlqClick.setOnClickListener(null);
    myCouponDlqClick = null;
  }
}
