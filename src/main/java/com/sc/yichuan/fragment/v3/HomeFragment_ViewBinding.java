/*
 * Looks up the views a HomeFragment needs in its inflated layout, stores them in the fragment's
 * fields, and sends clicks on four of them to the fragment's single onViewClicked handler, which
 * tells them apart by the View it receives. The constructor does all the binding at once, and
 * unbind reverses it by nulling the fragment's fields and detaching the listeners. Each Utils
 * lookup throws if the id is missing from the source view or the view has the wrong type, so a
 * layout change that drops or retypes one of these ids fails at bind time. unbind works only once
 * per binding.
 */
package com.sc.yichuan.fragment.v3;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.ui_ilbrary.view.vertical_textview.AutoVerticalScrollTextView;
import com.sc.yichuan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alrabex.banner.Banner;

import zzsk.com.basic_module.view.ScrollRecyclerView;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks the binding as already cleared.
   */
  private HomeFragment target;

  /**
   * The four views that get click listeners are also kept here, apart from the fragment's fields,
   * so unbind can still remove their listeners after it has nulled the fragment's references.
   */
  private View ivPptjView;

  private View cvLoginView;

  private View imgGgxxView;

  private View llMainTitleSearchView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Reused scratch variable: each clickable view is found once, then both cast into its field
    // and given its listener.
    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.rvMoudle = Utils.findRequiredViewAsType(source, R.id.rv_module, "field 'rvMoudle'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llHomeToll = Utils.findRequiredViewAsType(source, R.id.llHomeToll, "field 'llHomeToll'", LinearLayout.class);
    target.homeCjtj = Utils.findRequiredViewAsType(source, R.id.home_cjtj, "field 'homeCjtj'", LinearLayout.class);
    // The description names both the field and the method, so a failed lookup reports every
    // binding that depends on this id.
    view = Utils.findRequiredView(source, R.id.iv_home_pptj, "field 'ivPptj' and method 'onViewClicked'");
    target.ivPptj = Utils.castView(view, R.id.iv_home_pptj, "field 'ivPptj'", ImageView.class);
    ivPptjView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap does not
    // call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_login, "field 'cvLogin' and method 'onViewClicked'");
    target.cvLogin = Utils.castView(view, R.id.cv_login, "field 'cvLogin'", CardView.class);
    cvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'ivUser'", ImageView.class);
    target.rvCJTJ = Utils.findRequiredViewAsType(source, R.id.rvCJTJ, "field 'rvCJTJ'", ScrollRecyclerView.class);
    target.rvFloor = Utils.findRequiredViewAsType(source, R.id.rv_floor, "field 'rvFloor'", RecyclerView.class);
    target.rvZhqtj = Utils.findRequiredViewAsType(source, R.id.rv_zhqtj, "field 'rvZhqtj'", RecyclerView.class);
    target.nsvHome = Utils.findRequiredViewAsType(source, R.id.nsvHome, "field 'nsvHome'", NestedScrollView.class);
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'ivBackground'", ImageView.class);
    target.avstGongGao = Utils.findRequiredViewAsType(source, R.id.avst_gonggao, "field 'avstGongGao'", AutoVerticalScrollTextView.class);
    target.llMsg = Utils.findRequiredViewAsType(source, R.id.ll_msg, "field 'llMsg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.imgGgxx, "field 'imgGgxx' and method 'onViewClicked'");
    target.imgGgxx = Utils.castView(view, R.id.imgGgxx, "field 'imgGgxx'", ImageView.class);
    imgGgxxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search bar only gets a click listener; the fragment has no field for it, so
    // llMainTitleSearchView is the only reference kept to it.
    view = Utils.findRequiredView(source, R.id.ll_main_title_search, "method 'onViewClicked'");
    llMainTitleSearchView = view;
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
    HomeFragment target = this.target;
    // A second call throws instead of running again, because the listener views below would
    // already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.rvMoudle = null;
    target.refreshLayout = null;
    target.llHomeToll = null;
    target.homeCjtj = null;
    target.ivPptj = null;
    target.cvLogin = null;
    target.ivUser = null;
    target.rvCJTJ = null;
    target.rvFloor = null;
    target.rvZhqtj = null;
    target.nsvHome = null;
    target.ivBackground = null;
    target.avstGongGao = null;
    target.llMsg = null;
    target.imgGgxx = null;

    // Removing the listeners means these views no longer hold the anonymous listeners, which hold
    // the fragment.
    ivPptjView.setOnClickListener(null);
    ivPptjView = null;
    cvLoginView.setOnClickListener(null);
    cvLoginView = null;
    imgGgxxView.setOnClickListener(null);
    imgGgxxView = null;
    llMainTitleSearchView.setOnClickListener(null);
    llMainTitleSearchView = null;
  }
}
