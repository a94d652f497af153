/*
 * Shows a paged, sortable list of goods rows (name, spec, quantity, amount) for a date range, with
 * pull-to-refresh and load-more. Sort taps, date picks and pull-to-refresh all reach the refresh
 * listener, which resets paging and calls getGoodData. Load-more calls getGoodData with isRefresh
 * false, so rows are appended. getGoodData sends page, sort type and dates as a hand-built JSON
 * string, then replaces or extends mGoodsList and settles the refresh layout and state view. The
 * first load comes from the setAmountUpAndDown call at the end of onCreate.
 */
package com.sc.yichuan.view.mine.report_summary;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.basic.utils.http.HttpHelper;
import com.sc.yichuan.basic.utils.http.OnLoadResult;
import com.sc.yichuan.basic.view.dialog.ShowMessageDialog;
import com.sc.yichuan.bean.mine.OrderTrackBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;
import zzsk.com.basic_module.adapter.SkLinearLayoutManager;
import zzsk.com.basic_module.utils.TimeUtil;
import zzsk.com.basic_module.utils.share_preference.BaseShare;
import zzsk.com.basic_module.utils.share_preference.SPUtils;
import zzsk.com.basic_module.view.MultiStateView;
import zzsk.com.basic_module.view.doubletime.OnSureLisener;
import zzsk.com.basic_module.view.doubletime.TimeDilaogUtils;
import zzsk.com.basic_module.view.doubletime.bean.DateType;

public class GoodsSummaryActivity extends BaseActivity {
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tv_gs_goodsname)
    TextView tvGsGoodsname;
    @BindView(R.id.tv_gs_space)
    TextView tvGsSpace;
    @BindView(R.id.tv_gs_num)
    TextView tvGsNum;
    @BindView(R.id.tv_gs_amount)
    TextView tvGsAmount;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.srl_gs)
    SmartRefreshLayout srlGs;
    @BindView(R.id.mulState)
    MultiStateView mulState;
    /**
     * Label text built up by the date picker callbacks; the start callback resets it and the end
     * callback appends to it.
     */
    private String timeContent = "";
    private String mStime;
    private String mEtime;
    /**
     * mPageIndex is the 1-based page the next request asks for, and it advances after each
     * successful response. A refresh resets the index to 1 and the size to 50.
     */
    private int mPageSize = 50;
    private int mPageIndex = 1;
    private ArrayList<OrderTrackBean> mGoodsList;
    private PerfectAdapter mGoodsAdapter;
    /**
     * Decides whether a response replaces the list (refresh) or is appended to it (load-more), and
     * which finish call and error display apply.
     */
    private boolean isRefresh = true;
    /**
     * Sort code sent as is_px; it stays null until setAmountUpAndDown runs at the end of onCreate.
     */
    private String pxType;
    /**
     * Each flag holds the direction the next tap on its header will apply, not the direction in
     * force.
     */
    private boolean isNameDown = false;
    private boolean isAmountDown = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_summary);
        ButterKnife.bind(this);
        setToolBar("商品汇总");
        tvGsAmount.setBackgroundResource(R.color.mediumslateblue);
        tvGsGoodsname.setBackgroundResource(R.color.mediumslateblue);
        tvGsNum.setBackgroundResource(R.color.mediumslateblue);
        tvGsSpace.setBackgroundResource(R.color.mediumslateblue);
        tvGsSpace.setTextColor(getResources().getColor(R.color.white));
        tvGsNum.setTextColor(getResources().getColor(R.color.white));
        tvGsGoodsname.setTextColor(getResources().getColor(R.color.white));
        tvGsAmount.setTextColor(getResources().getColor(R.color.white));


        // The default range runs from day 01 of the current month to today's short date.
        mStime = TimeUtil.getStringMonth() + "-01";
        mEtime = TimeUtil.getStringDateShort();
        tvTime.setText("选择日期：" + mStime + "至" + mEtime);
        mGoodsList = new ArrayList<>();
        // Each row binds the bean fields to cells with the same ids as the header views. A long
        // press shows all four values in a dialog, and returning false leaves the event
        // unconsumed.
        mGoodsAdapter = new PerfectAdapter(this, R.layout.item_goodssummary, mGoodsList) {
            @Override
            public void setData(PerfectViewholder holder, Object o) {
                OrderTrackBean order = (OrderTrackBean) o;
                holder.setText(R.id.tv_gs_goodsname, order.getShname());
                holder.setText(R.id.tv_gs_space, order.getShgg());
                holder.setText(R.id.tv_gs_num, order.getShnum());
                holder.setText(R.id.tv_gs_amount, order.getAmount());
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        ShowMessageDialog.init(activity).setTextLocation(3).setMessage("商品名　" + order.getShname() + "\n总金额　" + order.getAmount() + "\n数量　　" + order.getShnum() + "\n规格　　" + order.getShgg()).show();
                        return false;
                    }
                });
            }
        };
        recycleview.setLayoutManager(new SkLinearLayoutManager(this));
        recycleview.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recycleview.setAdapter(mGoodsAdapter);
        srlGs.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isRefresh = false;
                getGoodData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                // Clearing the no-more flag and resetting the page lets load-more work again after
                // an earlier response marked the list as complete.
                srlGs.setNoMoreData(false);
                mPageIndex = 1;
                mPageSize = 50;
                getGoodData();
            }
        });
        // This call, not a direct fetch, starts the first load. With isLoading false and
        // isAmountDown true, it sets pxType to jeD, shows the reverse-order icon and triggers
        // autoRefresh.
        setAmountUpAndDown();
    }

    /**
     * Set while a request is in flight; the sort toggles ignore taps while it is true, so pxType
     * does not change under a running request.
     */
    private boolean isLoading = false;

    private void getGoodData() {
        isLoading = true;
        // The shared preferences helper is initialised before the stored user id is read into the
        // request.
        SPUtils.init();
        // Every value, numbers included, is written as a JSON string; a null pxType would go out
        // as the text null.
        String testStr = "{\"type\":\"Goods_HZ\",\"userid\":\"" + BaseShare.getStringVlue("id")
                + "\",\"pageIndex\":\"" + mPageIndex + "\",\"pageSize\":\"" + mPageSize + "\""
                + ",\"sqlValue\":\"\",\"is_px\":\""
                + pxType + "\",\"ksrq\":\"" + mStime + "\",\"jsrq\":\"" + mEtime + "\"}";
        HttpHelper.setValue("http://203.0.113.1:8081/jiekou/app_dingdancenter.ashx", testStr).loadDate(new OnLoadResult() {
            @Override
            public void loadError(String info) {
                isLoading = false;
                // Only a failed refresh swaps the list for the error view; a failed load-more
                // keeps the rows already shown.
                if (isRefresh) {
                    srlGs.finishRefresh(false);
                    mulState.setImageAndButton(R.mipmap.error, info);
                    mulState.setViewState(2);
                } else {
                    srlGs.finishLoadMore(false);
                }
            }

            @Override
            public void loadValue(JSONObject jsonObject) {
                try {
                    isLoading = false;
                    if (isRefresh) {
                        // The list is cleared only once the response has arrived, so the old rows
                        // stay visible while a refresh is loading.
                        mGoodsList.clear();
                    }
                    JSONArray result = jsonObject.getJSONArray("Result");
                    int length = result.length();
                    for (int i = 0; i < length; i++) {
                        JSONObject jo = result.getJSONObject(i);
                        OrderTrackBean order = new OrderTrackBean();
                        // A missing key throws from getString and lands in the catch. Rows added
                        // before the bad one stay in mGoodsList, but the adapter is not notified.
                        order.setShname(jo.getString("sub_title").trim());
                        order.setShnum(jo.getString("quantity"));
                        order.setShgg(jo.getString("drug_spec"));
                        order.setAmount(jo.getString("hsje"));
                        mGoodsList.add(order);
                    }
                    if (isRefresh) {
                        if (mGoodsList.size() > 0) {
                            mGoodsAdapter.notifyDataSetChanged();
                            mulState.setViewState(0);
                        } else {
                            mulState.setImageAndButton(R.mipmap.no_order, "没有数据");
                            mulState.setViewState(2);
                        }
                        // After a refresh, the next load-more asks for page 2.
                        mPageIndex++;
                        srlGs.finishRefresh(true);
                    } else {
                        mGoodsAdapter.notifyDataSetChanged();
                        srlGs.finishLoadMore(true);
                        // The list counts as complete when it holds fewer rows than the full pages
                        // requested so far. After a refresh (index now 2), a load-more bringing 30
                        // rows gives 80 < 2 * 50 = 100 and sets no-more data, while 50 rows give
                        // 100 and allow another load.
                        if (mGoodsList.size() < mPageIndex * mPageSize) {
                            srlGs.setNoMoreData(true);
                        }
                        mPageIndex++;
                        mulState.setViewState(0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (isRefresh) {
                        mulState.setImageAndButton(R.mipmap.error, "数据出现了一个错误");
                        mulState.setViewState(2);
                        srlGs.finishRefresh(false);
                    } else {
                        srlGs.finishLoadMore(false);
                    }
                }
            }
        });

    }


    @OnClick({R.id.tv_gs_goodsname, R.id.tv_gs_amount, R.id.tvTime})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_gs_goodsname:
                setGoodsUpAndDown();
                break;
            case R.id.tv_gs_amount:
                setAmountUpAndDown();
                break;
            case R.id.tvTime:
                // The start callback resets the label and starts a refresh, and the end callback
                // appends to that label. The text therefore reads correctly only when the start
                // date is confirmed before the end date.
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
                        srlGs.autoRefresh();
                    }
                });
                break;
        }
    }

    private void setGoodsUpAndDown() {
        if (isLoading) {
            return;
        }
        Drawable drawable;
        // A tap applies the direction held in isNameDown and then flips it, so taps alternate spD
        // and spU, starting with spU. The amount header's icon is cleared because only one sort
        // shows as active.
        if (isNameDown) {
            pxType = "spD";
            drawable = getResources().getDrawable(R.drawable.ic_reverse_order);
        } else {
            pxType = "spU";
            drawable = getResources().getDrawable(R.drawable.ic_positive_sequence);
        }
        isNameDown = !isNameDown;
        tvGsGoodsname.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        tvGsAmount.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        srlGs.autoRefresh();
    }

    private void setAmountUpAndDown() {
        if (isLoading) {
            return;
        }
        Drawable drawable;
        // The same toggle for amount: the first call, from onCreate, applies jeD, and later taps
        // alternate jeU and jeD.
        if (isAmountDown) {
            pxType = "jeD";
            drawable = getResources().getDrawable(R.drawable.ic_reverse_order);
        } else {
            pxType = "jeU";
            drawable = getResources().getDrawable(R.drawable.ic_positive_sequence);
        }
        isAmountDown = !isAmountDown;
        tvGsAmount.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        tvGsGoodsname.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        srlGs.autoRefresh();
    }
}
