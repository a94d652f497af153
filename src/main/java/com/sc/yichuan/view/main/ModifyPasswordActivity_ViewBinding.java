/*
 * Finds the password screen's six views in a root view, stores them into ModifyPasswordActivity's
 * fields, and connects the btnLog button to the activity's no-argument onViewClicked(). The button
 * has no field in the activity, so it is kept here only so unbind() can detach its listener.
 * unbind() nulls all the fields and the button reference, and it throws if called a second time.
 * Every lookup is required and type-checked, so a missing id or the wrong view class fails while
 * binding.
 */
package com.sc.yichuan.view.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.yichuan.R;

public class ModifyPasswordActivity_ViewBinding implements Unbinder {
  private ModifyPasswordActivity target;

  /**
   * Kept only for unbind(); the activity holds no reference to this button.
   */
  private View btnLogView;

  @UiThread
  public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPasswordActivity_ViewBinding(final ModifyPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.edXMM = Utils.findRequiredViewAsType(source, R.id.edXMM, "field 'edXMM'", EditText.class);
    target.imageRight = Utils.findRequiredViewAsType(source, R.id.imageRight, "field 'imageRight'", ImageView.class);
    target.edXMM2 = Utils.findRequiredViewAsType(source, R.id.edXMM2, "field 'edXMM2'", EditText.class);
    target.imageRight2 = Utils.findRequiredViewAsType(source, R.id.imageRight2, "field 'imageRight2'", ImageView.class);
    target.edYMM = Utils.findRequiredViewAsType(source, R.id.edYMM, "field 'edYMM'", EditText.class);
    target.rlvYMM = Utils.findRequiredViewAsType(source, R.id.rlvYMM, "field 'rlvYMM'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btnLog, "method 'onViewClicked'");
    btnLogView = view;
    // The handler takes no View, so the source of the click is dropped, and the debouncing wrapper
    // keeps a quick double tap from submitting twice.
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
    ModifyPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edXMM = null;
    target.imageRight = null;
    target.edXMM2 = null;
    target.imageRight2 = null;
    target.edYMM = null;
    target.rlvYMM = null;

    // Removing the listener releases the activity that the anonymous class captured.
    btnLogView.setOnClickListener(null);
    btnLogView = null;
  }
}
