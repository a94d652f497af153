/*
 * Shows a paged list of coupons for a "goods" value from the intent and returns the chosen coupon
 * to the caller. onCreate binds views, sets the adapter over mList and asks CouponPresenter for
 * page 1. Pull-to-refresh restarts at page 1, and load-more requests the current mPageIndex. The
 * presenter answers through the CouponView callbacks: start and stop toggle a loading dialog,
 * getData parses a page, and error reports failures. Tapping an item or tv_bsy sets a result
 * bundle with an "id" and finishes.
 */
package com.sc.yichuan.view.goods.settlement;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sc.yichuan.R;
import com.sc.yichuan.adapter.CouponAdapter;
import com.sc.yichuan.basic.AdapterClickListener;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.basic.view.Loading;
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

import zzsk.com.basic_module.adapter.SkLinearLayoutManager;
import zzsk.com.basic_module.utils.ShowUtils;
import zzsk.com.basic_module.utils.TextViewUtils;
import zzsk.com.basic_module.view.MultiStateView;

public class SelectCouponActivity extends BaseActivity implements CouponView, AdapterClickListener {

    @BindView(R.id.rv_coupon)
    RecyclerView rvCoupon;
    @BindView(R.id.msv_coupon)
    MultiStateView msvCoupon;
    @BindView(R.id.srl_coupon)
    SmartRefreshLayout srlCoupon;
    private List<MallBean> mList = new ArrayList<>();
    private CouponAdapter mAdapter;
    private CouponPresenter presenter;
    /**
     * Next page to request, counted from 1; getData advances it only after a non-empty result, and
     * onRefresh resets it.
     */
    private int mPageIndex = 1;
    private int mPageSize = 20;
    /**
     * Set before each request and read by the callbacks to choose between replacing and appending,
     * and which animation to finish; all requests share this one flag.
     */
    private boolean isRefresh = true;
    private String goods = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_coupon);
        ButterKnife.bind(this);
        setToolBarWhite("优惠券");
        // getExtras() returns null when the intent has no extras, so callers must always pass
        // "goods".
        goods = getIntent().getExtras().getString("goods");
        presenter = new CouponPresenter(this);

        mAdapter = new CouponAdapter(this, mList);
        mAdapter.setClickListener(this);
        rvCoupon.setLayoutManager(new SkLinearLayoutManager(this));
        rvCoupon.setAdapter(mAdapter);

        srlCoupon.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                isRefresh = false;
                presenter.getMyCouponV2(goods, mPageIndex, mPageSize);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                isRefresh = true;
                mPageIndex = 1;
                presenter.getMyCouponV2(goods, mPageIndex, mPageSize);
            }
        });

        // The first load runs with isRefresh still true, so getData clears the list and error
        // shows the empty view.
        presenter.getMyCouponV2(goods, mPageIndex, mPageSize);
    }

    @OnClick(R.id.tv_bsy)
    public void onViewClicked() {
        Bundle bundle = new Bundle();
        // Returns result code 0 with an empty "id" and no "name".
        bundle.putString("id", "");
        setResult(0, new Intent().putExtras(bundle));
        finish();
    }

    @Override
    public void start() {
        // The dialog is shown only when no pull or load-more animation is running, so a swipe does
        // not also raise the dialog.
        if (srlCoupon.getState() == RefreshState.None) {
            Loading.show();
        }
    }

    @Override
    public void stop() {
        if (srlCoupon.getState() == RefreshState.None) {
            Loading.close();
        }
    }

    @Override
    public void receive(JSONObject object) {

    }

    @Override
    public void receive_error(String e) {

    }

    @Override
    public void error(String e) {
        // A failed refresh, or an error with nothing shown, replaces the list with the empty
        // view; a failed load-more keeps the pages shown and toasts.
        if (isRefresh || mList.isEmpty()) {
            msvCoupon.showEmpaty(R.mipmap.ic_no_value, e);
        } else {
            ShowUtils.showToast(e);
        }
        // Passing false ends the refresh or load-more as failed.
        if (isRefresh)
            srlCoupon.finishRefresh(false);
        else
            srlCoupon.finishLoadMore(false);
    }

    @Override
    public void getData(JSONObject object) throws JSONException {
        // A refresh replaces the list; a load-more appends to the pages already shown.
        if (isRefresh) mList.clear();
        JSONArray jsonArray = object.getJSONArray("List");
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject data = jsonArray.getJSONObject(i);
            MallBean bean = new MallBean();
            bean.setId(data.getString("UserCouponId"));
            // Keeps the first ten characters of each time string; a shorter value makes substring
            // throw.
            bean.setStartTime(data.getString("StartingTime").substring(0, 10));
            bean.setEndTime(data.getString("EndTime").substring(0, 10));
            bean.setMeetcount(TextViewUtils.removeZero(data.getString("FullAmount")));
            bean.setDiscount(data.getString("Discount"));
            bean.setDeduction(data.getString("Deduction"));
            bean.setCouponname(data.getString("CouponName"));
            bean.setCouponcontent(data.getString("SceneCoding").trim());
            // optString and optInt yield "" and 0 when a key is absent, whereas the getString
            // fields above throw JSONException.
            bean.setMaxPreferentialAmount(data.optString("MaxPreferentialAmount"));
            bean.setTypes(data.optInt("Types"));

            mList.add(bean);
        }
        if (mList.size() > 0) {
            msvCoupon.showContent();
            // Example with page size 20: page 1 brings 20 items, 20 >= 1*20, so more may exist;
            // page 2 brings 7, and 27 < 2*20 marks no more data.
            srlCoupon.setNoMoreData(mList.size() >= mPageIndex * mPageSize ? false : true);
            mPageIndex++;
        } else {
            // The empty view appears only when the whole list is empty, and mPageIndex is then
            // left unchanged.
            msvCoupon.showEmpaty(R.mipmap.ic_no_value, "您还没有优惠券");
        }
        mAdapter.notifyDataSetChanged();
        if (isRefresh)
            srlCoupon.finishRefresh();
        else
            srlCoupon.finishLoadMore();
    }

    @Override
    public void click(int type, int position) {
        Bundle bundle = new Bundle();
        // position indexes mList, the same list the adapter draws; type is ignored.
        bundle.putString("id", mList.get(position).getId());
        bundle.putString("name", mList.get(position).getCouponname());
        setResult(0, new Intent().putExtras(bundle));
        finish();
    }
}
