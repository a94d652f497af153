/*
 * Shows a paged list of points orders under one fixed header tab. initData2 builds the header, the
 * presenter and the list adapter, then calls autoRefresh. Refresh and load-more both call
 * presenter.getOrder with the current page and page size. The presenter answers through getOrder
 * or error. isRefresh is set by the listener before each request and tells those callbacks whether
 * to replace the rows and which spinner to close.
 */
package com.sc.yichuan.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.base.BaseFragment;
import com.sc.yichuan.bean.integralMall.ShopcartBean;
import com.sc.yichuan.internet.iview.JFOrderView;
import com.sc.yichuan.internet.presenter.JFOrderPresenter;
import com.sc.yichuan.view.integraimall.v1.ChangeGoodListActivity;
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

public class MallOrderFragment extends BaseFragment implements JFOrderView {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.mall_order_dhlist)
    RecyclerView rvTitle;
    @BindView(R.id.mall_order_contentlist)
    RecyclerView rvOrder;
    @BindView(R.id.mulState)
    MultiStateView mulState;
    private List<String> titleList = new ArrayList<>();
    private List<ShopcartBean> goodList = new ArrayList<>();
    private JFOrderPresenter presenter;
    private PerfectAdapter dataListAdapter;
    /**
     * Next page to request. It is reset to 1 on refresh and advanced in getOrder only after a
     * non-empty result.
     */
    private int mPage = 1;
    private int mPageSize = 20;
    /**
     * Read by getOrder and error to match a response to the action that started it.
     */
    private boolean isRefresh = true;

    /**
     * Up to 4 titles share a grid with one column each; more switch to a horizontal list. Only one
     * title is added, so the grid has a single column.
     */
    private void initTitleList() {
        titleList.clear();
        titleList.add("已兑换");
        PerfectAdapter perfectAdapter = new PerfectAdapter(context, R.layout.item_textview_wrap, titleList) {
            @Override
            public void setData(PerfectViewholder viewholder, Object o) {
                viewholder.setText(R.id.item_text, o.toString());
                TextView view = (TextView) viewholder.getView(R.id.item_text);
                view.setTextColor(MallOrderFragment.this.getResources().getColor(R.color.baise));
            }
        };
        if (titleList.size() <= 4) {
            rvTitle.setLayoutManager(new GridLayoutManager(context, titleList.size()));
        } else {
            rvTitle.setLayoutManager(new SkLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        }
        rvTitle.setAdapter(perfectAdapter);
        rvTitle.setHasFixedSize(true);
        rvTitle.setNestedScrollingEnabled(false);
    }

    public static MallOrderFragment instance() {
        MallOrderFragment fragment = new MallOrderFragment();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mall_order;
    }

    @Override
    public void getOrder(JSONObject json) throws JSONException {
        // On refresh the old rows are dropped only once the response arrives, so the list stays
        // visible while loading.
        // A missing "data" array or field throws before the list is touched; the helper then
        // calls error(), which finishes the spinner.
        List<ShopcartBean> rows = new ArrayList<>();
        JSONArray data = json.getJSONArray("data");
        for (int i = 0; i < data.length(); i++) {
            JSONObject jsonObject = (JSONObject) data.get(i);
            rows.add(new ShopcartBean(jsonObject.getString("djbh").trim(),
                    jsonObject.getString("shl").trim(), jsonObject.getString("totaljf").trim(),
                    jsonObject.getString("zt").trim(), jsonObject.getString("rq").trim(),
                    jsonObject.getString("ontime").trim()));
        }
        if (isRefresh) goodList.clear();
        goodList.addAll(rows);
        dataListAdapter.notifyDataSetChanged();
        // An empty result shows the empty state without advancing mPage, so a later load-more asks
        // for the same page again.
        if (goodList.size() == 0) {
            mulState.setImageAndButton(R.mipmap.ic_no_value, "暂无数据");
            mulState.setNoButtonViewState(2);
        } else {
            // More pages are assumed while every page so far came back full. With page size 20,
            // page 1 returning 20 rows gives 20 > 20 false, so load-more stays on and mPage
            // becomes 2. If page 2 then brings 5 rows, 40 > 25 is true and load-more ends.
            if (mPage * mPageSize > goodList.size()) {
                refreshLayout.setNoMoreData(true);
            } else {
                refreshLayout.setNoMoreData(false);
            }
            mPage++;
            mulState.setViewState(0);
        }
        if (refreshLayout != null) {
            // Closes only the spinner that started this request.
            if (isRefresh) refreshLayout.finishRefresh(true);
            else refreshLayout.finishLoadMore(true);
        }
    }

    @Override
    public void error(String error) {
        // Ends the matching spinner as failed and shows the message in the state view; goodList is
        // left unchanged.
        if (refreshLayout != null) {
            if (isRefresh) refreshLayout.finishRefresh(false);
            else refreshLayout.finishLoadMore(false);
        }
        mulState.setImageAndButton(R.mipmap.ic_no_value, error);
        mulState.setNoButtonViewState(2);
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    protected void initData2() {
        initTitleList();
        presenter = new JFOrderPresenter(this);
        if (dataListAdapter == null) {
            dataListAdapter = new PerfectAdapter(context, R.layout.item_jf_order, goodList) {
                @Override
                public void setData(PerfectViewholder viewholder, Object o) {
                    ShopcartBean bean = (ShopcartBean) o;
                    viewholder.setText(R.id.mine_order_ddbh, Html.fromHtml("<html><font color='#C60001'>订单编号：" + bean.getDjbh() + "</html>"));
                    // Date and time are separated by a full-width space (U+3000).
                    viewholder.setText(R.id.mine_order_time, Html.fromHtml("<html><font color='#C60001'>" + bean.getRq() + "\u3000" + bean.getTitme() + "</font></html>"));
                    viewholder.setText(R.id.mine_order_jine, Html.fromHtml("订单总积分:<html><font color='#C60001'>" + bean.getTotaljf() + "</html>"));
                    viewholder.getView(R.id.ll_dhsp).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Only the order number djbh is passed to the next screen.
                            startActivity(new Intent(MallOrderFragment.this.getContext(), ChangeGoodListActivity.class).putExtra("djbh", bean.getDjbh()));
                        }
                    });
                }
            };
            rvOrder.setLayoutManager(new SkLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            rvOrder.setAdapter(dataListAdapter);
            rvOrder.setHasFixedSize(true);
            rvOrder.setNestedScrollingEnabled(false);
        }
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Keeps mPage, which the last successful getOrder already advanced.
                isRefresh = false;
                presenter.getOrder(mPage, mPageSize);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                mPage = 1;
                presenter.getOrder(mPage, mPageSize);
            }
        });
        refreshLayout.autoRefresh();
    }

}
