/*
 * Shows the user's coupons in a paged, pull-to-refresh list that is filtered by one of four tabs.
 * onCreate binds the views, builds the presenter and adapter, and wires refresh and load-more. It
 * then calls setCoupon(0) for the first request. The presenter answers through getData or error,
 * and calls start and stop around each request. pageIndex and mEnable are shared by every request
 * path: each request sends the current mEnable with pageIndex and pageSize, and getData reads
 * pageIndex to decide whether a reply replaces the list or extends it.
 */
package com.sc.yichuan.view.mine.coupon;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.basic.view.Loading;
import com.sc.yichuan.bean.TranType;
import com.sc.yichuan.bean.goods.MallBean;
import com.sc.yichuan.internet.iview.CouponView;
import com.sc.yichuan.internet.presenter.CouponPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;
import zzsk.com.basic_module.adapter.SkLinearLayoutManager;
import zzsk.com.basic_module.utils.ShowUtils;
import zzsk.com.basic_module.utils.SymbolHelp;
import zzsk.com.basic_module.utils.TextViewUtils;
import zzsk.com.basic_module.view.MultiStateView;

public class MyCouponActivity extends BaseActivity implements CouponView {

    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.mulState)
    MultiStateView mulState;
    @BindView(R.id.title_bar_back)
    ImageView titleBarBack;//退出
    @BindView(R.id.title_bar_title)
    TextView titleBarTitle;//我的优惠券
    @BindView(R.id.title_bar_righttext)
    TextView titleBarRighttext;
    @BindView(R.id.title_bart_relative)
    RelativeLayout toll;
    @BindView(R.id.my_coupon_tyq)
    TextView myCouponTyq;//通用券
    @BindView(R.id.my_coupon_ppq)
    TextView myCouponPpq;//品牌券
    @BindView(R.id.my_coupon_flq)
    TextView myCouponFlq;//分类券
    @BindView(R.id.my_coupon_dlq)
    TextView myCouponDlq;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private PerfectAdapter couponAdapter;
    /**
     * The adapter is built on this same list, so getData changes it in place and then calls
     * notifyDataSetChanged rather than assigning a new list.
     */
    private List<MallBean> couponList = new ArrayList<>();
    private CouponPresenter presenter;
    private List<MallBean> list = new ArrayList<>();
    /**
     * A value of 1 means the first page; onLoadMore increments it before its request, and error
     * steps it back if that request fails.
     */
    private int pageIndex = 1;
    private int pageSize = 20;


    private void initView() {
        toll.setBackgroundResource(R.drawable.bk_shixin_jianbian_fromred_toorange);
        titleBarTitle.setText("我的优惠券");
        myCouponTyq.setTextColor(getResources().getColor(R.color.orangered));
        myCouponPpq.setTextColor(getResources().getColor(R.color.heise));
        titleBarBack.setImageDrawable(getResources().getDrawable(R.drawable.ic_arrow_back_white_24dp));
    }

    /**
     * Tab value sent with every request; setCoupon sets it to "0" through "3" (for example 2
     * becomes "2"), and refresh and load-more reuse it, so paging stays within the selected tab.
     */
    private String mEnable = "0";

    /**
     * Switching tabs restarts at page 1, so getData clears the old tab's items when the reply
     * arrives; all four tabs are then greyed and only the chosen one is highlighted. Case 1
     * highlights myCouponFlq and case 2 highlights myCouponPpq, which matches the mapping in
     * onClick.
     */
    private void setCoupon(int i) {
        mEnable = i + "";
        pageIndex = 1;
        presenter.getMyCoupon(mEnable, pageIndex, pageSize);
        myCouponTyq.setTextColor(getResources().getColor(R.color.heise));
        myCouponFlq.setTextColor(getResources().getColor(R.color.heise));
        myCouponPpq.setTextColor(getResources().getColor(R.color.heise));
        myCouponDlq.setTextColor(getResources().getColor(R.color.heise));

        switch (i) {
            case 0:
                myCouponTyq.setTextColor(getResources().getColor(R.color.orangered));
                break;
            case 1:
                myCouponFlq.setTextColor(getResources().getColor(R.color.orangered));
                break;
            case 2:
                myCouponPpq.setTextColor(getResources().getColor(R.color.orangered));
                break;
            case 3:
                myCouponDlq.setTextColor(getResources().getColor(R.color.orangered));
                break;
        }
    }

    @Override
    public void getData(JSONObject s) throws JSONException {
        // A first-page reply (initial load, tab switch or pull-to-refresh) replaces the list and
        // ends the refresh header; any later page appends and ends the load-more footer.
        if (pageIndex == 1) {
            couponList.clear();
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();

        }
        // The required keys are read with getString, so a missing key throws JSONException out of
        // getData; Deduction and Types use opt getters and give "" and 0 when absent.
        JSONArray array = s.optJSONArray("list");
        for (int i = 0; i < array.length(); i++) {
            JSONObject json = array.getJSONObject(i);
            MallBean bean = new MallBean();
            bean.setId(json.getString("CouponCode"));
            bean.setStartTime(json.getString("StartingTime"));
            bean.setEndTime(json.getString("EndTime"));
            bean.setMeetcount(TextViewUtils.removeZero(json.getString("FullAmount")));
            bean.setCouponname(json.getString("CouponName"));
            bean.setCouponcontent(json.getString("SceneCoding").trim());
            bean.setDiscount(json.getString("Discount").trim());
            bean.setDeduction(json.optString("Deduction").trim());
            bean.setTypes(json.optInt("Types"));
            couponList.add(bean);
        }
        // The size is checked after appending, so an empty later page keeps the existing items on
        // screen; the no-coupon message appears only when the whole list is empty.
        if (couponList.size() == 0) {
            mulState.setImageAndButton(R.mipmap.ic_no_value, "", "您没有可用的优惠券哦~", null);
            mulState.setViewState(2);
        } else {
            mulState.setViewState(0);

        }
        couponAdapter.notifyDataSetChanged();


    }


    /**
     * A failed load-more ends the footer and steps pageIndex back, so the next load-more asks for
     * the same page again; a failed first page ends the refresh and shows the error view.
     */
    @Override
    public void error(String msg) {
        if (pageIndex > 1) {
            refreshLayout.finishLoadMore(false);
            pageIndex--;
            ShowUtils.showToast(msg);
            return;
        }
        refreshLayout.finishRefresh(false);
        mulState.setImageAndButton(R.mipmap.ic_no_value, "", msg, null);
        mulState.setViewState(2);
    }

    @Override
    public void receive(JSONObject s) {
    }

    @Override
    public void receive_error(String s) {
        ShowUtils.showToast(s);

    }

    /**
     * Each tab id maps to the setCoupon index that highlights that tab; the back arrow closes the
     * screen.
     */
    @OnClick({R.id.title_bar_back, R.id.my_coupon_tyq, R.id.my_coupon_flq, R.id.my_coupon_ppq, R.id.my_coupon_dlq})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_bar_back:
                finish();
                break;
            case R.id.my_coupon_tyq:
                setCoupon(0);
                break;
            case R.id.my_coupon_flq:
                setCoupon(1);
                break;
            case R.id.my_coupon_ppq:
                setCoupon(2);
                break;
            case R.id.my_coupon_dlq:
                setCoupon(3);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
        ButterKnife.bind(this);
        initView();
        presenter = new CouponPresenter(this);

        // setData renders one row. The title, discount and message views are set early in the
        // method and set again later, so the Types branches decide what the discount and message
        // finally show.
        couponAdapter = new PerfectAdapter(activity, R.layout.item_v2_coupon, couponList) {
            @Override
            public void setData(PerfectViewholder viewholder, Object item) {
                MallBean bean = (MallBean) item;
                viewholder.setText(R.id.tv_coupon_title, TranType.getCouponType(bean.getCouponcontent()));
                viewholder.setText(R.id.tv_coupon_discount, SymbolHelp.rmb + bean.getDiscount());
                viewholder.setText(R.id.tv_coupon_message, bean.getCouponname());
                viewholder.setText(R.id.tv_coupon_date, bean.getStartTime() + "至" + bean.getEndTime());
                viewholder.setText(R.id.tv_coupon_title, bean.getCouponname());
                String price = SymbolHelp.rmb + bean.getDeduction();
                String meetcount = "满" + bean.getMeetcount() + "元可用";
                // Types 0 and 1 show the deduction with an amount threshold: Deduction "5" and
                // Meetcount "100" give SymbolHelp.rmb followed by 5 and "满100元可用". Type 7 uses "件"
                // in place of "元", and any other type shows SymbolHelp.rmb followed by 0 with an
                // empty message.
                if (bean.getTypes() == 0 || bean.getTypes() == 1) {
                    price = SymbolHelp.rmb + bean.getDeduction();
                    meetcount = "满" + bean.getMeetcount() + "元可用";
                } else if (bean.getTypes() == 7) {
                    price = SymbolHelp.rmb + bean.getDeduction();
                    meetcount = "满" + bean.getMeetcount() + "件可用";
                } else if (bean.getTypes() == 9) {
                    // Discount is scaled by ten: "0.8" parses to 0.8f, and multiplying by 10 gives
                    // 8.0, shown as "8.0折"; with Meetcount "100" the message becomes "满100元打8.0折".
                    // A non-numeric Discount throws NumberFormatException while the row is bound.
                    price = Float.parseFloat(bean.getDiscount()) * 10 + "折";
                    meetcount = "满" + bean.getMeetcount() + "元打" + price;
                } else {
                    price = SymbolHelp.rmb + 0;
                    meetcount = "";
                }
                viewholder.setText(R.id.tv_coupon_discount, price);
                viewholder.setText(R.id.tv_coupon_message, meetcount);
            }
        };
        recycleview.setLayoutManager(new SkLinearLayoutManager(context, RecyclerView.VERTICAL, false));
        recycleview.setAdapter(couponAdapter);
        recycleview.setHasFixedSize(true);
        recycleview.setNestedScrollingEnabled(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The increment comes before the request so that getData sees pageIndex > 1 and
                // appends; error undoes it if the request fails.
                pageIndex++;
                presenter.getMyCoupon(mEnable, pageIndex, pageSize);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes the reply replace the list instead of appending to it.
                pageIndex = 1;
                presenter.getMyCoupon(mEnable, pageIndex, pageSize);
            }
        });
        // The first request for tab 0 is sent only after the presenter and adapter exist, because
        // setCoupon uses the presenter and getData notifies the adapter.
        setCoupon(0);
    }


    /**
     * The blocking Loading dialog shows only while the refresh layout is idle, so pull-to-refresh
     * and load-more rely on their own header and footer indicators.
     */
    @Override
    public void start() {
        if (refreshLayout.getState() == RefreshState.None)
            Loading.show();
    }

    /**
     * Uses the same idle check as start, so the dialog is closed under the same condition in which
     * it was shown.
     */
    @Override
    public void stop() {
        if (refreshLayout.getState() == RefreshState.None)
            Loading.close();
    }

}
