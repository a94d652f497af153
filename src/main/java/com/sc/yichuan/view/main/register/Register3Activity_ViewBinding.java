/*
 * Wires Register3Activity's views once its content is set. It finds the picture list and the next
 * button in the decor view, or in a given root, and routes button clicks to onViewClicked. unbind
 * clears those references and the click listener, and a second call throws.
 */
package com.sc.yichuan.view.main.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.yichuan.R;

public class Register3Activity_ViewBinding implements Unbinder {
  private Register3Activity target;

  private View btnRegisterNextView;

  @UiThread
  public Register3Activity_ViewBinding(Register3Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Register3Activity_ViewBinding(final Register3Activity target, View source) {
    this.target = target;

    View view;
    target.rvPicture = Utils.findRequiredViewAsType(source, R.id.rv_picture, "field 'rvPicture'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_register_next, "field 'btnRegisterNext' and method 'onViewClicked'");
    target.btnRegisterNext = Utils.castView(view, R.id.btn_register_next, "field 'btnRegisterNext'", TextView.class);
    btnRegisterNextView = view;
    // The debouncing listener ignores further taps for a moment after one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Register3Activity target = this.target;
    // A null target marks bindings as already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPicture = null;
    target.btnRegisterNext = null;

    // Removing the listener keeps the button from calling back into the activity after unbinding.
    btnRegisterNextView.setOnClickListener(null);
    btnRegisterNextView = null;
  }
}
