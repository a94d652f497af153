/*
 * Shows the user's balance, the period's expenditure and income totals, and a paged list of
 * balance records for a date range that defaults to the current month. onCreate binds the views,
 * sets the range and asks BalancePresenter for page 1. The presenter answers through the TagView
 * callbacks: start/stop, sucess and error. Refresh, load-more and the month picker all call
 * getBalanceV2 with the shared fields mPageIndex, mPageSize, mStartDate and mEndDate. isRefresh
 * records which kind of request is in flight, so the response either replaces mList or extends it.
 */
package com.sc.yichuan.view.mine.balance.v2;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sc.yichuan.R;
import com.sc.yichuan.adapter.BalanceHistoryAdapter;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.basic.view.Loading;
import com.sc.yichuan.bean.BalanceHistoryEntity;
import com.sc.yichuan.internet.iview.TagView;
import com.sc.yichuan.internet.presenter.BalancePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.manager.AppManager;
import zzsk.com.basic_module.utils.SmartRefreshUtils;
import zzsk.com.basic_module.utils.TimeUtil;
import zzsk.com.basic_module.view.MultiStateView;
import zzsk.com.basic_module.view.doubletime.OnSureLisener;
import zzsk.com.basic_module.view.doubletime.TimeDilaogUtils;
import zzsk.com.basic_module.view.doubletime.bean.DateType;

public class BalanceActivity extends BaseActivity implements TagView {
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.ll_toll)
    LinearLayout llToll;
    @BindView(R.id.rv_dj)
    RecyclerView rvDj;
    @BindView(R.id.tv_yue)
    TextView tvYue;
    @BindView(R.id.tv_zhc)
    TextView tvZhc;
    @BindView(R.id.tv_shr)
    TextView tvShr;
    @BindView(R.id.tv_xfjl)
    TextView tvXfjl;
    @BindView(R.id.srl_balance)
    SmartRefreshLayout srlBalance;
    @BindView(R.id.tv_zhc_m)
    TextView tvZhcM;
    @BindView(R.id.tv_shr_m)
    TextView tvShrM;
    @BindView(R.id.msv_dj)
    MultiStateView msvDj;
    private BalanceHistoryAdapter mAdapter;
    private String mMonth = "";
    /**
     * The adapter holds this list itself, so rows change only by mutating mList and then calling
     * notifyDataSetChanged; the field is final and is never swapped for another list.
     */
    private final ArrayList<BalanceHistoryEntity> mList = new ArrayList<>();
    /**
     * Set before each request: true for a pull refresh or a newly picked month, false for
     * load-more. sucess and error read it to choose between clearing and appending, and to pick
     * which finish call to make.
     */
    private boolean isRefresh = false;
    /**
     * Next page to request. It starts at 1, goes up by one after each successful response, and
     * refresh() resets it to 1.
     */
    private int mPageIndex = 1;
    private final int mPageSize = 50;
    private BalancePresenter presenter;
    private String mStartDate = "", mEndDate = "";

    /**
     * Prefixes the month label held in mMonth to the income, expenditure and record-list headings.
     * It runs at start-up and again after a new month is picked.
     */
    private void initRefresMonth() {
        tvShrM.setText(mMonth + "收入");
        tvZhcM.setText(mMonth + "支出");
        tvXfjl.setText(mMonth + "消费记录");
    }

    @Override
    public void start() {
        Loading.show();
    }

    @Override
    public void stop() {
        Loading.close();
    }


    @Override
    public void sucess(int code, JSONObject object) throws JSONException {
        // Old rows are cleared only when the refreshed response arrives, so the previous list
        // stays visible while the request runs.
        if (isRefresh) {
            mList.clear();
        }
        // optString falls back to "0" when a total is missing, and a missing "list" array simply
        // adds no rows.
        tvYue.setText(object.optString("balance", "0"));
        tvZhc.setText(object.optString("Expenditure", "0"));
        tvShr.setText(object.optString("Income", "0"));
        JSONArray jsonArray = object.optJSONArray("list");
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject itemJson = jsonArray.getJSONObject(i);
                BalanceHistoryEntity entity = new BalanceHistoryEntity();
                entity.setAmount(itemJson.optString("amount"));
                entity.setDate(itemJson.optString("addTime"));
                entity.setState(itemJson.optString("remark"));
                mList.add(entity);
            }
        }
        // No more data once the rows fall short of a full set of pages. On page 1 with size 50, 50
        // rows gives 50 > 50, which is false, so load-more stays on; 30 rows gives 50 > 30, which
        // is true, so load-more stops.
        srlBalance.setNoMoreData(mPageIndex * mPageSize > mList.size());
        // The empty-state view appears only when the merged list has no rows at all, not when a
        // single page comes back empty.
        if (mList.size() == 0)
            msvDj.setEmpty(R.mipmap.ic_no_value, "没有消费记录");
        else
            msvDj.showContent();
        if (isRefresh) {
            srlBalance.finishRefresh();
        } else {
            srlBalance.finishLoadMore();
        }
        // Incremented after the check above, so the next load-more asks for the following page.
        mPageIndex++;
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void error(int code, String msg) {
        // A failed request only ends the matching refresh or load-more animation as failed.
        // mPageIndex and mList are left as they were, so the next attempt asks for the same page
        // again.
        if (isRefresh) {
            srlBalance.finishRefresh(false);
        } else {
            srlBalance.finishLoadMore(false);
        }
    }

    @Override
    public void error(String msg) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance2);
        ButterKnife.bind(this);
        // Top padding equal to the status bar height keeps the header from sitting under the bar.
        llToll.setPadding(0, AppManager.getAndroidBarHeight(this), 0, 0);
        SmartRefreshUtils.installWhite();
        presenter = new BalancePresenter(this);
        // Default range: the start is the month string from TimeUtil with "-01" appended, and the
        // end is TimeUtil's short date string.
        mStartDate = TimeUtil.getStringMonth() + "-01";
        mEndDate = TimeUtil.getStringDateShort();
        tvDate.setText(TimeUtil.getDateChinaYM());
        mMonth = TimeUtil.getDateChinaM();
        mAdapter = new BalanceHistoryAdapter(this, mList);
        rvDj.setLayoutManager(new LinearLayoutManager(this));
        rvDj.setAdapter(mAdapter);
        rvDj.setNestedScrollingEnabled(false);
        initRefresMonth();
        srlBalance.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Uses the current mPageIndex, which the last successful response already moved on
                // to the next page.
                isRefresh = false;
                presenter.getBalanceV2(mPageIndex, mPageSize, mStartDate, mEndDate);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });
        presenter.getBalanceV2(mPageIndex, mPageSize, mStartDate, mEndDate);
    }

    /**
     * Resets paging and re-enables load-more before asking for page 1. mList is cleared later, in
     * sucess, because isRefresh is now true.
     */
    private void refresh() {
        isRefresh = true;
        mPageIndex = 1;
        srlBalance.setNoMoreData(false);
        presenter.getBalanceV2(mPageIndex, mPageSize, mStartDate, mEndDate);
    }

    @OnClick({R.id.iv_back, R.id.ll_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_date:
                // The picker opens on the month currently shown in tvDate, parsed back from its
                // text; only the start callback acts on the choice.
                TimeDilaogUtils.showDatePickDialog("月消费记录", TimeUtil.strToDateChineYM(tvDate.getText().toString())
                        , DateType.TYPE_CHINE_YM, new OnSureLisener() {
                            @Override
                            public void onStartSure(Date date) {
                                mMonth = new SimpleDateFormat("MM月", Locale.CHINA).format(date);
                                // The start becomes the picked month formatted as "yyyy-MM" plus
                                // "-01", and the end is whatever TimeUtil derives from that start,
                                // before the headings are relabelled and page 1 is reloaded.
                                mStartDate = new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(date) + "-01";
                                mEndDate = TimeUtil.getEndDateOfMonth(mStartDate);
                                tvDate.setText(new SimpleDateFormat("yyyy年MM月", Locale.CHINA).format(date));
                                initRefresMonth();
                                refresh();
                            }

                            @Override
                            public void onEndSure(Date date) {
                            }
                        });
                break;
            default:

        }
    }
}
