/*
 * Connects CgqdFragment's @BindView fields and its @OnClick method to views in an inflated layout.
 * The constructor looks up each view by id and assigns it to the target fragment. unbind must run
 * once, later, to drop those references and the click listener.
 */
package com.sc.yichuan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.yichuan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import zzsk.com.basic_module.view.MultiStateView;

public class CgqdFragment_ViewBinding implements Unbinder {
  private CgqdFragment target;

  private View view2131296752;

  @UiThread
  public CgqdFragment_ViewBinding(final CgqdFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails right away with an exception that names the field if the id is missing
    // from the layout or the view has the wrong type.
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.msvData = Utils.findRequiredViewAsType(source, R.id.msv_data, "field 'msvData'", MultiStateView.class);
    target.srlData = Utils.findRequiredViewAsType(source, R.id.srl_data, "field 'srlData'", SmartRefreshLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // Looked up once and used both for the ivClose field and for the onViewClicked listener, which
    // is why the description names both.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    // Kept so that unbind can detach the listener, because ivClose on the target is set to null
    // before that.
    view2131296752 = view;
    // Taps repeated within the debounce window are dropped, so onViewClicked is not called twice
    // in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CgqdFragment target = this.target;
    // target doubles as the bound flag, so a second unbind call fails here instead of touching
    // null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
    target.msvData = null;
    target.srlData = null;
    target.etSearch = null;
    target.ivClose = null;
    target.llSearch = null;
    target.tvSearch = null;

    // Detaching the listener lets the view stop holding a reference to the fragment through the
    // anonymous class.
    view2131296752.setOnClickListener(null);
    view2131296752 = null;
  }
}
