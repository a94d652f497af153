/*
 * Lists the user's bonus entries page by page, filtered by status tabs. It implements the broad
 * SettlementView callback interface but acts only on start, stop, error, getHb and errorHb.
 * SettlementPresenter.getHb fetches a page using the current pageIndex and mTarget. A tab click
 * sets mTarget and calls setCoupon, which starts again from page 1; pull-to-refresh and load-more
 * reuse the same filter. getHb uses pageIndex == 1 to decide whether to replace or append rows, so
 * pageIndex must be updated before each request.
 */
package com.sc.yichuan.view.mine;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sc.yichuan.R;
import com.sc.yichuan.adapter.WdhbAdapter;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.basic.view.Loading;
import com.sc.yichuan.bean.WdhbEntity;
import com.sc.yichuan.internet.iview.SettlementView;
import com.sc.yichuan.internet.presenter.SettlementPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.adapter.SkLinearLayoutManager;
import zzsk.com.basic_module.view.MultiStateView;

public class MyHongBaoActivity extends BaseActivity implements SettlementView {

    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.mulState)
    MultiStateView mulState;
    @BindView(R.id.title_bar_back)
    ImageView titleBarBack;
    @BindView(R.id.title_bar_title)
    TextView titleBarTitle;
    @BindView(R.id.title_bar_righttext)
    TextView titleBarRighttext;
    @BindView(R.id.title_bart_relative)
    RelativeLayout toll;
    @BindView(R.id.my_coupon_tyq)
    TextView myCouponTyq;
    @BindView(R.id.my_coupon_ppq)
    TextView myCouponPpq;
    @BindView(R.id.my_coupon_flq)
    TextView myCouponFlq;
    @BindView(R.id.my_coupon_dlq)
    TextView myCouponDlq;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Shared by reference with WdhbAdapter, so it is only cleared and appended in place.
     */
    private ArrayList<WdhbEntity> mList = new ArrayList<>();
    private WdhbAdapter mAdapter;
    private SettlementPresenter presenter;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.view3)
    View view3;
    /**
     * Page last requested. Load-more advances it before the request, and errorHb steps it back if
     * the request fails.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    /**
     * Filter passed with every request and changed by the two visible tabs; the other tabs keep the
     * last value.
     */
    private String mTarget = "unused";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
        ButterKnife.bind(this);
        // Runs right after binding because it restyles and hides bound views.
        initView();

        presenter = new SettlementPresenter(this);

        mAdapter = new WdhbAdapter(this, mList);

        recycleview.setLayoutManager(new SkLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recycleview.setAdapter(mAdapter);
        recycleview.setHasFixedSize(true);
        recycleview.setNestedScrollingEnabled(false);

        // Pull-to-refresh and load-more send mTarget as the filter.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the request so that getHb sees a page above 1 and appends.
                pageIndex += 1;
                presenter.getHb(pageIndex, pageSize, "", mTarget);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Back to page 1 so getHb clears the list and sets the no-more flag afresh.
                pageIndex = 1;
                presenter.getHb(pageIndex, pageSize, "", mTarget);
            }
        });

        // Must come after the presenter is created, because setCoupon sends the first request with
        // the default filter and highlights the first tab.
        setCoupon(0);
    }

    private void initView() {
        toll.setBackgroundResource(R.drawable.bk_shixin_jianbian_fromred_toorange);
        titleBarTitle.setText("我的红包");
        myCouponTyq.setTextColor(getResources().getColor(R.color.orangered));
        myCouponPpq.setTextColor(getResources().getColor(R.color.heise));
        titleBarBack.setImageDrawable(getResources().getDrawable(R.drawable.ic_arrow_back_white_24dp));


        // The second tab and view2 are hidden, and the first and third tabs get the labels for the
        // states onClick stores in mTarget.
        view2.setVisibility(View.GONE);
        myCouponPpq.setVisibility(View.GONE);
        myCouponTyq.setText("未使用");
        myCouponFlq.setText("已使用");
    }

    /**
     * 设置当前优惠券文本
     */
    private void setCoupon(int id) {
        // The request goes out before the colours change and uses whatever mTarget the caller has
        // just set. The list itself is cleared later, when getHb sees page 1.
        pageIndex = 1;
        presenter.getHb(pageIndex, pageSize, "", mTarget);
        // All four tabs go back to heise before the chosen one turns orangered: 0 highlights
        // myCouponTyq, 1 myCouponFlq, 2 myCouponPpq and 3 myCouponDlq. Any other id leaves all
        // four reset.
        myCouponTyq.setTextColor(getResources().getColor(R.color.heise));
        myCouponFlq.setTextColor(getResources().getColor(R.color.heise));
        myCouponPpq.setTextColor(getResources().getColor(R.color.heise));
        myCouponDlq.setTextColor(getResources().getColor(R.color.heise));
        switch (id) {
            case 0:
                myCouponTyq.setTextColor(getResources().getColor(R.color.orangered));
                break;
            case 1:
                myCouponFlq.setTextColor(getResources().getColor(R.color.orangered));
                break;
            case 2:
                myCouponPpq.setTextColor(getResources().getColor(R.color.orangered));
                break;
            case 3:
                myCouponDlq.setTextColor(getResources().getColor(R.color.orangered));
                break;
        }
    }

    @Override
    public void start() {
        // The overlay appears only for requests not driven by the refresh gesture, such as tab
        // switches and the first load. stop closes it under the same check.
        if (refreshLayout.getState() == RefreshState.None) {
            Loading.show();
        }

    }

    @Override
    public void stop() {
        if (refreshLayout.getState() == RefreshState.None) {
            Loading.close();
        }
    }

    @Override
    public void error(String msg) {
        // Stops the refresh header as failed and shows the state-2 placeholder with the message,
        // whichever page was loading.
        refreshLayout.finishRefresh(false);

        mulState.setImageAndButton(R.mipmap.ic_no_value, "", msg, null);
        mulState.setViewState(2);
    }

    /**
     * This callback and the other empty SettlementView callbacks below do nothing. This screen
     * uses only the bonus list request.
     */
    @Override
    public void calculation(JSONObject data) {

    }

    @Override
    public void saveResult(JSONObject data) {

    }

    @Override
    public void getCoupon(JSONObject data) {

    }

    @Override
    public void errorCoupon(String msg) {

    }

    @Override
    public void getCredit(JSONObject data) {

    }

    @Override
    public void errorCredit(String msg) {

    }

    @Override
    public void getHb(JSONObject data) throws JSONException {

        JSONArray arr = data.getJSONArray("list");
        // A page shorter than pageSize is taken as the last one. Example: with pageSize 20, 20
        // rows keep loading on, while 12 rows end it. On page 1 this sets the flag directly; on
        // later pages it finishes the footer with no more data.
        boolean noMore = arr.length() < pageSize;
        if (pageIndex == 1) {
            mList.clear();
            refreshLayout.finishRefresh();
            refreshLayout.setNoMoreData(noMore);
        } else if (noMore) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore();
        }
        for (int i = 0; i < arr.length(); i++) {
            JSONObject item = arr.getJSONObject(i);
            WdhbEntity entity = new WdhbEntity();
            entity.setDate("");
            entity.setTime("");
            // Only Id and BonusAmount come from the server, and BonusAmount is read as an int.
            // Date and time stay blank and the remark is a fixed label.
            entity.setFee(item.getInt("BonusAmount"));
            entity.setRemark("充值赠送");
            entity.setId(item.getString("Id"));
            mList.add(entity);
        }

        // The placeholder depends on the whole list, not on this page, so an empty later page
        // keeps the existing rows visible.
        if (mList.size() == 0) {
            mulState.setImageAndButton(R.mipmap.ic_no_value, "", "您没有可用的红哦~", null);
            mulState.setViewState(2);
        } else {
            mulState.setViewState(0);
        }

        mAdapter.notifyDataSetChanged();

    }

    @Override
    public void errorHb(String msg) {
        // Undoes the page advance made by onLoadMore, so the next load-more asks for the same
        // page. Example: page 3 fails, pageIndex goes back to 2, and the next pull asks for 3
        // again. A failure on page 1 changes nothing here.
        if (pageIndex > 1) {
            pageIndex -= 1;
            refreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void errorPay(String msg) {

    }

    @Override
    public void getAddress(JSONObject data) {

    }

    @Override
    public void errorAddress(String msg) {

    }

    @Override
    public void getPayState(JSONObject data) {

    }

    @Override
    public void getCar(JSONObject data) {

    }

    @Override
    public void getOrderStatus(JSONObject data) {

    }

    @Override
    public void errorOrderStatus(String msg) {

    }

    @OnClick({R.id.title_bar_back, R.id.my_coupon_tyq, R.id.my_coupon_flq, R.id.my_coupon_ppq, R.id.my_coupon_dlq})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_bar_back:
                finish();
                break;
            case R.id.my_coupon_tyq:
                // mTarget must be set before setCoupon, because setCoupon sends the request right
                // away.
                mTarget = "unused";
                setCoupon(0);
                break;
            case R.id.my_coupon_ppq:
                setCoupon(2);
                break;
            case R.id.my_coupon_flq:
                mTarget = "used";
                setCoupon(1);
                break;
            case R.id.my_coupon_dlq:
                setCoupon(3);
                break;
        }
    }
}
