/*
 * Shows a paged list of agency entries in a RecyclerView with pull-to-refresh and load-more.
 * onCreate builds an adapter over the shared list and hooks the refresh layout to
 * BjZhqPresenter.getDjdl, then requests page 1. The presenter answers through getDjdl(JSONObject),
 * which either replaces or appends to the list depending on isRefresh. It then switches the
 * MultiStateView between empty and content, decides whether more pages exist and advances
 * pageIndex. pageIndex and isRefresh are shared between the listener and the callback, so each
 * request must be answered before the next one starts.
 */
package com.sc.yichuan.view.main;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.bean.goods.MallBean;
import com.sc.yichuan.internet.iview.DiscountView;
import com.sc.yichuan.internet.presenter.BjZhqPresenter;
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
import zzsk.com.basic_module.utils.image.GlideUtils;
import zzsk.com.basic_module.view.MultiStateView;

public class DuJiaDaiLiActivity extends BaseActivity implements DiscountView {

    private List<MallBean> list = new ArrayList<>();

    private PerfectAdapter adapter;

    private BjZhqPresenter presenter;

    @BindView(R.id.rvMessage)
    RecyclerView rvMessage;
    @BindView(R.id.mulState)
    MultiStateView mulState;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Next page to request, starting at 1. The callback increments it after every response, and
     * refresh resets it to 1.
     */
    private int pageIndex = 1;
    /**
     * Set before each request and read by the callback to decide between clearing the list
     * (refresh) or appending (load more).
     */
    private boolean isRefresh = true;
    private String fltypeStr = "";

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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xiao_xi);
        ButterKnife.bind(this);
        setToolBar("我的代理");
        presenter = new BjZhqPresenter(this);
        adapter = new PerfectAdapter(activity, R.layout.item_mycollection, list) {
            @Override
            public void setData(PerfectViewholder holder, Object o) {
                // The adapter is built over the list field, so items must be MallBean and changes
                // to the list show up only after notifyDataSetChanged.
                final MallBean bean = (MallBean) o;
                GlideUtils.setImage(bean.getImgname(), (ImageView) holder.getView(R.id.collection_goodimg), false);
                holder.setText(R.id.collection_goodname, bean.getShmc());
                holder.setText(R.id.collection_goodcd, bean.getSpcd());
                holder.setText(R.id.collection_gg, bean.getShgg());
                // The price slot shows the reply text stored in beizhu, with a fixed prefix.
                holder.setText(R.id.collection_price, "回复：" + bean.getBeizhu());
                holder.getView(R.id.iv_delete).setVisibility(View.GONE);
            }
        };
        rvMessage.setLayoutManager(new SkLinearLayoutManager(activity));
        rvMessage.addItemDecoration(new DividerItemDecoration(activity, 1));
        rvMessage.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Requests the current pageIndex, which the previous response has already advanced
                // to the next page.
                isRefresh = false;
                presenter.getDjdl(pageIndex, 20);

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                isRefresh = true;
                // Re-enables load-more, which setNoMoreData(true) may have turned off after the
                // last page.
                refreshLayout.setNoMoreData(false);
                presenter.getDjdl(pageIndex, 20);
            }
        });
        // First load: pageIndex is 1 and isRefresh is true, so the response replaces the empty
        // list.
        presenter.getDjdl(pageIndex, 20);
    }

    @Override
    public void setDjdl(JSONObject jsonObject) {

    }

    @Override
    public void getData(JSONObject jsonObject) {

    }

    @Override
    public void getDjdl(JSONObject jsonObject) throws JSONException {
        // Ends whichever animation started this request; on refresh the old items are dropped
        // before the new ones are appended.
        if (isRefresh) {
            list.clear();
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        JSONArray jsonArray = jsonObject.getJSONArray("list");
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject object = jsonArray.getJSONObject(i);
            MallBean mallBean = new MallBean();
            mallBean.setChecked(false);
            mallBean.setId(object.optString("ID"));
            mallBean.setArticleId(object.optString("article_id"));
            mallBean.setImgname(object.optString("img_url"));
            // optString returns an empty string for missing keys, so trim never sees null.
            mallBean.setShmc(object.optString("sub_title").trim());
            mallBean.setSpcd(object.optString("drug_factory"));
            mallBean.setShgg(object.optString("drug_spec"));
            mallBean.setPrice(object.optString("Price"));
            mallBean.setBeizhu(object.optString("Reply"));
            list.add(mallBean);
        }
        // Checks the whole accumulated list, so a later empty page does not switch to the empty
        // state while earlier items exist.
        if (list.size() == 0) {
            mulState.setImageAndButton(R.mipmap.ic_no_value, "没有" + fltypeStr + "信息");
            mulState.setViewState(2);
        }else {
            mulState.setViewState(0);
        }
        // Compares the total item count with a full 20 items for every page loaded so far. For
        // example, 20 items after page 1 keeps loading enabled, while 35 items after page 2 is
        // fewer than 40, so no more data is reported.
        if (list.size() < pageIndex * 20) {
            refreshLayout.setNoMoreData(true);
        }
        // Incremented after the check above, which needs the number of the page just loaded.
        pageIndex++;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void error(String msg) {
        if (isRefresh) {
            refreshLayout.finishRefresh(false);
        } else {
            refreshLayout.finishLoadMore(false);
        }
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

}
