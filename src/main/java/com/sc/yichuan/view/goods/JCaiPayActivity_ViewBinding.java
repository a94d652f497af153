/*
 * Binds JCaiPayActivity's amount, time and list views by id and forwards debounced clicks on the
 * pay button to onViewClicked. unbind may run only once; it clears those fields and detaches the
 * listener.
 */
package com.sc.yichuan.view.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.yichuan.R;

public class JCaiPayActivity_ViewBinding implements Unbinder {
  private JCaiPayActivity target;

  /**
   * Kept only so unbind can detach the pay button's listener; the activity has no field for that
   * view.
   */
  private View tvPayClickView;

  /**
   * Looks views up under the decor view, so the content view must be set first.
   */
  @UiThread
  public JCaiPayActivity_ViewBinding(JCaiPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JCaiPayActivity_ViewBinding(final JCaiPayActivity target, View source) {
    this.target = target;

    View view;
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rvPay = Utils.findRequiredViewAsType(source, R.id.rv_pay, "field 'rvPay'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onViewClicked'");
    tvPayClickView = view;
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
    JCaiPayActivity target = this.target;
    // A second call throws because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAmount = null;
    target.tvTime = null;
    target.rvPay = null;

    tvPayClickView.setOnClickListener(null);
    tvPayClickView = null;
  }
}
