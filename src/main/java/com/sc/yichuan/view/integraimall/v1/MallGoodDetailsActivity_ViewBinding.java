/*
 * Connects MallGoodDetailsActivity's annotated fields to views found under a root view, and routes
 * clicks from five views to its onClick. The constructor looks up every id, casts the view to the
 * field type and attaches a debounced listener that calls target.onClick. The add-to-cart and
 * exchange views get no field and are kept only so unbind can detach them. unbind nulls every
 * field and listener, and it may run only once per binding.
 */
package com.sc.yichuan.view.integraimall.v1;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.yichuan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alrabex.banner.Banner;

public class MallGoodDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind. Setting it to null there is how a second unbind is detected.
     */
    private MallGoodDetailsActivity target;

    private View viewTitleBarBack;
    private View viewGoodDetailChange;
    private View viewGoodDetailAdd;
    private View viewGoodDetailDivder;
    private View viewGoodDetailAddcart;

    @UiThread
    public MallGoodDetailsActivity_ViewBinding(MallGoodDetailsActivity target) {
        // Uses the window's decor view as the root, so the ids are searched across the whole
        // inflated layout. The layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MallGoodDetailsActivity_ViewBinding(final MallGoodDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, naming the field in the message, if the id is absent or
        // the view has another type. A layout without any of these ids fails here.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.title_bar_back, "field 'titleBarBack' and method 'onClick'");
        target.titleBarBack = Utils.castView(view, R.id.title_bar_back, "field 'titleBarBack'", ImageView.class);
        viewTitleBarBack = view;
        // The debouncing listener ignores a click that comes before its reset has run on the main
        // thread, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleBarTitle'", TextView.class);
        target.titleBartRelative = Utils.findRequiredViewAsType(source, R.id.title_bart_relative, "field 'titleBartRelative'", RelativeLayout.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.mall_gooddetails_img, "field 'banner'", Banner.class);
        target.tvGoodDetailName = Utils.findRequiredViewAsType(source, R.id.mall_home_gooddetail_goodname, "field 'tvGoodDetailName'", TextView.class);
        target.tvGoodDetailGg = Utils.findRequiredViewAsType(source, R.id.mall_home_gooddetail_gg, "field 'tvGoodDetailGg'", TextView.class);
        target.tvGoodDetailJf = Utils.findRequiredViewAsType(source, R.id.mall_home_gooddetail_jifen, "field 'tvGoodDetailJf'", TextView.class);
        target.tvGoodDetailKc = Utils.findRequiredViewAsType(source, R.id.mall_home_gooddetail_kc, "field 'tvGoodDetailKc'", TextView.class);
        target.edGoodDetailNum = Utils.findRequiredViewAsType(source, R.id.mall_home_gooddetail_num, "field 'edGoodDetailNum'", EditText.class);
        // The field name ivGoodDetailDiver and the id name divder differ. Both strings here only
        // label error messages.
        view = Utils.findRequiredView(source, R.id.mall_home_gooddetail_divder, "field 'ivGoodDetailDiver' and method 'onClick'");
        target.ivGoodDetailDiver = Utils.castView(view, R.id.mall_home_gooddetail_divder, "field 'ivGoodDetailDiver'", ImageView.class);
        viewGoodDetailDivder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mall_home_gooddetail_add, "field 'ivGoodDetailAdd' and method 'onClick'");
        target.ivGoodDetailAdd = Utils.castView(view, R.id.mall_home_gooddetail_add, "field 'ivGoodDetailAdd'", ImageView.class);
        viewGoodDetailAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // No field is bound for this view; the reference is stored only so unbind can remove its
        // listener.
        view = Utils.findRequiredView(source, R.id.mall_home_gooddetail_addcart, "method 'onClick'");
        viewGoodDetailAddcart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mall_home_gooddetail_change, "method 'onClick'");
        viewGoodDetailChange = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MallGoodDetailsActivity target = this.target;
        // A second call throws because target was cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a failure partway through still counts as unbound.
        this.target = null;

        target.refreshLayout = null;
        target.titleBarBack = null;
        target.titleBarTitle = null;
        target.titleBartRelative = null;
        target.banner = null;
        target.tvGoodDetailName = null;
        target.tvGoodDetailGg = null;
        target.tvGoodDetailJf = null;
        target.tvGoodDetailKc = null;
        target.edGoodDetailNum = null;
        target.ivGoodDetailDiver = null;
        target.ivGoodDetailAdd = null;

        // Each listener captures target, so removing them stops the views from holding the
        // activity after unbind.
        viewTitleBarBack.setOnClickListener(null);
        viewTitleBarBack = null;
        viewGoodDetailDivder.setOnClickListener(null);
        viewGoodDetailDivder = null;
        viewGoodDetailAdd.setOnClickListener(null);
        viewGoodDetailAdd = null;
        viewGoodDetailAddcart.setOnClickListener(null);
        viewGoodDetailAddcart = null;
        viewGoodDetailChange.setOnClickListener(null);
        viewGoodDetailChange = null;
    }
}
