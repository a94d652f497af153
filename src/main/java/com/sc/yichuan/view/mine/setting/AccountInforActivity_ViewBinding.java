/*
 * Connects the account details layout to AccountInforActivity. It finds each required view in the
 * given root, stores seven of them on the activity's fields, and gives ten clickable views a
 * listener that passes the tapped view to onViewClicked, which switches on its id. The toolbar
 * save text and the avatar image are both stored and clickable, while the other eight click
 * targets are held only in this object. unbind clears the fields and listeners and may run once.
 */
package com.sc.yichuan.view.mine.setting;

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

public class AccountInforActivity_ViewBinding implements Unbinder {
  private AccountInforActivity target;

  /**
   * One reference for each clickable view, so unbind can remove each listener; views that are only
   * fields need none.
   */
  private View viewTvTlRight;

  private View viewIvUser;

  private View viewLlUser;

  private View viewLlChangePwd;

  private View viewLlSex;

  private View viewLlBirthday;

  private View viewIvQqClear;

  private View viewIvEmailClear;

  private View viewIvPhoneClear;

  private View viewLlWjPwd;

  @UiThread
  public AccountInforActivity_ViewBinding(AccountInforActivity target) {
    // Searches the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountInforActivity_ViewBinding(final AccountInforActivity target, View source) {
    this.target = target;

    View view;
    // Looking the view up once and then casting it lets the same view fill the field and carry the
    // listener; castView fails with a message naming the field if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tvTlRight_white, "field 'tvTlRight' and method 'onViewClicked'");
    target.tvTlRight = Utils.castView(view, R.id.tvTlRight_white, "field 'tvTlRight'", TextView.class);
    viewTvTlRight = view;
    // The tapped view is passed on, and onViewClicked decides what to do from its id; the
    // debouncing base class ignores taps that come too soon after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_user, "field 'ivUser' and method 'onViewClicked'");
    target.ivUser = Utils.castView(view, R.id.iv_user, "field 'ivUser'", ImageView.class);
    viewIvUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views used only as fields get no listener and no reference here.
    target.etQq = Utils.findRequiredViewAsType(source, R.id.et_qq, "field 'etQq'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    // These rows and clear icons are only click targets, so nothing is stored on the activity for
    // them.
    view = Utils.findRequiredView(source, R.id.ll_user, "method 'onViewClicked'");
    viewLlUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change_pwd, "method 'onViewClicked'");
    viewLlChangePwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sex, "method 'onViewClicked'");
    viewLlSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_birthday, "method 'onViewClicked'");
    viewLlBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qq_clear, "method 'onViewClicked'");
    viewIvQqClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_email_clear, "method 'onViewClicked'");
    viewIvEmailClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_phone_clear, "method 'onViewClicked'");
    viewIvPhoneClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wj_pwd, "method 'onViewClicked'");
    viewLlWjPwd = view;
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
    AccountInforActivity target = this.target;
    // A second call throws, so each binding is undone at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTlRight = null;
    target.ivUser = null;
    target.etQq = null;
    target.etEmail = null;
    target.etPhone = null;
    target.tvSex = null;
    target.tvBirthday = null;

    // Removing each listener drops the anonymous listener's hold on the activity through the
    // captured target.
    viewTvTlRight.setOnClickListener(null);
    viewTvTlRight = null;
    viewIvUser.setOnClickListener(null);
    viewIvUser = null;
    viewLlUser.setOnClickListener(null);
    viewLlUser = null;
    viewLlChangePwd.setOnClickListener(null);
    viewLlChangePwd = null;
    viewLlSex.setOnClickListener(null);
    viewLlSex = null;
    viewLlBirthday.setOnClickListener(null);
    viewLlBirthday = null;
    viewIvQqClear.setOnClickListener(null);
    viewIvQqClear = null;
    viewIvEmailClear.setOnClickListener(null);
    viewIvEmailClear = null;
    viewIvPhoneClear.setOnClickListener(null);
    viewIvPhoneClear = null;
    viewLlWjPwd.setOnClickListener(null);
    viewLlWjPwd = null;
  }
}
