/*
 * Shows a full-screen paged list of order records fetched from a remote endpoint, with
 * pull-to-refresh and load-more driving the paging. load() stores the filter and date range, sets
 * the title and starts an automatic refresh, whose listener resets the page index and calls
 * getData(). getData() posts the filter as JSON, and its callback either replaces or appends rows
 * in the shared mList depending on isRefresh. It then advances mPageIndex or marks the list as
 * exhausted. The refresh listener and the HTTP callback share isRefresh and mPageIndex, so how a
 * response is handled depends on which gesture started the request.
 */
package com.sc.yichuan.basic.view.popuwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.utils.http.HttpHelper;
import com.sc.yichuan.basic.utils.http.OnLoadResult;
import com.sc.yichuan.bean.mine.OrderTrackBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;
import zzsk.com.basic_module.adapter.SkLinearLayoutManager;
import zzsk.com.basic_module.utils.share_preference.BaseShare;
import zzsk.com.basic_module.utils.share_preference.SPUtils;
import zzsk.com.basic_module.view.MultiStateView;

public class BusinessdetailsPopuwindow extends PopupWindow {
    private Context mContext;
    private View mView;
    private RecyclerView recyclerView;
    private TextView tvTitle;
    private ImageView ivBack;
    private SmartRefreshLayout refreshLayout;
    private MultiStateView multiStateView;
    private List<OrderTrackBean> mList;
    private PerfectAdapter adapter;
    /**
     * Filter sent as values. It stays empty until load() replaces it.
     */
    private String mValues = "";
    private String mStime;
    private String mEtime;
    /**
     * Fixed value sent as the page parameter. Nothing in this class changes it.
     */
    private int mPage = 20;
    /**
     * One-based index of the next page to request. It is reset to 1 on refresh and only
     * incremented after a response shows that more records remain.
     */
    private int mPageIndex = 1;
    //下拉刷新或加载数据
    private boolean isRefresh = true;

    public BusinessdetailsPopuwindow(Context context) {
        super(context);
        mContext = context;
        LayoutInflater minflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = minflater.inflate(R.layout.popu_businessdetails, null);
        initView();

        this.setContentView(mView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.Animation);
        ColorDrawable dw = new ColorDrawable(0);
        this.setBackgroundDrawable(dw);
    }

    public static BusinessdetailsPopuwindow init(Context context) {
        return new BusinessdetailsPopuwindow(context);
    }

    private void initView() {
        recyclerView = mView.findViewById(R.id.recycleview);
        tvTitle = mView.findViewById(R.id.tvTitle);
        ivBack = mView.findViewById(R.id.ivBack);
        refreshLayout = mView.findViewById(R.id.refreshLayout);
        multiStateView = mView.findViewById(R.id.mulState);
        mList = new ArrayList<>();

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                // Clears an earlier no-more-data flag, so load-more works again after refreshing a
                // list that had been exhausted.
                refreshLayout.setNoMoreData(false);
                mPageIndex = 1;
                getData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // mPageIndex is left as the last successful response set it, so the following page
                // is requested.
                isRefresh = false;
                getData();
            }
        });
        adapter = new PerfectAdapter(mContext, R.layout.item_oreder_shenhe_list, mList) {
            @Override
            public void setData(PerfectViewholder perfectViewholder, Object o) {
                OrderTrackBean bean = (OrderTrackBean) o;
                perfectViewholder.setText(R.id.tvOrderno, bean.getDdbh());
                perfectViewholder.setText(R.id.tvKhName, "客户名称：" + bean.getKhname());
                perfectViewholder.setText(R.id.tvDecaribe, "订单来源：" + bean.getDecaribe());
                // tvReal shows the payablamount value, which getData() fills from the title field
                // of each row.
                perfectViewholder.setText(R.id.tvReal, bean.getPayablamount());
                perfectViewholder.setText(R.id.tvPay, "实际支付：" + bean.getRealamount());
                perfectViewholder.setText(R.id.tvName, "erp业务员：" + bean.getUsername());
                perfectViewholder.setText(R.id.tvDecaribe, "地址：" + bean.getAddress());
                // The message view in the shared item layout is hidden for every row.
                perfectViewholder.getView(R.id.tvMessage).setVisibility(View.GONE);


            }
        };
        recyclerView.setLayoutManager(new SkLinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BusinessdetailsPopuwindow.this.dismiss();
            }
        });


    }

    public void getData() {
        SPUtils.init();
        String url = "http://203.0.113.1:8081/jiekou/app_order_hz.ashx";
        JSONObject params = new JSONObject();
        try {
            params.put("type", "订单汇总明细");
            // The login id is read from shared preferences on each request, so a change of user is
            // picked up on the next refresh.
            params.put("login_id", String.valueOf(BaseShare.getStringVlue("id")));
            params.put("values", String.valueOf(mValues));
            // If load() has not set the dates, String.valueOf sends the text null for them.
            params.put("s_rq", String.valueOf(mStime));
            params.put("e_rq", String.valueOf(mEtime));
            params.put("page", String.valueOf(mPage));
            params.put("pageindex", String.valueOf(mPageIndex));
        } catch (JSONException e) {
            e.printStackTrace();
            // If building the parameters fails, no request is sent.
            return;
        }
        String json = params.toString();
        HttpHelper.setValue(url, json).loadDate(new OnLoadResult() {
            @Override
            public void loadError(String result) {
                // A failed first page replaces the list with the error state. A failed load-more
                // only stops the footer animation and keeps the rows already shown.
                if (isRefresh) {
                    refreshLayout.finishRefresh(false);
                    multiStateView.setImageAndButton(R.mipmap.error, "出现了一个错误，原因：\n" + result);
                    multiStateView.setViewState(2);
                } else {
                    refreshLayout.finishLoadMore(false);
                }
            }

            @Override
            public void loadValue(JSONObject object) {
                try {
                    if (isRefresh) {
                        // A refresh replaces the rows. A load-more appends to them.
                        mList.clear();
                    }
                    // Rows come from the second element of the Result array. The third element
                    // holds a one-object summary carrying recordCount.
                    JSONArray mArray = object.getJSONArray("Result").getJSONArray(1);
                    int length = mArray.length();
                    for (int i = 0; i < length; i++) {
                        JSONObject o = mArray.getJSONObject(i);
                        OrderTrackBean bean = new OrderTrackBean();
                        bean.setDdbh(o.getString("order_no"));
                        bean.setKhname(o.getString("nick_name1"));
                        bean.setUsername(o.getString("salesman"));
                        bean.setRealamount(o.getString("real_amount"));
                        bean.setPayablamount(o.getString("title"));
                        bean.setAddress(o.getString("address"));
                        bean.setCustomer(o.getString("nick_name"));
                        mList.add(bean);
                    }
                    adapter.notifyDataSetChanged();
                    multiStateView.showContent();
                    JSONObject bean = object.getJSONArray("Result").getJSONArray(2).getJSONObject(0);
                    // Paging stops once the list holds every record. With recordCount 45 the list
                    // goes 20, then 40 (index 2 to 3), then 45, at which point no-more-data is
                    // set.
                    if (bean.getInt("recordCount") > mList.size()) {
                        mPageIndex++;
                    } else {
                        refreshLayout.setNoMoreData(true);
                    }
                } catch (Exception e) {
                    // A parse failure during load-more is only logged and shows no error state.
                    if (isRefresh) {
                        multiStateView.setImageAndButton(R.mipmap.error, "数据出现了一个错误");
                        multiStateView.setViewState(2);
                    }
                    e.printStackTrace();
                } finally {
                    // Runs after both success and failure, so the refresh or load-more indicator
                    // always stops.
                    if (isRefresh) {
                        refreshLayout.finishRefresh(true);
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                }
            }
        });
    }

    /**
     * Starts the first request and returns this for chaining. type serves as both the values
     * filter and the title, and an empty type is titled as all orders.
     */
    public BusinessdetailsPopuwindow load(String type, String stime, String etime) {
        mValues = type;
        mStime = stime;
        mEtime = etime;
        if (type.isEmpty()) {
            tvTitle.setText("全部订单");
        } else {
            tvTitle.setText(type + "的订单");
        }
        // autoRefresh fires onRefresh, which resets paging and calls getData().
        refreshLayout.autoRefresh();
        return this;
    }


}
