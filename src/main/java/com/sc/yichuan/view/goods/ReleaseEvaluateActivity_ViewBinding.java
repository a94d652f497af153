/*
 * Connects ReleaseEvaluateActivity's fields to the views in its layout and sends clicks on the
 * upload image and on the toolbar's right text to the activity's onViewClicked. The constructor
 * fills every field and installs both listeners. unbind reverses this by clearing the fields and
 * detaching the listeners, and it may run only once per binding.
 */
package com.sc.yichuan.view.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.view.StarBar;

public class ReleaseEvaluateActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the binding as already released.
   */
  private ReleaseEvaluateActivity target;

  /**
   * Held only so that unbind can detach the click listener from this view.
   */
  private View upImageClick;
  private View tlRightClick;

  @UiThread
  public ReleaseEvaluateActivity_ViewBinding(ReleaseEvaluateActivity target) {
    // Searches the whole window's decor view, so the activity's content view must already be set
    // or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseEvaluateActivity_ViewBinding(ReleaseEvaluateActivity target, View source) {
    this.target = target;

    target.ivGooodsImage = Utils.findRequiredViewAsType(source, R.id.iv_gooods_image, "field 'ivGooodsImage'", ImageView.class);
    View view;
    // findRequiredView throws if the id is absent, and the quoted text names the field and method
    // in that error.
    view = Utils.findRequiredView(source, R.id.iv_up_image, "field 'ivUpImage' and method 'onViewClicked'");
    target.ivUpImage = Utils.castView(view, R.id.iv_up_image, "field 'ivUpImage'", ImageView.class);
    upImageClick = view;
    // The debouncing listener drops repeat taps that come in quick succession; both clickable
    // views share onViewClicked, which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSpname = Utils.findRequiredViewAsType(source, R.id.tv_spname, "field 'tvSpname'", TextView.class);
    target.sbZpd = Utils.findRequiredViewAsType(source, R.id.sb_zpd, "field 'sbZpd'", StarBar.class);
    target.tvPj = Utils.findRequiredViewAsType(source, R.id.tv_pj, "field 'tvPj'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvTlRight, "field 'tvTlRight' and method 'onViewClicked'");
    target.tvTlRight = Utils.castView(view, R.id.tvTlRight, "field 'tvTlRight'", TextView.class);
    tlRightClick = view;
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
    ReleaseEvaluateActivity target = this.target;
    // A second unbind fails here instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGooodsImage = null;
    target.ivUpImage = null;
    target.tvSpname = null;
    target.sbZpd = null;
    target.tvPj = null;
    target.etContent = null;
    target.tvTlRight = null;

    // Detaching the listeners drops the anonymous classes that still refer to the activity.
    upImageClick.setOnClickListener(null);
    upImageClick = null;
    tlRightClick.setOnClickListener(null);
    tlRightClick = null;
  }
}
