/*
 * Shows a paged consumption record using the same layout, adapter and row type as the top-up
 * history screen. RecordPresenter returns pages to getData() or failures to error(). isRefresh,
 * set in the SmartRefreshLayout listener before each request, tells both methods which gesture to
 * finish. There is no empty-state view here, and each row takes PayType, Addtime and Money as
 * received, with no sign added.
 */
package com.sc.yichuan.view.mine.recharge;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sc.yichuan.R;
import com.sc.yichuan.adapter.RechargeHistoryAdapter;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.bean.RechargeHistoryEntity;
import com.sc.yichuan.internet.iview.GetDataView;
import com.sc.yichuan.internet.presenter.RecordPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.adapter.SkLinearLayoutManager;

public class RecordActivity extends BaseActivity implements GetDataView{


    @BindView(R.id.rv_history)
    RecyclerView rvHistory;
    @BindView(R.id.srl_history)
    SmartRefreshLayout srlHistory;

    /**
     * The next page to request; reset to 1 on refresh and advanced after each successful reply.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    private boolean isRefresh = true;

    private RecordPresenter presenter;

    private RechargeHistoryAdapter mAdapter;
    private ArrayList<RechargeHistoryEntity> mList = new ArrayList<>();

    @Override
    public void error(String message) {
        // Ends the running gesture as failed without touching the list.
        if (isRefresh) {
            srlHistory.finishRefresh(false);
        } else {
            srlHistory.finishLoadMore(false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_history);
        ButterKnife.bind(this);

        setToolBar("消费记录");

        presenter = new RecordPresenter(this);
        srlHistory.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isRefresh = false;
                presenter.getData(pageIndex, pageSize);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                // The index is reset before the request, so a refresh always asks for page 1;
                // getData() then advances it to 2.
                pageIndex = 1;
                presenter.getData(pageIndex, pageSize);
            }
        });
        srlHistory.autoRefresh();
        mAdapter = new RechargeHistoryAdapter(this, mList);
        rvHistory.setLayoutManager(new SkLinearLayoutManager(this));
        rvHistory.setAdapter(mAdapter);
    }

    @Override
    public void getData(JSONObject json) throws JSONException {
        // A refresh replaces the rows; a load-more appends to them.
        if (isRefresh) {
            mList.clear();
        }
        JSONArray list = json.getJSONArray("list");
        for (int i = 0; i < list.length(); i++) {
            JSONObject jsonObject = list.getJSONObject(i);
            mList.add(new RechargeHistoryEntity(jsonObject.getString("PayType"), jsonObject.getString("Addtime"), jsonObject.getString("Money")));
        }
        // A short page means nothing is left. For example, pageIndex 1 with 20 rows gives 20 < 20
        // false, so load-more stays on. pageIndex then becomes 2, and a next page of 5 rows gives
        // 25 < 40, so no more are offered.
        if (mList.size() < pageIndex * pageSize) {
            srlHistory.setNoMoreData(true);
        } else {
            srlHistory.setNoMoreData(false);
        }
        pageIndex++;
        mAdapter.notifyDataSetChanged();

        if (isRefresh)
        {
            srlHistory.finishRefresh();
        }
        else
        {
            srlHistory.finishLoadMore();
        }
    }

    /**
     * No loading indicator is shown; progress is shown only by the refresh layout's own header and
     * footer.
     */
    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }
}
