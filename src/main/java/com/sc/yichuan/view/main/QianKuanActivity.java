/*
 * Shows a paged list of delivery orders with their receivable amounts, 20 rows per request, with
 * pull-to-refresh and load-more. onCreate builds the adapter over the shared list and requests
 * page 1. The refresh and load-more handlers set isRefresh and request pageIndex. getData and
 * error read isRefresh to choose between replacing and appending rows and to decide which
 * indicator to finish. getData also advances pageIndex and turns off load-more once a page comes
 * back short.
 */
package com.sc.yichuan.view.main;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.bean.goods.MallBean;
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

public class QianKuanActivity extends BaseActivity implements ZPinQKuanView {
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
    private PerfectAdapter adapter;
    /**
     * The adapter reads this same list, so changes appear only after notifyDataSetChanged.
     */
    private List<MallBean> list = new ArrayList<>();
    /**
     * Next page to request: it starts at 1, is reset to 1 on refresh, and is incremented after
     * each successful load.
     */
    private int pageIndex = 1;
    /**
     * Records which kind of request is in flight, so the callbacks know whether to clear or append
     * and which indicator to finish.
     */
    private boolean isRefresh = true;
    /**
     * Inserted into the empty-list message; nothing in this class changes it from empty.
     */
    private String fltypeStr="";
    private ZpinQKuanPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xiao_xi);
        ButterKnife.bind(this);
        setToolBar("欠款查询");
        presenter=new ZpinQKuanPresenter(this);
        adapter = new PerfectAdapter(activity, R.layout.item_data, list) {
            @Override
            public void setData(PerfectViewholder viewholder, Object obj) {
                MallBean bean = (MallBean) obj;
                // Each row is one text block of four labelled lines built from the order number,
                // the receivable, the shfs field and the sale time.
                viewholder.setText(R.id.tvMessage, "出库单号：" + bean.getBillNo() + "\n" +
                        "应付款：" + bean.getPrice() + "\n" +
                        "送货方式：" + bean.getShfs() + "\n" +
                        "销售时间：" + bean.getAdd_time());

            }
        };
        rvMessage.setLayoutManager(new SkLinearLayoutManager(activity));
        rvMessage.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
        rvMessage.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isRefresh = false;
                // Requests the current pageIndex, which getData has already moved past the last
                // page loaded.
                presenter.getQkData(pageIndex, 20);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                isRefresh = true;
                // Re-enables load-more, which an earlier short page may have switched off.
                refreshLayout.setNoMoreData(false);
                presenter.getQkData(pageIndex, 20);
            }
        });
        presenter.getQkData(pageIndex, 20);
    }
    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void error(String str) {
        // pageIndex is not advanced on error, so the next load-more asks for the same page again.
        if (isRefresh) {
            refreshLayout.finishRefresh(false);
        } else {
            refreshLayout.finishLoadMore(false);
        }
        Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void getData(JSONObject jsonObject) throws JSONException {
        // A refresh replaces the rows; a load-more appends to them.
        if (isRefresh) {
            list.clear();
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        // getJSONArray throws JSONException when list is absent, and the exception passes on to
        // the caller.
        JSONArray array=jsonObject.getJSONArray("list");
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.getJSONObject(i);
            MallBean bean = new MallBean();
            bean.setBillNo(object.optString("DeliveryOrderNo").trim());
            bean.setPrice(object.optString("Receivables").trim());
            // optString returns an empty string when the key does not match.
            bean.setShfs(object.optString("CreditPeriod").trim());
            bean.setAdd_time(object.optString("RQ").trim());
            object.optString("CreditPeriod").trim();
            list.add(bean);
        }
        // An empty list shows view state 2 with the no-data image; any rows show state 0.
        if (list.size() == 0) {
            mulState.setImageAndButton(R.mipmap.ic_no_value, "没有" +fltypeStr+ "信息");
            mulState.setViewState(2);
        } else {
            mulState.setViewState(0);
        }
        // The list holds every page loaded so far, so full pages give exactly pageIndex * 20 rows.
        // For example, page 1 returns 20 rows (20 < 20 is false), then page 2 returns 7 rows (27 <
        // 40 is true), which ends load-more.
        if (list.size() < pageIndex * 20) {
            refreshLayout.setNoMoreData(true);
        }
        pageIndex++;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getYcsh(JSONObject jsonObject) {

    }

    @Override
    public void getQrsh(JSONObject jsonObject) {

    }
}
