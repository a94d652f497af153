/*
 * Lists hb entries usable for a "money" amount from the intent, paged from SettlementPresenter,
 * and returns the tapped entry as a serializable "hb" extra. onCreate wires pull-to-refresh and
 * load-more to presenter.getHb, and autoRefresh triggers the first load through onRefresh. Of the
 * many SettlementView callbacks, only getHb and errorHb act: getHb turns a page into WdhbEntity
 * items, and errorHb ends the animation as failed and shows a toast. isRefresh and pageIndex are
 * shared between the listener that sends requests and these callbacks.
 */
package com.sc.yichuan.view.goods.settlement;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sc.yichuan.R;
import com.sc.yichuan.adapter.WdhbAdapter;
import com.sc.yichuan.basic.AdapterClickListener;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.bean.WdhbEntity;
import com.sc.yichuan.internet.iview.SettlementView;
import com.sc.yichuan.internet.presenter.SettlementPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.adapter.SkLinearLayoutManager;

public class SelectHbActivity extends BaseActivity implements SettlementView, AdapterClickListener {

    @BindView(R.id.rv_history)
    RecyclerView rvHistory;
    @BindView(R.id.srl_history)
    SmartRefreshLayout srlHistory;
    private int pageIndex = 1;
    private int pageSize = 20;
    private boolean isRefresh = true;
    private SettlementPresenter presenter;
    private ArrayList<WdhbEntity> mList = new ArrayList<>();
    private WdhbAdapter mAdapter;
    private String mMoney = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_hb);
        ButterKnife.bind(this);
        setToolBar("可使用红包");
        // getStringExtra yields null if "money" was not passed; the value goes to every request as
        // is.
        mMoney = getIntent().getStringExtra("money");
        presenter = new SettlementPresenter(this);
        srlHistory.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                isRefresh = false;
                presenter.getHb(pageIndex, pageSize, mMoney);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                isRefresh = true;
                pageIndex = 1;
                presenter.getHb(pageIndex, pageSize, mMoney);
            }
        });

        rvHistory.setBackgroundColor(getResources().getColor(R.color.jflsh_background));
        // The first page goes through the refresh listener rather than a direct call, so isRefresh
        // and pageIndex are set there and getHb ends it with finishRefresh.
        srlHistory.autoRefresh();

        mAdapter = new WdhbAdapter(this, mList);
        mAdapter.setClickListener(this);
        rvHistory.setLayoutManager(new SkLinearLayoutManager(this));
        rvHistory.setAdapter(mAdapter);
    }


    /**
     * No loading dialog is used here; the refresh header is the only progress indicator.
     */
    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void error(String e) {

    }

    @Override
    public void saveResult(JSONObject object) {

    }

    @Override
    public void getCredit(JSONObject object) {

    }

    @Override
    public void getPayState(JSONObject object) {

    }

    @Override
    public void getOrderStatus(JSONObject object) {

    }

    @Override
    public void getCoupon(JSONObject object) {

    }

    @Override
    public void getAddress(JSONObject object) {

    }

    @Override
    public void getCar(JSONObject object) {

    }

    @Override
    public void calculation(JSONObject object) {

    }

    @Override
    public void getHb(JSONObject object) throws JSONException {
        // A refresh replaces the list; a load-more appends.
        if (isRefresh) mList.clear();
        JSONArray jsonArray = object.getJSONArray("list");
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject data = jsonArray.getJSONObject(i);
            WdhbEntity entity = new WdhbEntity();
            // Date and time are left empty, and every entry gets the same fixed remark.
            entity.setDate("");
            entity.setTime("");
            // getInt throws JSONException when BonusAmount is missing or not numeric.
            entity.setFee(data.getInt("BonusAmount"));
            entity.setRemark("充值赠送");
            entity.setId(data.getString("Id"));
            mList.add(entity);
        }
        // Example with page size 20: page 1 fills 20, and 20 < 20 is false, so more may exist;
        // page 2 adds 5, and 25 < 40 marks no more data.
        if (mList.size() < pageIndex * pageSize) {
            srlHistory.setNoMoreData(true);
        } else {
            srlHistory.setNoMoreData(false);
        }
        // Unlike the coupon list, the page advances even when the response is empty.
        pageIndex++;
        mAdapter.notifyDataSetChanged();
        if (isRefresh)
            srlHistory.finishRefresh();
        else
            srlHistory.finishLoadMore();
    }

    @Override
    public void errorHb(String e) {
        if (isRefresh)
            srlHistory.finishRefresh(false);
        else
            srlHistory.finishLoadMore(false);
        // A toast is shown for a failed refresh and for a failed load-more alike.
        Toast.makeText(this, e, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void errorAddress(String e) {

    }

    @Override
    public void errorCoupon(String e) {

    }

    @Override
    public void errorCredit(String e) {

    }

    @Override
    public void errorOrderStatus(String e) {

    }

    @Override
    public void errorPay(String e) {

    }

    @Override
    public void click(int type, int position) {
        Bundle bundle = new Bundle();
        // putSerializable requires WdhbEntity to be Serializable; the result code is 0.
        bundle.putSerializable("hb", mList.get(position));
        setResult(0, new Intent().putExtras(bundle));
        finish();
    }
}
