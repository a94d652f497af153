/*
 * Shows a paged list of claimable coupons with pull-to-refresh and load-more, and marks a coupon
 * as claimed once a claim succeeds. onCreate binds the views, loads the banner when a stored URL
 * exists, wires the adapter and refresh listener, then requests the first page. The view callbacks
 * start, stop, getData, error and receive turn each presenter result into list, state-view and
 * animation changes. isRefresh, mPageIndex and mTouchPosition are shared between the listener and
 * these callbacks, so each result is read according to the most recent request.
 */
package com.sc.yichuan.view.mine.coupon.v2;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sc.yichuan.R;
import com.sc.yichuan.adapter.CouponCenterAdapter;
import com.sc.yichuan.basic.AdapterClickListener;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.basic.view.Loading;
import com.sc.yichuan.bean.mine.CouponCenter;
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
import zzsk.com.basic_module.utils.image.GlideUtils;
import zzsk.com.basic_module.utils.share_preference.ZhqSPUtils;
import zzsk.com.basic_module.view.MultiStateView;

/**
 * @Describe 领券中心
 */
public class CouponCenterActivity extends BaseActivity implements CouponView, AdapterClickListener {
    @BindView(R.id.rv_coupon)
    RecyclerView rvCoupon;
    @BindView(R.id.msv_coupon)
    MultiStateView msvCoupon;
    @BindView(R.id.srl_coupon)
    SmartRefreshLayout srlCoupon;
    @BindView(R.id.iv_banner)
    ImageView ivBanner;

    private CouponPresenter presenter;
    private CouponCenterAdapter mAdapter;

    /**
     * The adapter holds this same list, so it is changed in place and then followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<CouponCenter> mList = new ArrayList<>();
    /**
     * Next page to request; starts at 1 and is advanced by getData after each page arrives.
     */
    private int mPageIndex = 1;
    private int mPageSize = 20;
    /**
     * Set by the listener before each request; it decides whether getData clears the list and
     * which finish call ends the animation. The first load counts as a refresh.
     */
    private boolean isRefresh = true;
    /**
     * -1 means no coupon has been tapped yet, and receive then ignores a claim result.
     */
    private int mTouchPosition = -1;

    @Override
    public void click(int position, int mTouchPosition) {
        this.mTouchPosition = mTouchPosition;
        presenter.receive(mList.get(mTouchPosition).getCouponCode());
    }

    @Override
    public void start() {
        // The loading dialog appears only while the refresh layout is idle (first load, claims),
        // so a pull or load-more is not shown twice.
        if (srlCoupon.getState() == RefreshState.None) {
            Loading.show();
        }
    }

    @Override
    public void stop() {
        // Uses the same idle check as start so that a dialog is closed only in the case where one
        // was shown.
        if (srlCoupon.getState() == RefreshState.None) {
            Loading.close();
        }
    }

    /**
     * A failed refresh, or any failure with no coupons held, shows the empty state with the
     * message; a failed load-more keeps the coupons shown and toasts it. Either way the running
     * animation ends, flagged as failed.
     */
    @Override
    public void error(String message) {
        if (isRefresh || mList.isEmpty()) msvCoupon.showEmpaty(R.mipmap.ic_no_value, message);
        else ShowUtils.showToast(message);
        if (isRefresh) {
            srlCoupon.finishRefresh(false);
        } else {
            srlCoupon.finishLoadMore(false);
        }
    }

    @Override
    public void getData(JSONObject jsonObject) throws JSONException {
        // Resetting the page counter to 1 makes the has-more check below compare against the first
        // page only.
        if (isRefresh) {
            mList.clear();
            mPageIndex = 1;
        }

        JSONArray jsonArray = jsonObject.getJSONArray("list");
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject js = (JSONObject) jsonArray.get(i);
            CouponCenter c = new CouponCenter();
            c.setCouponCode(js.getString("CouponCode").trim());
            // Keeps the first ten characters, e.g. the date part of a date-time string; a shorter
            // value throws StringIndexOutOfBoundsException.
            c.setStartDate(js.getString("StartingTime").trim().substring(0, 10));
            c.setEndDate(js.getString("EndTime").trim().substring(0, 10));
            c.setDiscount(js.getString("Discount"));
            c.setDeduction(js.getString("Deduction"));
            c.setCouponName(js.getString("CouponName").trim());
            c.setMeetCount(TextViewUtils.removeZero(js.getString("FullAmount").trim()));
            // A non-empty UserId marks the coupon as already claimed.
            c.setLQ(!js.getString("UserId").trim().isEmpty());
            c.setTypes(js.optInt("Types"));
            mList.add(c);
        }

        if (mList.size() > 0) msvCoupon.showContent();
        else msvCoupon.showEmpaty(R.mipmap.ic_no_value, "没有可领优惠券");

        // No more data when fewer items are held than pages times page size; e.g. on page 2 with
        // size 20, 35 items (<40) stops load-more, while 40 items allows another page.
        if (mList.size() < mPageIndex * mPageSize) srlCoupon.setNoMoreData(true);
        else srlCoupon.setNoMoreData(false);

        // Advanced after the check, so the next load-more asks for the following page; after a
        // refresh it becomes 2.
        mPageIndex++;
        mAdapter.notifyDataSetChanged();

        if (isRefresh) srlCoupon.finishRefresh();
        else srlCoupon.finishLoadMore();
    }


    @Override
    public void receive(JSONObject jsonObject) {
        // Flips the claimed flag on the tapped item and redraws the list.
        if (mTouchPosition != -1) {
            mList.get(mTouchPosition).setLQ(true);
            mAdapter.notifyDataSetChanged();
            ShowUtils.showToast("领券成功");
        }
    }

    @Override
    public void receive_error(String message) {
        ShowUtils.showToast(message);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_center2);
        ButterKnife.bind(this);
        setToolBarWhite("领券中心");

        String url = ZhqSPUtils.getCouponCenterBanner();
        if(!url.isEmpty()){
            GlideUtils.setImage(url,ivBanner);
        }

        presenter = new CouponPresenter(this);
        mAdapter = new CouponCenterAdapter(this, mList);
        mAdapter.setClickListener(this);

        rvCoupon.setLayoutManager(new SkLinearLayoutManager(this));
        rvCoupon.setAdapter(mAdapter);
        rvCoupon.setNestedScrollingEnabled(false);

        srlCoupon.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Passes mPageIndex, which getData has already moved past the last page loaded.
                isRefresh = false;
                presenter.getData(mPageIndex, mPageSize);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                isRefresh = true;
                // Asks for page 1 directly; getData then resets mPageIndex to 1 and advances it to
                // 2.
                presenter.getData(1, mPageSize);
            }
        });

        // isRefresh is still true here, so the first page takes the refresh path in getData.
        presenter.getData(mPageIndex, mPageSize);
    }


}
