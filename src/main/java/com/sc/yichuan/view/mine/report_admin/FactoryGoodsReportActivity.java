/*
 * Shows a paged table of per-goods sales totals for a date range, loaded from a report endpoint.
 * onCreate sets the default range (first day of the month to today), fills the column headers,
 * connects pull-to-refresh and load-more to getContentData, and then starts an automatic refresh.
 * getContentData sends the shared fields mStartT, mEndT, pageIndex and pageSize, and its callbacks
 * use isRefresh to decide whether to replace or append rows and which indicator to finish.
 * pageIndex moves forward after each successful page until it equals the server's pageCount. The
 * date menu changes the range and triggers a new refresh.
 */
package com.sc.yichuan.view.mine.report_admin;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.basic.utils.http.HttpHelper;
import com.sc.yichuan.basic.utils.http.OnLoadResult;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.alrabex.table.ContentBean;
import com.alrabex.table.TableView;
import com.alrabex.table.TopBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.utils.DensityUtil;
import zzsk.com.basic_module.utils.TimeUtil;
import zzsk.com.basic_module.utils.share_preference.BaseShare;
import zzsk.com.basic_module.utils.share_preference.SPUtils;
import zzsk.com.basic_module.view.MultiStateView;
import zzsk.com.basic_module.view.doubletime.OnSureLisener;
import zzsk.com.basic_module.view.doubletime.TimeDilaogUtils;

public class FactoryGoodsReportActivity extends BaseActivity {

    /**
     * These three views are null until ButterKnife.bind runs in onCreate, which fills them through
     * the generated binding class.
     */
    @BindView(R.id.tab)
    TableView tab;
    @BindView(R.id.msv)
    MultiStateView msv;
    @BindView(R.id.mrl_factory_sale)
    SmartRefreshLayout mrlFactorySale;

    /**
     * cList and leList are parallel lists: entry i of each comes from the same JSON row. They
     * build up across pages and are cleared only when a refresh response arrives.
     */
    private ArrayList<ContentBean> cList = new ArrayList<>();
    private ArrayList<String> leList = new ArrayList<>();
    /**
     * Column headers, filled once by getTopData before they are passed to the table.
     */
    private ArrayList<TopBean> toList = new ArrayList<>();

    /**
     * Dates sent as ksrq and jsrq; set in onCreate and then replaced by the date dialog.
     */
    private String mStartT, mEndT;
    /**
     * Records which gesture started the current request, so the callbacks know whether to replace
     * or append rows and whether to finish the refresh or the load-more indicator.
     */
    private boolean isRefresh = true;
    /**
     * pageIndex is the 1-based number of the next page to request; onRefresh resets it to 1.
     */
    private int pageIndex = 1, pageSize = 30;

    /**
     * Requests one page for the current range and merges it into the table; the result arrives
     * through the OnLoadResult callbacks.
     */
    private void getContentData() {

        String startT = mStartT, endT = mEndT;
        int isP = pageIndex;

        int pagesize = pageSize;

        SPUtils.init();
        // The JSON body is built by string concatenation; every value, the page numbers included,
        // is sent as a quoted string, together with the user id read from BaseShare.
        HttpHelper
                .setValue("http://203.0.113.10:8081/jiekou/app_boss_report.ashx", "{\"type\":\"CJTopGoods\",\"ksrq\":\"" + startT + "\",\"jsrq\":\"" + endT
                        + "\",\"PageIndex\":\"" + isP + "\",\"pageSize\":\"" + pagesize + "\",\"user_id\":\"" +
                        BaseShare.getStringVlue("id") + "\"}")
                .loadDate(new OnLoadResult() {
                    @Override
                    public void loadError(String result) {
                        // A failed request only ends the indicator for the current gesture with a
                        // failure flag; the lists, the table and pageIndex stay as they were.
                        if (isRefresh) {
                            mrlFactorySale.finishRefresh(false);
                        } else {
                            mrlFactorySale.finishLoadMore(false);
                        }
                    }


                    @Override
                    public void loadValue(JSONObject result) {
                        try {
                            // The indicator is finished before parsing, so it stops even if
                            // parsing then throws. On a refresh the old rows are dropped so that
                            // only page 1 is shown; on load-more the new rows are appended.
                            if (isRefresh) {
                                leList.clear();
                                cList.clear();
                                mrlFactorySale.finishRefresh();
                            } else {
                                mrlFactorySale.finishLoadMore();
                            }
                            ContentBean cb;

                            // Result is an array of arrays: index 1 holds the data rows and index
                            // 2 the paging info. Index 0 is not read here.
                            JSONArray j = result.getJSONArray("Result").getJSONArray(1);
                            for (int i = 0; i < j.length(); i++) {
                                JSONObject o = j.getJSONObject(i);

                                cb = new ContentBean();
                                // The three cells are spec, quantity and tax amount, matching the
                                // headers in getTopData; the product name goes to the left column.
                                cb.setT0(o.getString("shpgg").trim());
                                cb.setT1(o.getString("num").trim());
                                cb.setT2(o.getString("taxamount"));
                                cb.setColor2(R.color.report_toll);
                                cList.add(cb);
                                leList.add(o.getString("spmch").trim());
                            }
                            // The whole accumulated lists are passed each time, not just the new
                            // page.
                            tab.setContents(cList);
                            tab.setLefts(leList);

                            // The check uses the accumulated size, so a load-more that returns no
                            // rows still shows the existing table.
                            if (cList.size() > 0) {
                                msv.setViewState(0);
                            } else {
                                msv.setImageAndButton(R.mipmap.ic_no_value,"没有数据，试试扩大搜索范围？");
                                msv.setViewState(2);
                            }
                            JSONArray st = result.getJSONArray("Result").getJSONArray(2);
                            JSONObject tt = st.getJSONObject(0);
                            // Example with pageCount 3: pages 1 and 2 each raise pageIndex, and
                            // page 3 matches, so no more data is set and pageIndex stays at 3. A
                            // refresh that returns only one page matches at once.
                            if (pageIndex == tt.getInt("pageCount")) {
                                mrlFactorySale.setNoMoreData(true);
                            } else {
                                pageIndex++;
                            }
                        } catch (JSONException e) {
                            // On a parse error the view shows the error state; any rows added
                            // before the failure stay in the lists.
                            e.printStackTrace();
                            msv.setImageAndButton(R.mipmap.error,"数据加载错误");
                            msv.setViewState(2);
                        }
                    }
                });
    }

    /**
     * Appends to toList, so it is meant to be called once; a second call would duplicate the
     * headers.
     */
    private void getTopData() {
        toList.add(new TopBean("规格"));
        toList.add(new TopBean("总销售数量"));
        toList.add(new TopBean("总金额(元)"));
    }


    /**
     * The order matters: views must be bound before use, and the headers are set before
     * autoRefresh triggers onRefresh and the first load.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_factory_goods_report);
        ButterKnife.bind(this);
        setToolBar("商品报表");
        mStartT = TimeUtil.getStringMonth() + "-01";//月份第一天
        mEndT = TimeUtil.getStringDateShort();//当前时间

        getTopData();
        tab.setTops(toList);

        // The left name column is given a fixed width of 83dp, converted to pixels.
        tab.setTitleWidth("名称", DensityUtil.dip2px(this, 83));

        mrlFactorySale.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isRefresh = false;
                getContentData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                // Clears the no-more-data flag left by an earlier last page, so load-more works
                // again after a refresh.
                mrlFactorySale.setNoMoreData(false);
                pageIndex = 1;
                getContentData();
            }
        });
        // Only onFooterMoving does work here: it calls tab.correctDeviation while the footer is
        // dragged. The other callbacks are empty.
        mrlFactorySale.setOnMultiPurposeListener(new OnMultiPurposeListener() {
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {

            }

            @Override
            public void onHeaderReleased(RefreshHeader header, int headerHeight, int maxDragHeight) {

            }

            @Override
            public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int maxDragHeight) {

            }

            @Override
            public void onHeaderFinish(RefreshHeader header, boolean success) {

            }

            @Override
            public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight) {
                tab.correctDeviation();
            }

            @Override
            public void onFooterReleased(RefreshFooter footer, int footerHeight, int maxDragHeight) {

            }

            @Override
            public void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int maxDragHeight) {

            }

            @Override
            public void onFooterFinish(RefreshFooter footer, boolean success) {

            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

            }
        });
        mrlFactorySale.autoRefresh();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search_date, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_search) {

            // The dialog opens with the current range. onStartSure only stores the start date, and
            // the reload happens in onEndSure after the end date is confirmed.
            TimeDilaogUtils.showCenterDialog(TimeUtil.strToDate(mStartT), TimeUtil.strToDate(mEndT), new OnSureLisener() {
                @Override
                public void onStartSure(Date date) {
                    // Picked dates are stored as yyyy-MM-dd, which is the form parsed back by
                    // TimeUtil.strToDate the next time the dialog opens.
                    mStartT = new SimpleDateFormat("yyyy-MM-dd").format(date);
                }

                @Override
                public void onEndSure(Date date) {
                    mEndT = new SimpleDateFormat("yyyy-MM-dd").format(date);
                    mrlFactorySale.autoRefresh();
                }
            });

        }
        return super.onOptionsItemSelected(item);
    }

}
