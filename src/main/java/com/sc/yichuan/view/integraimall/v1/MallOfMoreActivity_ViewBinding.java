/*
 * Binds MallOfMoreActivity's view fields to the views found under a source view, and sends taps on
 * the back arrow to the activity's onClick through a debouncing listener. The one-argument
 * constructor uses the window's decor view as that source. unbind clears every bound field and
 * removes the listener, and it may run only once, since a second call throws
 * IllegalStateException.
 */
package com.sc.yichuan.view.integraimall.v1;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.yichuan.R;

import zzsk.com.basic_module.view.APSTSViewPager;
import zzsk.com.basic_module.view.tab.CustomPagerSlidingTabStrip;

public class MallOfMoreActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; once it is null, the binding counts as cleared.
   */
  private MallOfMoreActivity target;

  /**
   * Keeps the back-arrow view so unbind can remove the listener set on it.
   */
  private View view2131297592;

  @UiThread
  public MallOfMoreActivity_ViewBinding(MallOfMoreActivity target) {
    // Searches the whole window hierarchy, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MallOfMoreActivity_ViewBinding(final MallOfMoreActivity target, View source) {
    this.target = target;

    View view;
    // The back arrow is both a field and a click target, so it is looked up once, stored, and then
    // cast to its type.
    view = Utils.findRequiredView(source, R.id.title_bar_back, "field 'titleBarBack' and method 'onClick'");
    target.titleBarBack = Utils.castView(view, R.id.title_bar_back, "field 'titleBarBack'", ImageView.class);
    view2131297592 = view;
    // DebouncingOnClickListener suppresses a second click that arrives before the first has
    // finished dispatching, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, using the quoted field name in the message.
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleBarTitle'", TextView.class);
    target.titleBarRighttext = Utils.findRequiredViewAsType(source, R.id.title_bar_righttext, "field 'titleBarRighttext'", TextView.class);
    target.titleBartRelative = Utils.findRequiredViewAsType(source, R.id.title_bart_relative, "field 'titleBartRelative'", RelativeLayout.class);
    target.mallOfMoreTabs = Utils.findRequiredViewAsType(source, R.id.mall_of_more_tabs, "field 'mallOfMoreTabs'", CustomPagerSlidingTabStrip.class);
    target.vpMallOfMore = Utils.findRequiredViewAsType(source, R.id.vp_mall_of_more, "field 'vpMallOfMore'", APSTSViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallOfMoreActivity target = this.target;
    // Reading the field into a local and nulling it first makes a repeated unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBack = null;
    target.titleBarTitle = null;
    target.titleBarRighttext = null;
    target.titleBartRelative = null;
    target.mallOfMoreTabs = null;
    target.vpMallOfMore = null;

    // Removing the listener drops the view's reference to the anonymous listener, which captures
    // the activity.
    view2131297592.setOnClickListener(null);
    view2131297592 = null;
  }
}
