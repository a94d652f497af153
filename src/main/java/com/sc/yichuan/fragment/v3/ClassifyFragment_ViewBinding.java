/*
 * Binds ClassifyFragment's view fields and click handlers to the views of an inflated layout, and
 * clears them again on unbind. The constructor looks up each required id, assigns the view to the
 * matching field, and wires the popup button to onViewClicked(View) and the search field to
 * onViewClicked(). The two clicked views are kept in fields so unbind can remove their listeners.
 */
package com.sc.yichuan.fragment.v3;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.yichuan.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import zzsk.com.basic_module.view.MultiStateView;

public class ClassifyFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; it is null after unbind, which is how a second unbind is detected.
     */
    private ClassifyFragment target;

    private View view2131296542;
    private View view2131297193;

    @UiThread
    public ClassifyFragment_ViewBinding(final ClassifyFragment target, View source) {
        this.target = target;

        View view;
        target.rvTol = Utils.findRequiredViewAsType(source, R.id.rv_classify_tol, "field 'rvTol'", RecyclerView.class);
        target.rvLeft = Utils.findRequiredViewAsType(source, R.id.rv_classify_left, "field 'rvLeft'", RecyclerView.class);
        target.msvClassify = Utils.findRequiredViewAsType(source, R.id.msv_classify, "field 'msvClassify'", MultiStateView.class);
        view = Utils.findRequiredView(source, R.id.pop_btn, "field 'popBtn' and method 'onViewClicked'");
        target.popBtn = Utils.castView(view, R.id.pop_btn, "field 'popBtn'", ImageButton.class);
        view2131297193 = view;
        // Debounced listener that forwards the popup button's clicks to the handler that takes a
        // View.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_classify_goods, "field 'rvGoods'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.classify_refreshlayout, "field 'refreshLayout'", RefreshLayout.class);
        target.msuSearch = Utils.findRequiredViewAsType(source, R.id.msv_search, "field 'msuSearch'", MultiStateView.class);
        view = Utils.findRequiredView(source, R.id.et_classify_search, "method 'onViewClicked'");
        view2131296542 = view;
        // The search field has no field binding; only its clicks reach the handler with no
        // arguments.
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
        ClassifyFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvTol = null;
        target.rvLeft = null;
        target.msvClassify = null;
        target.popBtn = null;
        target.rvGoods = null;
        target.refreshLayout = null;
        target.msuSearch = null;

        view2131297193.setOnClickListener(null);
        view2131297193 = null;
        view2131296542.setOnClickListener(null);
        view2131296542 = null;
    }
}
