/*
 * Connects ResetPasswordActivity to its layout. Each required view is looked up by id and cast
 * into the activity's fields, and six clickable views are wired to onViewClicked through a
 * DebouncingOnClickListener. The views that carry listeners are also kept here so unbind can
 * detach them; iv_val_back and tv_save get listeners but have no activity field. unbind reverses
 * the binding and can be called only once.
 */
package com.sc.yichuan.view.main.v2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.yichuan.R;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private ResetPasswordActivity target;

  private View ivBackView;
  private View ivSeeXmmView;
  private View ivSeeQrmmView;
  private View tvSendView;
  private View ivValBackView;
  private View tvSaveView;

  @UiThread
  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    // Uses the window's decor view as the search root, so every id must be somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, using the description text to name the field
    // and method that needed it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_see_xmm, "field 'ivSeeXmm' and method 'onViewClicked'");
    target.ivSeeXmm = Utils.castView(view, R.id.iv_see_xmm, "field 'ivSeeXmm'", ImageView.class);
    ivSeeXmmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_see_qrmm, "field 'ivSeeQrmm' and method 'onViewClicked'");
    target.ivSeeQrmm = Utils.castView(view, R.id.iv_see_qrmm, "field 'ivSeeQrmm'", ImageView.class);
    ivSeeQrmmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The input fields are bound by type only and take no clicks.
    target.etXmm = Utils.findRequiredViewAsType(source, R.id.et_xmm, "field 'etXmm'", EditText.class);
    target.etQrmm = Utils.findRequiredViewAsType(source, R.id.et_qrmm, "field 'etQrmm'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etYzm = Utils.findRequiredViewAsType(source, R.id.et_yzm, "field 'etYzm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is bound only for its click, so no activity field is set.
    view = Utils.findRequiredView(source, R.id.iv_val_back, "method 'onViewClicked'");
    ivValBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    tvSaveView = view;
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
    ResetPasswordActivity target = this.target;
    // A second call fails fast instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields so it no longer holds these views after unbinding.
    target.ivBack = null;
    target.ivSeeXmm = null;
    target.ivSeeQrmm = null;
    target.etXmm = null;
    target.etQrmm = null;
    target.etPhone = null;
    target.etYzm = null;
    target.tvSend = null;

    // Each stored view has its listener removed before its reference is dropped, which breaks the
    // link from the view back to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivSeeXmmView.setOnClickListener(null);
    ivSeeXmmView = null;
    ivSeeQrmmView.setOnClickListener(null);
    ivSeeQrmmView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
    ivValBackView.setOnClickListener(null);
    ivValBackView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
