/*
 * Connects the two agreement rows of RelatedAgreementsActivity to its onViewClicked handler. The
 * found views are kept in fields only so that unbind can remove their listeners later.
 */
package com.sc.yichuan.view.mine.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.yichuan.R;

public class RelatedAgreementsActivity_ViewBinding implements Unbinder {
  private RelatedAgreementsActivity target;

  private View ysxyView;

  private View yhxyView;

  @UiThread
  public RelatedAgreementsActivity_ViewBinding(RelatedAgreementsActivity target) {
    // Searches from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RelatedAgreementsActivity_ViewBinding(final RelatedAgreementsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.ll_ysxy, "method 'onViewClicked'");
    ysxyView = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that follow in quick succession, so a
    // double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yhxy, "method 'onViewClicked'");
    yhxyView = view;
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
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners drops their references to the activity along with the views.
    ysxyView.setOnClickListener(null);
    ysxyView = null;
    yhxyView.setOnClickListener(null);
    yhxyView = null;
  }
}
