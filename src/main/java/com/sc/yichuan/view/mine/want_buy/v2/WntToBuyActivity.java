/*
 * Shows the user's purchase requests as a paged list and opens NewPurchaseActivity to add one.
 * Every load goes through WntBuyPresenter.getBuyData, and the reply comes back to getData or
 * error. isRefresh is set just before each request and tells those callbacks whether to replace
 * the list or append to it. pageIndex holds the page that the next load-more will ask for.
 * Returning from NewPurchaseActivity triggers a page-1 reload.
 */
package com.sc.yichuan.view.mine.want_buy.v2;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sc.yichuan.R;
import com.sc.yichuan.adapter.WntBuyAdapter;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.basic.view.Loading;
import com.sc.yichuan.bean.main.MineBean;
import com.sc.yichuan.internet.iview.WntBuyView;
import com.sc.yichuan.internet.presenter.WntBuyPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.adapter.SkLinearLayoutManager;
import zzsk.com.basic_module.manager.AppManager;
import zzsk.com.basic_module.utils.ShowUtils;
import zzsk.com.basic_module.view.MultiStateView;

/**
 * 功能:采购列表
 */
public class WntToBuyActivity extends BaseActivity implements WntBuyView {

    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.mulState)
    MultiStateView mulState;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private WntBuyPresenter presenter;
    private WntBuyAdapter mAdapter;

    /**
     * Next page to request: it starts at 1, is reset to 1 by each refresh reply, and is advanced
     * only when a page comes back full.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    private boolean isRefresh = true;
    /**
     * Passed to WntBuyAdapter and changed in place; each change is followed by
     * notifyDataSetChanged.
     */
    private ArrayList<MineBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wnt_to_buy);

        ButterKnife.bind(this);
        setToolBarWhite("我的求购");
        presenter = new WntBuyPresenter(this);

        mAdapter = new WntBuyAdapter(this, list);
        recycleview.setLayoutManager(new SkLinearLayoutManager(AppManager.context));
        recycleview.setAdapter(mAdapter);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more uses the current pageIndex, which getData has already moved past the
                // last full page.
                isRefresh = false;
                presenter.getBuyData(pageIndex, pageSize);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                // A refresh requests page 1. getData then resets the index and clears the list
                // before adding rows.
                presenter.getBuyData(1, pageSize);
            }
        });

        // The first load runs with isRefresh still true, so its reply follows the refresh path.
        presenter.getBuyData(pageIndex, pageSize);
    }

    @Override
    public void save(JSONObject obj) {

    }

    @Override
    public void error(String error) {
        // A failed refresh replaces the screen with the empty state and the message; a failed
        // load-more only shows a toast and keeps the rows already shown.
        if (isRefresh) {
            refreshLayout.finishRefresh();
            mulState.showEmpaty(R.mipmap.ic_no_value, error);
        } else {
            refreshLayout.finishLoadMore();
            ShowUtils.showToast(error);
        }
    }

    @Override
    public void getData(JSONObject obj) {
        try {
            // getJSONObject throws JSONException when requrementList is absent, and the catch
            // below turns that into an error call.
            JSONObject requrementList = obj.getJSONObject("requrementList");
            JSONArray jsonArray = requrementList.optJSONArray("Requrements");
            // The list is cleared only after the reply has been parsed this far, so a refresh that
            // fails earlier keeps the previous rows in list.
            if (isRefresh) {
                list.clear();
                pageIndex = 1;
                refreshLayout.finishRefresh();
            } else {
                refreshLayout.finishLoadMore();
            }
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jo = (JSONObject) jsonArray.get(i);
                // Each string is trimmed. The seventh MineBean argument is always an empty string,
                // and BuySpec fills both the sixth and the eighth.
                list.add(new MineBean(
                        jo.getString("BuyName").trim(),
                        jo.getString("BuyTel").trim(),
                        jo.getString("RecordDate").trim(),
                        jo.getString("BuyGoods").trim(),
                        jo.getString("ProductName").trim(),
                        jo.getString("BuySpec").trim(),
                        "",
                        jo.getString("BuySpec").trim(),
                        jo.getString("BuyPrice").trim(),
                        jo.getString("Message").trim()
                ));

            }

            // An empty list after the reply shows the empty state with its own message instead of
            // the content.
            if (list.size() == 0) {
                mulState.showEmpaty(R.mipmap.ic_no_value, "您还没有采购订单，这里是空的~");
            } else {
                mulState.showContent();
                // A short page marks the end. With pageSize 20, a first page of 20 rows gives 1*20
                // > 20 false, so pageIndex becomes 2. A second page of 5 rows leaves 25, and 2*20
                // = 40 > 25, so no-more-data is set and pageIndex stays 2.
                if (pageIndex * pageSize > list.size()) {
                    refreshLayout.setNoMoreData(true);
                } else {
                    refreshLayout.setNoMoreData(false);
                    pageIndex++;
                }
            }

            mAdapter.notifyDataSetChanged();
        } catch (JSONException e) {
            // Rows parsed before the failing one stay in list, so the adapter is notified before
            // error runs with the current isRefresh.
            e.printStackTrace();
            mAdapter.notifyDataSetChanged();
            error("数据解析失败");
        }
    }

    @Override
    public void start() {
        // The loading dialog appears only when the refresh layout is idle, so pull-to-refresh and
        // load-more rely on the layout's own indicators.
        if (refreshLayout.getState() == RefreshState.None)
            Loading.show();
    }

    @Override
    public void stop() {
        if (refreshLayout.getState() == RefreshState.None)
            Loading.close();
    }

    @OnClick(R.id.flotBtn)
    public void onViewClicked() {
        Intent intent = new Intent(AppManager.activity,NewPurchaseActivity.class);
        // Request code 0; onActivityResult checks neither it nor the result code.
        startActivityForResult(intent, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from NewPurchaseActivity, whether saved or backed out, reloads page 1 through
        // the refresh path.
        isRefresh = true;
        presenter.getBuyData(1, pageSize);
    }
}
