/*
 * Connects the return-goods layout to ReturnGoods2Activity. The constructor fills the activity's
 * list, photo and remark fields, and gives six views (add, three close icons, photo area, submit)
 * click handlers that all call onViewClicked, which tells them apart by view id. The clickable
 * views are kept here only so unbind can detach them. Build this after setContentView, and call
 * unbind at most once; after that the activity's bound fields are null.
 */
package com.sc.yichuan.view.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.yichuan.R;

public class ReturnGoods2Activity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value marks the bindings as already cleared.
   */
  private ReturnGoods2Activity target;

  /**
   * Kept only so unbind can remove the listener, because the activity has no field for these
   * clickable views.
   */
  private View tvAddView;

  private View ivClose1View;

  private View ivClose2View;

  private View ivClose3View;

  private View llPhotoView;

  private View tvSubmitView;

  @UiThread
  public ReturnGoods2Activity_ViewBinding(ReturnGoods2Activity target) {
    // Searches the whole window's decor view, so it finds any id in the layout set by
    // setContentView; before that, the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReturnGoods2Activity_ViewBinding(final ReturnGoods2Activity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field when the id is not under
    // source; the typed form also fails when the view is of another class.
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    target.ivPhoto1 = Utils.findRequiredViewAsType(source, R.id.iv_photo_1, "field 'ivPhoto1'", ImageView.class);
    target.rlPhoto1 = Utils.findRequiredViewAsType(source, R.id.rl_photo_1, "field 'rlPhoto1'", RelativeLayout.class);
    target.ivPhoto2 = Utils.findRequiredViewAsType(source, R.id.iv_photo_2, "field 'ivPhoto2'", ImageView.class);
    target.rlPhoto2 = Utils.findRequiredViewAsType(source, R.id.rl_photo_2, "field 'rlPhoto2'", RelativeLayout.class);
    target.ivPhoto3 = Utils.findRequiredViewAsType(source, R.id.iv_photo_3, "field 'ivPhoto3'", ImageView.class);
    target.rlPhoto3 = Utils.findRequiredViewAsType(source, R.id.rl_photo_3, "field 'rlPhoto3'", RelativeLayout.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
    tvAddView = view;
    // The debouncing listener drops a click that arrives before the re-enable step posted by the
    // previous click has run, and that gate is shared by every such listener, so a fast double tap
    // on submit reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_1, "method 'onViewClicked'");
    ivClose1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_2, "method 'onViewClicked'");
    ivClose2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_3, "method 'onViewClicked'");
    ivClose3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_photo, "method 'onViewClicked'");
    llPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    tvSubmitView = view;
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
    ReturnGoods2Activity target = this.target;
    // A second unbind call throws here rather than touching fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGoods = null;
    target.ivPhoto1 = null;
    target.rlPhoto1 = null;
    target.ivPhoto2 = null;
    target.rlPhoto2 = null;
    target.ivPhoto3 = null;
    target.rlPhoto3 = null;
    target.etRemark = null;

    // Removing each listener drops that listener's reference to the activity from the view.
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    ivClose1View.setOnClickListener(null);
    ivClose1View = null;
    ivClose2View.setOnClickListener(null);
    ivClose2View = null;
    ivClose3View.setOnClickListener(null);
    ivClose3View = null;
    llPhotoView.setOnClickListener(null);
    llPhotoView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
