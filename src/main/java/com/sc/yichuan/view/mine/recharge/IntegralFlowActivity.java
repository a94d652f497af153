/*
 * Shows a paged history list inside a pull-to-refresh layout, with an empty-state view for
 * failures and empty results. A pull-down, including the automatic first refresh, sets isRefresh
 * and resets pageIndex to 1 before asking JflshPresenter for a page; a pull-up asks for the
 * current pageIndex. The presenter answers through getData or error, and both read isRefresh to
 * decide whether to replace the list and which indicator to finish. The adapter holds mList
 * itself, so changes appear after notifyDataSetChanged.
 */
package com.sc.yichuan.view.mine.recharge;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sc.yichuan.R;
import com.sc.yichuan.adapter.JflshAdapter;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.bean.JflshEntity;
import com.sc.yichuan.internet.iview.GetDataView;
import com.sc.yichuan.internet.presenter.JflshPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.adapter.SkLinearLayoutManager;
import zzsk.com.basic_module.view.MultiStateView;

public class IntegralFlowActivity extends BaseActivity implements GetDataView {
    @BindView(R.id.rv_history)
    RecyclerView rvHistory;
    @BindView(R.id.srl_history)
    SmartRefreshLayout srlHistory;
    @BindView(R.id.msv_history)
    MultiStateView msvHistory;
    private JflshPresenter presenter;
    /**
     * pageIndex is the next page to request; it starts at 1 and only a successful getData advances
     * it.
     */
    private int pageIndex = 1, pageSize = 20;
    /**
     * Records which gesture started the pending request.
     */
    private boolean isRefresh = true;
    private ArrayList<JflshEntity> mList = new ArrayList<>();
    private JflshAdapter mAdapter;
    @Override
    public void error(String s) {
        if (isRefresh) {
            srlHistory.finishRefresh(false);
        } else {
            srlHistory.finishLoadMore(false);
        }
        // The empty state replaces the list after a failed refresh; a failed load-more keeps the loaded rows.
        if (isRefresh) {
            msvHistory.showEmpaty(R.mipmap.ic_no_value, s);
        }
    }

    @Override
    public void getData(JSONObject jsonObject) throws JSONException {
        if (isRefresh) {
            mList.clear();
            pageIndex = 1;
        }
        // getJSONArray and the typed getters throw JSONException when "data" or a key is missing,
        // or when lcjf is not numeric, so the method stops before pageIndex advances or any
        // indicator is finished.
        JSONArray jsonArray = jsonObject.getJSONArray("data");
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
            JflshEntity entity = new JflshEntity();
            entity.setDate(jsonObject1.getString("rq"));
            entity.setTime(jsonObject1.getString("ontime"));
            entity.setJf(jsonObject1.getInt("lcjf"));
            entity.setName(jsonObject1.getString("beizhu"));
            entity.setId(jsonObject1.getString("id"));
            mList.add(entity);
        }

        // Compares the rows loaded so far with full pages. With pageSize 20, a first page of 15
        // rows gives 15 < 20 and stops load-more, while a second page that brings the total to 40
        // gives 40 < 40, which is false, so load-more stays on.
        if (mList.size() < pageIndex * pageSize) {
            srlHistory.setNoMoreData(true);
        } else {
            srlHistory.setNoMoreData(false);
        }
        if (mList.size() > 0) {
            msvHistory.showContent();
        } else {
            msvHistory.showEmpaty(R.mipmap.ic_no_value, "没有数据");
        }
        pageIndex++;
        mAdapter.notifyDataSetChanged();
        if (isRefresh) {
            srlHistory.finishRefresh();
        } else {
            srlHistory.finishLoadMore();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_history);
        ButterKnife.bind(this);
        setToolBarWhite("积分流水");
        presenter = new JflshPresenter(this);
        srlHistory.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isRefresh = false;
                presenter.getData(pageIndex, pageSize);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                // Page 1 is requested; getData resets pageIndex only when that reply arrives, so a
                // failed refresh leaves load-more on the page it had reached.
                presenter.getData(1, pageSize);
            }
        });
        srlHistory.autoRefresh();
        mAdapter=new JflshAdapter(this,mList);
        rvHistory.setLayoutManager(new SkLinearLayoutManager(this));
       rvHistory.setAdapter(mAdapter);
    }

    /**
     * start and stop are GetDataView callbacks, and this screen does nothing on either.
     */
    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }
}
