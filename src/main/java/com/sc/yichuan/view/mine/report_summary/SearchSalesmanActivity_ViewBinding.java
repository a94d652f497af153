/*
 * Binds the search screen's views to its activity. It finds the search box and the list in the
 * given root view and stores them on the activity, and it sends taps on the toolbar's right-hand
 * view to onViewClicked; unbind undoes this and may run only once.
 */
package com.sc.yichuan.view.mine.report_summary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.yichuan.R;

public class SearchSalesmanActivity_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind can clear the activity's fields; setting it to null marks the binding as
   * spent.
   */
  private SearchSalesmanActivity target;

  private View viewTvTlRight;

  @UiThread
  public SearchSalesmanActivity_ViewBinding(SearchSalesmanActivity target) {
    // Uses the window's decor view as the root, so every lookup searches the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchSalesmanActivity_ViewBinding(final SearchSalesmanActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvTlRight, "method 'onViewClicked'");
    viewTvTlRight = view;
    // The debouncing listener ignores a tap that arrives too soon after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchSalesmanActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.recycleview = null;

    viewTvTlRight.setOnClickListener(null);
    viewTvTlRight = null;
  }
}
