/*
 * Shows a paged list of integral exchange orders for one status, with pull-to-refresh and
 * load-more, and sends the requests through IntegraExchangeOrderPresenter. initData2 wires the
 * adapter and refresh listeners once and asks for page 1. The presenter answers through getData or
 * error. isRefresh is set by whichever gesture started the request, and it decides whether the
 * list is replaced or appended and which finish call ends the gesture. mPageIndex is the next page
 * to request: the refresh paths reset it to 1 and each successful getData advances it, while
 * onResume reloads from page 1 whenever the presenter exists and is idle.
 */
package com.sc.yichuan.fragment.v3;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.sc.yichuan.R;
import com.sc.yichuan.adapter.IntegraExchangeFragmentAdapter;
import com.sc.yichuan.basic.AdapterClickListener;
import com.sc.yichuan.basic.base.BaseFragment;
import com.sc.yichuan.basic.view.Loading;
import com.sc.yichuan.bean.goods.MallBean;
import com.sc.yichuan.helper.MyIntegraOrderHelper;
import com.sc.yichuan.internet.iview.MyOrderView;
import com.sc.yichuan.internet.presenter.IntegraExchangeOrderPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.adapter.SkLinearLayoutManager;
import zzsk.com.basic_module.utils.ShowUtils;
import zzsk.com.basic_module.view.MultiStateView;

public class IntegraExchangeFragment extends BaseFragment implements MyOrderView, AdapterClickListener {
    private IntegraExchangeOrderPresenter presenter;
    @BindView(R.id.rv_fragment_order)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * The adapter is built on this same list, so the list is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<MallBean> orderList = new ArrayList<>();
    @BindView(R.id.mulstate)
    MultiStateView mulState;
    private String mStatus = "";
    private int mPageIndex = 1;
    /**
     * Five orders per page; this size also drives the no-more-data check in getData.
     */
    private int mPageSize = 5;
    private IntegraExchangeFragmentAdapter mFragmentAdapter;
    /**
     * True for a refresh, where the list is replaced; false for load-more, where the list is
     * appended.
     */
    private boolean isRefresh = true;

    public static IntegraExchangeFragment instance() {
        return new IntegraExchangeFragment();
    }

    @Override
    public void error(String msg) {
        if (refreshLayout != null) {
            if (isRefresh) {
                // Passing false marks the gesture as failed, so the header or footer stops without
                // a success state.
                refreshLayout.finishRefresh(false);
            } else {
                refreshLayout.finishLoadMore(false);
            }
        }

        // The retry button calls autoRefresh, which runs onRefresh and so reloads from page 1 with
        // isRefresh set.
        mulState.showEmpaty(R.mipmap.ic_no_value, "重试", msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshLayout.autoRefresh();
            }
        });
    }

    @Override
    public void getData(JSONObject json) throws JSONException {
        // A load-more response is added after what is already shown; a refresh response starts
        // from an empty list.
        if (isRefresh) orderList.clear();
        orderList.addAll(MyIntegraOrderHelper.getOrderData(json.getJSONArray("list")));
        if (orderList.size() == 0) {
            mulState.setImageAndButton(R.mipmap.ic_no_value, "暂无信息");
            mulState.setNoButtonViewState(2);
        } else {
            mulState.setNoButtonViewState(0);
        }
        // If fewer rows are held than full pages would give, the last page was short. On page 2
        // with size 5 the check is 10 > size, so 8 rows ends paging while 10 rows leaves load-more
        // open.
        if (mPageIndex * mPageSize > orderList.size()) {
            refreshLayout.setNoMoreData(true);
        } else {
            refreshLayout.setNoMoreData(false);
        }
        // Advanced only after a successful response, so a failed load-more asks for the same page
        // again.
        mPageIndex++;
        if (mFragmentAdapter != null)
            mFragmentAdapter.notifyDataSetChanged();

        if (isRefresh) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void del(JSONObject json) {

    }

    @Override
    public void buy_error(String msg) {
    }

    @Override
    public void receivingGoods(JSONObject json) {

    }

    @Override
    public void yssh(JSONObject json) {

    }

    @Override
    public void againBuy(JSONObject json) throws JSONException {
        ShowUtils.showToast(json.getString("message"));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped while a request is in flight, so a resume does not start a second, overlapping
        // load.
        if (presenter != null && !presenter.isLoading) {
            mPageIndex = 1;
            orderList.clear();
            if (mFragmentAdapter != null)
                mFragmentAdapter.notifyDataSetChanged();
            if (presenter != null)
                presenter.getOrder(mStatus, mPageIndex, mPageSize);
        }
    }

    @Override
    public void start() {
        // The blocking Loading dialog appears only when no refresh or load-more gesture is active,
        // since those show their own indicator.
        if (refreshLayout.getState() == RefreshState.None)
            Loading.show();
    }

    @Override
    public void stop() {

        Loading.close();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_integra_exchange;
    }

    @Override
    protected void initData2() {
        // The null check limits setup and the first request to one run, even if initData2 is
        // called again.
        if (presenter == null) {
            presenter = new IntegraExchangeOrderPresenter(this);
            Bundle bundle = getArguments();
            if (null != bundle)
                mStatus = bundle.getString("status");
            if (mFragmentAdapter == null) {
                mFragmentAdapter = new IntegraExchangeFragmentAdapter(getContext(), orderList);
                mFragmentAdapter.setClickListener(this);
                // 1 = vertical orientation
                recyclerView.setLayoutManager(new SkLinearLayoutManager(activity, 1, false));
                recyclerView.setAdapter(mFragmentAdapter);
                recyclerView.setHasFixedSize(true);
                recyclerView.setNestedScrollingEnabled(false);
            }

            refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    isRefresh = false;
                    // mPageIndex already points at the next page, because getData advanced it
                    // after the previous response.
                    presenter.getOrder(mStatus, mPageIndex, mPageSize);

                }

                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    isRefresh = true;
                    mPageIndex = 1;
                    presenter.getOrder(mStatus, mPageIndex, mPageSize);
                }
            });
            mPageIndex = 1;
            presenter.getOrder(mStatus, mPageIndex, mPageSize);
        }
    }

    @Override
    public void click(int groupPosition, int childPosition) {

    }

}
