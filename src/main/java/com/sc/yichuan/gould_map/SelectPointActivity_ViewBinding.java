/*
 * Connects SelectPointActivity's annotated fields and handlers to the views of its layout. The
 * constructor finds each view by ID, stores six of them in the activity's fields, and attaches
 * three click listeners that call onViewClicked and a long-click listener that calls
 * addressLongCLick. unbind undoes this by clearing the fields and removing the listeners.
 */
package com.sc.yichuan.gould_map;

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

public class SelectPointActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which also serves as the marker that the bindings are already cleared.
   */
  private SelectPointActivity target;

  /**
   * These views are kept only so unbind can remove the listeners attached to them.
   */
  private View ivCleanKeywordsView;
  private View tvCurAddressView;
  private View btnSaveLatlngView;
  private View ivMapBackView;

  @UiThread
  public SelectPointActivity_ViewBinding(SelectPointActivity target) {
    // Binds against the window's decor view so IDs anywhere in the activity's layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectPointActivity_ViewBinding(final SelectPointActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup: if the ID is missing from the layout it throws, naming the field and
    // method that needed it.
    view = Utils.findRequiredView(source, R.id.iv_clean_keywords, "field 'ivCleanKeywords' and method 'onViewClicked'");
    target.ivCleanKeywords = Utils.castView(view, R.id.iv_clean_keywords, "field 'ivCleanKeywords'", ImageView.class);
    ivCleanKeywordsView = view;
    // The debouncing listener filters rapid repeated clicks before calling onViewClicked, which
    // picks its action from the view ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ev_city = Utils.findRequiredViewAsType(source, R.id.ev_city, "field 'ev_city'", EditText.class);
    target.tvSearchAddress = Utils.findRequiredViewAsType(source, R.id.tv_search_address, "field 'tvSearchAddress'", TextView.class);
    target.tvSearchLatlng = Utils.findRequiredViewAsType(source, R.id.tv_search_latlng, "field 'tvSearchLatlng'", TextView.class);
    target.tvCurName = Utils.findRequiredViewAsType(source, R.id.tv_cur_name, "field 'tvCurName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cur_address, "field 'tvCurAddress' and method 'addressLongCLick'");
    target.tvCurAddress = Utils.castView(view, R.id.tv_cur_address, "field 'tvCurAddress'", TextView.class);
    tvCurAddressView = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        // The handler's return value decides whether the long press is consumed.
        return target.addressLongCLick();
      }
    });
    // The save button and the back arrow have no activity field; only their listener is attached
    // and the view kept for unbinding.
    view = Utils.findRequiredView(source, R.id.btn_save_latlng, "method 'onViewClicked'");
    btnSaveLatlngView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_map_back, "method 'onViewClicked'");
    ivMapBackView = view;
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
    SelectPointActivity target = this.target;
    // A second unbind throws rather than acting on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCleanKeywords = null;
    target.ev_city = null;
    target.tvSearchAddress = null;
    target.tvSearchLatlng = null;
    target.tvCurName = null;
    target.tvCurAddress = null;

    ivCleanKeywordsView.setOnClickListener(null);
    ivCleanKeywordsView = null;
    tvCurAddressView.setOnLongClickListener(null);
    tvCurAddressView = null;
    btnSaveLatlngView.setOnClickListener(null);
    btnSaveLatlngView = null;
    ivMapBackView.setOnClickListener(null);
    ivMapBackView = null;
  }
}
