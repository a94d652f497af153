/*
 * Binds SearchActivity's search field and two lists from the layout, and routes clicks on the
 * close and search views to the single onViewClicked(View), which tells them apart by id. The two
 * clicked views are held only so unbind can remove their listeners. unbind also nulls the target's
 * fields and may run once.
 */
package com.sc.yichuan.view.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.yichuan.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View tvTlRightView;

  private View tvTlSearchView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Looks views up from the window's decor view, so setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.rvMember = Utils.findRequiredViewAsType(source, R.id.rvMember, "field 'rvMember'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvTlRight, "method 'onViewClicked'");
    tvTlRightView = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread runs its next
    // posted task, so a double tap does not finish or search twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTlSearch, "method 'onViewClicked'");
    tvTlSearchView = view;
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
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.recycleview = null;
    target.rvMember = null;

    tvTlRightView.setOnClickListener(null);
    tvTlRightView = null;
    tvTlSearchView.setOnClickListener(null);
    tvTlSearchView = null;
  }
}
