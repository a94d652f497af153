/*
 * Shows the user's record of won prizes. onCreate starts an automatic refresh, and its listener
 * asks the presenter for the list. sucess rebuilds the rows from the response and switches between
 * the list and an empty placeholder. error(int, String) ends the refresh as failed and shows the
 * message in the same placeholder. The start, stop and one-argument error callbacks do nothing.
 */
package com.sc.yichuan.view.mine.luck_draw;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sc.yichuan.R;
import com.sc.yichuan.adapter.WinPrizeAdapter;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.bean.PrizeEntity;
import com.sc.yichuan.internet.iview.TagView;
import com.sc.yichuan.internet.presenter.WinPrizePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.adapter.SkLinearLayoutManager;
import zzsk.com.basic_module.view.MultiStateView;

/**
 * 中奖记录
 */
public class WinPrizeActivity extends BaseActivity implements TagView {


    @BindView(R.id.rv_history)
    RecyclerView rvHistory;
    @BindView(R.id.srl_history)
    SmartRefreshLayout srlHistory;
    @BindView(R.id.msv_history)
    MultiStateView msvHistory;
    private WinPrizePresenter presenter;

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void error(String msg) {

    }

    @Override
    public void error(int id, String msg) {
        // finishRefresh(false) ends the pull-to-refresh state as a failure, and the placeholder
        // then shows the error text.
        srlHistory.finishRefresh(false);
        msvHistory.showEmpaty(R.mipmap.ic_no_value, msg);
    }

    private WinPrizeAdapter mAdapter;
    private ArrayList<PrizeEntity> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_history);
        ButterKnife.bind(this);
        setToolBarWhite("中奖记录");
        presenter = new WinPrizePresenter(this);
        srlHistory.setOnRefreshListener(refreshlayout -> {
            presenter.getPrize();
        });
        // autoRefresh starts a refresh that calls the listener above, so the first load goes
        // through the same path as a manual pull.
        srlHistory.autoRefresh();
        mAdapter = new WinPrizeAdapter(this, mList);
        rvHistory.setLayoutManager(new SkLinearLayoutManager(this));
        rvHistory.setAdapter(mAdapter);
    }

    @Override
    public void sucess(int code, JSONObject jsonObject) throws JSONException {
        // Each response replaces the whole list.
        mList.clear();
        // getJSONArray throws when Source is missing, but optString gives "" for an absent field,
        // so one incomplete row is still added.
        JSONArray data = jsonObject.getJSONArray("Source");
        for (int i = 0; i < data.length(); i++) {
            JSONObject obj = data.getJSONObject(i);
            PrizeEntity entity = new PrizeEntity();
            entity.setDate(obj.optString("LuckyTime1"));
            entity.setPrize(obj.optString("PrizeName"));
            mList.add(entity);
        }
        // An empty array shows the no-prize placeholder instead of an empty list.
        if (mList.size() > 0) {
            msvHistory.showContent();
        } else {
            msvHistory.showEmpaty(R.mipmap.ic_no_value, "暂无中奖奖品");
        }
        mAdapter.notifyDataSetChanged();
        srlHistory.finishRefresh();
    }
}
