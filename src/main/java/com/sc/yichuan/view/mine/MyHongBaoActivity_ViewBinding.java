/*
 * Connects MyHongBaoActivity's @BindView fields and its @OnClick handler to views found by id
 * under a root view. Five views, the back arrow and the four tabs, get a DebouncingOnClickListener
 * that forwards to target.onClick, which switches on the view id. Each of these five views is also
 * kept in a private field so unbind can detach its listener. unbind nulls every bound field and
 * listener and may be called only once.
 */
package com.sc.yichuan.view.mine;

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

public class MyHongBaoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value marks the bindings as already released.
   */
  private MyHongBaoActivity target;

  /**
   * These five fields exist only so unbind can remove the click listener from the same view object
   * it was set on.
   */
  private View titleBarBackView;
  private View myCouponTyqView;
  private View myCouponPpqView;
  private View myCouponFlqView;
  private View myCouponDlqView;

  @UiThread
  public MyHongBaoActivity_ViewBinding(MyHongBaoActivity target) {
    // The decor view is the lookup root, so ids are searched across the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyHongBaoActivity_ViewBinding(final MyHongBaoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has a different class. The
    // quoted string names the field in that error message.
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.mulState = Utils.findRequiredViewAsType(source, R.id.mulState, "field 'mulState'", MultiStateView.class);
    // Clickable views are first found as plain views and then cast to the field type. The same
    // object then gets both the field assignment and the listener.
    view = Utils.findRequiredView(source, R.id.title_bar_back, "field 'titleBarBack' and method 'onClick'");
    target.titleBarBack = Utils.castView(view, R.id.title_bar_back, "field 'titleBarBack'", ImageView.class);
    titleBarBackView = view;
    // The debouncing listener drops further clicks on any debounced view until the main thread has
    // run its queued work. A rapid double tap on back or on a tab therefore calls onClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleBarTitle'", TextView.class);
    target.titleBarRighttext = Utils.findRequiredViewAsType(source, R.id.title_bar_righttext, "field 'titleBarRighttext'", TextView.class);
    target.toll = Utils.findRequiredViewAsType(source, R.id.title_bart_relative, "field 'toll'", RelativeLayout.class);
    // Same pattern as the back arrow. Every tab goes to the one onClick, which tells the tabs
    // apart by view id.
    view = Utils.findRequiredView(source, R.id.my_coupon_tyq, "field 'myCouponTyq' and method 'onClick'");
    target.myCouponTyq = Utils.castView(view, R.id.my_coupon_tyq, "field 'myCouponTyq'", TextView.class);
    myCouponTyqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_coupon_ppq, "field 'myCouponPpq' and method 'onClick'");
    target.myCouponPpq = Utils.castView(view, R.id.my_coupon_ppq, "field 'myCouponPpq'", TextView.class);
    myCouponPpqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_coupon_flq, "field 'myCouponFlq' and method 'onClick'");
    target.myCouponFlq = Utils.castView(view, R.id.my_coupon_flq, "field 'myCouponFlq'", TextView.class);
    myCouponFlqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_coupon_dlq, "field 'myCouponDlq' and method 'onClick'");
    target.myCouponDlq = Utils.castView(view, R.id.my_coupon_dlq, "field 'myCouponDlq'", TextView.class);
    myCouponDlqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // view2 and view3 are bound as plain View with no cast.
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyHongBaoActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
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
    target.view2 = null;
    target.view3 = null;

    // Listeners are removed through the stored views, since the activity fields were set to null
    // just above.
    titleBarBackView.setOnClickListener(null);
    titleBarBackView = null;
    myCouponTyqView.setOnClickListener(null);
    myCouponTyqView = null;
    myCouponPpqView.setOnClickListener(null);
    myCouponPpqView = null;
    myCouponFlqView.setOnClickListener(null);
    myCouponFlqView = null;
    myCouponDlqView.setOnClickListener(null);
    myCouponDlqView = null;
  }
}
