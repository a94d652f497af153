/*
 * Shows the paged list of past top-ups with pull-to-refresh and load-more. The SmartRefreshLayout
 * listener sets isRefresh and asks RechargePresenter for a page. The presenter answers through
 * history() on success or error() on failure, and both read isRefresh to finish the matching
 * gesture. history() adds rows, switches the MultiStateView between empty text and content, and
 * works out from pageIndex and pageSize whether more pages remain. The other RechargeView
 * callbacks do nothing here.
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
import com.sc.yichuan.internet.iview.RechargeView;
import com.sc.yichuan.internet.presenter.RechargePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.adapter.SkLinearLayoutManager;
import zzsk.com.basic_module.view.MultiStateView;

public class RechargeHistoryActivity extends BaseActivity implements RechargeView {
    @BindView(R.id.rv_history)
    RecyclerView rvHistory;
    @BindView(R.id.srl_history)
    SmartRefreshLayout srlHistory;
    @BindView(R.id.msv_history)
    MultiStateView msvHistory;

    /**
     * The next page number that load-more requests, advanced after each successful reply.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    /**
     * Set before each request, so the reply knows whether it belongs to a refresh or a load-more.
     */
    private boolean isRefresh = true;

    private RechargePresenter presenter;

    private RechargeHistoryAdapter mAdapter;
    private ArrayList<RechargeHistoryEntity> mList = new ArrayList<>();

    @Override
    public void error(String message) {
        // Passing false ends the running gesture as failed; the list is left unchanged.
        if (isRefresh) {
            srlHistory.finishRefresh(false);
        } else {
            srlHistory.finishLoadMore(false);
        }
    }

    @Override
    public void history(JSONObject json) throws JSONException {
        // A refresh drops earlier rows so page 1 replaces the list; a load-more appends.
        if (isRefresh) {
            mList.clear();
            pageIndex = 1;
        }
        JSONArray list = json.getJSONArray("list");
        for (int i = 0; i < list.length(); i++) {
            JSONObject jsonObject = list.getJSONObject(i);
            // The amount is shown with a leading "+", so "100" becomes "+100".
            mList.add(new RechargeHistoryEntity(jsonObject.getString("Payment"), jsonObject.getString("AddTime"), "+" + jsonObject.getString("Fee")));
        }
        if (mList.size() == 0)
        {
            msvHistory.showEmpaty("您还没有充值过呢，快去充值吧！");
        }
        else
        {
            msvHistory.showContent();
        }
        // Fewer rows than pages times page size means the last page was short. For example, a
        // refresh returning 20 rows gives 20 < 20 false, so more may exist, and pageIndex becomes
        // 2. A load-more then returning 7 rows gives 27 < 40, so no more are offered.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_history);
        ButterKnife.bind(this);

        setToolBarWhite("充值明细");

        presenter = new RechargePresenter(this);
        srlHistory.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isRefresh = false;
                presenter.getHistory(pageIndex, pageSize);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                // A refresh requests page 1; the success handler resets and then advances the index.
                presenter.getHistory(1, pageSize);
            }
        });
        // autoRefresh starts the first load through onRefresh above.
        srlHistory.autoRefresh();
        mAdapter = new RechargeHistoryAdapter(this, mList);
        rvHistory.setLayoutManager(new SkLinearLayoutManager(this));
        rvHistory.setAdapter(mAdapter);
    }

    /**
     * This screen needs only history() and error() from RechargeView; the remaining callbacks,
     * including start and stop, are left empty.
     */
    @Override
    public void pay(JSONObject json) {

    }

    @Override
    public void recharge(JSONObject json) {

    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void type(JSONObject json) {

    }
}
