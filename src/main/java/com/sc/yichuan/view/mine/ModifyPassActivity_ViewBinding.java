/*
 * Connects ModifyPassActivity to its layout. The constructor finds each bound view by id under the
 * given root and assigns it to the activity's field. It also attaches a click listener to the
 * submit button that calls onClick. The button is kept in its own field so that unbind, after
 * clearing the activity's fields, can detach that listener; unbind may run only once.
 */
package com.sc.yichuan.view.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.yichuan.R;

public class ModifyPassActivity_ViewBinding implements Unbinder {
  private ModifyPassActivity target;

  /**
   * Holds the submit button so unbind can remove the listener attached below.
   */
  private View view2131297068;

  @UiThread
  public ModifyPassActivity_ViewBinding(ModifyPassActivity target) {
    // Searches from the window's decor view, which holds the layout only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPassActivity_ViewBinding(final ModifyPassActivity target, View source) {
    this.target = target;

    View view;
    target.teViewTitle = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'teViewTitle'", TextView.class);
    target.teViewTitleTwo = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'teViewTitleTwo'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toll = Utils.findRequiredViewAsType(source, R.id.toll, "field 'toll'", RelativeLayout.class);
    target.modifypassOldpass = Utils.findRequiredViewAsType(source, R.id.modifypass_oldpass, "field 'modifypassOldpass'", EditText.class);
    target.modifypassNewpass = Utils.findRequiredViewAsType(source, R.id.modifypass_newpass, "field 'modifypassNewpass'", EditText.class);
    target.modifypassConfirmpass = Utils.findRequiredViewAsType(source, R.id.modifypass_confirmpass, "field 'modifypassConfirmpass'", EditText.class);
    // Fetched as a plain View first because it serves both the field and the click binding; the
    // message names both for the error case.
    view = Utils.findRequiredView(source, R.id.modifypass_btn, "field 'modifypassBtn' and method 'onClick'");
    // Casts the same view to Button, and throws if the layout has a different view type at that
    // id.
    target.modifypassBtn = Utils.castView(view, R.id.modifypass_btn, "field 'modifypassBtn'", Button.class);
    view2131297068 = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a quick
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.ivModifypassOldpass = Utils.findRequiredViewAsType(source, R.id.iv_modifypass_oldpass, "field 'ivModifypassOldpass'", ImageView.class);
    target.ivModifypassNewpass = Utils.findRequiredViewAsType(source, R.id.iv_modifypass_newpass, "field 'ivModifypassNewpass'", ImageView.class);
    target.ivModifypassConfirmpass = Utils.findRequiredViewAsType(source, R.id.iv_modifypass_confirmpass, "field 'ivModifypassConfirmpass'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPassActivity target = this.target;
    // Guards against a second unbind, when the fields have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teViewTitle = null;
    target.teViewTitleTwo = null;
    target.toolbar = null;
    target.toll = null;
    target.modifypassOldpass = null;
    target.modifypassNewpass = null;
    target.modifypassConfirmpass = null;
    target.modifypassBtn = null;
    target.ivModifypassOldpass = null;
    target.ivModifypassNewpass = null;
    target.ivModifypassConfirmpass = null;

    // Removing the listener drops the reference that the anonymous listener, held by the button,
    // keeps to the activity.
    view2131297068.setOnClickListener(null);
    view2131297068 = null;
  }
}
