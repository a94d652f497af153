/*
 * Wires CustomerTopActivity's four check boxes, table and state view to their layout views, and
 * routes every check-box click into target.onViewClicked. The four radioNView fields keep the
 * clickable views, so unbind can detach their listeners after nulling the activity's fields. Bind
 * after setContentView, and unbind only once.
 */
package com.sc.yichuan.view.mine.report_admin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.yichuan.R;
import com.alrabex.table.TableView;

import zzsk.com.basic_module.view.MultiStateView;

public class CustomerTopActivity_ViewBinding implements Unbinder {
  private CustomerTopActivity target;

  /**
   * These are held only so unbind can remove the click listeners; the activity's own fields are
   * cleared separately.
   */
  private View radio1View;
  private View radio2View;
  private View radio3View;
  private View radio4View;

  @UiThread
  public CustomerTopActivity_ViewBinding(CustomerTopActivity target) {
    // The decor view is the search root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerTopActivity_ViewBinding(final CustomerTopActivity target, View source) {
    this.target = target;

    View view;
    // Throws if no view has this id; the text names the field and the method for the error
    // message.
    view = Utils.findRequiredView(source, R.id.radio1, "field 'radio1' and method 'onViewClicked'");
    // Fails if the view that was found is not a CheckBox.
    target.radio1 = Utils.castView(view, R.id.radio1, "field 'radio1'", CheckBox.class);
    radio1View = view;
    // After a click, the debouncing listener drops further clicks until a re-enable step it posts
    // to the main thread has run, so one burst of taps refills the table once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio2, "field 'radio2' and method 'onViewClicked'");
    target.radio2 = Utils.castView(view, R.id.radio2, "field 'radio2'", CheckBox.class);
    radio2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio3, "field 'radio3' and method 'onViewClicked'");
    target.radio3 = Utils.castView(view, R.id.radio3, "field 'radio3'", CheckBox.class);
    radio3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio4, "field 'radio4' and method 'onViewClicked'");
    target.radio4 = Utils.castView(view, R.id.radio4, "field 'radio4'", CheckBox.class);
    radio4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tbv = Utils.findRequiredViewAsType(source, R.id.tbv, "field 'tbv'", TableView.class);
    target.msv = Utils.findRequiredViewAsType(source, R.id.msv, "field 'msv'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target before nulling it so the fields can still be cleared; a second unbind finds
    // null and throws.
    CustomerTopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radio1 = null;
    target.radio2 = null;
    target.radio3 = null;
    target.radio4 = null;
    target.tbv = null;
    target.msv = null;

    // Removing each listener means the views no longer hold the activity through the anonymous
    // classes.
    radio1View.setOnClickListener(null);
    radio1View = null;
    radio2View.setOnClickListener(null);
    radio2View = null;
    radio3View.setOnClickListener(null);
    radio3View = null;
    radio4View.setOnClickListener(null);
    radio4View = null;
  }
}
