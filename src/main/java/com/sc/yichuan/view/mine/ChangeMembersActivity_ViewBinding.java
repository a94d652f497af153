/*
 * Connects ChangeMembersActivity's four view fields and both button clicks to views found by id
 * under a root view. The send and bind buttons each get a DebouncingOnClickListener that calls
 * onViewClicked with the clicked view, so the activity switches on the view id. The two button
 * views are kept in fields so that unbind can remove their listeners after nulling the activity
 * fields.
 */
package com.sc.yichuan.view.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.yichuan.R;

public class ChangeMembersActivity_ViewBinding implements Unbinder {
  private ChangeMembersActivity target;

  private View viewBtnFSYZM;

  private View viewBtnLog;

  @UiThread
  public ChangeMembersActivity_ViewBinding(ChangeMembersActivity target) {
    // With no root given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeMembersActivity_ViewBinding(final ChangeMembersActivity target, View source) {
    this.target = target;

    View view;
    target.teHYM = Utils.findRequiredViewAsType(source, R.id.teHYM, "field 'teHYM'", TextView.class);
    // One lookup serves both the field and the click listener, and its description names both for
    // the failure message.
    view = Utils.findRequiredView(source, R.id.btnFSYZM, "field 'btnFSYZM' and method 'onViewClicked'");
    target.btnFSYZM = Utils.castView(view, R.id.btnFSYZM, "field 'btnFSYZM'", Button.class);
    viewBtnFSYZM = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.edPhone, "field 'edPhone'", EditText.class);
    target.edYM = Utils.findRequiredViewAsType(source, R.id.edYM, "field 'edYM'", EditText.class);
    // btnLog has no field in the activity; it is kept here only so its listener can be detached.
    view = Utils.findRequiredView(source, R.id.btnLog, "method 'onViewClicked'");
    viewBtnLog = view;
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
    ChangeMembersActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teHYM = null;
    target.btnFSYZM = null;
    target.edPhone = null;
    target.edYM = null;

    viewBtnFSYZM.setOnClickListener(null);
    viewBtnFSYZM = null;
    viewBtnLog.setOnClickListener(null);
    viewBtnLog = null;
  }
}
