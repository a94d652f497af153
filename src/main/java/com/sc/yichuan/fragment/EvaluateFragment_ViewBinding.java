/*
 * Connects the evaluation fragment to the views of its layout and later releases them. The
 * constructor finds each view by id inside `source` and stores it in the matching fragment field.
 * `unbind` clears the same five fields so the fragment no longer holds any of those views. The
 * constructor has to run before `unbind`.
 */
package com.sc.yichuan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.view.StarBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import zzsk.com.basic_module.view.MultiStateView;

public class EvaluateFragment_ViewBinding implements Unbinder {
    private EvaluateFragment target;

    @UiThread
    public EvaluateFragment_ViewBinding(EvaluateFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is not found under `source` or the view is not of the given
        // class. The quoted field name is used in that error message.
        target.rvEvaluate = Utils.findRequiredViewAsType(source, R.id.rv_evaluate, "field 'rvEvaluate'", RecyclerView.class);
        target.sbZpd = Utils.findRequiredViewAsType(source, R.id.sb_zpd, "field 'sbZpd'", StarBar.class);
        target.tvHpd = Utils.findRequiredViewAsType(source, R.id.tv_hpd, "field 'tvHpd'", TextView.class);
        target.msvComment = Utils.findRequiredViewAsType(source, R.id.msv_comment, "field 'msvComment'", MultiStateView.class);
        target.srlEvaluate = Utils.findRequiredViewAsType(source, R.id.srl_evaluate, "field 'srlEvaluate'", SmartRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        EvaluateFragment target = this.target;
        // `target` is nulled below, so a second call lands here and throws. Each binding can
        // therefore be cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvEvaluate = null;
        target.sbZpd = null;
        target.tvHpd = null;
        target.msvComment = null;
        target.srlEvaluate = null;
    }
}
