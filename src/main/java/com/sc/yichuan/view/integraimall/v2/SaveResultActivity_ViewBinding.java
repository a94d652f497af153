/*
 * Connects SaveResultActivity's three annotated text views to a root view and sends clicks on
 * tv_sucess and tv_order to onViewClicked, while unbind undoes this. The one-argument constructor
 * uses the window's decor view as the root. tv_order has no field on the activity and is kept here
 * only so its listener can be detached.
 */
package com.sc.yichuan.view.integraimall.v2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.yichuan.R;

public class SaveResultActivity_ViewBinding implements Unbinder {
  private SaveResultActivity target;

  /**
   * Both views are kept for unbind, which removes their click listeners after the activity's
   * fields are cleared.
   */
  private View tvSucessView;
  private View tvOrderView;

  @UiThread
  public SaveResultActivity_ViewBinding(SaveResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaveResultActivity_ViewBinding(final SaveResultActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing under source or the view is not a TextView.
    target.tvIntegra = Utils.findRequiredViewAsType(source, R.id.tv_integra, "field 'tvIntegra'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    // This one view both fills a field and receives a click listener, so the lookup description
    // names both uses.
    view = Utils.findRequiredView(source, R.id.tv_sucess, "field 'tvSucess' and method 'onViewClicked'");
    target.tvSucess = Utils.castView(view, R.id.tv_sucess, "field 'tvSucess'", TextView.class);
    tvSucessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order, "method 'onViewClicked'");
    tvOrderView = view;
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
    SaveResultActivity target = this.target;
    // A second unbind fails here because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIntegra = null;
    target.tvMessage = null;
    target.tvSucess = null;

    // Removing the listeners breaks the link from the views back to the activity held by the
    // anonymous listener classes.
    tvSucessView.setOnClickListener(null);
    tvSucessView = null;
    tvOrderView.setOnClickListener(null);
    tvOrderView = null;
  }
}
