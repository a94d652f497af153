/*
 * Connects ClassifyFragment's annotated fields to views found by id in the inflated layout and
 * routes clicks on the search field to onViewClicked; unbind undoes every assignment.
 */
package com.sc.yichuan.fragment.v2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.yichuan.R;

import zzsk.com.basic_module.view.MultiStateView;

public class ClassifyFragment_ViewBinding implements Unbinder {
  private ClassifyFragment target;

  /**
   * Kept so unbind can detach the click listener from the search field.
   */
  private View viewClassifySearch;

  @UiThread
  public ClassifyFragment_ViewBinding(final ClassifyFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted field name if the id is missing or the view has another
    // type.
    target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv_classify_1, "field 'rv1'", RecyclerView.class);
    target.rv2 = Utils.findRequiredViewAsType(source, R.id.rv_classify_2, "field 'rv2'", RecyclerView.class);
    target.msvClassify = Utils.findRequiredViewAsType(source, R.id.msv_classify, "field 'msvClassify'", MultiStateView.class);
    target.rlTtoll = Utils.findRequiredViewAsType(source, R.id.rl_toll, "field 'rlTtoll'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.et_classify_search, "method 'onViewClicked'");
    viewClassifySearch = view;
    // A debouncing listener drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifyFragment target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv1 = null;
    target.rv2 = null;
    target.msvClassify = null;
    target.rlTtoll = null;

    viewClassifySearch.setOnClickListener(null);
    viewClassifySearch = null;
  }
}
