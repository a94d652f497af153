/*
 * Connects SettingActivity to its layout. The constructor stores the avatar image and the two text
 * views in the activity's fields. It attaches a click listener to ten views, the avatar plus nine
 * rows or buttons, and each listener forwards to onViewClicked, which tells them apart by view id.
 * The binding keeps its own reference to every clickable view so unbind can remove the listeners;
 * unbind also nulls the activity's fields and may run only once.
 */
package com.sc.yichuan.view.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.yichuan.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * This becomes null after unbind, which is how a repeated unbind is detected.
   */
  private SettingActivity target;

  /**
   * These are kept only to detach listeners in unbind; apart from the avatar, these views have no
   * field in the activity, so these are the only references to them.
   */
  private View viewUserImage;
  private View viewAddress;
  private View viewAccount;
  private View viewQualifications;
  private View viewCheckUpdate;
  private View viewAbout;
  private View viewClear;
  private View viewBack;
  private View viewSwitch;
  private View viewXy;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searching from the decor view needs setContentView to have run, which onCreate does before
    // ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // The avatar is both a field and a click target, so it is looked up once, cast and then given
    // the listener; a required id missing from the layout makes the lookup throw.
    view = Utils.findRequiredView(source, R.id.iv_user_image, "field 'ivUserImage' and method 'onViewClicked'");
    target.ivUserImage = Utils.castView(view, R.id.iv_user_image, "field 'ivUserImage'", ImageView.class);
    viewUserImage = view;
    // Debouncing drops a second tap that arrives before the first has been handled, so a quick
    // double tap on a row starts its screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The name views are display-only and get no listener.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    // From here on, each view is looked up only to attach a listener; a layout without one of
    // these ids fails at bind time rather than on the first tap.
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'onViewClicked'");
    viewAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_acount, "method 'onViewClicked'");
    viewAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qualifications, "method 'onViewClicked'");
    viewQualifications = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_check_update, "method 'onViewClicked'");
    viewCheckUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about, "method 'onViewClicked'");
    viewAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clear, "method 'onViewClicked'");
    viewClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_switch, "method 'onViewClicked'");
    viewSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xy, "method 'onViewClicked'");
    viewXy = view;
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
    SettingActivity target = this.target;
    // A second unbind throws here rather than failing on the already-nulled view references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserImage = null;
    target.tvName = null;
    target.tvNick = null;

    // Listeners come off through the saved references, because only the avatar also has an
    // activity field and those fields are already null.
    viewUserImage.setOnClickListener(null);
    viewUserImage = null;
    viewAddress.setOnClickListener(null);
    viewAddress = null;
    viewAccount.setOnClickListener(null);
    viewAccount = null;
    viewQualifications.setOnClickListener(null);
    viewQualifications = null;
    viewCheckUpdate.setOnClickListener(null);
    viewCheckUpdate = null;
    viewAbout.setOnClickListener(null);
    viewAbout = null;
    viewClear.setOnClickListener(null);
    viewClear = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSwitch.setOnClickListener(null);
    viewSwitch = null;
    viewXy.setOnClickListener(null);
    viewXy = null;
  }
}
