/*
 * Assigns KsxdFragment's list, state view, refresh layout and search-bar fields from the inflated
 * view by id. It routes the close icon's clicks to the fragment's onViewClicked. The constructor
 * runs once on the main thread, and unbind must be called once to null those fields and detach the
 * listener.
 */
package com.sc.yichuan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.yichuan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import zzsk.com.basic_module.view.MultiStateView;

public class KsxdFragment_ViewBinding implements Unbinder {
    private KsxdFragment target;

    /**
     * Kept only so unbind can remove the close icon's listener.
     */
    private View closeView;

    @UiThread
    public KsxdFragment_ViewBinding(final KsxdFragment target, View source) {
        this.target = target;

        View view;
        target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
        target.msvData = Utils.findRequiredViewAsType(source, R.id.msv_data, "field 'msvData'", MultiStateView.class);
        target.srlData = Utils.findRequiredViewAsType(source, R.id.srl_data, "field 'srlData'", SmartRefreshLayout.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        // iv_close is looked up once and serves both the ivClose field and the click route to
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        closeView = view;
        // The debouncing listener drops rapid repeat taps and captures target, so it has to be
        // detached in unbind.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    }

    /**
     * A second call throws, since target is nulled first. The listener is removed because it still
     * references the fragment.
     */
    @Override
    @CallSuper
    public void unbind() {
        KsxdFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvData = null;
        target.msvData = null;
        target.srlData = null;
        target.etSearch = null;
        target.ivClose = null;
        target.llSearch = null;
        target.tvSearch = null;

        closeView.setOnClickListener(null);
        closeView = null;
    }
}
