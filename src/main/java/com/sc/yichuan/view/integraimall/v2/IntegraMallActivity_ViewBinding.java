/*
 * Binds IntegraMallActivity's thirteen view fields by id and routes clicks on iv_back and ll_ruler
 * to onViewClicked. The two clicked views are kept in fields so unbind can detach their listeners.
 * unbind nulls every bound field and may run only once.
 */
package com.sc.yichuan.view.integraimall.v2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.ui_ilbrary.view.vertical_textview.AutoVerticalScrollTextView;
import com.sc.yichuan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import zzsk.com.basic_module.utils.tablelayout.SlidingTabLayout;
import zzsk.com.basic_module.view.scroll.HomeNestScrollView;
import zzsk.com.basic_module.view.scroll.ScrollViewPager;

public class IntegraMallActivity_ViewBinding implements Unbinder {
    private IntegraMallActivity target;

    /**
     * Held only so that unbind can remove the click listeners these views were given.
     */
    private View viewIvBack;
    private View viewLlRuler;

    @UiThread
    public IntegraMallActivity_ViewBinding(IntegraMallActivity target) {
        // Using the decor view as the source makes the whole activity window the search root for
        // every id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IntegraMallActivity_ViewBinding(final IntegraMallActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view is not of
        // the given class; the quoted description names the field in that error.
        target.llToll = Utils.findRequiredViewAsType(source, R.id.ll_toll, "field 'llToll'", LinearLayout.class);
        target.llTollBar = Utils.findRequiredViewAsType(source, R.id.ll_tollbar, "field 'llTollBar'", LinearLayout.class);
        target.ivUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'ivUser'", ImageView.class);
        target.avstXx = Utils.findRequiredViewAsType(source, R.id.avst_xx, "field 'avstXx'", AutoVerticalScrollTextView.class);
        target.tvJf = Utils.findRequiredViewAsType(source, R.id.tv_jf, "field 'tvJf'", TextView.class);
        target.rvMoudle = Utils.findRequiredViewAsType(source, R.id.rv_moudle, "field 'rvMoudle'", RecyclerView.class);
        target.tlGoods = Utils.findRequiredViewAsType(source, R.id.tl_goods, "field 'tlGoods'", SlidingTabLayout.class);
        target.vpMineOrder = Utils.findRequiredViewAsType(source, R.id.vp_mine_order, "field 'vpMineOrder'", ScrollViewPager.class);
        target.rslHome = Utils.findRequiredViewAsType(source, R.id.rslHome, "field 'rslHome'", HomeNestScrollView.class);
        target.rlTloll2 = Utils.findRequiredViewAsType(source, R.id.rl_tloll_2, "field 'rlTloll2'", RelativeLayout.class);
        target.rlTloll1 = Utils.findRequiredViewAsType(source, R.id.rl_tloll_1, "field 'rlTloll1'", RelativeLayout.class);
        // Bound as a plain View with no cast, since only visibility is changed on it.
        target.viewPlace = Utils.findRequiredView(source, R.id.view_place, "field 'viewPlace'");
        target.srlJf = Utils.findRequiredViewAsType(source, R.id.srl_jf, "field 'srlJf'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewIvBack = view;
        // Butter Knife's debouncing listener ignores a further click that arrives before the main
        // thread has run again after the first, so a double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Both listeners call the same method, which tells the two apart by the clicked view's id.
        view = Utils.findRequiredView(source, R.id.ll_ruler, "method 'onViewClicked'");
        viewLlRuler = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        IntegraMallActivity target = this.target;
        // A null target means unbind has already run.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Target is cleared before the fields, so a repeated call fails at the check above instead
        // of nulling fields twice.
        this.target = null;

        target.llToll = null;
        target.llTollBar = null;
        target.ivUser = null;
        target.avstXx = null;
        target.tvJf = null;
        target.rvMoudle = null;
        target.tlGoods = null;
        target.vpMineOrder = null;
        target.rslHome = null;
        target.rlTloll2 = null;
        target.rlTloll1 = null;
        target.viewPlace = null;
        target.srlJf = null;

        // Removing the listeners drops the views' references to the anonymous listeners, which
        // hold the activity as target.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewLlRuler.setOnClickListener(null);
        viewLlRuler = null;
    }
}
