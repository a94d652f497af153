/*
 * Connects a DistributionMapActivity to its map view, location panels, floating button and several
 * icons and texts, and forwards clicks on seven of them to the activity's onViewClicked. The
 * one-argument constructor searches the window's decor view, so it is meant to run after the
 * activity's content view is set; the two-argument form accepts any root. Each clickable view is
 * kept in a field so unbind can remove its listener. unbind then nulls every bound field on the
 * activity and throws IllegalStateException if it has already run.
 */
package com.sc.yichuan.gould_map;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.sc.yichuan.R;

public class DistributionMapActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind; unbind uses null to detect a repeated
   * call.
   */
  private DistributionMapActivity target;

  /**
   * First of seven views holding click listeners. Each is set once in the constructor and cleared
   * in unbind after its listener is removed.
   */
  private View view2131296574;

  private View view2131296779;

  private View view2131296751;

  private View view2131296832;

  private View view2131297952;

  private View view2131296777;

  private View view2131296893;

  @UiThread
  public DistributionMapActivity_ViewBinding(DistributionMapActivity target) {
    // The decor view is the top of the window's hierarchy, so ids set through setContentView are
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DistributionMapActivity_ViewBinding(final DistributionMapActivity target,
      View source) {
    // Stored before any lookups, so the target field is already set even if a missing view makes a
    // later lookup throw.
    this.target = target;

    View view;
    // Every id is required. An absent id, or a view of another class, throws IllegalStateException
    // naming the field from the description string.
    target.mapvDistribution = Utils.findRequiredViewAsType(source, R.id.mapv_distribution, "field 'mapvDistribution'", MapView.class);
    target.tvLocationTitle = Utils.findRequiredViewAsType(source, R.id.tv_location_title, "field 'tvLocationTitle'", TextView.class);
    target.tvLocationContent = Utils.findRequiredViewAsType(source, R.id.tv_location_content, "field 'tvLocationContent'", TextView.class);
    target.tvLocationMsg = Utils.findRequiredViewAsType(source, R.id.tv_location_msg, "field 'tvLocationMsg'", TextView.class);
    target.rlLocationMsg = Utils.findRequiredViewAsType(source, R.id.rl_location_msg, "field 'rlLocationMsg'", RelativeLayout.class);
    target.llLocMsg = Utils.findRequiredViewAsType(source, R.id.ll_location_msg, "field 'llLocMsg'", LinearLayout.class);
    // The view is looked up untyped, then cast, so the same object can fill the field and receive
    // the listener.
    view = Utils.findRequiredView(source, R.id.fab_location, "field 'fabLocation' and method 'onViewClicked'");
    target.fabLocation = Utils.castView(view, R.id.fab_location, "field 'fabLocation'", FloatingActionButton.class);
    view2131296574 = view;
    // Debouncing suppresses a second click that arrives before posted work on the main thread has
    // run, so rapid taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View with no cast, so any view class under view_line is accepted.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    view = Utils.findRequiredView(source, R.id.iv_marker_eyes, "field 'ivMarkerEyes' and method 'onViewClicked'");
    target.ivMarkerEyes = Utils.castView(view, R.id.iv_marker_eyes, "field 'ivMarkerEyes'", ImageView.class);
    view2131296779 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_marker, "field 'ivClearMarker' and method 'onViewClicked'");
    target.ivClearMarker = Utils.castView(view, R.id.iv_clear_marker, "field 'ivClearMarker'", ImageView.class);
    view2131296751 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_uplocation, "field 'ivUplocation' and method 'onViewClicked'");
    target.ivUplocation = Utils.castView(view, R.id.iv_uplocation, "field 'ivUplocation'", ImageView.class);
    view2131296832 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refresh_map, "field 'tvRefreshMap' and method 'onViewClicked'");
    target.tvRefreshMap = Utils.castView(view, R.id.tv_refresh_map, "field 'tvRefreshMap'", TextView.class);
    view2131297952 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvCity and ivCity are only displayed. Clicks on the city area are handled through ll_city
    // further down.
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.ivCity = Utils.findRequiredViewAsType(source, R.id.iv_city, "field 'ivCity'", ImageView.class);
    // iv_map_back and ll_city have listeners but no activity fields. The two view fields here are
    // their only references.
    view = Utils.findRequiredView(source, R.id.iv_map_back, "method 'onViewClicked'");
    view2131296777 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor calls the same handler, which must branch on the
        // clicked view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_city, "method 'onViewClicked'");
    view2131296893 = view;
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
    DistributionMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target first means a second call to unbind fails fast at the check above.
    this.target = null;

    // Releases the activity's references to the views bound in the constructor.
    target.mapvDistribution = null;
    target.tvLocationTitle = null;
    target.tvLocationContent = null;
    target.tvLocationMsg = null;
    target.rlLocationMsg = null;
    target.llLocMsg = null;
    target.fabLocation = null;
    target.viewLine = null;
    target.ivMarkerEyes = null;
    target.ivClearMarker = null;
    target.ivUplocation = null;
    target.tvRefreshMap = null;
    target.tvCity = null;
    target.ivCity = null;

    // The listeners hold the activity. Detaching them before dropping the view references stops
    // the views from keeping the activity reachable.
    view2131296574.setOnClickListener(null);
    view2131296574 = null;
    view2131296779.setOnClickListener(null);
    view2131296779 = null;
    view2131296751.setOnClickListener(null);
    view2131296751 = null;
    view2131296832.setOnClickListener(null);
    view2131296832 = null;
    view2131297952.setOnClickListener(null);
    view2131297952 = null;
    view2131296777.setOnClickListener(null);
    view2131296777 = null;
    view2131296893.setOnClickListener(null);
    view2131296893 = null;
  }
}
