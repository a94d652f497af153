/*
 * Wires a HomeFragment to its inflated view tree by looking up each required view by id and
 * assigning it to the fragment's package-visible fields. Three views, the login card, the search
 * bar and the message icon, also get a click listener that forwards the clicked view to the
 * fragment's single onViewClicked handler. The constructor must run once, on the main thread,
 * after the layout is inflated. unbind must be called once when the view is destroyed. It reverses
 * every assignment and detaches the listeners.
 */
package com.sc.yichuan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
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

import zzsk.com.basic_module.view.ScrollRecyclerView;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields this binding fills. unbind sets it to null, which is how a second
     * unbind call is detected.
     */
    private HomeFragment target;

    /**
     * The three clickable views are kept here only so unbind can remove their listeners. Of the
     * three, only cv_login is also stored on the fragment.
     */
    private View loginView;
    private View searchView;
    private View messageView;

    /**
     * Each lookup searches source for the id and throws, naming the quoted field, if the view is
     * absent or of another type. A layout that drops or retypes one of these ids therefore fails
     * at bind time rather than later as a null field.
     */
    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        // Reused for the three click targets, which are first found as plain View because each
        // needs a listener attached to the exact view found.
        View view;
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.rvMoudle = Utils.findRequiredViewAsType(source, R.id.rv_module, "field 'rvMoudle'", RecyclerView.class);
        target.rvMzJx = Utils.findRequiredViewAsType(source, R.id.rv_jx, "field 'rvMzJx'", RecyclerView.class);
        target.rvCJTJ = Utils.findRequiredViewAsType(source, R.id.rvCJTJ, "field 'rvCJTJ'", ScrollRecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.llMzjx = Utils.findRequiredViewAsType(source, R.id.ll_mzjx, "field 'llMzjx'", LinearLayout.class);
        target.homeRexiao = Utils.findRequiredViewAsType(source, R.id.home_rexiao, "field 'homeRexiao'", LinearLayout.class);
        target.homeCjtj = Utils.findRequiredViewAsType(source, R.id.home_cjtj, "field 'homeCjtj'", LinearLayout.class);

        target.rvJYBJ = Utils.findRequiredViewAsType(source, R.id.rvJYBJ, "field 'rvJYBJ'", ScrollRecyclerView.class);
        target.llJYBJ = Utils.findRequiredViewAsType(source, R.id.llJYBJ, "field 'llJYBJ'", LinearLayout.class);
        
        target.rvJtcb = Utils.findRequiredViewAsType(source, R.id.rvJtcb, "field 'rvJtcb'", ScrollRecyclerView.class);
        target.llJtcb = Utils.findRequiredViewAsType(source, R.id.ll_jtcb, "field 'llJtcb'", LinearLayout.class);
        
        target.ivPptj = Utils.findRequiredViewAsType(source, R.id.iv_home_pptj, "field 'ivPptj'", ImageView.class);
        target.llHomeCptj = Utils.findRequiredViewAsType(source, R.id.ll_home_cptj, "field 'llHomeCptj'", LinearLayout.class);
        target.rvHomeCptj = Utils.findRequiredViewAsType(source, R.id.rv_home_cptj, "field 'rvHomeCptj'", RecyclerView.class);
        target.llForyou = Utils.findRequiredViewAsType(source, R.id.home_recommandforyou, "field 'llForyou'", LinearLayout.class);
        target.rvForyou = Utils.findRequiredViewAsType(source, R.id.rv_tuijian, "field 'rvForyou'", ScrollRecyclerView.class);
        target.tvMzjx = Utils.findRequiredViewAsType(source, R.id.tv_mzjx, "field 'tvMzjx'", TextView.class);
        target.tvDjrx = Utils.findRequiredViewAsType(source, R.id.tv_djrx, "field 'tvDjrx'", TextView.class);
        target.tvCptj = Utils.findRequiredViewAsType(source, R.id.tv_cptj, "field 'tvCptj'", TextView.class);
        target.tvWntj = Utils.findRequiredViewAsType(source, R.id.tv_wntj, "field 'tvWntj'", TextView.class);
        target.tvJybj = Utils.findRequiredViewAsType(source, R.id.tv_jybj, "field 'tvJybj'", TextView.class);
        target.tvJtcb = Utils.findRequiredViewAsType(source, R.id.tv_jtcb, "field 'tvJtcb'", TextView.class);
        target.llHomeToll = Utils.findRequiredViewAsType(source, R.id.llHomeToll, "field 'llHomeToll'", LinearLayout.class);

        target.tvMzjxRemark = Utils.findRequiredViewAsType(source, R.id.tv_mzjx_remark, "field 'tvMzjxRemark'", TextView.class);
        target.tvDjrxRemark = Utils.findRequiredViewAsType(source, R.id.tv_djrx_remark, "field 'tvDjrxRemark'", TextView.class);
        target.tvCptjRemark = Utils.findRequiredViewAsType(source, R.id.tv_cptj_remark, "field 'tvCptjRemark'", TextView.class);
        target.tvWntjRemark = Utils.findRequiredViewAsType(source, R.id.tv_wntj_remark, "field 'tvWntjRemark'", TextView.class);
        target.tvJybjRemark = Utils.findRequiredViewAsType(source, R.id.tv_jybj_remark, "field 'tvJybjRemark'", TextView.class);
        target.tvJtcbRemark = Utils.findRequiredViewAsType(source, R.id.tv_jtcb_remark, "field 'tvJtcbRemark'", TextView.class);

        // cv_login serves as both a field and a click target. It is found once, cast to CardView
        // for cvLogin, and the same View is remembered as loginView.
        view = Utils.findRequiredView(source, R.id.cv_login, "field 'cvLogin' and method 'onViewClicked'");
        target.cvLogin = Utils.castView(view, R.id.cv_login, "field 'cvLogin'", CardView.class);
        loginView = view;
        // DebouncingOnClickListener filters rapid repeated clicks. The anonymous class captures
        // target, which is why unbind has to detach it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The search bar and message icon have no field on the fragment, only the click route. All
        // three handlers call the same onViewClicked and pass along the clicked view.
        view = Utils.findRequiredView(source, R.id.ll_main_title_search, "method 'onViewClicked'");
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivMessage, "method 'onViewClicked'");
        messageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears exactly the set of references the constructor filled. Calling it twice throws
     * IllegalStateException, because target is nulled first and checked on entry.
     */
    @Override
    @CallSuper
    public void unbind() {
        HomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields lets the old view hierarchy be collected while the
        // fragment instance lives on. Any fragment code that runs after this sees null views.
        target.banner = null;
        target.rvMoudle = null;
        target.rvMzJx = null;
        target.rvCJTJ = null;
        target.refreshLayout = null;
        target.llMzjx = null;
        target.homeRexiao = null;
        target.homeCjtj = null;
        target.rvJYBJ = null;
        target.llJYBJ = null;
        target.rvJtcb = null;
        target.llJtcb = null;
        target.ivPptj = null;
        target.llHomeCptj = null;
        target.rvHomeCptj = null;
        target.llForyou = null;
        target.rvForyou = null;
        target.tvMzjx = null;
        target.tvDjrx = null;
        target.tvCptj = null;
        target.tvWntj = null;
        target.tvJybj = null;
        target.tvJtcb = null;
        target.llHomeToll = null;

        target.tvMzjxRemark = null;
        target.tvDjrxRemark = null;
        target.tvCptjRemark = null;
        target.tvWntjRemark = null;
        target.tvJybjRemark = null;
        target.tvJtcbRemark = null;

        target.cvLogin = null;

        // Listeners are removed before the references are dropped, so the views no longer hold
        // anonymous listeners that capture the fragment.
        loginView.setOnClickListener(null);
        loginView = null;
        searchView.setOnClickListener(null);
        searchView = null;
        messageView.setOnClickListener(null);
        messageView = null;
    }
}
