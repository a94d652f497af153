/*
 * Shows a paged, pull-to-refresh list of orders for one status taken from the fragment arguments.
 * MyOrderPresenter fetches the pages, and getData replaces or appends to orderList depending on
 * isRefresh, then updates the no-more-data flag and advances page. Refresh, load more, resume,
 * delete and confirm each set page and isRefresh before requesting, and all of them flow through
 * the same getData path. Item actions from OrderListAdapter arrive in click and are dispatched by
 * action code either to other screens or to presenter calls.
 */
package com.sc.yichuan.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.sc.yichuan.R;
import com.sc.yichuan.adapter.order.OrderListAdapter;
import com.sc.yichuan.basic.AdapterClickListener;
import com.sc.yichuan.basic.base.BaseFragment;
import com.sc.yichuan.basic.view.Loading;
import com.sc.yichuan.bean.goods.MallBean;
import com.sc.yichuan.bean.mine.MyOrderBean;
import com.sc.yichuan.helper.MyOrderHelper;
import com.sc.yichuan.internet.iview.MyOrderView;
import com.sc.yichuan.internet.presenter.MyOrderPresenter;
import com.sc.yichuan.view.goods.ReturnGoods1Activity;
import com.sc.yichuan.view.mine.LogisticsQueryActivity;
import com.sc.yichuan.view.mine.my_order.OrderDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.adapter.SkLinearLayoutManager;
import zzsk.com.basic_module.utils.AlertDialogUtil;
import zzsk.com.basic_module.utils.ShowUtils;
import zzsk.com.basic_module.view.MultiStateView;

/**
 * 订单
 */
public class OrderFragment extends BaseFragment implements MyOrderView, AdapterClickListener {
    @BindView(R.id.rv_fragment_order)
    RecyclerView rvFragmentOrder;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.mulState)
    MultiStateView mulState;

    /**
     * Shared with OrderListAdapter by reference; changed in place and followed by
     * notifyDataSetChanged.
     */
    private List<MallBean> orderList = new ArrayList<>();
    private OrderListAdapter orderAdapter;
    private MyOrderPresenter presenter;
    /**
     * Stays an empty string unless the arguments supply one, and is passed unchanged to every
     * getOrder call.
     */
    private String status = "";

    /**
     * The next page to request, starting at 1; getData increments it after each page it receives.
     */
    private int page = 1;

    /**
     * True makes the next getData replace the list; false makes it append.
     */
    private boolean isRefresh = true;

    private ArrayList<MyOrderBean> titleList;

    public static OrderFragment instance() {
        return new OrderFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }

    /**
     * 刷新加载
     */
    private void refresh() {
        // Pull-down goes back to page 1 and marks a refresh, so getData clears the old rows first.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                page = 1;
                presenter.getOrder(status, page);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is not changed here because getData already moved it past the last page it
                // received.
                isRefresh = false;
                presenter.getOrder(status, page);
            }
        });
    }

    @Override
    protected void initData2() {
        // Setup and the first request run once per instance, even if initData2 is called again.
        if (presenter == null) {
            presenter = new MyOrderPresenter(this);

            Bundle bundle = getArguments();
            if (bundle != null) {
                status = bundle.getString("status");
                titleList = new ArrayList<>();
                titleList = (ArrayList<MyOrderBean>) bundle.getSerializable("list");
            }
            if (orderAdapter == null) {
                orderAdapter = new OrderListAdapter(getContext(), orderList);
                orderAdapter.setClickListener(this);
                rvFragmentOrder.setLayoutManager(new SkLinearLayoutManager(activity, 1, false));
                rvFragmentOrder.setAdapter(orderAdapter);
                rvFragmentOrder.setHasFixedSize(true);
                rvFragmentOrder.setNestedScrollingEnabled(false);
            }
            refresh();
            // Always starts from the first page with isRefresh still at its initial true.
            page = 1;
            presenter.getOrder(status, page);
        }
    }

    @Override
    public void start() {
        // The loading dialog appears only when no pull-to-refresh or load-more animation is
        // running, so two indicators never show at once.
        if (refreshLayout.getState() == RefreshState.None) {
            Loading.show();
        }
    }

    @Override
    public void stop() {
        Loading.close();
    }

    @Override
    public void error(String errorMsg) {
        // refreshLayout becomes null once the binding is unbound, and an error may arrive after
        // that.
        if (refreshLayout != null) {
            // Passing false ends both animations and marks the operation as failed.
            refreshLayout.finishLoadMore(false);
            refreshLayout.finishRefresh(false);
        }

        mulState.setImageAndButton(R.mipmap.ic_no_value, "重试", "服务器未响应", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // autoRefresh fires the refresh listener, so a retry restarts from page 1.
                refreshLayout.autoRefresh();
            }
        });
        mulState.setButtonViewState(2);
    }

    @Override
    public void getData(JSONObject s) throws JSONException {
        if (isRefresh) {
            orderList.clear();
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        // MyOrderHelper turns the "list" array into MallBean rows, which are appended after any
        // clearing above.
        orderList.addAll(MyOrderHelper.getOrderData(s.getJSONArray("list")));
        if (orderList.size() == 0) {
            mulState.setImageAndButton(R.mipmap.ic_no_value, "暂无订单信息");
            mulState.setNoButtonViewState(2);
        } else {
            mulState.setNoButtonViewState(0);
        }
        // Treats each page as at most 10 rows and compares against the total loaded. On page 2
        // with 17 rows, 20 > 17, so there is no more data. With 20 rows, 20 is not greater than
        // 20, so load more stays enabled.
        if (page * 10 > orderList.size()) {
            refreshLayout.setNoMoreData(true);
        } else {
            refreshLayout.setNoMoreData(false);
        }
        // Incremented after the check above, so the next load more asks for the following page.
        page++;
        if (orderAdapter != null) {
            orderAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from page 1, including when returning from the detail screen. The
        // list is cleared here directly because isRefresh may still be false from an earlier load
        // more, which would make getData append.
        page = 1;
        orderList.clear();
        if (orderAdapter != null) {
            orderAdapter.notifyDataSetChanged();
        }
        // presenter stays null until initData2 has run, and in that case no request is sent here.
        if (presenter != null) {
            presenter.getOrder(status, page);
        }
    }

    /**
     * Request code for the order detail screen; when that screen closes, onResume reloads the
     * list.
     */
    private final int REQUEST_CODE = 0x12;

    @Override
    public void click(int action, final int position) {
        // Throws if position is outside orderList; the bean read here is used by actions 0 to 3.
        MallBean bean = orderList.get(position);
        // Action codes not listed here, such as 4, do nothing.
        switch (action) {
            case 0:
                Bundle bundle = new Bundle();
                bundle.putSerializable("mallBean", bean);
                startActivity(new Intent(getContext(), LogisticsQueryActivity.class).putExtras(bundle));
                break;
            case 1:
                presenter.againBuy(bean.getBillNo());
                break;
            case 2:
                Intent intent = new Intent(getContext(), OrderDetailActivity.class);
                Bundle bundle1 = new Bundle();
                bundle1.putSerializable("mallBean", bean);
                intent.putExtras(bundle1);
                startActivityForResult(intent, REQUEST_CODE);
                break;
            case 3://退货
                startActivity(new Intent(getContext(), ReturnGoods1Activity.class).putExtra("djbh", bean.getDingdanbh()).putExtra("status", bean.getState()));
                break;
            case 5:
                presenter.receivingGoods(orderList.get(position).getDingdanbh());
                break;
            case 6:
                // Deletion runs only after confirmation, and the row is looked up again when the
                // button is pressed, so it uses whatever order is at that index then.
                AlertDialogUtil.showDialog(getContext(), "确定要删除订单么", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.delOrder(orderList.get(position).getDingdanbh());
                    }
                });
                break;
            case 7:
                presenter.ysshOrder(orderList.get(position).getDingdanbh());
                break;
        }
    }

    @Override
    public void receivingGoods(JSONObject s) {
        ShowUtils.showToast("");
    }

    @Override
    public void del(JSONObject s) {
        // After a delete, the list is reloaded from page 1 and replaced.
        isRefresh = true;
        page = 1;
        presenter.getOrder(status, page);
    }

    @Override
    public void yssh(JSONObject s) {
        // After this action succeeds, the list is reloaded from page 1 in the same way as after a
        // delete.
        isRefresh = true;
        page = 1;
        presenter.getOrder(status, page);
    }

    @Override
    public void againBuy(JSONObject s) throws JSONException {
        // getString throws JSONException if the response has no "message".
        ShowUtils.showToast(s.getString("message"));
    }

    @Override
    public void buy_error(String errorMsg) {
        ShowUtils.showToast(errorMsg);
    }
}
