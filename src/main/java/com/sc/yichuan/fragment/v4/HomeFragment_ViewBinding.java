/*
 * Connects a HomeFragment to the views in its inflated layout, and later releases them. The
 * constructor looks up each view by resource id under the given root and stores it in the
 * fragment's field. For five clickable views it also installs a debouncing listener that forwards
 * the click to the fragment's single onViewClicked handler. Those five views are kept here so that
 * unbind can detach their listeners. unbind must run once, after the constructor; a second call
 * throws IllegalStateException.
 */
package com.sc.yichuan.fragment.v4;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.yichuan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alrabex.banner.Banner;

import zzsk.com.basic_module.view.MarqueeTextView;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by the first unbind, so a null value means the binding
     * has already been released.
     */
    private HomeFragment target;
    /**
     * Views that received a click listener. Each is assigned once in the constructor and read back
     * in unbind to remove the listener.
     */
    private View view2131296830;
    private View view2131297113;
    private View view2131296900;
    private View view2131296812;
    private View view2131296781;

    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        // Holds each clickable view long enough to cast it into a field, remember it for unbind
        // and attach its listener.
        View view;
        target.tvHomeMessageCount = Utils.findRequiredViewAsType(source, R.id.tv_home_message_count, "field 'tvHomeMessageCount'", TextView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.nsvHome = Utils.findRequiredViewAsType(source, R.id.nsvHome, "field 'nsvHome'", NestedScrollView.class);
        target.rvMoudle = Utils.findRequiredViewAsType(source, R.id.rv_module, "field 'rvMoudle'", RecyclerView.class);
        target.rvGoods = Utils.findRequiredViewAsType(source, R.id.ry_goods, "field 'rvGoods'", RecyclerView.class);
        target.rvBannerIndex = Utils.findRequiredViewAsType(source, R.id.rv_banner_index, "field 'rvBannerIndex'", RecyclerView.class);
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
        target.llSearchBar = Utils.findRequiredViewAsType(source, R.id.ll_search_bar, "field 'llSearchBar'", LinearLayout.class);
        target.llSearchBar2 = Utils.findRequiredViewAsType(source, R.id.ll_search_bar_2, "field 'llSearchBar2'", LinearLayout.class);
        target.llSearchView = Utils.findRequiredViewAsType(source, R.id.ll_search_view, "field 'llSearchView'", LinearLayout.class);
        // The lookup and the cast are separate steps so the same untyped View can be both stored
        // in a field and given a listener. The description names both the field and the method for
        // the error message.
        view = Utils.findRequiredView(source, R.id.iv_totop, "field 'ivToTop' and method 'onViewClicked'");
        target.ivToTop = Utils.castView(view, R.id.iv_totop, "field 'ivToTop'", ImageView.class);
        view2131296830 = view;
        // Butterknife's debouncing listener drops further clicks on debounced views until the main
        // thread next runs posted work, so a fast double tap reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five listeners call the same method with the clicked view, so onViewClicked
                // has to tell them apart by view id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mt_tips, "field 'mtTips' and method 'onViewClicked'");
        target.mtTips = Utils.castView(view, R.id.mt_tips, "field 'mtTips'", MarqueeTextView.class);
        view2131297113 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // ll_cx, iv_scan and iv_message get a listener but no fragment field. Only the field below
        // keeps a reference to each of them.
        view = Utils.findRequiredView(source, R.id.ll_cx, "method 'onViewClicked'");
        view2131296900 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onViewClicked'");
        view2131296812 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_message, "method 'onViewClicked'");
        view2131296781 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // this.target is nulled before any other work, so a repeated unbind fails at the null
        // check instead of clearing fields twice.
        HomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the view tree once the views are
        // no longer used.
        target.tvHomeMessageCount = null;
        target.banner = null;
        target.refreshLayout = null;
        target.nsvHome = null;
        target.rvMoudle = null;
        target.rvGoods = null;
        target.rvBannerIndex = null;
        target.ivLogo = null;
        target.llTitle = null;
        target.llSearchBar = null;
        target.llSearchBar2 = null;
        target.llSearchView = null;
        target.ivToTop = null;
        target.mtTips = null;

        // The anonymous listeners capture the fragment. Removing them from the views stops those
        // views from keeping the fragment reachable through its click handlers.
        view2131296830.setOnClickListener(null);
        view2131296830 = null;
        view2131297113.setOnClickListener(null);
        view2131297113 = null;
        view2131296900.setOnClickListener(null);
        view2131296900 = null;
        view2131296812.setOnClickListener(null);
        view2131296812 = null;
        view2131296781.setOnClickListener(null);
        view2131296781 = null;
    }
}
