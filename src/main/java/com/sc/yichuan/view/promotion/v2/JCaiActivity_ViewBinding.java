/*
 * Connects the six view fields of JCaiActivity to the views with matching ids under a root view,
 * and unbind clears them again. A failed lookup stops binding at once, and unbind works only once
 * per instance.
 */
package com.sc.yichuan.view.promotion.v2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sc.yichuan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import zzsk.com.basic_module.view.MultiStateView;

public class JCaiActivity_ViewBinding implements Unbinder {
    private JCaiActivity target;

    /**
     * Uses the window's decor view as the root, so it is only useful after setContentView;
     * onCreate binds right after that call.
     */
    @UiThread
    public JCaiActivity_ViewBinding(JCaiActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JCaiActivity_ViewBinding(JCaiActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type. The
        // quoted field name appears in that error message.
        target.rvJcai = Utils.findRequiredViewAsType(source, R.id.rv_jcai, "field 'rvJcai'", RecyclerView.class);
        target.msvJcai = Utils.findRequiredViewAsType(source, R.id.msv_jcai, "field 'msvJcai'", MultiStateView.class);
        target.srlJcai = Utils.findRequiredViewAsType(source, R.id.srl_jcai, "field 'srlJcai'", SmartRefreshLayout.class);
        target.ablToll = Utils.findRequiredViewAsType(source, R.id.abl_toll, "field 'ablToll'", AppBarLayout.class);
        target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
        target.llColor = Utils.findRequiredViewAsType(source, R.id.ll_color, "field 'llColor'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JCaiActivity target = this.target;
        // A second call throws because target is nulled on the first call. This also drops the
        // reference to the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvJcai = null;
        target.msvJcai = null;
        target.srlJcai = null;
        target.ablToll = null;
        target.ivBanner = null;
        target.llColor = null;
    }
}
