/*
 * Shows the user's red-envelope entries as a paged list that WdhbPresenter fetches, with this
 * activity acting as its GetDataView callback. A pull to refresh sets isRefresh and resets
 * pageIndex to 1, while load-more keeps the current pageIndex. Both then call presenter.getData.
 * When the response arrives, isRefresh decides whether the list is replaced or appended to, and
 * whether finishRefresh or finishLoadMore closes the spinner. pageIndex is advanced only after a
 * page is parsed, so a failed request leaves it unchanged and the next load-more asks for the same
 * page again.
 */
package com.sc.yichuan.view.mine;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sc.yichuan.R;
import com.sc.yichuan.adapter.WdhbAdapter;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.bean.WdhbEntity;
import com.sc.yichuan.internet.iview.GetDataView;
import com.sc.yichuan.internet.presenter.WdhbPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.adapter.SkLinearLayoutManager;
import zzsk.com.basic_module.view.MultiStateView;

public class MyRedEnvelopesActivity extends BaseActivity implements GetDataView {
    @BindView(R.id.rv_history)
    RecyclerView rvHistory;
    @BindView(R.id.srl_history)
    SmartRefreshLayout srlHistory;
    @BindView(R.id.msv_history)
    MultiStateView msvHistory;
    /**
     * 1-based number of the next page to request; getData advances it after each parsed page.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    /**
     * Set by the listener just before each request and read when the answer comes back, so request
     * and response must be paired one at a time.
     */
    private boolean isRefresh = true;
    private WdhbPresenter presenter;
    private WdhbAdapter mAdapter;
    private ArrayList<WdhbEntity> mList = new ArrayList<>();

    /**
     * Left empty: progress shows in the refresh layout's header and footer, not in a separate
     * loader.
     */
    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_history);
        ButterKnife.bind(this);
        setToolBar("我的红包");
        presenter = new WdhbPresenter(this);
        srlHistory.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                isRefresh = false;
                presenter.getData(pageIndex, pageSize);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                isRefresh = true;
                pageIndex = 1;
                presenter.getData(pageIndex, pageSize);
            }
        });
        rvHistory.setBackgroundColor(getResources().getColor(R.color.jflsh_background));
        // autoRefresh runs the same onRefresh path as a manual pull, so the first page comes
        // through the listener above; the adapter is bound just after to mList, which that
        // response fills.
        srlHistory.autoRefresh();
        mAdapter = new WdhbAdapter(this, mList);
        rvHistory.setLayoutManager(new SkLinearLayoutManager(this));
        rvHistory.setAdapter(mAdapter);
    }

    @Override
    public void error(String error) {
        // Only closes the matching indicator as failed; mList and pageIndex stay as they were, so
        // retrying repeats the same page.
        if (isRefresh) {
            srlHistory.finishRefresh(false);
        } else {
            srlHistory.finishLoadMore(false);
        }
    }

    @Override
    public void getData(JSONObject result) throws JSONException {
        // A refresh replaces the whole list; a load-more appends to what is already shown.
        if (isRefresh) {
            mList.clear();
        }
        // A missing "list" key throws JSONException out of this method after a refresh has already
        // cleared mList; date and time are left empty, the amount is read as an int and the remark
        // is fixed.
        JSONArray jsonArray = result.getJSONArray("list");
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            WdhbEntity entity = new WdhbEntity();
            entity.setDate("");
            entity.setTime("");
            entity.setFee(jsonObject.getInt("BonusAmount"));
            entity.setRemark("充值赠送");
            entity.setId(jsonObject.getString("Id"));
            mList.add(entity);
        }
        // The empty state depends on the whole accumulated list, so it can only appear after a
        // refresh that returns no rows.
        if (mList.size() == 0) {
            msvHistory.showEmpaty("您还没有可用红包！");
        } else {
            msvHistory.showContent();
        }
        // mList holds every page loaded so far, so it is compared with pageIndex * pageSize. With
        // pageSize 20 and 20 rows on page 1, 20 < 20 is false and more can load. If page 2 brings
        // only 15, the total is 35 < 40 and no more is set.
        if (mList.size() < pageIndex * pageSize) {
            srlHistory.setNoMoreData(true);
        } else {
            srlHistory.setNoMoreData(false);
        }
        // Incremented after the threshold check, so the check above still uses the page just
        // received.
        pageIndex++;
        mAdapter.notifyDataSetChanged();
        if (isRefresh) {
            srlHistory.finishRefresh();
        } else {
            srlHistory.finishLoadMore();
        }
    }
}
