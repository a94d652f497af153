/*
 * Looks up the home screen's views in an inflated layout, stores them in the given HomeFragment's
 * fields, and routes clicks on eight of those views to the fragment's single onViewClicked method.
 * The constructor must run first, with the layout's root view, so the fragment can use its fields.
 * unbind later clears those fields and detaches every listener this class set. The fragment and
 * the clickable views are the state the two methods share. A second unbind call is rejected.
 */
package com.sc.yichuan.fragment.v2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.yichuan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alrabex.banner.Banner;

import zzsk.com.basic_module.view.ScrollRecyclerView;
import zzsk.com.basic_module.view.viewpager.MoreItemViewPager;
import zzsk.com.basic_module.view.viewpager.UIndicator;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind runs; null afterwards, which is how a repeated unbind is
   * detected.
   */
  private HomeFragment target;

  /**
   * Each of the eight View fields keeps a clickable view so unbind can detach its listener; for
   * the search and message views these are the only references, since the fragment has no field
   * for them.
   */
  private View pptjView;

  private View cvLoginView;

  private View zhq1View;

  private View zhq2View;

  private View zhq3View;

  private View zhq4View;

  private View searchView;

  private View messageView;

  /**
   * Must run on the UI thread. Every lookup is required: if any id is absent from source, or a
   * view has the wrong class, Butter Knife's Utils throws and binding stops part way, leaving
   * later fields unset.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // The quoted description is only used in the exception message when the lookup fails, so keep
    // it in step with the field name.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.rvMoudle = Utils.findRequiredViewAsType(source, R.id.rv_module, "field 'rvMoudle'", RecyclerView.class);
    target.rvMzJx = Utils.findRequiredViewAsType(source, R.id.rv_jx, "field 'rvMzJx'", RecyclerView.class);
    target.rvCJTJ = Utils.findRequiredViewAsType(source, R.id.rvCJTJ, "field 'rvCJTJ'", ScrollRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llMzjx = Utils.findRequiredViewAsType(source, R.id.ll_mzjx, "field 'llMzjx'", LinearLayout.class);
    target.llDjrx = Utils.findRequiredViewAsType(source, R.id.home_rexiao, "field 'llDjrx'", LinearLayout.class);
    target.mipDjrx = Utils.findRequiredViewAsType(source, R.id.mip_djrx, "field 'mipDjrx'", MoreItemViewPager.class);
    target.uiDjrx = Utils.findRequiredViewAsType(source, R.id.ui_djrx, "field 'uiDjrx'", UIndicator.class);
    target.homeCjtj = Utils.findRequiredViewAsType(source, R.id.home_cjtj, "field 'homeCjtj'", LinearLayout.class);
    target.mipJybj = Utils.findRequiredViewAsType(source, R.id.mip_jybj, "field 'mipJybj'", MoreItemViewPager.class);
    target.uiJybj = Utils.findRequiredViewAsType(source, R.id.ui_jybj, "field 'uiJybj'", UIndicator.class);
    target.llJYBJ = Utils.findRequiredViewAsType(source, R.id.llJYBJ, "field 'llJYBJ'", LinearLayout.class);
    target.mipJtcb = Utils.findRequiredViewAsType(source, R.id.mip_jtcb, "field 'mipJtcb'", MoreItemViewPager.class);
    target.uiJtcb = Utils.findRequiredViewAsType(source, R.id.ui_jtcb, "field 'uiJtcb'", UIndicator.class);
    target.llJtcb = Utils.findRequiredViewAsType(source, R.id.ll_jtcb, "field 'llJtcb'", LinearLayout.class);
    // Finding and casting are split so the same view object can be stored in the fragment field,
    // kept in pptjView, and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_home_pptj, "field 'ivPptj' and method 'onViewClicked'");
    target.ivPptj = Utils.castView(view, R.id.iv_home_pptj, "field 'ivPptj'", ImageView.class);
    pptjView = view;
    // Each listener forwards the clicked view to onViewClicked, which must tell sources apart by
    // v.getId(); for example a tap on iv_zhq2 calls onViewClicked with a view whose id is
    // R.id.iv_zhq2. The debouncing base class drops a second click that arrives before the first
    // one's re-enable has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llHomeCptj = Utils.findRequiredViewAsType(source, R.id.ll_home_cptj, "field 'llHomeCptj'", LinearLayout.class);
    target.rvHomeCptj = Utils.findRequiredViewAsType(source, R.id.rv_home_cptj, "field 'rvHomeCptj'", RecyclerView.class);
    target.llForyou = Utils.findRequiredViewAsType(source, R.id.home_recommandforyou, "field 'llForyou'", LinearLayout.class);
    target.mipWntj = Utils.findRequiredViewAsType(source, R.id.mip_wntj, "field 'mipWntj'", MoreItemViewPager.class);
    target.uiWntj = Utils.findRequiredViewAsType(source, R.id.ui_wntj, "field 'uiWntj'", UIndicator.class);
    target.tvMzjx = Utils.findRequiredViewAsType(source, R.id.tv_mzjx, "field 'tvMzjx'", TextView.class);
    target.tvDjrx = Utils.findRequiredViewAsType(source, R.id.tv_djrx, "field 'tvDjrx'", TextView.class);
    target.tvCptj = Utils.findRequiredViewAsType(source, R.id.tv_cptj, "field 'tvCptj'", TextView.class);
    target.tvWntj = Utils.findRequiredViewAsType(source, R.id.tv_wntj, "field 'tvWntj'", TextView.class);
    target.tvJybj = Utils.findRequiredViewAsType(source, R.id.tv_jybj, "field 'tvJybj'", TextView.class);
    target.tvJtcb = Utils.findRequiredViewAsType(source, R.id.tv_jtcb, "field 'tvJtcb'", TextView.class);
    target.llHomeToll = Utils.findRequiredViewAsType(source, R.id.llHomeToll, "field 'llHomeToll'", LinearLayout.class);
    target.tvMzjxRemark = Utils.findRequiredViewAsType(source, R.id.tv_mzjx_remark, "field 'tvMzjxRemark'", TextView.class);
    target.tvDjrxRemark = Utils.findRequiredViewAsType(source, R.id.tv_djrx_remark, "field 'tvDjrxRemark'", TextView.class);
    target.tvCptjRemark = Utils.findRequiredViewAsType(source, R.id.tv_cptj_remark, "field 'tvCptjRemark'", TextView.class);
    target.tvWntjRemark = Utils.findRequiredViewAsType(source, R.id.tv_wntj_remark, "field 'tvWntjRemark'", TextView.class);
    target.tvJybjRemark = Utils.findRequiredViewAsType(source, R.id.tv_jybj_remark, "field 'tvJybjRemark'", TextView.class);
    target.tvJtcbRemark = Utils.findRequiredViewAsType(source, R.id.tv_jtcb_remark, "field 'tvJtcbRemark'", TextView.class);
    // The login card is bound both as a CardView field and as a click source, following the same
    // three steps as the image above.
    view = Utils.findRequiredView(source, R.id.cv_login, "field 'cvLogin' and method 'onViewClicked'");
    target.cvLogin = Utils.castView(view, R.id.cv_login, "field 'cvLogin'", CardView.class);
    cvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ivUser only gets a field, so taps on it do not reach onViewClicked.
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'ivUser'", ImageView.class);
    // The four zhq images share one handler, so adding a fifth needs a new field here, a listener,
    // matching cleanup in unbind, and an id case in onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_zhq1, "field 'ivZhq1' and method 'onViewClicked'");
    target.ivZhq1 = Utils.castView(view, R.id.iv_zhq1, "field 'ivZhq1'", ImageView.class);
    zhq1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zhq2, "field 'ivZhq2' and method 'onViewClicked'");
    target.ivZhq2 = Utils.castView(view, R.id.iv_zhq2, "field 'ivZhq2'", ImageView.class);
    zhq2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zhq3, "field 'ivZhq3' and method 'onViewClicked'");
    target.ivZhq3 = Utils.castView(view, R.id.iv_zhq3, "field 'ivZhq3'", ImageView.class);
    zhq3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zhq4, "field 'ivZhq4' and method 'onViewClicked'");
    target.ivZhq4 = Utils.castView(view, R.id.iv_zhq4, "field 'ivZhq4'", ImageView.class);
    zhq4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llZhqtj = Utils.findRequiredViewAsType(source, R.id.ll_zhqtj, "field 'llZhqtj'", LinearLayout.class);
    // Only a listener is bound here; the fragment has no field for this view, so searchView is
    // what unbind uses to detach it.
    view = Utils.findRequiredView(source, R.id.ll_main_title_search, "method 'onViewClicked'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same pattern as the search view: method binding only, tracked in messageView for cleanup.
    view = Utils.findRequiredView(source, R.id.ivMessage, "method 'onViewClicked'");
    messageView = view;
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
    HomeFragment target = this.target;
    // Rejects a second call, because target was nulled by the first; callers should unbind once
    // per constructor call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so that, once this method has started, a second call fails
    // at the check above.
    this.target = null;

    // Resets all 42 view fields so the fragment no longer holds the old view tree; fragment code
    // that reads any of them after this point gets null.
    target.banner = null;
    target.rvMoudle = null;
    target.rvMzJx = null;
    target.rvCJTJ = null;
    target.refreshLayout = null;
    target.llMzjx = null;
    target.llDjrx = null;
    target.mipDjrx = null;
    target.uiDjrx = null;
    target.homeCjtj = null;
    target.mipJybj = null;
    target.uiJybj = null;
    target.llJYBJ = null;
    target.mipJtcb = null;
    target.uiJtcb = null;
    target.llJtcb = null;
    target.ivPptj = null;
    target.llHomeCptj = null;
    target.rvHomeCptj = null;
    target.llForyou = null;
    target.mipWntj = null;
    target.uiWntj = null;
    target.tvMzjx = null;
    target.tvDjrx = null;
    target.tvCptj = null;
    target.tvWntj = null;
    target.tvJybj = null;
    target.tvJtcb = null;
    target.llHomeToll = null;
    target.tvMzjxRemark = null;
    target.tvDjrxRemark = null;
    target.tvCptjRemark = null;
    target.tvWntjRemark = null;
    target.tvJybjRemark = null;
    target.tvJtcbRemark = null;
    target.cvLogin = null;
    target.ivUser = null;
    target.ivZhq1 = null;
    target.ivZhq2 = null;
    target.ivZhq3 = null;
    target.ivZhq4 = null;
    target.llZhqtj = null;

    // The anonymous listeners capture target, so removing them cuts the link from each view back
    // to the fragment; the fragment's own fields above were already reset.
    pptjView.setOnClickListener(null);
    pptjView = null;
    cvLoginView.setOnClickListener(null);
    cvLoginView = null;
    zhq1View.setOnClickListener(null);
    zhq1View = null;
    zhq2View.setOnClickListener(null);
    zhq2View = null;
    zhq3View.setOnClickListener(null);
    zhq3View = null;
    zhq4View.setOnClickListener(null);
    zhq4View = null;
    // These two views exist only in this class, so this is the only place their listeners can be
    // removed.
    searchView.setOnClickListener(null);
    searchView = null;
    messageView.setOnClickListener(null);
    messageView = null;
  }
}
