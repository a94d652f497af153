/*
 * Shows a paged list of orders for one status, fetched through MyOrderPresenter, which reports
 * back through the MyOrderView callbacks. initData2 builds the presenter, adapter and refresh
 * listeners once and requests page 1 with getPtOrder. Pull-to-refresh asks for page 1 again and
 * load-more asks for mPageIndex. The shared isRefresh flag tells getData and error whether to
 * replace or append rows and which animation to finish. Taps arrive through click, which opens
 * logistics, detail or return screens or sends reorder and receipt requests whose results come
 * back as toasts.
 */
package com.sc.yichuan.fragment.v2;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.sc.yichuan.R;
import com.sc.yichuan.adapter.order.OrderListV2Adapter;
import com.sc.yichuan.basic.AdapterClickListener;
import com.sc.yichuan.basic.base.BaseFragment;
import com.sc.yichuan.basic.view.Loading;
import com.sc.yichuan.bean.goods.MallBean;
import com.sc.yichuan.helper.MyOrderHelper;
import com.sc.yichuan.internet.iview.MyOrderView;
import com.sc.yichuan.internet.presenter.MyOrderPresenter;
import com.sc.yichuan.receiver.MsgEvent;
import com.sc.yichuan.view.goods.ReturnGoods1Activity;
import com.sc.yichuan.view.mine.my_order.ExpressDhActivity;
import com.sc.yichuan.view.mine.my_order.v2.OrderDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import me.jessyan.autosize.AutoSize;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.adapter.SkLinearLayoutManager;
import zzsk.com.basic_module.utils.ShowUtils;
import zzsk.com.basic_module.view.MultiStateView;

public class OrderPtFragment extends BaseFragment implements MyOrderView, AdapterClickListener {

    @BindView(R.id.rv_fragment_order)
    RecyclerView rvFragmentOrder;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.mulState)
    MultiStateView mulState;

    private MyOrderPresenter presenter;
    private List<MallBean> orderList = new ArrayList<>();
    private OrderListV2Adapter orderAdapter;

    /**
     * Status sent with every request and compared with MsgEvent.msg; initData2 reads it from the
     * "status" argument, and it becomes null if the arguments lack that key.
     */
    private String mStatus = "";

    /**
     * Next page to request: 1 before any reply, then raised by one in getData after each page is
     * added.
     */
    private int mPageIndex = 1;
    private int mPageSize = 10;
    /**
     * True for a refresh (replace rows, finish the refresh animation) and false for load-more
     * (append rows, finish the load-more animation); the onRefresh and onLoadMore listeners set it
     * before each request.
     */
    private boolean isRefresh = true;

    public static OrderPtFragment instance() {
        return new OrderPtFragment();
    }

    @Override
    public void click(int position, int data) {
        if (orderList.size() == 0) return;
        MallBean tmp = orderList.get(data);
        Bundle bundle;
        switch (position) {
            case 0://查看物流
                bundle = new Bundle();
                bundle.putString("add_time",tmp.getAdd_time());
                bundle.putString("address",tmp.getAddress());
                bundle.putString("djbh",tmp.getDingdanbh());
                startActivity(new Intent(getContext(), ExpressDhActivity.class).putExtras(bundle));
                break;
            case 1:
                // Reorder goes by getBillNo, unlike the other actions, which use getDingdanbh; the
                // reply reaches againBuy or buy_error.
                presenter.againBuy(tmp.getBillNo());
                break;
            case 2:
                // Orders with fewer than 4 items open the v2 detail screen and larger ones open
                // the v3 screen. Both use request code 18. For example, 3 items choose v2 and 4
                // choose v3.
                if (tmp.getList().size() < 4) {
                    startActivityForResult(new Intent(getContext()
                            , OrderDetailActivity.class).putExtra("djbh", tmp.getDingdanbh()), 18);
                } else {
                    startActivityForResult(new Intent(getContext()
                            , com.sc.yichuan.view.mine.my_order.v3.OrderDetailActivity.class).putExtra("djbh", tmp.getDingdanbh()), 18);
                }
                break;
            case 3:
                // The return screen gets the order number and its current state.
                startActivity(new Intent(getContext(), ReturnGoods1Activity.class)
                        .putExtra("djbh", tmp.getDingdanbh()).putExtra("status", tmp.getState()));
                break;
            case 4:
                break;
            case 5:
                // Confirms receipt; a successful reply reaches receivingGoods, which only shows a
                // toast and does not reload the list.
                presenter.receivingGoods(orderList.get(data).getDingdanbh());
                break;
            default:
                break;
        }
    }

    @Override
    public void start() {
        // The blocking Loading dialog appears only when no pull or load-more animation is running,
        // so a user-started refresh does not show two indicators.
        if (refreshLayout.getState() == RefreshState.None) {
            Loading.show();
        }
    }

    @Override
    public void error(String msg) {
        // Stops whichever animation isRefresh says is running and marks it failed; the retry
        // button then calls autoRefresh, which goes through onRefresh and asks for page 1.
        if (refreshLayout != null) {
            if (isRefresh) {
                refreshLayout.finishRefresh(false);
            } else {
                refreshLayout.finishLoadMore(false);
            }
        }
        mulState.showEmpaty(R.mipmap.ic_no_value, "重试", msg, view -> refreshLayout.autoRefresh());
    }

    @Override
    public void stop() {
        Loading.close();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    protected void initData2() {
        // Setup runs once per instance: presenter stays non-null afterwards, so later initData2
        // calls do nothing.
        if (presenter == null) {
            presenter = new MyOrderPresenter(this);
            Bundle bundle = getArguments();
            if (bundle != null) {
                mStatus = bundle.getString("status");
            }
            if (orderAdapter == null) {
                // The adapter shares orderList itself, so every change to the list below must be
                // followed by notifyDataSetChanged.
                orderAdapter = new OrderListV2Adapter(getContext(), orderList,false);
                orderAdapter.setClickListener(this);

                rvFragmentOrder.setLayoutManager(new SkLinearLayoutManager(activity, RecyclerView.VERTICAL, false));
                rvFragmentOrder.setAdapter(orderAdapter);
                rvFragmentOrder.setHasFixedSize(true);
                rvFragmentOrder.setNestedScrollingEnabled(false);
            }

            refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull final RefreshLayout refreshlayout) {
                    // Load-more asks for mPageIndex, which getData has already moved past the last
                    // page shown.
                    isRefresh = false;
                    presenter.getPtOrder(mStatus, mPageIndex, mPageSize);
                }

                @Override
                public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
                    isRefresh = true;
                    // Refresh asks for page 1 directly and leaves mPageIndex alone; getData
                    // rewinds it when the reply arrives.
                    presenter.getPtOrder(mStatus, 1, mPageSize);
                }
            });
            mPageIndex = 1;
            presenter.getPtOrder(mStatus, mPageIndex, mPageSize);
        }
    }

    @Override
    public void getData(JSONObject obj) throws JSONException {
        // On refresh, old rows are dropped and the counter rewound before the new page is
        // appended.
        if (isRefresh) {
            orderList.clear();
            mPageIndex = 1;
        }
        JSONArray array = obj.getJSONArray("list");
        List<MallBean> tmpList = MyOrderHelper.getOrderDataV2(array);
        orderList.addAll(tmpList);
        if (orderList.size() == 0) {
            mulState.setImageAndButton(R.mipmap.ic_no_value, "暂无订单信息");
            mulState.setNoButtonViewState(2);
        } else {
            mulState.setNoButtonViewState(0);
        }
        // Fewer rows than full pages so far means the last page was short. For example, after page
        // 2 of size 10 there are 20 rows if it was full (20 > 20 false, keep loading) but 15 if
        // not (20 > 15, no more data).
        if (mPageIndex * mPageSize > orderList.size()) {
            refreshLayout.setNoMoreData(true);
        } else {
            refreshLayout.setNoMoreData(false);
        }
        mPageIndex = mPageIndex + 1;
        if (orderAdapter != null) {
            orderAdapter.notifyDataSetChanged();
        }
        if (isRefresh) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * del and yssh are required by MyOrderView and do nothing here.
     */
    @Override
    public void del(JSONObject obj) {
    }

    @Override
    public void yssh(JSONObject obj) {
    }

    @Override
    public void receivingGoods(JSONObject obj) {
        ShowUtils.showToast("签收成功！");
    }

    @Override
    public void againBuy(JSONObject obj) throws JSONException {
        // Shows the reply's "message" text; getString throws JSONException if that key is absent.
        ShowUtils.showToast(obj.getString("message"));
    }

    @Override
    public void buy_error(String msg) {
        ShowUtils.showToast(msg);
    }

    @Subscribe
    @Override
    public void onEventBus(MsgEvent msgEvent) {
        // Refreshes only for order-list events whose msg equals this list's status.
        if (msgEvent.flag == MsgEvent.FLAG_MY_ORDER && msgEvent.msg.equals(mStatus)) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // requireNonNull throws NullPointerException if the fragment has no activity at this
        // point.
        AutoSize.checkAndInit(Objects.requireNonNull(getActivity()).getApplication());
        // Reloads page 1 on each resume once set up, unless a request is in flight. This also
        // follows returns from the detail and return screens. The rows and page counter are reset
        // here, so the reply starts from an empty list whichever mode isRefresh holds.
        if (presenter != null && !presenter.isLoading) {
            mPageIndex = 1;
            orderList.clear();
            if (orderAdapter != null) {
                orderAdapter.notifyDataSetChanged();
            }
            if (presenter != null)
                presenter.getPtOrder(mStatus, mPageIndex, mPageSize);
        }
    }
}
