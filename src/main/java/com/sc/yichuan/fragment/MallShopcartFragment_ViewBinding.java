/*
 * Finds the fragment's views by id and connects the settlement and back buttons to its onClick and
 * ivBack, then undoes all of this in unbind. The constructor fills the target's fields from
 * source, and each required lookup throws if the id is missing or the view has another type.
 * unbind clears the fields and both listeners and can run only once.
 */
package com.sc.yichuan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.yichuan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import zzsk.com.basic_module.view.MultiStateView;

public class MallShopcartFragment_ViewBinding implements Unbinder {
  private MallShopcartFragment target;

  private View settlementView;

  private View backView;

  @UiThread
  public MallShopcartFragment_ViewBinding(final MallShopcartFragment target, View source) {
    this.target = target;

    View view;
    target.mallshopcartContent = Utils.findRequiredViewAsType(source, R.id.mallshopcart_content, "field 'mallshopcartContent'", RecyclerView.class);
    target.cbALlChecked = Utils.findRequiredViewAsType(source, R.id.mallshopcart_allChecked, "field 'cbALlChecked'", CheckBox.class);
    target.mallshopcartTotal = Utils.findRequiredViewAsType(source, R.id.mallshopcart_total, "field 'mallshopcartTotal'", TextView.class);
    // The settlement button is both a field and a click source, so it is looked up once and cast
    // separately.
    view = Utils.findRequiredView(source, R.id.mallshopcart_settlement, "field 'mallshopcartSettlement' and method 'onClick'");
    target.mallshopcartSettlement = Utils.castView(view, R.id.mallshopcart_settlement, "field 'mallshopcartSettlement'", Button.class);
    settlementView = view;
    // A debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.mulState = Utils.findRequiredViewAsType(source, R.id.mulState, "field 'mulState'", MultiStateView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The back button has no field; only its view is kept, so that unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'ivBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MallShopcartFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mallshopcartContent = null;
    target.cbALlChecked = null;
    target.mallshopcartTotal = null;
    target.mallshopcartSettlement = null;
    target.mulState = null;
    target.refreshLayout = null;

    settlementView.setOnClickListener(null);
    settlementView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
