/*
 * Shows order counts, customer counts and amounts per salesman for a date range, ends the list
 * with a total row, and lets the user sort the rows by amount. onCreate styles the header, builds
 * the adapter over mlist, sets the default range and starts a refresh. Each refresh calls getData,
 * which posts the range and the salesman filter and rebuilds mlist from the reply. The date
 * picker, the salesman search screen (answered through onActivityResult) and the amount header
 * change the shared state mStime, mEtime, mValues and isPositive, then refresh or re-sort. After
 * each successful load setAmountSort runs with isPositive reset, so the list starts in descending
 * amount order.
 */
package com.sc.yichuan.view.mine.report_summary;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.common.collect.Ordering;
import com.sc.yichuan.R;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.basic.utils.http.HttpHelper;
import com.sc.yichuan.basic.utils.http.OnLoadResult;
import com.sc.yichuan.basic.view.dialog.ShowMessageDialog;
import com.sc.yichuan.basic.view.popuwindow.BusinessdetailsPopuwindow;
import com.sc.yichuan.bean.mine.OrderTrackBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;
import zzsk.com.basic_module.adapter.SkLinearLayoutManager;
import zzsk.com.basic_module.utils.DecimalUtil;
import zzsk.com.basic_module.utils.ShowUtils;
import zzsk.com.basic_module.utils.TimeUtil;
import zzsk.com.basic_module.utils.share_preference.BaseShare;
import zzsk.com.basic_module.utils.share_preference.SPUtils;
import zzsk.com.basic_module.view.MultiStateView;
import zzsk.com.basic_module.view.doubletime.OnSureLisener;
import zzsk.com.basic_module.view.doubletime.TimeDilaogUtils;
import zzsk.com.basic_module.view.doubletime.bean.DateType;

public class OrderSummaryActivity extends BaseActivity {
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvSaleman)
    TextView tvSaleman;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.mulState)
    MultiStateView mulState;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tvSalesman)
    TextView tvSalesman;
    @BindView(R.id.tvOrdernum)
    TextView tvOrdernum;
    @BindView(R.id.tvOrderprice)
    TextView tvOrderprice;
    @BindView(R.id.tvKh)
    TextView tvKh;
    /**
     * Built over mlist itself, so refilling or sorting mlist changes what it shows once it is
     * notified.
     */
    private PerfectAdapter adapter;
    /**
     * Start and end dates, sent as s_rq and e_rq and also passed to the detail popup; set in
     * onCreate, then replaced by the date picker as yyyy-MM-dd strings.
     */
    private String mStime, mEtime;
    private List<OrderTrackBean> mlist = new ArrayList<>();
    /**
     * Salesman filter, sent as values; it is an empty string until a salesman is picked and
     * whenever '全部' is picked.
     */
    private String mValues = "";

    /**
     * Date label built in two steps by the picker: the start callback resets it, and the end
     * callback appends the end date.
     */
    private String timeContent = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without an Intent there is no salesman to read, so the current filter stays.
        if (data == null) return;
        switch (requestCode) {
            case REQUEST_CODE:
                mValues = data.getStringExtra("salesman");
                tvSaleman.setText(mValues);
                // The label keeps the picked text, but the request gets an empty filter for '全部'.
                if (mValues.equals("全部")) mValues = "";
                // autoRefresh fires the refresh listener, which calls getData with the new filter.
                refreshLayout.autoRefresh();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_summary);
        ButterKnife.bind(this);
        setToolBar("订单汇总");
        // The header cells use the same ids as the row cells in item_ordersummary.
        tvSalesman.setBackgroundResource(R.color.mediumslateblue);
        tvOrdernum.setBackgroundResource(R.color.mediumslateblue);
        tvOrderprice.setBackgroundResource(R.color.mediumslateblue);
        tvKh.setBackgroundResource(R.color.mediumslateblue);
        tvSalesman.setTextColor(getResources().getColor(R.color.white));
        tvOrdernum.setTextColor(getResources().getColor(R.color.white));
        tvOrderprice.setTextColor(getResources().getColor(R.color.white));
        tvKh.setTextColor(getResources().getColor(R.color.white));
        adapter = new PerfectAdapter(OrderSummaryActivity.this, R.layout.item_ordersummary, mlist) {
            @Override
            public void setData(PerfectViewholder viewholder, Object o) {
                final OrderTrackBean bean = (OrderTrackBean) o;
                viewholder.setText(R.id.tvSalesman, bean.getUsername());
                viewholder.setText(R.id.tvOrdernum, bean.getShnum());
                viewholder.setText(R.id.tvOrderprice, bean.getShprice());
                viewholder.setText(R.id.tvKh, bean.getKhnum());
                // A tap opens the detail popup for this salesman and the current range, anchored
                // to the view with id ll at the bottom center; the total row passes an empty name
                // instead of its label.
                viewholder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (bean.getUsername().equals("汇总"))
                            BusinessdetailsPopuwindow.init(activity).load("", mStime, mEtime).showAtLocation((View) findViewById(R.id.ll), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        else
                            BusinessdetailsPopuwindow.init(activity).load(bean.getUsername(), mStime, mEtime).showAtLocation((View) findViewById(R.id.ll), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

                    }
                });
                viewholder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        ShowMessageDialog.init(activity).setTextLocation(Gravity.LEFT).setMessage("业务员　　" + bean.getUsername() + "\n" + "总金额　　" + bean.getShprice() + "\n"
                                + "订单数量　" + bean.getShnum() + "\n" + "客户数量　" + bean.getKhnum()).show();
                        // Returning true consumes the event, so no click follows the dialog.
                        return true;
                    }
                });
            }
        };
        recycleview.setLayoutManager(new SkLinearLayoutManager(this));
        recycleview.addItemDecoration(new DividerItemDecoration(this, OrientationHelper.VERTICAL));
        recycleview.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                getData();
            }
        });
        // The default start is the month string from TimeUtil with '-01' appended, and the default
        // end is today's short date.
        mStime = TimeUtil.getStringMonth() + "-01";
        mEtime = TimeUtil.getStringDateShort();
        tvTime.setText("选择日期：" + mStime + "至" + mEtime);
        // The first load runs through the same refresh listener as a pull gesture.
        refreshLayout.autoRefresh();
    }

    /**
     * Shared by the startActivityForResult call in onViewClicked and the matching case in
     * onActivityResult.
     */
    private final int REQUEST_CODE = 1012;


    private void getData() {
        SPUtils.init();
        // The body is built by string concatenation; only mValues goes through JSONObject.quote,
        // which escapes it and adds the quotes, so a name containing a quote or backslash keeps
        // the JSON valid. login_id is read from BaseShare after SPUtils.init.
        HttpHelper.setValue("http://203.0.113.18:8081/jiekou/app_order_hz.ashx",
                "{\"type\":\"订单汇总\",\"login_id\":\"" + BaseShare.getStringVlue("id") + "\",\"values\":" + JSONObject.quote(mValues) + ",\"s_rq\":\"" + mStime + "\",\"e_rq\":\"" + mEtime + "\"}"
        ).loadDate(new OnLoadResult() {
            @Override
            public void loadError(String errorNum) {
                // Shows the error text in the state view and ends the refresh as failed.
                mulState.setImageAndButton(R.mipmap.error, "出现了一个错误，原因：\n" + errorNum);
                mulState.setViewState(2);
                refreshLayout.finishRefresh(false);
            }

            @Override
            public void loadValue(JSONObject jsonObject) {
                try {
                    // Cleared first, so each load replaces the previous rows instead of adding to
                    // them.
                    mlist.clear();
                    // Rows are the first inner array of Result; a missing key or a different shape
                    // throws JSONException, which the catch below handles.
                    JSONArray jsonArray = jsonObject.getJSONArray("Result").getJSONArray(0);
                    BigDecimal orderPriceTotal = BigDecimal.ZERO;
                    BigDecimal orderNumTotal = BigDecimal.ZERO;
                    BigDecimal klTotal = BigDecimal.ZERO;
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Reuses the parameter variable for each row object.
                        jsonObject = jsonArray.getJSONObject(i);
                        final OrderTrackBean bean = new OrderTrackBean();
                        String zds = jsonObject.getString("zds");
                        String khs = jsonObject.getString("khs");
                        String shprice = jsonObject.getString("real_amount");
                        bean.setUsername(jsonObject.getString("nick_name"));
                        bean.setShnum(zds);
                        bean.setKhnum(khs);
                        bean.setShprice(shprice);
                        // Totals are summed as exact decimals, so no rounding builds up.
                        klTotal = klTotal.add(new BigDecimal(khs));
                        orderNumTotal = orderNumTotal.add(new BigDecimal(zds));
                        // Example: real_amount values "10.50" and "2.25" total 12.75, and zds
                        // values "3" and "4" total 7. A non-numeric value makes new BigDecimal
                        // throw NumberFormatException, which is caught below.
                        orderPriceTotal = orderPriceTotal.add(new BigDecimal(shprice));
                        mlist.add(bean);
                    }
                    OrderTrackBean trackBean = new OrderTrackBean();
                    trackBean.setUsername("汇总");
                    // toPlainString keeps the totals out of exponent notation, so the row shows
                    // them, and setAmountSort parses them, as plain numbers.
                    trackBean.setShnum(orderNumTotal.toPlainString());
                    trackBean.setKhnum(klTotal.toPlainString());
                    trackBean.setShprice(orderPriceTotal.toPlainString());
                    // The total row is added only when rows arrived, so an empty result reaches
                    // the empty state below.
                    if (jsonArray.length() > 0)
                        mlist.add(trackBean);
                    if (mlist.size() > 0) {
                        mulState.setViewState(0);
                        // Resetting the flag makes setAmountSort sort descending and leaves the
                        // flag set, so the next header tap sorts ascending.
                        isPositive = false;
                        setAmountSort();
                    } else {
                        mulState.setImageAndButton(R.mipmap.no_order, "还没有订单");
                        mulState.setViewState(2);
                    }
                } catch (Exception e) {
                    mulState.setImageAndButton(R.mipmap.error, "数据出现了一个错误");
                    mulState.setViewState(2);
                    e.printStackTrace();
                    ShowUtils.showLog(e.toString());
                } finally {
                    // Runs after success, after empty data and after a parse error, so the refresh
                    // indicator stops in every case; it reports success even when the catch ran.
                    refreshLayout.finishRefresh(true);
                }
            }
        });
    }

    /**
     * When false, the next setAmountSort sorts descending; each call flips it.
     */
    private boolean isPositive = false;

    @OnClick({R.id.tvTime, R.id.ivSearch, R.id.tvOrderprice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvTime:
                // The picker opens on the current range. The start callback sets mStime, restarts
                // the label and triggers a refresh; the end callback sets mEtime and appends it to
                // the label.
                TimeDilaogUtils.showDatePickDialog("开始时间/结束时间", TimeUtil.strToDate(mStime), TimeUtil.strToDate(mEtime), DateType.TYPE_YMD, true, new OnSureLisener() {
                    @Override
                    public void onEndSure(Date date) {
                        mEtime = new SimpleDateFormat("yyyy-MM-dd").format(date);
                        timeContent += "至" + mEtime;
                        tvTime.setText(timeContent);
                    }

                    @Override
                    public void onStartSure(Date date) {
                        mStime = new SimpleDateFormat("yyyy-MM-dd").format(date);
                        timeContent = "选择日期：" + mStime;
                        tvTime.setText(timeContent);
                        refreshLayout.autoRefresh();
                    }
                });
                break;
            case R.id.ivSearch:
                // The search screen answers through onActivityResult with the salesman extra.
                Intent intent = new Intent(this, SearchSalesmanActivity.class);
                startActivityForResult(intent, REQUEST_CODE);
                break;
            case R.id.tvOrderprice:
                // Each tap reverses the direction of the current sort, and the total row is sorted
                // along with the others.
                setAmountSort();
                break;
        }
    }

    /**
     * Sorts mlist in place by amount parsed as a double: descending when isPositive is false,
     * ascending otherwise. It then sets the matching arrow on the amount header and flips the
     * flag. The total row is sorted with the rest, so with non-negative amounts it comes first
     * when descending and last when ascending. Example: rows of 5 and 12 with a total of 17 give
     * 17, 12, 5, and the next call gives 5, 12, 17.
     */
    private void setAmountSort() {
        Drawable drawable;
        if (!isPositive) {
            drawable = getResources().getDrawable(R.drawable.ic_reverse_order);
            Collections.sort(mlist, new Ordering<OrderTrackBean>() {
                @Override
                public int compare(OrderTrackBean left, OrderTrackBean right) {
                    // Equal amounts compare as 0. A non-numeric amount throws
                    // NumberFormatException.
                    return Double.compare(Double.parseDouble(right.getShprice()), Double.parseDouble(left.getShprice()));
                }
            });
            adapter.notifyDataSetChanged();
        } else {
            drawable = getResources().getDrawable(R.drawable.ic_positive_sequence);
            Collections.sort(mlist, new Ordering<OrderTrackBean>() {
                @Override
                public int compare(OrderTrackBean left, OrderTrackBean right) {
                    return Double.compare(Double.parseDouble(left.getShprice()), Double.parseDouble(right.getShprice()));
                }
            });
            if (adapter != null)
                adapter.notifyDataSetChanged();
        }
        // Flipped after sorting, so the next call goes the other way.
        isPositive = !isPositive;
        tvOrderprice.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }
}
