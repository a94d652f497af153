/*
 * Connects GoodsFragment's annotated fields to the views of its layout. The constructor finds each
 * required view in source by id and casts it to the field's type, failing when a view is missing.
 * It also gives the promotion-state row a debounced click listener that calls onViewClicked.
 * unbind clears every field and that listener, and it is valid only once. GoodsFragment obtains an
 * instance through ButterKnife.bind in onCreateView and calls unbind in onDestroyView.
 */
package com.sc.yichuan.fragment.v2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.yichuan.R;
import com.alrabex.banner.Banner;

import zzsk.com.basic_module.view.NumberAddSubView;

public class GoodsFragment_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind, so a null value marks bindings as already released.
     */
    private GoodsFragment target;

    /**
     * Kept only so unbind can detach the click listener from the same view.
     */
    private View viewLlCxState;

    @UiThread
    public GoodsFragment_ViewBinding(final GoodsFragment target, View source) {
        this.target = target;

        // Each lookup names the target field in its description, so a missing or mistyped view
        // produces an error naming that field.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner_goods, "field 'banner'", Banner.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvKC = Utils.findRequiredViewAsType(source, R.id.tvKC, "field 'tvKC'", TextView.class);
        target.tvTimetol = Utils.findRequiredViewAsType(source, R.id.tvTimetol, "field 'tvTimetol'", TextView.class);
        target.tvDay = Utils.findRequiredViewAsType(source, R.id.tvDay, "field 'tvDay'", TextView.class);
        target.tvHour = Utils.findRequiredViewAsType(source, R.id.tvHour, "field 'tvHour'", TextView.class);
        target.tvMin = Utils.findRequiredViewAsType(source, R.id.tvMin, "field 'tvMin'", TextView.class);
        target.tvSec = Utils.findRequiredViewAsType(source, R.id.tvSec, "field 'tvSec'", TextView.class);
        target.tvLsj = Utils.findRequiredViewAsType(source, R.id.tv_lsj, "field 'tvLsj'", TextView.class);
        target.tvZhhy = Utils.findRequiredViewAsType(source, R.id.tv_zhy, "field 'tvZhhy'", TextView.class);
        target.llHd = Utils.findRequiredViewAsType(source, R.id.ll_hd, "field 'llHd'", LinearLayout.class);
        target.nasvNum = Utils.findRequiredViewAsType(source, R.id.nasv_goodsnum, "field 'nasvNum'", NumberAddSubView.class);
        target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_gooddetail, "field 'rvGoods'", RecyclerView.class);
        target.llPrice = Utils.findRequiredViewAsType(source, R.id.cl_price, "field 'llPrice'", LinearLayout.class);
        // This view is both a field and a click target, so it is found once, then cast. The
        // description names both uses.
        View view = Utils.findRequiredView(source, R.id.ll_cx_state, "field 'llCxSate' and method 'onViewClicked'");
        target.llCxSate = Utils.castView(view, R.id.ll_cx_state, "field 'llCxSate'", LinearLayout.class);
        viewLlCxState = view;
        // The debouncing listener drops rapid repeat clicks before forwarding to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.rvCx = Utils.findRequiredViewAsType(source, R.id.rv_cx, "field 'rvCx'", RecyclerView.class);
        target.llCx = Utils.findRequiredViewAsType(source, R.id.ll_cx, "field 'llCx'", LinearLayout.class);
        target.tvGg = Utils.findRequiredViewAsType(source, R.id.tv_gg, "field 'tvGg'", TextView.class);
        target.tvSq = Utils.findRequiredViewAsType(source, R.id.tv_sq, "field 'tvSq'", TextView.class);
        target.cBoxZj = Utils.findRequiredViewAsType(source, R.id.cBoxZj, "field 'cBoxZj'", CheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsFragment target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.banner = null;
        target.tvName = null;
        target.tvPrice = null;
        target.tvKC = null;
        target.tvTimetol = null;
        target.tvDay = null;
        target.tvHour = null;
        target.tvMin = null;
        target.tvSec = null;
        target.tvLsj = null;
        target.tvZhhy = null;
        target.llHd = null;
        target.nasvNum = null;
        target.rvGoods = null;
        target.llPrice = null;
        target.llCxSate = null;
        target.rvCx = null;
        target.llCx = null;
        target.tvGg = null;
        target.tvSq = null;
        target.cBoxZj = null;

        // Detaching the listener releases the anonymous class's reference to the fragment.
        viewLlCxState.setOnClickListener(null);
        viewLlCxState = null;
    }
}
