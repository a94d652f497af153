/*
 * Binds MallSettlementActivity's fields to views under a source view. Taps on the back arrow, the
 * submit button and the address row all go to the activity's single onClick, each through a
 * debouncing listener. unbind nulls every bound field and removes the three listeners, and it
 * throws if it is called a second time.
 */
package com.sc.yichuan.view.integraimall.v1;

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

public class MallSettlementActivity_ViewBinding implements Unbinder {
  private MallSettlementActivity target;

  /**
   * Each of these three fields keeps one clicked view so unbind can remove its listener.
   */
  private View view2131297592;

  private View view2131297026;

  private View view2131297242;

  @UiThread
  public MallSettlementActivity_ViewBinding(MallSettlementActivity target) {
    // Uses the window's decor view, so this must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MallSettlementActivity_ViewBinding(final MallSettlementActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bart_relative, "field 'titleBar'", RelativeLayout.class);
    // The back arrow is both a bound field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.title_bar_back, "field 'titleBarBack' and method 'onClick'");
    target.titleBarBack = Utils.castView(view, R.id.title_bar_back, "field 'titleBarBack'", ImageView.class);
    view2131297592 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleBarTitle'", TextView.class);
    target.mallSettlementGmsp = Utils.findRequiredViewAsType(source, R.id.mall_settlement_gmsp, "field 'mallSettlementGmsp'", RecyclerView.class);
    target.mallSettlementPrice = Utils.findRequiredViewAsType(source, R.id.mall_settlement_price, "field 'mallSettlementPrice'", TextView.class);
    // Like the back arrow, the submit button is bound as a field and also wired for clicks.
    view = Utils.findRequiredView(source, R.id.mall_settlement_submit, "field 'mallSettlementSubmit' and method 'onClick'");
    target.mallSettlementSubmit = Utils.castView(view, R.id.mall_settlement_submit, "field 'mallSettlementSubmit'", TextView.class);
    view2131297026 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvKhname = Utils.findRequiredViewAsType(source, R.id.tv_khname, "field 'tvKhname'", TextView.class);
    target.tvKhaddress = Utils.findRequiredViewAsType(source, R.id.tv_khaddress, "field 'tvKhaddress'", TextView.class);
    // The address row is only a click target with no field, so it is found without being cast.
    view = Utils.findRequiredView(source, R.id.rl_address, "method 'onClick'");
    view2131297242 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MallSettlementActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.titleBarBack = null;
    target.titleBarTitle = null;
    target.mallSettlementGmsp = null;
    target.mallSettlementPrice = null;
    target.mallSettlementSubmit = null;
    target.tvKhname = null;
    target.tvKhaddress = null;

    // Removing the listeners drops the views' references to listeners that capture the activity.
    view2131297592.setOnClickListener(null);
    view2131297592 = null;
    view2131297026.setOnClickListener(null);
    view2131297026 = null;
    view2131297242.setOnClickListener(null);
    view2131297242 = null;
  }
}
