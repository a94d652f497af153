/*
 * Binds VideoMainActivity's stlVideo and vpVideo to views looked up by id. The lookup uses either
 * the given view or, through the one-argument constructor, the window's decor view. unbind nulls
 * both fields and the stored target.
 */
package com.sc.yichuan.view.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sc.yichuan.R;

import zzsk.com.basic_module.utils.tablelayout.SlidingTabLayout;

public class VideoMainActivity_ViewBinding implements Unbinder {
  private VideoMainActivity target;

  @UiThread
  public VideoMainActivity_ViewBinding(VideoMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoMainActivity_ViewBinding(VideoMainActivity target, View source) {
    this.target = target;

    // The call fails if the id is missing or the view is not of the given class, and the quoted
    // text names the field in that error.
    target.stlVideo = Utils.findRequiredViewAsType(source, R.id.stl_video, "field 'stlVideo'", SlidingTabLayout.class);
    target.vpVideo = Utils.findRequiredViewAsType(source, R.id.vp_video, "field 'vpVideo'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoMainActivity target = this.target;
    // Makes unbind single-use: a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stlVideo = null;
    target.vpVideo = null;
  }
}
