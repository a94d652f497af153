/*
 * Connects the goods fragment to the fifteen views of its layout and later releases them. The
 * constructor finds each view by id inside `source`, checks its class and assigns it to the
 * fragment field of the same role: the banner, the text views for price, stock, activity and
 * countdown, the countdown row, the quantity stepper and the spec list. `unbind` nulls all fifteen
 * fields and then refuses any further call. The fragment's code relies on these fields being set
 * before it touches any view, so the constructor must run before `initData2`.
 */
package com.sc.yichuan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sc.yichuan.R;
import com.alrabex.banner.Banner;

import zzsk.com.basic_module.view.CustomTvEvView;
import zzsk.com.basic_module.view.NumberAddSubView;

public class GoodsFragment_ViewBinding implements Unbinder {
    private GoodsFragment target;

    @UiThread
    public GoodsFragment_ViewBinding(GoodsFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from `source` or the view is not of the stated
        // class. The quoted field name appears in that error.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner_goods, "field 'banner'", Banner.class);
        target.gooddetailGoodname = Utils.findRequiredViewAsType(source, R.id.gooddetail_goodname, "field 'gooddetailGoodname'", TextView.class);
        target.cte_price = Utils.findRequiredViewAsType(source, R.id.cte_price, "field 'cte_price'", CustomTvEvView.class);
        target.tvKC = Utils.findRequiredViewAsType(source, R.id.tvKC, "field 'tvKC'", TextView.class);
        target.tvHD = Utils.findRequiredViewAsType(source, R.id.tvHD, "field 'tvHD'", TextView.class);
        target.tvTimetol = Utils.findRequiredViewAsType(source, R.id.tvTimetol, "field 'tvTimetol'", TextView.class);
        target.tvDay = Utils.findRequiredViewAsType(source, R.id.tvDay, "field 'tvDay'", TextView.class);
        target.tvHour = Utils.findRequiredViewAsType(source, R.id.tvHour, "field 'tvHour'", TextView.class);
        target.tvMin = Utils.findRequiredViewAsType(source, R.id.tvMin, "field 'tvMin'", TextView.class);
        target.tvSec = Utils.findRequiredViewAsType(source, R.id.tvSec, "field 'tvSec'", TextView.class);
        target.lvTime = Utils.findRequiredViewAsType(source, R.id.lvTime, "field 'lvTime'", LinearLayout.class);
        target.nasvNum = Utils.findRequiredViewAsType(source, R.id.nasv_goodsnum, "field 'nasvNum'", NumberAddSubView.class);
        target.tvLlprice = Utils.findRequiredViewAsType(source, R.id.tv_llprice, "field 'tvLlprice'", TextView.class);
        target.tvGoodXg = Utils.findRequiredViewAsType(source, R.id.tv_goodXg, "field 'tvGoodXg'", TextView.class);
        target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_gooddetail, "field 'rvGoods'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        GoodsFragment target = this.target;
        // `this.target` is cleared just below, so this check turns a repeated `unbind` into an
        // exception instead of a second pass.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point the fragment keeps no view reference, so any later countdown tick or
        // stepper update that reaches these fields finds null.
        target.banner = null;
        target.gooddetailGoodname = null;
        target.cte_price = null;
        target.tvKC = null;
        target.tvHD = null;
        target.tvTimetol = null;
        target.tvDay = null;
        target.tvHour = null;
        target.tvMin = null;
        target.tvSec = null;
        target.lvTime = null;
        target.nasvNum = null;
        target.tvLlprice = null;
        target.tvGoodXg = null;
        target.rvGoods = null;
    }
}
