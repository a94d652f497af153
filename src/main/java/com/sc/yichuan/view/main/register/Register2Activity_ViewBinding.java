/*
 * Binds the view fields of Register2Activity to views in the activity's layout and sends clicks on
 * the three region fields, the next button and the location row to onViewClicked. The one-argument
 * constructor uses the window's decor view as the place to look up ids. Each lookup fails with the
 * given field description if an id is missing or the view has the wrong type. unbind undoes the
 * work: it clears the fields, then removes the listeners it added.
 */
package com.sc.yichuan.view.main.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.yichuan.R;

public class Register2Activity_ViewBinding implements Unbinder {
  private Register2Activity target;

  /**
   * References to the five clicked views are kept so unbind can remove their listeners; the
   * activity's own fields are nulled separately.
   */
  private View tvRegisterShengView;

  private View tvRegisterShiView;

  private View tvRegisterQuView;

  private View btnRegisterNextView;

  private View llSelectLocationView;

  @UiThread
  public Register2Activity_ViewBinding(Register2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Register2Activity_ViewBinding(final Register2Activity target, View source) {
    this.target = target;

    View view;
    target.etRegisterMm = Utils.findRequiredViewAsType(source, R.id.et_register_mm, "field 'etRegisterMm'", EditText.class);
    target.etRegisterQrmm = Utils.findRequiredViewAsType(source, R.id.et_register_qrmm, "field 'etRegisterQrmm'", EditText.class);
    target.etRegisterXm = Utils.findRequiredViewAsType(source, R.id.et_register_xm, "field 'etRegisterXm'", EditText.class);
    target.etRegisterQym = Utils.findRequiredViewAsType(source, R.id.et_register_qym, "field 'etRegisterQym'", EditText.class);
    target.etRegisterAaddress = Utils.findRequiredViewAsType(source, R.id.et_register_address, "field 'etRegisterAaddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_register_sheng, "field 'tvRegisterSheng' and method 'onViewClicked'");
    target.tvRegisterSheng = Utils.castView(view, R.id.tv_register_sheng, "field 'tvRegisterSheng'", TextView.class);
    tvRegisterShengView = view;
    // DebouncingOnClickListener drops a click that comes straight after another, so a fast double
    // tap does not open the picker twice or start the next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_shi, "field 'tvRegisterShi' and method 'onViewClicked'");
    target.tvRegisterShi = Utils.castView(view, R.id.tv_register_shi, "field 'tvRegisterShi'", TextView.class);
    tvRegisterShiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_qu, "field 'tvRegisterQu' and method 'onViewClicked'");
    target.tvRegisterQu = Utils.castView(view, R.id.tv_register_qu, "field 'tvRegisterQu'", TextView.class);
    tvRegisterQuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register_next, "field 'btnRegisterNext' and method 'onViewClicked'");
    target.btnRegisterNext = Utils.castView(view, R.id.btn_register_next, "field 'btnRegisterNext'", TextView.class);
    btnRegisterNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvBusinessType = Utils.findRequiredViewAsType(source, R.id.rv_business_type, "field 'rvBusinessType'", RecyclerView.class);
    target.toll = Utils.findRequiredViewAsType(source, R.id.toll, "field 'toll'", RelativeLayout.class);
    target.rvYhjg = Utils.findRequiredViewAsType(source, R.id.rv_yhjg, "field 'rvYhjg'", RecyclerView.class);
    // The location row has no field in the activity; it is looked up only to receive clicks.
    view = Utils.findRequiredView(source, R.id.ll_select_location, "method 'onViewClicked'");
    llSelectLocationView = view;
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
    Register2Activity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etRegisterMm = null;
    target.etRegisterQrmm = null;
    target.etRegisterXm = null;
    target.etRegisterQym = null;
    target.etRegisterAaddress = null;
    target.tvRegisterSheng = null;
    target.tvRegisterShi = null;
    target.tvRegisterQu = null;
    target.btnRegisterNext = null;
    target.rvBusinessType = null;
    target.toll = null;
    target.rvYhjg = null;

    // The listeners hold the activity, so removing them lets it be released once unbound.
    tvRegisterShengView.setOnClickListener(null);
    tvRegisterShengView = null;
    tvRegisterShiView.setOnClickListener(null);
    tvRegisterShiView = null;
    tvRegisterQuView.setOnClickListener(null);
    tvRegisterQuView = null;
    btnRegisterNextView.setOnClickListener(null);
    btnRegisterNextView = null;
    llSelectLocationView.setOnClickListener(null);
    llSelectLocationView = null;
  }
}
