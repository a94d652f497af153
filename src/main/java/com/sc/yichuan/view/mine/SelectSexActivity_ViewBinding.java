/*
 * Connects SelectSexActivity to its layout. The constructor looks up each view by id, stores it in
 * the activity's package-visible fields, and gives the three row containers click listeners that
 * forward to onClick. It also keeps its own reference to each clickable view, so unbind can detach
 * the listeners after the activity's fields are nulled. A binding can be unbound only once.
 */
package com.sc.yichuan.view.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.yichuan.R;

public class SelectSexActivity_ViewBinding implements Unbinder {
  /**
   * This becomes null after unbind, and that null is how a second unbind is detected.
   */
  private SelectSexActivity target;

  private View viewNs;
  private View viewNvs;
  private View viewBm;

  @UiThread
  public SelectSexActivity_ViewBinding(SelectSexActivity target) {
    // With no explicit root, views are searched under the window's decor view, so setContentView
    // must already have run, as onCreate ensures before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectSexActivity_ViewBinding(final SelectSexActivity target, View source) {
    this.target = target;

    View view;
    target.ivSelectsexNs = Utils.findRequiredViewAsType(source, R.id.iv_selectsex_ns, "field 'ivSelectsexNs'", ImageView.class);
    target.tvSelectsexNs = Utils.findRequiredViewAsType(source, R.id.tv_selectsex_ns, "field 'tvSelectsexNs'", TextView.class);
    // The view is looked up once as a plain View, so the same instance is both cast into the field
    // and given the listener; a missing id or a wrong type makes the lookup throw with the field
    // and method named in the message.
    view = Utils.findRequiredView(source, R.id.ll_selectsex_ns, "field 'llSelectsexNs' and method 'onClick'");
    target.llSelectsexNs = Utils.castView(view, R.id.ll_selectsex_ns, "field 'llSelectsexNs'", LinearLayout.class);
    viewNs = view;
    // The debouncing listener drops a repeat tap that arrives before the previous one has been
    // handled, so a fast double tap cannot call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivSelectsexNvs = Utils.findRequiredViewAsType(source, R.id.iv_selectsex_nvs, "field 'ivSelectsexNvs'", ImageView.class);
    target.tvSelectsexNvs = Utils.findRequiredViewAsType(source, R.id.tv_selectsex_nvs, "field 'tvSelectsexNvs'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_selectsex_nvs, "field 'llSelectsexNvs' and method 'onClick'");
    target.llSelectsexNvs = Utils.castView(view, R.id.ll_selectsex_nvs, "field 'llSelectsexNvs'", LinearLayout.class);
    viewNvs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivSelectsexBm = Utils.findRequiredViewAsType(source, R.id.iv_selectsex_bm, "field 'ivSelectsexBm'", ImageView.class);
    target.tvSelectsexBm = Utils.findRequiredViewAsType(source, R.id.tv_selectsex_bm, "field 'tvSelectsexBm'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_selectsex_bm, "field 'llSelectsexBm' and method 'onClick'");
    target.llSelectsexBm = Utils.castView(view, R.id.ll_selectsex_bm, "field 'llSelectsexBm'", LinearLayout.class);
    viewBm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectSexActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above.
    this.target = null;

    target.ivSelectsexNs = null;
    target.tvSelectsexNs = null;
    target.llSelectsexNs = null;
    target.ivSelectsexNvs = null;
    target.tvSelectsexNvs = null;
    target.llSelectsexNvs = null;
    target.ivSelectsexBm = null;
    target.tvSelectsexBm = null;
    target.llSelectsexBm = null;

    // Listeners come off through the saved references, because the activity's fields were already
    // nulled above.
    viewNs.setOnClickListener(null);
    viewNs = null;
    viewNvs.setOnClickListener(null);
    viewNvs = null;
    viewBm.setOnClickListener(null);
    viewBm = null;
  }
}
