/*
 * A paged list of the user's coupons, filtered by an optional "status" argument and fetched
 * through CouponPresenter. Results come back through the CouponView callbacks getData and error.
 * As in the other list screens, isRefresh decides whether a response replaces or extends mList and
 * which SmartRefreshLayout gesture to finish. start and stop bracket each request with a loading
 * overlay, unless a pull gesture is already showing its own indicator. A header item opens the
 * coupon center.
 */
package com.sc.yichuan.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sc.yichuan.R;
import com.sc.yichuan.adapter.CouponAdapter;
import com.sc.yichuan.basic.base.BaseFragment;
import com.sc.yichuan.basic.view.Loading;
import com.sc.yichuan.bean.goods.MallBean;
import com.sc.yichuan.internet.iview.CouponView;
import com.sc.yichuan.internet.presenter.CouponPresenter;
import com.sc.yichuan.view.mine.coupon.v2.CouponCenterActivity;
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

public class CouponFragment extends BaseFragment implements CouponView {

    @BindView(R.id.rv_coupon)
    RecyclerView rvCoupon;
    @BindView(R.id.srl_coupon)
    SmartRefreshLayout srlCoupon;
    @BindView(R.id.msv_coupon)
    MultiStateView msvCoupon;
    private List<MallBean> mList = new ArrayList<>();
    private CouponAdapter mAdapter;
    /**
     * Number of the next page to request; getData sets it back to 1 on a refresh and adds one
     * after each non-empty result.
     */
    private int mPageIndex = 1;
    private int mPageSize = 20;
    private boolean isRefresh = true;
    private CouponPresenter presenter;
    /**
     * Sent with every request; stays empty when the fragment has no arguments.
     */
    private String mStatus = "";

    public static CouponFragment instance() {
        return new CouponFragment();
    }

    @Override
    public void error(String msg) {
        // Errors show the empty view with the message instead of an error state; a failed
        // load-more with coupons held keeps them shown and toasts the message.
        if (isRefresh || mList.isEmpty()) msvCoupon.showEmpaty(R.mipmap.ic_no_value, msg);
        else ShowUtils.showToast(msg);
        if (isRefresh) {
            srlCoupon.finishRefresh(false);
        } else {
            srlCoupon.finishLoadMore(false);
        }
    }

    @Override
    public void getData(JSONObject jsonObject) throws JSONException {
        // A refresh request always asks for page 1, but the page index is only reset here, once
        // the response has arrived.
        if (isRefresh) {
            mList.clear();
            mPageIndex = 1;
        }
        JSONArray lists = jsonObject.getJSONArray("list");
        String startTime;
        String endTime;
        for (int i = 0; i < lists.length(); i++) {
            JSONObject object = lists.getJSONObject(i);
            MallBean bean = new MallBean();
            //id
            bean.setId(object.getString("CouponCode"));
            // Keeps only the first 10 characters of the start time; a shorter value throws
            // StringIndexOutOfBoundsException.
            startTime = object.getString("StartingTime").substring(0, 10);
            endTime = object.getString("EndTime");

            bean.setStartTime(startTime);
            // A 10-character end time is kept as it is. A longer one, such as a 19-character
            // value, is cut to its first 16 characters. Lengths from 11 to 15 leave the end time
            // unset.
            if (endTime.length() == 10) {
                bean.setEndTime(endTime);
            }
            if (endTime.length() > 15) {
                bean.setEndTime(endTime.substring(0, 16));
            }

            //满多少
            bean.setMeetcount(TextViewUtils.removeZero(object.getString("FullAmount")));
            bean.setDiscount(object.getString("Discount"));
            //扣减
            bean.setDeduction(object.getString("Deduction"));
            //优惠券名称
            bean.setCouponname(object.getString("CouponName"));
            bean.setCouponcontent(object.getString("SceneCoding").trim());
            bean.setTypes(object.optInt("Types"));

            mList.add(bean);
        }
        // When the list is empty, neither the no-more-data flag nor the page index changes.
        if (mList.size() > 0) {
            msvCoupon.showContent();
            // A first page of 12 coupons gives 12 < 1*20, so load-more turns off. A full page of
            // 20 gives 20 < 20, false, and mPageIndex moves on to 2.
            srlCoupon.setNoMoreData(mList.size() < mPageIndex * mPageSize);//是否全部加载完毕
            mPageIndex++;
        } else {
            msvCoupon.showEmpaty(R.mipmap.ic_no_value, "您还没有优惠券");
        }
        mAdapter.notifyDataSetChanged();
        if (isRefresh) {
            srlCoupon.finishRefresh();
        } else {
            srlCoupon.finishLoadMore();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coupon;
    }

    @Override
    protected void initData2() {
        super.initData2();
        if (null == presenter) {
            // The arguments are read only once, together with the rest of the one-time setup
            // guarded by the presenter check.
            if (getArguments() != null) {
                mStatus = getArguments().getString("status");
            }
            presenter = new CouponPresenter(this);
            mAdapter = new CouponAdapter(getContext(), mList);
            rvCoupon.setLayoutManager(new SkLinearLayoutManager(getContext()));
            rvCoupon.setAdapter(mAdapter);
            srlCoupon.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    isRefresh = false;
                    presenter.getMyCoupon(mStatus, mPageIndex, mPageSize);
                }

                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    isRefresh = true;
                    // Page 1 is passed directly, because mPageIndex still points past the loaded
                    // pages until getData resets it.
                    presenter.getMyCoupon(mStatus, 1, mPageSize);
                }
            });
            presenter.getMyCoupon(mStatus, mPageIndex, mPageSize);
        }
    }

    @Override
    public void start() {
        // While a refresh or load-more is running, the layout state is not None, so its own header
        // or footer serves as the indicator and no overlay is shown.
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

    /**
     * Opens the coupon center from the ll_coupon_more view; the link is set up in
     * CouponFragment_ViewBinding.
     */
    @OnClick(R.id.ll_coupon_more)
    public void onViewClicked() {
        startActivity(new Intent(getActivity(), CouponCenterActivity.class));
    }

    @Override
    public void receive(JSONObject jsonObject) {

    }

    @Override
    public void receive_error(String msg) {

    }
}
