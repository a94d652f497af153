/*
 * Lists paged records from the presenter's "declares" array, 20 per page, in a RecyclerView whose
 * rows offer per-order actions. onCreate builds a PerfectAdapter over list, wires refresh and
 * load-more to presenter.getZpData and makes the first request directly. Rows with status "1" show
 * a confirm button, plus a delay button when the delay field is "N", and their clicks call
 * presenter.getQrsh or getYcsh with the order number. When either action reports back, its
 * callback reloads from page 1 so the rows are rebuilt from the new reply.
 */
package com.sc.yichuan.view.main;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.bean.goods.GoodsBean;
import com.sc.yichuan.internet.iview.ZPinQKuanView;
import com.sc.yichuan.internet.presenter.ZpinQKuanPresenter;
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
import zzsk.com.basic_module.view.MultiStateView;

public class ZengPinActivity extends BaseActivity implements ZPinQKuanView {
    @BindView(R.id.rvMessage)
    RecyclerView rvMessage;
    @BindView(R.id.mulState)
    MultiStateView mulState;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tvTlRight)
    TextView tvTlRight;
    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.abl_toll)
    AppBarLayout ablToll;
    @BindView(R.id.toll)
    RelativeLayout toll;

    private ZpinQKuanPresenter presenter;
    private PerfectAdapter adapter;

    private List<GoodsBean> list = new ArrayList<>();
    /**
     * Next page to request, counting from 1; the page size is the literal 20 used in every request
     * and in the end-of-data check.
     */
    private int pageIndex = 1;
    /**
     * Chooses between clearing the list with finishRefresh and appending with finishLoadMore when
     * a reply arrives.
     */
    private boolean isRefresh = true;
    private String fltypeStr = "";
    @Override
    public void error(String error) {
        // Ends the running spinner as failed but keeps the current rows and state view; pageIndex
        // is untouched, so the next load-more retries the same page.
        if (isRefresh) {
            refreshLayout.finishRefresh(false);
        } else {
            refreshLayout.finishLoadMore(false);
        }
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void getData(JSONObject jsonObject) throws JSONException {
        // The spinner is finished before parsing, so it stops even if getJSONArray throws for a
        // missing "declares" key.
        if (isRefresh) {
            list.clear();
            refreshLayout.finishRefresh();
        } else
            refreshLayout.finishLoadMore();

        JSONArray jsonArray = jsonObject.getJSONArray("declares");
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject object = jsonArray.getJSONObject(i);
            GoodsBean goodsBean = new GoodsBean();
            goodsBean.setAddTime(object.optString("CashingDate").trim());
            goodsBean.setArticleId(object.optString("Id").trim());
            goodsBean.setGoodsName(object.optString("GiftName").trim());
            goodsBean.setDelay(object.optString("delay").trim());
            goodsBean.setOrderNo(object.optString("OrderNo").trim());
            goodsBean.setyPrice(object.optString("Price").trim());
            goodsBean.setQuantity(object.optString("Quantity").trim());
            goodsBean.setStatus(object.optString("Status").trim());
            goodsBean.setStatusName(object.optString("StatusName").trim());
            list.add(goodsBean);
        }

        if (list.size() == 0) {//如果数据为空，则显示无数据为空的界面
            mulState.setImageAndButton(R.mipmap.ic_no_value, "没有" + fltypeStr + "信息");
            mulState.setViewState(2);
        } else
            mulState.setViewState(0);

        // Only ever sets no-more-data, which onRefresh and the two action callbacks clear again;
        // with 20 per page, 20 rows after page 1 keep loading on, while 25 rows after page 2 (25 <
        // 40) stop it.
        if (list.size() < pageIndex * 20) {
            refreshLayout.setNoMoreData(true);
        }
        pageIndex++;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getQrsh(JSONObject jsonObject) {
        // The reply is not read; a confirm reloads from page 1 with isRefresh true, so the list is
        // cleared and rebuilt.
        pageIndex = 1;
        isRefresh = true;
        refreshLayout.setNoMoreData(false);
        presenter.getZpData(pageIndex, 20);
    }

    @Override
    public void getYcsh(JSONObject jsonObject) {
        // Same reload as getQrsh, run after a delay request.
        pageIndex = 1;
        isRefresh = true;
        refreshLayout.setNoMoreData(false);
        presenter.getZpData(pageIndex, 20);
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xiao_xi);
        ButterKnife.bind(this);

        setToolBar("赠品查询");

        presenter = new ZpinQKuanPresenter(this);

        // Rows are reused, so both buttons get their visibility, text and listener set on every
        // bind; the listeners capture this bind's goodsBean, so a recycled row acts on its current
        // order.
        adapter = new PerfectAdapter(activity, R.layout.item_mine_order, list) {
            @Override
            public void setData(PerfectViewholder holder, Object item) {
                final Button btnDelay = (Button) holder.getView(R.id.btn_mine_order_goumai);//延迟收货
                final Button btnTaking = (Button) holder.getView(R.id.btn_mine_order_chakan);//确认收货
                final GoodsBean goodsBean = (GoodsBean) item;
                String status= goodsBean.getStatus();
                String statusName="";
                String statusDelay=goodsBean.getDelay();//N 时允许延迟收货
                if(status.equals("1")){//未收货：显示确认收货，允许延迟时再显示延迟收货
                    btnTaking.setVisibility(View.VISIBLE);
                    if(statusDelay.equals("N")){
                        btnDelay.setVisibility(View.VISIBLE);
                    }else
                        btnDelay.setVisibility(View.GONE);
                    statusName="未收货";
                }else{//已收货：不显示按钮
                    btnTaking.setVisibility(View.GONE);
                    btnDelay.setVisibility(View.GONE);
                    statusName="已收货";
                }

                holder.setText(R.id.mine_order_ddbh, "订单编号：" + goodsBean.getOrderNo());
                holder.setText(R.id.mine_order_status, statusName);
                // Name, quantity prefixed by X, and time go on three lines in one text view.
                holder.setText(R.id.mine_order_time,goodsBean.getGoodsName() + "\nX" + goodsBean.getQuantity() + "\n" + goodsBean.getAddTime());

                btnDelay.setText("延迟收货");
                btnDelay.setOnClickListener(new View.OnClickListener() {//延迟收货
                    @Override
                    public void onClick(View v) {
                        presenter.getYcsh(goodsBean.getOrderNo());
                    }
                });
                btnTaking.setText("确认收货");
                btnTaking.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.getQrsh( goodsBean.getOrderNo());
                    }
                });
            }
        };

        rvMessage.setLayoutManager(new SkLinearLayoutManager(activity));
        rvMessage.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
        rvMessage.setAdapter(adapter);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more keeps pageIndex, which getData advanced after the last page.
                isRefresh = false;
                presenter.getZpData(pageIndex, 20);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                isRefresh = true;
                // Clears the end-of-data flag that getData may have set.
                refreshLayout.setNoMoreData(false);
                presenter.getZpData(pageIndex, 20);
            }
        });

        // The first load is requested directly rather than through the refresh layout; isRefresh
        // starts true, so the reply clears the list and calls finishRefresh.
        presenter.getZpData(pageIndex, 20);
    }
}
