/*
 * Binds NewPurchaseActivity's RecyclerView field and sends debounced clicks on btnLog to the
 * activity's no-argument onViewClicked, which submits the form. The lookups throw if either id is
 * missing or the list has the wrong type. unbind clears the field and the listener, and throws if
 * it is called twice.
 */
package com.sc.yichuan.view.mine.want_buy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.yichuan.R;

public class NewPurchaseActivity_ViewBinding implements Unbinder {
  private NewPurchaseActivity target;

  /**
   * The button is not stored on the activity, only here, so that unbind can detach its listener.
   */
  private View viewBtnLog;

  @UiThread
  public NewPurchaseActivity_ViewBinding(NewPurchaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewPurchaseActivity_ViewBinding(final NewPurchaseActivity target, View source) {
    this.target = target;

    View view;
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    // btnLog is bound only for its click, so the lookup checks that the view exists but not its
    // type.
    view = Utils.findRequiredView(source, R.id.btnLog, "method 'onViewClicked'");
    viewBtnLog = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewPurchaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleview = null;

    viewBtnLog.setOnClickListener(null);
    viewBtnLog = null;
  }
}
