/*
 * Wires AboutAppActivity to its layout. The constructor looks up every @BindView field in the
 * source view and casts it to its declared type. It attaches a debounced click listener to each id
 * named in @OnClick, and every such listener forwards the clicked view to target.onViewClicked.
 * References to the clicked views are kept in fields so that unbind can detach their listeners.
 * unbind then clears the activity's view fields, and it may be called only once per binding.
 */
package com.sc.yichuan.view.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.yichuan.R;

public class AboutAppActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the views; set to null by unbind, which is how a second unbind is detected.
   */
  private AboutAppActivity target;

  /**
   * Each of these view fields holds one clicked view only so that unbind can remove its listener
   * later.
   */
  private View view2131297527;

  private View view2131297529;

  private View view2131297526;

  private View view2131297523;

  @UiThread
  public AboutAppActivity_ViewBinding(AboutAppActivity target) {
    // Uses the window's decor view as the search root, so this constructor only works after the
    // activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutAppActivity_ViewBinding(final AboutAppActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view is not of the expected type; the
    // quoted text names the field in that error.
    target.imageGYWMLOGO = Utils.findRequiredViewAsType(source, R.id.imageGYWM_LOGO, "field 'imageGYWMLOGO'", ImageView.class);
    target.teGYWMWEB = Utils.findRequiredViewAsType(source, R.id.teGYWM_WEB, "field 'teGYWMWEB'", TextView.class);
    // One lookup serves both the field assignment and the click listener, because this id is both
    // a bound field and a click target.
    view = Utils.findRequiredView(source, R.id.teGYWM_GW, "field 'teGYWMGW' and method 'onViewClicked'");
    target.teGYWMGW = Utils.castView(view, R.id.teGYWM_GW, "field 'teGYWMGW'", RelativeLayout.class);
    view2131297527 = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a double tap triggers onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.teGYWMPHONE = Utils.findRequiredViewAsType(source, R.id.teGYWM_PHONE, "field 'teGYWMPHONE'", TextView.class);
    view = Utils.findRequiredView(source, R.id.teGYWM_RX, "field 'teGYWMRX' and method 'onViewClicked'");
    target.teGYWMRX = Utils.castView(view, R.id.teGYWM_RX, "field 'teGYWMRX'", RelativeLayout.class);
    view2131297529 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.teGYWMBB = Utils.findRequiredViewAsType(source, R.id.teGYWM_BB, "field 'teGYWMBB'", TextView.class);
    view = Utils.findRequiredView(source, R.id.teDeveloper, "field 'teDeveloper' and method 'onViewClicked'");
    target.teDeveloper = Utils.castView(view, R.id.teDeveloper, "field 'teDeveloper'", TextView.class);
    view2131297523 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This id only has a click handler and no field, so only the view reference is kept.
    view = Utils.findRequiredView(source, R.id.teGYWM_CODE, "method 'onViewClicked'");
    view2131297526 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutAppActivity target = this.target;
    // A second unbind fails here instead of calling setOnClickListener on views that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageGYWMLOGO = null;
    target.teGYWMWEB = null;
    target.teGYWMGW = null;
    target.teGYWMPHONE = null;
    target.teGYWMRX = null;
    target.teGYWMBB = null;
    target.teDeveloper = null;

    // Removing the listeners drops their references to the activity, so the activity can be
    // collected even if these views outlive it.
    view2131297527.setOnClickListener(null);
    view2131297527 = null;
    view2131297529.setOnClickListener(null);
    view2131297529 = null;
    view2131297523.setOnClickListener(null);
    view2131297523 = null;
    view2131297526.setOnClickListener(null);
    view2131297526 = null;
  }
}
