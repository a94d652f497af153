/*
 * Shows a ranked table of the top-selling mall goods for a date range, loaded from a report
 * endpoint. onCreate sets the range from the first of the current month to today and fills the
 * five column headers once. It also hooks the pull-to-refresh layout so that each refresh calls
 * getContentData, and its autoRefresh call starts the first load. getContentData posts a JSON
 * request with the current mStartT and mEndT, rebuilds the row and rank lists from the response,
 * and switches the MultiStateView to content, empty or error. The search menu opens a two-date
 * dialog, and confirming the end date stores it and refreshes again.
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

import zzsk.com.basic_module.utils.TimeUtil;
import zzsk.com.basic_module.utils.share_preference.BaseShare;
import zzsk.com.basic_module.utils.share_preference.SPUtils;
import zzsk.com.basic_module.view.MultiStateView;
import zzsk.com.basic_module.view.doubletime.OnSureLisener;
import zzsk.com.basic_module.view.doubletime.TimeDilaogUtils;

public class GoodsTopReportActivity extends BaseActivity {

    @BindView(R.id.tab)
    TableView tab;
    @BindView(R.id.msv)
    MultiStateView msv;
    @BindView(R.id.mrl_goodstop)
    SmartRefreshLayout mrlGoodstop;
    /**
     * Row data and rank labels for the TableView, cleared and refilled on each successful load;
     * toList holds the column headers and is filled once in onCreate.
     */
    private ArrayList<ContentBean> cList = new ArrayList<>();
    private ArrayList<String> leList = new ArrayList<>();
    private ArrayList<TopBean> toList = new ArrayList<>();
    /**
     * Date range as yyyy-MM-dd strings, sent as ksrq and jsrq and passed back into the dialog
     * through TimeUtil.strToDate, so both must keep that format.
     */
    private String mStartT, mEndT;

    private void getContentData() {
        String ksrq = mStartT, jsrq = mEndT;
        SPUtils.init();
        // Request body built by concatenation: a fixed first page of 30 rows plus the stored user
        // id, read from shared preferences after SPUtils.init().
        String string = "{\"type\":\"TopGoods\",\"ksrq\":\"" + ksrq + "\",\"jsrq\":\"" + jsrq + "\",\"PageIndex\":\"1\",\"pageSize\":\"30\",\"user_id\":\"" + BaseShare.getStringVlue("id") + "\"}";
        HttpHelper.setValue("http://203.0.113.10:8081/jiekou/app_boss_report.ashx", string).loadDate(new OnLoadResult() {
            @Override
            public void loadError(String errorMessage) {
                // Ends the refresh as failed so the header stops, then shows the error image and
                // message with view state 2.
                mrlGoodstop.finishRefresh(false);
                msv.setImageAndButton(R.mipmap.error, "服务器链接错误");
                msv.setViewState(2);
            }

            @Override
            public void loadValue(JSONObject jsonObject) {
                try {
                    // The refresh is ended before parsing, so a JSONException below still leaves
                    // the layout idle.
                    mrlGoodstop.finishRefresh();
                    // The lists are cleared only once a response arrives, so a failed request
                    // keeps the previous rows on screen.
                    leList.clear();
                    cList.clear();
                    // Rows come from the first inner array of Result, so the response has the
                    // shape {Result: [[row, ...], ...]}; a missing key or an empty outer array
                    // throws JSONException and is handled in the catch.
                    JSONArray array = jsonObject.getJSONArray("Result").getJSONArray(0);
                    for (int i = 0; i < array.length(); i++) {
                        // Rank labels are 1-based positions in server order; the third row gets
                        // "3".
                        leList.add((i + 1) + "");
                        JSONObject o = array.getJSONObject(i);
                        ContentBean bean = new ContentBean();
                        // Fields go into T0..T4 in header order: name, quantity, amount, spec,
                        // maker; only the first two are trimmed.
                        bean.setT0(o.getString("spmch").trim());
                        bean.setT1(o.getString("num").trim());
                        bean.setT2(o.getString("taxamount"));
                        bean.setT3(o.getString("shpgg"));
                        bean.setT4(o.getString("shengccj"));

                        bean.setColor2(R.color.report_toll);

                        cList.add(bean);
                    }
                    // The table is updated even with empty lists, so old rows are cleared before
                    // the empty view shows.
                    tab.setContents(cList);
                    tab.setLefts(leList);

                    // View state 0 is used when rows exist; otherwise the no-data image and hint
                    // use state 2, the same state as the error paths.
                    if (cList.size() > 0) {
                        msv.setViewState(0);
                    } else {
                        msv.setImageAndButton(R.mipmap.ic_no_value, "没有数据，试试扩大搜索范围？");
                        msv.setViewState(2);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    msv.setImageAndButton(R.mipmap.error, "数据加载错误");
                    msv.setViewState(2);
                }
            }
        });
    }

    private void getTopData() {
        // Headers must match the T0..T4 order set per row; this appends, so a second call would
        // duplicate the columns.
        toList.add(new TopBean("名称"));
        toList.add(new TopBean("总销售数量"));
        toList.add(new TopBean("总金额"));
        toList.add(new TopBean("规格"));
        toList.add(new TopBean("厂家"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_top_report);
        ButterKnife.bind(this);
        setToolBar("商城商品TOP");
        // Default range runs from the month string plus "-01" to today's short date string.
        mStartT = TimeUtil.getStringMonth() + "-01";
        mEndT = TimeUtil.getStringDateShort();
        getTopData();
        // Headers are in place before the first load, so rows arrive into an existing column
        // layout.
        tab.setTops(toList);
        mrlGoodstop.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getContentData();
            }
        });
        // autoRefresh fires the listener above, which performs the first load.
        mrlGoodstop.autoRefresh();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search_date, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_search) {
            // The dialog opens with the current range; picking a start only stores it, and picking
            // an end stores it and refreshes, which sends both dates.
            TimeDilaogUtils.showCenterDialog(TimeUtil.strToDate(mStartT), TimeUtil.strToDate(mEndT), new OnSureLisener() {
                @Override
                public void onEndSure(Date date) {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    mEndT = simpleDateFormat.format(date);
                    mrlGoodstop.autoRefresh();
                }

                @Override
                public void onStartSure(Date date) {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    mStartT = simpleDateFormat.format(date);
                }
            });
        }
        // Every item, including the search action, is also passed to the superclass.
        return super.onOptionsItemSelected(item);
    }
}
