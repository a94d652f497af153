/*
 * Shows one table row per region with order count, customer count and tax amount for a date range,
 * plus a summary row on top. Unlike the goods report there is no paging: each refresh replaces the
 * whole table with a single response. onCreate sets the default range (first day of the month to
 * today), fills the headers, connects pull-to-refresh to getContentData and starts an automatic
 * refresh. The date menu changes mStartT and mEndT and refreshes again.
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
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.alrabex.table.ContentBean;
import com.alrabex.table.TableView;
import com.alrabex.table.TopBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.utils.DecimalUtil;
import zzsk.com.basic_module.utils.DensityUtil;
import zzsk.com.basic_module.utils.TimeUtil;
import zzsk.com.basic_module.utils.share_preference.BaseShare;
import zzsk.com.basic_module.utils.share_preference.SPUtils;
import zzsk.com.basic_module.view.MultiStateView;
import zzsk.com.basic_module.view.doubletime.OnSureLisener;
import zzsk.com.basic_module.view.doubletime.TimeDilaogUtils;

public class FactorySaleReportActivity extends BaseActivity {

    @BindView(R.id.tab)
    TableView tab;
    @BindView(R.id.msv)
    MultiStateView msv;
    @BindView(R.id.mrl_factory_sale)
    SmartRefreshLayout mrlFactorySale;

    /**
     * Parallel lists: entry i of each belongs to the same region, and index 0 is the summary row
     * once a response has been parsed.
     */
    private ArrayList<ContentBean> cList = new ArrayList<>();
    private ArrayList<String> leList = new ArrayList<>();
    private ArrayList<TopBean> toList = new ArrayList<>();
    /**
     * Start and end dates sent as ksrq and jsrq in each request.
     */
    private String mStartT, mEndT;


    /**
     * Fetches all rows for the range and rebuilds the table together with the summary row.
     */
    private void getContentData() {

        String s = mStartT, e = mEndT;

        SPUtils.init();
        HttpHelper
                .setValue("http://203.0.113.10:8081/jiekou/app_boss_report.ashx", "{\"type\":\"CJStatistics\",\"ksrq\":\"" + s + "\",\"jsrq\":\"" + e
                        + "\",\"user_id\":\""+BaseShare.getStringVlue("id")+"\"}")
                .loadDate(new OnLoadResult() {
                    @Override
                    public void loadError(String result) {
                        // On failure the refresh ends with a failure flag and the error state is
                        // shown; the previous lists are not cleared.
                        mrlFactorySale.finishRefresh(false);
                        msv.setImageAndButton(R.mipmap.error,"服务器链接错误");
                        msv.setViewState(2);
                    }


                    @Override
                    public void loadValue(JSONObject result) {
                        try {
                            // The refresh is finished and the lists are cleared before parsing, so
                            // a parse error leaves them empty or partly filled.
                            mrlFactorySale.finishRefresh();
                            leList.clear();
                            cList.clear();
                            // The data rows come from index 0 of the Result array.
                            JSONArray j = result.getJSONArray("Result").getJSONArray(0);
                            // All three running totals start at 0. Each row adds its values
                            // through DecimalUtil.add, so rows with order_count 2 and 5 give a
                            // summary of 7.
                            Number numOrders = 0, numCoustmes = numOrders, numJe = numCoustmes;

                            for (int i = 0; i < j.length(); i++) {
                                JSONObject o = j.getJSONObject(i);
                                ContentBean cb = new ContentBean();

                                long kh = o.getLong("order_count");
                                long qf = o.getLong("user_count");
                                // The amount is narrowed to float before it is displayed and
                                // summed, so both the cell text and the total use the float value.
                                float jt = (float) o.getDouble("taxamount");
                                cb.setT0(kh + "");
                                cb.setT1(qf + "");
                                cb.setT2(jt + "");
                                cb.setColor2(R.color.report_toll);
                                cList.add(cb);
                                leList.add(o.getString("flname"));

                                numOrders = DecimalUtil.add(numOrders, kh);
                                numCoustmes = DecimalUtil.add(numCoustmes, qf);
                                numJe = DecimalUtil.add(numJe, jt);

                            }

                            ContentBean cbhz = new ContentBean();
                            cbhz.setT0(numOrders + "");
                            cbhz.setT1(numCoustmes + "");
                            cbhz.setT2(numJe + "");
                            cbhz.setColor2(R.color.report_toll);


                            // The summary row is built after the loop and inserted at index 0 in
                            // both lists, which keeps its label and cells aligned.
                            cList.add(0,cbhz);
                            leList.add(0,"汇总");

                            tab.setContents(cList);
                            tab.setLefts(leList);

                            // j.length() is checked instead of cList, because cList always holds
                            // the summary row. With no rows, the summary is all zeros and the
                            // empty state is shown.
                            if (j.length() > 0) {
                                msv.setViewState(0);
                            } else {
                                msv.setImageAndButton(R.mipmap.ic_no_value,"没有数据，试试扩大搜索范围？");
                                msv.setViewState(2);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A parse error shows the error state instead of the table.
                            msv.setImageAndButton(R.mipmap.error,"数据加载错误");
                            msv.setViewState(2);
                        }
                    }
                });
    }

    /**
     * Headers with icons; appends to toList, so it is meant to be called once.
     */
    private void getTopData() {
        toList.add(new TopBean("总订单(个)", R.mipmap.tab_order));
        toList.add(new TopBean("总客户(人)", R.mipmap.tab_kh));
        toList.add(new TopBean("总金额(元)", R.mipmap.tab_amount));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_factory_sale_report);
        setToolBar("大区销售");
        ButterKnife.bind(this);
        mStartT = TimeUtil.getStringMonth() + "-01";//月份第一天
        mEndT = TimeUtil.getStringDateShort();//当前时间

        getTopData();

        // The left name column is given a fixed width of 83dp, converted to pixels.
        tab.setTitleWidth("名称", DensityUtil.dip2px(this, 83));
        tab.setTops(toList);

        // Each refresh reloads the full range; no load-more listener is set.
        mrlFactorySale.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getContentData();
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

            // The start date is only stored when picked; confirming the end date stores it and
            // triggers the reload.
            TimeDilaogUtils.showCenterDialog(TimeUtil.strToDate(mStartT), TimeUtil.strToDate(mEndT), new OnSureLisener() {
                @Override
                public void onStartSure(Date date) {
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
