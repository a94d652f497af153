/*
 * Connects a GoodsDetailActivity to the views of its layout. Each view is looked up by id under a
 * root view, cast to the field's type and stored on the activity. Nine of these views also get a
 * click listener that forwards to the activity's onClick. Lookup happens once, in the constructor.
 * unbind reverses it by clearing the activity's fields, detaching every listener and dropping this
 * object's references, and it may be called only once.
 */
package com.sc.yichuan.view.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.yichuan.R;

import zzsk.com.basic_module.view.MultiStateView;
import zzsk.com.basic_module.view.MyScrollView;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private GoodsDetailActivity target;

  /**
   * Each ...ClickView field keeps the view that got a listener so unbind can detach it later. The
   * listener holds the activity, so a listener left attached keeps the activity reachable from the
   * view.
   */
  private View tvTitle1ClickView;

  private View tvTitle2ClickView;

  private View tvTitle3ClickView;

  private View gooddetailShoucangClickView;

  private View tvAddShopcartClickView;

  private View buttonClickView;

  private View gooddetailQuehuoClickView;

  private View gooddetailJiagaoClickView;

  private View gooddetailShopcartClickView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or the required lookups below fail.
   */
  @UiThread
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: a missing id throws with the quoted description in the message,
   * and castView throws when the view is not of the given class. A layout change can therefore
   * break this at construction time.
   */
  @UiThread
  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_title1, "field 'tvTitle1' and method 'onClick'");
    target.tvTitle1 = Utils.castView(view, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
    tvTitle1ClickView = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // pending, so a quick double tap reaches onClick once. All nine listeners forward to the same
    // onClick, which has to tell them apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title2, "field 'tvTitle2' and method 'onClick'");
    target.tvTitle2 = Utils.castView(view, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    tvTitle2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title3, "field 'tvTitle3' and method 'onClick'");
    target.tvTitle3 = Utils.castView(view, R.id.tv_title3, "field 'tvTitle3'", TextView.class);
    tvTitle3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling are found and cast in one call, and unbind only has to clear
    // their fields.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.gooddetailFragment = Utils.findRequiredViewAsType(source, R.id.gooddetail_fragment, "field 'gooddetailFragment'", FrameLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyScrollView.class);
    view = Utils.findRequiredView(source, R.id.gooddetail_shoucang, "field 'gooddetailShoucang' and method 'onClick'");
    target.gooddetailShoucang = Utils.castView(view, R.id.gooddetail_shoucang, "field 'gooddetailShoucang'", TextView.class);
    gooddetailShoucangClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field is named linearLayout but is bound to the linearBottom id.
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearBottom, "field 'linearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_addshopcart, "field 'tvAddShopcart' and method 'onClick'");
    target.tvAddShopcart = Utils.castView(view, R.id.tv_addshopcart, "field 'tvAddShopcart'", TextView.class);
    tvAddShopcartClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'onClick'");
    target.button = Utils.castView(view, R.id.button, "field 'button'", FloatingActionButton.class);
    buttonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.abl_toll, "field 'appBarLayout'", AppBarLayout.class);
    target.msvGoods = Utils.findRequiredViewAsType(source, R.id.msv_goods, "field 'msvGoods'", MultiStateView.class);
    view = Utils.findRequiredView(source, R.id.gooddetail_quehuo, "field 'gooddetailQuehuo' and method 'onClick'");
    target.gooddetailQuehuo = Utils.castView(view, R.id.gooddetail_quehuo, "field 'gooddetailQuehuo'", TextView.class);
    gooddetailQuehuoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gooddetail_jiagao, "field 'gooddetailJiagao' and method 'onClick'");
    target.gooddetailJiagao = Utils.castView(view, R.id.gooddetail_jiagao, "field 'gooddetailJiagao'", TextView.class);
    gooddetailJiagaoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a click handler is bound here. The activity has no field for this view, so unbind
    // clears no activity field for it, only the listener.
    view = Utils.findRequiredView(source, R.id.gooddetail_shopcart, "method 'onClick'");
    gooddetailShopcartClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the activity's fields first, then the listeners. A second call throws
   * IllegalStateException because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeated call hits the check above even if a later step
    // throws.
    this.target = null;

    target.tvTitle1 = null;
    target.tvTitle2 = null;
    target.tvTitle3 = null;
    target.toolbar = null;
    target.gooddetailFragment = null;
    target.scrollView = null;
    target.gooddetailShoucang = null;
    target.linearLayout = null;
    target.tvAddShopcart = null;
    target.button = null;
    target.appBarLayout = null;
    target.msvGoods = null;
    target.gooddetailQuehuo = null;
    target.gooddetailJiagao = null;

    // These click views are non-null here: the constructor either set all of them or threw, and in
    // that case no binding object exists.
    tvTitle1ClickView.setOnClickListener(null);
    tvTitle1ClickView = null;
    tvTitle2ClickView.setOnClickListener(null);
    tvTitle2ClickView = null;
    tvTitle3ClickView.setOnClickListener(null);
    tvTitle3ClickView = null;
    gooddetailShoucangClickView.setOnClickListener(null);
    gooddetailShoucangClickView = null;
    tvAddShopcartClickView.setOnClickListener(null);
    tvAddShopcartClickView = null;
    buttonClickView.setOnClickListener(null);
    buttonClickView = null;
    gooddetailQuehuoClickView.setOnClickListener(null);
    gooddetailQuehuoClickView = null;
    gooddetailJiagaoClickView.setOnClickListener(null);
    gooddetailJiagaoClickView = null;
    gooddetailShopcartClickView.setOnClickListener(null);
    gooddetailShopcartClickView = null;
  }
}
