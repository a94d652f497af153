/*
 * Fills the audit screen's toolbar, list, state view, refresh layout and five TextViews from the
 * layout. Each of the five TextViews gets a click listener that forwards to the activity's
 * onViewClicked. Each clickable view is also kept in a private field here, so unbind can detach
 * its listener after the activity's fields are nulled. Binding needs the content view to exist
 * already, and unbind may run only once.
 */
package com.sc.yichuan.view.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.yichuan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import zzsk.com.basic_module.view.MultiStateView;

public class SingleAuditActivity_ViewBinding implements Unbinder {
  private SingleAuditActivity target;

  private View viewTvTime;

  private View viewTvIng;

  private View viewTvTrue;

  private View viewTvFalse;

  private View viewTvNoDelivery;

  @UiThread
  public SingleAuditActivity_ViewBinding(SingleAuditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SingleAuditActivity_ViewBinding(final SingleAuditActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn: it is found once, cast into the activity field,
    // saved in the matching private field, then given its listener.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.mulState = Utils.findRequiredViewAsType(source, R.id.mulState, "field 'mulState'", MultiStateView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The description text is used only in the error raised when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.tvTime, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tvTime, "field 'tvTime'", TextView.class);
    viewTvTime = view;
    // The debouncing listener ignores a further click on any such listener until the main thread
    // has handled the first, so rapid taps do not stack up.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Unlike the other four, this one calls the no-argument onViewClicked, so the activity
        // receives no view to tell which one was tapped.
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvIng, "field 'tvIng' and method 'onViewClicked'");
    target.tvIng = Utils.castView(view, R.id.tvIng, "field 'tvIng'", TextView.class);
    viewTvIng = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The remaining four pass the clicked view, which lets one handler tell them apart by id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTrue, "field 'tvTrue' and method 'onViewClicked'");
    target.tvTrue = Utils.castView(view, R.id.tvTrue, "field 'tvTrue'", TextView.class);
    viewTvTrue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFalse, "field 'tvFalse' and method 'onViewClicked'");
    target.tvFalse = Utils.castView(view, R.id.tvFalse, "field 'tvFalse'", TextView.class);
    viewTvFalse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNoDelivery, "field 'tvNoDelivery' and method 'onViewClicked'");
    target.tvNoDelivery = Utils.castView(view, R.id.tvNoDelivery, "field 'tvNoDelivery'", TextView.class);
    viewTvNoDelivery = view;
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
    SingleAuditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recycleview = null;
    target.mulState = null;
    target.refreshLayout = null;
    target.tvTime = null;
    target.tvIng = null;
    target.tvTrue = null;
    target.tvFalse = null;
    target.tvNoDelivery = null;

    // Listeners are removed through the saved views, because the activity's fields were already
    // set to null above.
    viewTvTime.setOnClickListener(null);
    viewTvTime = null;
    viewTvIng.setOnClickListener(null);
    viewTvIng = null;
    viewTvTrue.setOnClickListener(null);
    viewTvTrue = null;
    viewTvFalse.setOnClickListener(null);
    viewTvFalse = null;
    viewTvNoDelivery.setOnClickListener(null);
    viewTvNoDelivery = null;
  }
}
