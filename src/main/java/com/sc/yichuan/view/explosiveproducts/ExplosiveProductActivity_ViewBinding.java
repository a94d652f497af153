/*
 * Connects ExplosiveProductActivity to its layout. The constructor finds each bound view by id
 * under the given root, casts it to the field's type and stores it on the activity. It also
 * attaches click listeners to the four "more" buttons that forward to target.onClick. unbind
 * reverses all of this and may run only once; the button views are kept in fields here so their
 * listeners can still be removed after the activity's fields are cleared.
 */
package com.sc.yichuan.view.explosiveproducts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.yichuan.R;

import zzsk.com.basic_module.view.ScrollChangedScrollView;

public class ExplosiveProductActivity_ViewBinding implements Unbinder {
  private ExplosiveProductActivity target;

  private View moreDjkxView;
  private View moreYlqxView;
  private View moreShypView;
  private View drugBtnView;

  /**
   * Uses the window's decor view as the root, so the content view must already be set, as onCreate
   * does before ButterKnife.bind.
   */
  @UiThread
  public ExplosiveProductActivity_ViewBinding(ExplosiveProductActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExplosiveProductActivity_ViewBinding(final ExplosiveProductActivity target, View source) {
    this.target = target;

    // findRequiredView and findRequiredViewAsType throw if the id is missing from the root; the
    // quoted field description is used in that error message.
    View view;
    target.rvDjkx = Utils.findRequiredViewAsType(source, R.id.rv_djkx, "field 'rvDjkx'", RecyclerView.class);
    target.rv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'rv2'", RelativeLayout.class);
    target.rvYlqx = Utils.findRequiredViewAsType(source, R.id.rv_ylqx, "field 'rvYlqx'", RecyclerView.class);
    target.rv3 = Utils.findRequiredViewAsType(source, R.id.rv3, "field 'rv3'", RelativeLayout.class);
    target.rvShyp = Utils.findRequiredViewAsType(source, R.id.rv_shyp, "field 'rvShyp'", RecyclerView.class);
    target.rv4 = Utils.findRequiredViewAsType(source, R.id.rv4, "field 'rv4'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.more_djkx, "field 'moreDjkx' and method 'onClick'");
    target.moreDjkx = Utils.castView(view, R.id.more_djkx, "field 'moreDjkx'", Button.class);
    moreDjkxView = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // quick double tap starts only one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_ylqx, "field 'moreYlqx' and method 'onClick'");
    target.moreYlqx = Utils.castView(view, R.id.more_ylqx, "field 'moreYlqx'", Button.class);
    moreYlqxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_shyp, "field 'moreShyp' and method 'onClick'");
    target.moreShyp = Utils.castView(view, R.id.more_shyp, "field 'moreShyp'", Button.class);
    moreShypView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.anchorBodyContainer = Utils.findRequiredViewAsType(source, R.id.anchor_bodyContainer, "field 'anchorBodyContainer'", ScrollChangedScrollView.class);
    target.anchorTagContainer = Utils.findRequiredViewAsType(source, R.id.anchor_tagContainer, "field 'anchorTagContainer'", TabLayout.class);
    target.rvDrug = Utils.findRequiredViewAsType(source, R.id.rv_drug, "field 'rvDrug'", RecyclerView.class);
    target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'rv1'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.more_drug, "field 'drugBtn' and method 'onClick'");
    target.drugBtn = Utils.castView(view, R.id.more_drug, "field 'drugBtn'", Button.class);
    drugBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExplosiveProductActivity target = this.target;
    // A second unbind throws here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDjkx = null;
    target.rv2 = null;
    target.rvYlqx = null;
    target.rv3 = null;
    target.rvShyp = null;
    target.rv4 = null;
    target.moreDjkx = null;
    target.moreYlqx = null;
    target.moreShyp = null;
    target.anchorBodyContainer = null;
    target.anchorTagContainer = null;
    target.rvDrug = null;
    target.rv1 = null;
    target.drugBtn = null;

    // Listeners are removed through the kept views, since the activity's button fields were just
    // nulled; this drops the anonymous listeners that reference the activity.
    moreDjkxView.setOnClickListener(null);
    moreDjkxView = null;
    moreYlqxView.setOnClickListener(null);
    moreYlqxView = null;
    moreShypView.setOnClickListener(null);
    moreShypView = null;
    drugBtnView.setOnClickListener(null);
    drugBtnView = null;
  }
}
