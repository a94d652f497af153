/*
 * Binds AppleidActivity's two text views by id and routes clicks on tvHB to its no-argument
 * onViewClicked through a DebouncingOnClickListener. The clicked view is kept only so unbind can
 * remove its listener. unbind also clears the text fields and throws if called a second time.
 */
package com.sc.yichuan.view.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.yichuan.R;

public class AppleidActivity_ViewBinding implements Unbinder {
  private AppleidActivity target;

  private View tvHBView;

  @UiThread
  public AppleidActivity_ViewBinding(AppleidActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppleidActivity_ViewBinding(final AppleidActivity target, View source) {
    this.target = target;

    View view;
    target.teHYM = Utils.findRequiredViewAsType(source, R.id.teHYM, "field 'teHYM'", TextView.class);
    target.tePhone = Utils.findRequiredViewAsType(source, R.id.tePhone, "field 'tePhone'", TextView.class);
    // tvHB has no activity field; it is looked up only to receive the click listener.
    view = Utils.findRequiredView(source, R.id.tvHB, "method 'onViewClicked'");
    tvHBView = view;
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
    AppleidActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teHYM = null;
    target.tePhone = null;

    tvHBView.setOnClickListener(null);
    tvHBView = null;
  }
}
