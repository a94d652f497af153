/*
 * Shows a report screen with two short tables for one date range: a per-salesman order summary and
 * a goods summary. A pull-to-refresh, fired automatically once onCreate has built the screen, runs
 * getOrderData. Its response handler calls getGoodData in every case, so the two requests run one
 * after the other, and only the goods step ends the refresh and leaves the loading state. Each
 * adapter holds its list by reference, so the handlers clear and refill those lists in place and
 * then notify. Header taps open the full order and goods summary screens.
 */
package com.sc.yichuan.view.mine.report_summary;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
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
import com.sc.yichuan.basic.view.popuwindow.BusinessdetailsPopuwindow;
import com.sc.yichuan.bean.mine.OrderTrackBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;
import zzsk.com.basic_module.adapter.SkLinearLayoutManager;
import zzsk.com.basic_module.utils.ShowUtils;
import zzsk.com.basic_module.utils.TimeUtil;
import zzsk.com.basic_module.utils.share_preference.BaseShare;
import zzsk.com.basic_module.utils.share_preference.SPUtils;
import zzsk.com.basic_module.view.MultiStateView;

/**
 * 报表汇总
 */
public class ReportSummaryActivity extends BaseActivity {

    /**
     * Header cells of the order table. The row layout reuses these ids for the cells the adapter
     * fills, so onCreate colours the header cells to set the header row apart.
     */
    @BindView(R.id.tvSalesman)
    TextView tvSalesman;
    @BindView(R.id.tvOrdernum)
    TextView tvOrdernum;
    @BindView(R.id.tvOrderprice)
    TextView tvOrderprice;
    @BindView(R.id.tvKh)
    TextView tvKh;
    @BindView(R.id.rv_rs_order)
    RecyclerView rvRsOrder;
    /**
     * Card wrapping the order table. A handler hides it when parsing fails or no rows come back,
     * and shows it when rows exist.
     */
    @BindView(R.id.cv_order)
    CardView cvOrder;
    /**
     * Header cells of the goods table, styled in onCreate like the order headers.
     */
    @BindView(R.id.tv_gs_goodsname)
    TextView tvGsGoodsname;
    @BindView(R.id.tv_gs_space)
    TextView tvGsSpace;
    @BindView(R.id.tv_gs_num)
    TextView tvGsNum;
    @BindView(R.id.tv_gs_amount)
    TextView tvGsAmount;

    @BindView(R.id.rv_rs_goods)
    RecyclerView rvRsGoods;
    /**
     * Card wrapping the goods table, shown and hidden by getGoodData the same way as the order
     * card.
     */
    @BindView(R.id.cv_goods)
    CardView cvGoods;
    @BindView(R.id.srl_rs)
    SmartRefreshLayout srlRs;
    /**
     * State view that onCreate sets to the loading image and state 2; getGoodData sets state 0 on
     * every outcome.
     */
    @BindView(R.id.msv_rs)
    MultiStateView msvRs;
    /**
     * Backing lists handed to the adapters in onCreate. They must be cleared and refilled in
     * place, never replaced, or the adapters would keep showing the old list.
     */
    private ArrayList<OrderTrackBean> mOrderList;
    private PerfectAdapter mOrderAdapter, mGoodsAdapter;
    private ArrayList<OrderTrackBean> mGoodsList;
    /**
     * Date range sent with both requests and passed to the salesman popup. It is set once in
     * onCreate, so every refresh queries the same range.
     */
    private String mStime, mEtime;

    //获取网络数据
    private void getOrderData() {
        // Requests the order summary for the stored login id and mStime..mEtime, with the id and
        // dates spliced into the JSON body as text. On success, on a parse failure and on
        // loadError alike, the handler then calls getGoodData, so this is the first link of the
        // refresh chain.
        SPUtils.init();
        HttpHelper.setValue("http://203.0.113.10:8081/jiekou/app_order_hz.ashx", "{\"type\":\"订单汇总\",\"login_id\":\"" + BaseShare.getStringVlue("id") + "\",\"values\":\"\",\"s_rq\":\"" + mStime + "\",\"e_rq\":\"" + mEtime + "\"}").setShowToast(false).loadDate(new OnLoadResult() {
            @Override
            public void loadValue(JSONObject result) {
                try {
                    mOrderList.clear();
                    // Result holds an array whose first element is the row array, as in
                    // {"Result":[[{...},{...}]]}. A missing key or an empty outer array throws
                    // into the catch.
                    JSONArray orderList = result.getJSONArray("Result");
                    JSONArray orderArray = orderList.getJSONArray(0);
                    int length = orderArray.length();
                    // Caps the table at three rows: if five salesmen come back, only the first
                    // three are shown.
                    if (length > 3) length = 3;
                    for (int i = 0; i < length; i++) {
                        JSONObject obj = orderArray.getJSONObject(i);
                        OrderTrackBean bean = new OrderTrackBean();
                        // zds ends up in tvOrdernum, khs in tvKh and real_amount in tvOrderprice,
                        // through the bean's Shnum, Khnum and Shprice fields.
                        String zds = obj.getString("zds");
                        String khs = obj.getString("khs");
                        String realAmount = obj.getString("real_amount");
                        bean.setUsername(obj.getString("nick_name"));
                        bean.setShnum(zds);
                        bean.setKhnum(khs);

                        bean.setShprice(realAmount);
                        mOrderList.add(bean);
                    }
                    // An empty response hides the card instead of showing an empty table.
                    if (mOrderList.size() > 0) {
                        cvOrder.setVisibility(View.VISIBLE);
                        mOrderAdapter.notifyDataSetChanged();
                    } else cvOrder.setVisibility(View.GONE);
                } catch (Exception e) {
                    // Any parse error hides the whole card. Rows already added to mOrderList stay
                    // in the list, but the adapter is not notified.
                    cvOrder.setVisibility(View.GONE);
                    e.printStackTrace();
                    ShowUtils.showLog(e.toString());
                } finally {
                    // Runs both after success and after a parse failure, so the goods request, and
                    // with it the end of the refresh, still follows.
                    getGoodData();
                }
            }

            @Override
            public void loadError(String msg) {
                // Only messages other than 暂无数据 hide the card. With that message the card keeps
                // its previous visibility and rows.
                if (!msg.equals("暂无数据"))
                    cvOrder.setVisibility(View.GONE);
                // Also chains into the goods request, so the refresh still finishes.
                getGoodData();
            }
        });

    }

    private void getGoodData() {
        // Requests page 1, with pageSize 3, of the goods summary for the same id and dates. This
        // step closes the refresh that getOrderData started.
        SPUtils.init();
        HttpHelper.setValue("http://203.0.113.10:8081/jiekou/app_dingdancenter.ashx", "{\"type\":\"Goods_HZ\",\"userid\":\"" + BaseShare.getStringVlue("id") + "\",\"pageIndex\":\"1\",\"pageSize\":\"3\",\"sqlValue\":\"\",\"ksrq\":\"" + mStime + "\",\"jsrq\":\"" + mEtime + "\"}").setShowToast(false).loadDate(new OnLoadResult() {
            @Override
            public void loadValue(JSONObject result) {
                try {
                    mGoodsList.clear();
                    // Unlike the order response, Result here is the row array itself.
                    JSONArray orderList = result.getJSONArray("Result");
                    int length = orderList.length();
                    for (int i = 0; i < length; i++) {
                        JSONObject obj = orderList.getJSONObject(i);
                        OrderTrackBean bean = new OrderTrackBean();
                        // The goods name is trimmed before display; quantity, drug_spec and hsje
                        // fill tv_gs_num, tv_gs_space and tv_gs_amount.
                        bean.setShname(obj.getString("sub_title").trim());
                        bean.setShnum(obj.getString("quantity"));
                        bean.setShgg(obj.getString("drug_spec"));
                        bean.setAmount(obj.getString("hsje"));
                        mGoodsList.add(bean);
                    }
                    if (mGoodsList.size() > 0) {
                        cvGoods.setVisibility(View.VISIBLE);
                        mGoodsAdapter.notifyDataSetChanged();
                    } else cvGoods.setVisibility(View.GONE);
                    // Reports success to the refresh layout only after the goods table is updated.
                    srlRs.finishRefresh(true);
                } catch (Exception e) {
                    cvGoods.setVisibility(View.GONE);
                    e.printStackTrace();
                    ShowUtils.showLog(e.toString());
                    // A parse error hides the goods card and ends the refresh as failed.
                    srlRs.finishRefresh(false);
                } finally {
                    // Leaves the loading state whichever way loadValue ends; loadError below does
                    // the same.
                    msvRs.setViewState(0);
                }
            }

            @Override
            public void loadError(String msg) {
                // As with orders, only messages other than 暂无数据 hide the card.
                if (!msg.equals("暂无数据"))
                    cvGoods.setVisibility(View.GONE);
                msvRs.setViewState(0);
                srlRs.finishRefresh(false);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_summary);
        // Binding must come before any use of the annotated fields below.
        ButterKnife.bind(this);
        setToolBar("报表汇总");
        // The header cells share ids with the row cells, so they are given their own background
        // and text colour here.
        tvSalesman.setBackgroundResource(R.color.mediumslateblue);
        tvOrdernum.setBackgroundResource(R.color.mediumslateblue);
        tvOrderprice.setBackgroundResource(R.color.mediumslateblue);
        tvKh.setBackgroundResource(R.color.mediumslateblue);
        tvSalesman.setTextColor(getResources().getColor(R.color.white));
        tvOrdernum.setTextColor(getResources().getColor(R.color.white));
        tvOrderprice.setTextColor(getResources().getColor(R.color.white));
        tvKh.setTextColor(getResources().getColor(R.color.white));

        tvGsGoodsname.setBackgroundResource(R.color.mediumslateblue);
        tvGsSpace.setBackgroundResource(R.color.mediumslateblue);
        tvGsNum.setBackgroundResource(R.color.mediumslateblue);
        tvGsAmount.setBackgroundResource(R.color.mediumslateblue);
        tvGsGoodsname.setTextColor(getResources().getColor(R.color.white));
        tvGsSpace.setTextColor(getResources().getColor(R.color.white));
        tvGsNum.setTextColor(getResources().getColor(R.color.white));
        tvGsAmount.setTextColor(getResources().getColor(R.color.white));
        // The start date is TimeUtil's month string with day 01 appended, and the end date is its
        // short date string. Both feed every request and the row popup.
        mStime = TimeUtil.getStringMonth() + "-01";
        mEtime = TimeUtil.getStringDateShort();
        // The lists are created before the adapters that wrap them, and before autoRefresh can
        // deliver data.
        mOrderList = new ArrayList<>();
        mGoodsList = new ArrayList<>();
        msvRs.setImageAndButton(R.drawable.ic_view_loading, "正在加载数据...");
        // Shows the loading image and text until getGoodData switches the state.
        msvRs.setViewState(2);
        // Binds one salesman row. Its listeners are set again on each bind, so a recycled row
        // always acts on its current bean.
        mOrderAdapter = new PerfectAdapter(this, R.layout.item_ordersummary, mOrderList) {
            @Override
            public void setData(PerfectViewholder holder, Object o) {
                OrderTrackBean bean = (OrderTrackBean) o;
                holder.setText(R.id.tvSalesman, bean.getUsername());
                holder.setText(R.id.tvOrdernum, bean.getShnum());
                holder.setText(R.id.tvOrderprice, bean.getShprice());
                holder.setText(R.id.tvKh, bean.getKhnum());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the business-details popup for this row's salesman and the current
                        // date range, anchored at the bottom of the view with id ll.
                        BusinessdetailsPopuwindow.init(activity).load(bean.getUsername(), mStime, mEtime).showAtLocation((View) findViewById(R.id.ll), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

                    }
                });
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        ShowMessageDialog.init(activity).setTextLocation(Gravity.LEFT).setMessage("业务员　　" + bean.getUsername() + "\n总金额　　" + bean.getShprice() + "\n订单数量　" + bean.getShnum() + "\n客户数量　" + bean.getKhnum()).show();
                        // Returning true consumes the long press, so the row's click listener does
                        // not also open the popup.
                        return true;
                    }
                });
            }
        };
        rvRsOrder.setLayoutManager(new SkLinearLayoutManager(this));
        rvRsOrder.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvRsOrder.setAdapter(mOrderAdapter);
        // Goods rows get only a long-press dialog and no click action.
        mGoodsAdapter = new PerfectAdapter(this, R.layout.item_goodssummary, mGoodsList) {
            @Override
            public void setData(PerfectViewholder holder, Object o) {
                OrderTrackBean bean = (OrderTrackBean) o;
                holder.setText(R.id.tv_gs_goodsname, bean.getShname());
                holder.setText(R.id.tv_gs_space, bean.getShgg());
                holder.setText(R.id.tv_gs_num, bean.getShnum());
                holder.setText(R.id.tv_gs_amount, bean.getAmount());
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        ShowMessageDialog.init(activity).setTextLocation(Gravity.LEFT).setMessage("商品名　" + bean.getShname() + "\n总金额　" + bean.getAmount() + "\n数量　　" + bean.getShnum() + "\n规格　　" + bean.getShgg()).show();
                        // Returns false, which leaves the long press unconsumed.
                        return false;
                    }
                });
            }
        };
        rvRsGoods.setLayoutManager(new SkLinearLayoutManager(this));
        rvRsGoods.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvRsGoods.setAdapter(mGoodsAdapter);
        // Every pull, manual or automatic, restarts the chain at getOrderData.
        srlRs.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getOrderData();
            }
        });
        // Triggers the first refresh, and so the first load, as soon as the screen is built.
        srlRs.autoRefresh();

    }

    /**
     * Header taps open the full screens, OrderSummaryActivity for orders and GoodsSummaryActivity
     * for goods. Neither Intent carries the date range.
     */
    @OnClick({R.id.tv_rs_orderall, R.id.tv_rs_goodsall})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_rs_orderall:
                startActivity(new Intent(this, OrderSummaryActivity.class));
                break;
            case R.id.tv_rs_goodsall:
                startActivity(new Intent(this, GoodsSummaryActivity.class));
                break;
            default:
                break;
        }
    }
}
