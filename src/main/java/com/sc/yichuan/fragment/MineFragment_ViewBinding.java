/*
 * Connects the views of an inflated layout to a MineFragment's fields and click handlers, and
 * later disconnects them. The constructor looks up each id in the source view and casts it where
 * the fragment keeps a field. For eighteen views it installs a debouncing click listener that
 * forwards to target.onViewClicked, or to target.onClick for teCJ and teCJ1. Views that carry a
 * listener are also kept in this object's own fields so unbind can remove those listeners. The
 * constructor must run before any bound field is read, and unbind may succeed only once
 * afterwards.
 */
package com.sc.yichuan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.yichuan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the fragment only between construction and unbind; a null target marks the bindings as
 * already cleared.
 */
public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * Each of these holds the exact view a listener was set on, so unbind can clear that instance
   * without going through the fragment. Six of them, imageGo through rlDjdl, have no matching
   * fragment field at all.
   */
  private View imageUserClick;
  private View teCJClick;
  private View mineDingdanClick;
  private View teBackClick;
  private View teUpdateClick;
  private View rlZengpinClick;
  private View rlQiankuanClick;
  private View rlUpdateClick;
  private View teCJ1Click;
  private View tvTimeClick;
  private View tvTimeZdyClick;
  private View rlDhlsClick;
  private View imageGoClick;
  private View rlZzxxClick;
  private View rlSclyClick;
  private View rlTaskClick;
  private View rlTjkhClick;
  private View rlDjdlClick;

  /**
   * Must run on the UI thread. A lookup throws IllegalStateException, naming the field or method
   * in its message, when an id is absent, and castView throws when the view has another type. A
   * layout missing any of these ids therefore fails here rather than at first use.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    // Kept so unbind can reach the fragment; the anonymous listeners capture the constructor
    // parameter instead, so they do not depend on this field.
    this.target = target;

    // Reused as a scratch variable for every view that needs a listener, with or without a
    // fragment field.
    View view;
    // findRequiredView followed by castView is used here instead of findRequiredViewAsType because
    // the untyped view is still needed for the listener and the click field.
    view = Utils.findRequiredView(source, R.id.imageUser, "field 'imageUser' and method 'onViewClicked'");
    target.imageUser = Utils.castView(view, R.id.imageUser, "field 'imageUser'", ImageView.class);
    imageUserClick = view;
    // DebouncingOnClickListener drops rapid repeat clicks, then calls doClick. The clicked view is
    // passed on so the shared handler can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are looked up and cast in a single call and get neither a listener nor a
    // click field.
    target.teUserName = Utils.findRequiredViewAsType(source, R.id.teUserName, "field 'teUserName'", TextView.class);
    // teCJ, like teCJ1 further down, routes to onClick rather than to onViewClicked like the other
    // clickable views.
    view = Utils.findRequiredView(source, R.id.teCJ, "field 'teCJ' and method 'onClick'");
    target.teCJ = Utils.castView(view, R.id.teCJ, "field 'teCJ'", TextView.class);
    teCJClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvAmount = Utils.findRequiredViewAsType(source, R.id.rvAmount, "field 'rvAmount'", RecyclerView.class);
    target.rvAptitude = Utils.findRequiredViewAsType(source, R.id.rvAptitude, "field 'rvAptitude'", RecyclerView.class);
    target.rvBusiness = Utils.findRequiredViewAsType(source, R.id.rvBusiness, "field 'rvBusiness'", RecyclerView.class);
    target.imageZZXX = Utils.findRequiredViewAsType(source, R.id.imageZZXX, "field 'imageZZXX'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mine_dingdan, "field 'mineDingdan' and method 'onViewClicked'");
    target.mineDingdan = Utils.castView(view, R.id.mine_dingdan, "field 'mineDingdan'", RelativeLayout.class);
    mineDingdanClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.teBack, "field 'teBack' and method 'onViewClicked'");
    target.teBack = Utils.castView(view, R.id.teBack, "field 'teBack'", TextView.class);
    teBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The element in the layout must be a SmartRefreshLayout or a subclass, otherwise the cast
    // throws here.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvYE = Utils.findRequiredViewAsType(source, R.id.tvYE, "field 'tvYE'", TextView.class);
    target.tvJF = Utils.findRequiredViewAsType(source, R.id.tvJF, "field 'tvJF'", TextView.class);
    // The id is ll_toll while the fragment field is spelled llTtoll; the id, not the field name,
    // decides which view is bound.
    target.llTtoll = Utils.findRequiredViewAsType(source, R.id.ll_toll, "field 'llTtoll'", LinearLayout.class);
    target.tvDsrw = Utils.findRequiredViewAsType(source, R.id.tvDsrw, "field 'tvDsrw'", TextView.class);
    view = Utils.findRequiredView(source, R.id.teUpdate, "field 'teUpdate' and method 'onViewClicked'");
    target.teUpdate = Utils.castView(view, R.id.teUpdate, "field 'teUpdate'", TextView.class);
    teUpdateClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zengpin, "field 'rlZengpin' and method 'onViewClicked'");
    target.rlZengpin = Utils.castView(view, R.id.rl_zengpin, "field 'rlZengpin'", RelativeLayout.class);
    rlZengpinClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_qiankuan, "field 'rlQiankuan' and method 'onViewClicked'");
    target.rlQiankuan = Utils.castView(view, R.id.rl_qiankuan, "field 'rlQiankuan'", RelativeLayout.class);
    rlQiankuanClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_update, "field 'rlUpdate' and method 'onViewClicked'");
    target.rlUpdate = Utils.castView(view, R.id.rl_update, "field 'rlUpdate'", RelativeLayout.class);
    rlUpdateClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.teCJ1, "field 'teCJ1' and method 'onClick'");
    target.teCJ1 = Utils.castView(view, R.id.teCJ1, "field 'teCJ1'", TextView.class);
    teCJ1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvQkcx = Utils.findRequiredViewAsType(source, R.id.tv_qkcx, "field 'tvQkcx'", TextView.class);
    target.tvSclynum = Utils.findRequiredViewAsType(source, R.id.tv_sclynum, "field 'tvSclynum'", TextView.class);
    target.tvWddlnum = Utils.findRequiredViewAsType(source, R.id.tv_wddlnum, "field 'tvWddlnum'", TextView.class);
    target.tvJgqhnum = Utils.findRequiredViewAsType(source, R.id.tv_jgqhnum, "field 'tvJgqhnum'", TextView.class);
    // tvTime and tvTimeZdy both go to onViewClicked, which must tell them apart by the id of the
    // view it receives.
    view = Utils.findRequiredView(source, R.id.tvTime, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tvTime, "field 'tvTime'", TextView.class);
    tvTimeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTimeZdy, "field 'tvTimeZdy' and method 'onViewClicked'");
    target.tvTimeZdy = Utils.castView(view, R.id.tvTimeZdy, "field 'tvTimeZdy'", TextView.class);
    tvTimeZdyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDdje = Utils.findRequiredViewAsType(source, R.id.tvDdje, "field 'tvDdje'", TextView.class);
    target.tvYhje = Utils.findRequiredViewAsType(source, R.id.tvYhje, "field 'tvYhje'", TextView.class);
    target.tvCgpgs = Utils.findRequiredViewAsType(source, R.id.tvCgpgs, "field 'tvCgpgs'", TextView.class);
    target.tvCgcs = Utils.findRequiredViewAsType(source, R.id.tvCgcs, "field 'tvCgcs'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_dhls, "field 'rlDhls' and method 'onViewClicked'");
    target.rlDhls = Utils.castView(view, R.id.rl_dhls, "field 'rlDhls'", RelativeLayout.class);
    rlDhlsClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, views get only a click listener. The description names just the method, and no
    // fragment field is assigned.
    view = Utils.findRequiredView(source, R.id.imageGo, "method 'onViewClicked'");
    imageGoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zzxx, "method 'onViewClicked'");
    rlZzxxClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_scly, "method 'onViewClicked'");
    rlSclyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_task, "method 'onViewClicked'");
    rlTaskClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tjkh, "method 'onViewClicked'");
    rlTjkhClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_djdl, "method 'onViewClicked'");
    rlDjdlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A second call throws IllegalStateException, because the first call leaves target null.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local before the field is nulled so the rest of the method can still clear the
    // fragment's fields.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the remaining steps, so any later call is stopped by the guard above.
    this.target = null;

    // Drops the fragment's references to the views so the old view tree is no longer held through
    // it. Views without a fragment field have nothing to clear here.
    target.imageUser = null;
    target.teUserName = null;
    target.teCJ = null;
    target.rvAmount = null;
    target.rvAptitude = null;
    target.rvBusiness = null;
    target.imageZZXX = null;
    target.mineDingdan = null;
    target.teBack = null;
    target.refreshLayout = null;
    target.tvYE = null;
    target.tvJF = null;
    target.llTtoll = null;
    target.tvDsrw = null;
    target.teUpdate = null;
    target.rlZengpin = null;
    target.rlQiankuan = null;
    target.rlUpdate = null;
    target.teCJ1 = null;
    target.tvQkcx = null;
    target.tvSclynum = null;
    target.tvWddlnum = null;
    target.tvJgqhnum = null;
    target.tvTime = null;
    target.tvTimeZdy = null;
    target.tvDdje = null;
    target.tvYhje = null;
    target.tvCgpgs = null;
    target.tvCgcs = null;
    target.rlDhls = null;

    // Each listener is removed before the stored reference is dropped. The anonymous listener
    // captures the fragment, and would otherwise keep it reachable from the view.
    imageUserClick.setOnClickListener(null);
    imageUserClick = null;
    teCJClick.setOnClickListener(null);
    teCJClick = null;
    mineDingdanClick.setOnClickListener(null);
    mineDingdanClick = null;
    teBackClick.setOnClickListener(null);
    teBackClick = null;
    teUpdateClick.setOnClickListener(null);
    teUpdateClick = null;
    rlZengpinClick.setOnClickListener(null);
    rlZengpinClick = null;
    rlQiankuanClick.setOnClickListener(null);
    rlQiankuanClick = null;
    rlUpdateClick.setOnClickListener(null);
    rlUpdateClick = null;
    teCJ1Click.setOnClickListener(null);
    teCJ1Click = null;
    tvTimeClick.setOnClickListener(null);
    tvTimeClick = null;
    tvTimeZdyClick.setOnClickListener(null);
    tvTimeZdyClick = null;
    rlDhlsClick.setOnClickListener(null);
    rlDhlsClick = null;
    imageGoClick.setOnClickListener(null);
    imageGoClick = null;
    rlZzxxClick.setOnClickListener(null);
    rlZzxxClick = null;
    rlSclyClick.setOnClickListener(null);
    rlSclyClick = null;
    rlTaskClick.setOnClickListener(null);
    rlTaskClick = null;
    rlTjkhClick.setOnClickListener(null);
    rlTjkhClick = null;
    rlDjdlClick.setOnClickListener(null);
    rlDjdlClick = null;
  }
}
