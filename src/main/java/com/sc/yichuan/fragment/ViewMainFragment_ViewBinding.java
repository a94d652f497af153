/*
 * Connects ViewMainFragment's three @BindView fields to views in an inflated layout and clears
 * them again. The constructor looks up each id in source and fails if a view is missing or has the
 * wrong type. unbind nulls the fields and works only once, because a second call finds target
 * already null and throws.
 */
package com.sc.yichuan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sc.yichuan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import zzsk.com.basic_module.view.MultiStateView;

public class ViewMainFragment_ViewBinding implements Unbinder {
    private ViewMainFragment target;

    @UiThread
    public ViewMainFragment_ViewBinding(ViewMainFragment target, View source) {
        this.target = target;

        target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rvVideo'", RecyclerView.class);
        target.srlVideo = Utils.findRequiredViewAsType(source, R.id.srl_video, "field 'srlVideo'", SmartRefreshLayout.class);
        target.msvVideo = Utils.findRequiredViewAsType(source, R.id.msv_video, "field 'msvVideo'", MultiStateView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ViewMainFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvVideo = null;
        target.srlVideo = null;
        target.msvVideo = null;
    }
}
