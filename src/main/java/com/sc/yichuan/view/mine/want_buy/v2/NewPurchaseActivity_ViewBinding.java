/*
 * Connects NewPurchaseActivity's eight InputEditTextView fields and its btn_save click to the
 * views of a layout, and undoes that wiring in unbind. The constructor must run after the layout
 * is set, since each lookup fails when its id is missing from source.
 */
package com.sc.yichuan.view.mine.want_buy.v2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.ui_ilbrary.view.InputEditTextView;
import com.sc.yichuan.R;

public class NewPurchaseActivity_ViewBinding implements Unbinder {
  private NewPurchaseActivity target;

  private View view2131296416;

  @UiThread
  public NewPurchaseActivity_ViewBinding(NewPurchaseActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewPurchaseActivity_ViewBinding(final NewPurchaseActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error raised when the view is absent or of another
    // type.
    target.ietLxr = Utils.findRequiredViewAsType(source, R.id.iet_lxr, "field 'ietLxr'", InputEditTextView.class);
    target.ietLxdh = Utils.findRequiredViewAsType(source, R.id.iet_lxdh, "field 'ietLxdh'", InputEditTextView.class);
    target.ietQgyp = Utils.findRequiredViewAsType(source, R.id.iet_qgyp, "field 'ietQgyp'", InputEditTextView.class);
    target.ietSccj = Utils.findRequiredViewAsType(source, R.id.iet_sccj, "field 'ietSccj'", InputEditTextView.class);
    target.ietYpgg = Utils.findRequiredViewAsType(source, R.id.iet_ypgg, "field 'ietYpgg'", InputEditTextView.class);
    target.ietQgshl = Utils.findRequiredViewAsType(source, R.id.iet_qgshl, "field 'ietQgshl'", InputEditTextView.class);
    target.ietQgjg = Utils.findRequiredViewAsType(source, R.id.iet_qgjg, "field 'ietQgjg'", InputEditTextView.class);
    target.ietBz = Utils.findRequiredViewAsType(source, R.id.iet_bz, "field 'ietBz'", InputEditTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    view2131296416 = view;
    // DebouncingOnClickListener limits repeated calls to onViewClicked from rapid taps on the save
    // button.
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
    NewPurchaseActivity target = this.target;
    // A second unbind call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ietLxr = null;
    target.ietLxdh = null;
    target.ietQgyp = null;
    target.ietSccj = null;
    target.ietYpgg = null;
    target.ietQgshl = null;
    target.ietQgjg = null;
    target.ietBz = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    view2131296416.setOnClickListener(null);
    view2131296416 = null;
  }
}
