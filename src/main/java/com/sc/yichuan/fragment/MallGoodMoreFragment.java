/*
 * Lists points-mall goods for the title passed in the titleStatus argument, in a paged
 * pull-to-refresh list. initData2 builds an adapter over homeList and lets autoRefresh start the
 * first fetch. onRefresh and onLoadMore set isRefresh and page, then call getMore. The presenter
 * answers through getData or error, which read isRefresh to choose between replacing and appending
 * rows and which animation to finish. start and stop bracket requests with a loading dialog.
 */
package com.sc.yichuan.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.base.BaseFragment;
import com.sc.yichuan.basic.view.Loading;
import com.sc.yichuan.bean.integralMall.HomeBean;
import com.sc.yichuan.internet.iview.JFhomeView;
import com.sc.yichuan.internet.presenter.JFHomePresenter;
import com.sc.yichuan.view.integraimall.v1.MallGoodDetailsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;
import zzsk.com.basic_module.manager.FastScrollManger;
import zzsk.com.basic_module.utils.ShowUtils;
import zzsk.com.basic_module.utils.image.GlideUtils;
import zzsk.com.basic_module.utils.share_preference.SPUtils;
import zzsk.com.basic_module.view.MultiStateView;

public class MallGoodMoreFragment extends BaseFragment implements JFhomeView {
    @BindView(R.id.rv_fragment_order)
    RecyclerView rvFragmentOrder;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.mulState)
    MultiStateView mulState;
    private PerfectAdapter moreAdapter;
    private String title = "";
    /**
     * Next page to request, 1-based; refresh resets it, and getData advances it after each
     * non-empty result.
     */
    private int page = 1;
    private int size = 10;
    /**
     * True while the pending request is a refresh rather than a load-more; getData and error both
     * branch on it.
     */
    private boolean isRefresh = true;
    private List<HomeBean> homeList = new ArrayList<>();
    private JFHomePresenter presenter;

    public static MallGoodMoreFragment instance() {
        return new MallGoodMoreFragment();
    }

    /**
     * The message is read from data[0]; a response without that shape throws JSONException.
     */
    @Override
    public void add(JSONObject object) throws JSONException {
        ShowUtils.showToast(object.getJSONArray("data").getJSONObject(0).getString("message"));
    }

    @Override
    public void addError(String message) {
        ShowUtils.showToast(message);
    }

    @Override
    public void error(String msg) {
        // When a load-more fails with rows already shown, the rows stay and only the footer
        // reports failure.
        if (isRefresh || homeList.isEmpty()) {
            mulState.showError("没有相关商品");
        }
        if (refreshLayout != null) {
            if (isRefresh) {
                refreshLayout.finishRefresh(false);
            } else {
                refreshLayout.finishLoadMore(false);
            }
        }
    }

    @Override
    public void getData(JSONObject object) throws JSONException {
        if (isRefresh) {
            homeList.clear();
        }
        JSONArray jsarray = object.optJSONArray("list");
        // Rows come from list[0].FloorDetail; when list is absent the loop below runs zero times.
        if (jsarray != null && jsarray.length() > 0) {
            jsarray = jsarray.optJSONObject(0).optJSONArray("FloorDetail");
        }

        for (int i = 0; jsarray != null && i < jsarray.length(); i++) {
            JSONObject obj = (JSONObject) jsarray.get(i);
            HomeBean homebean = new HomeBean();
            homebean.setGoodid(obj.optString("ArticleId").trim());
            homebean.setGoodname(obj.optString("SubTitle").trim());
            homebean.setGoodgg(obj.optString("DrugSpec").trim());
            homebean.setPackageUnit(obj.optString("PackageUnit").trim());
            homebean.setQuantity(obj.optString("Quantity").trim());
            homebean.setGoodprice(obj.optString("Price").trim());
            homebean.setIntegral(obj.optString("Integral").trim());
            homebean.setGoodimg(obj.optString("ImgUrl").trim());
            homeList.add(homebean);
        }
        if (homeList.size() > 0) {
            // The end of the data is inferred from counts: fewer rows than page*size means the
            // last page came back short. For example, with page 1 and size 10, 7 rows gives 10 >
            // 7, so load-more stops. With 10 rows load-more stays on and page becomes 2; a second
            // page of 5 then gives 20 > 15.
            if (page * size > homeList.size()) {
                refreshLayout.setNoMoreData(true);
            } else {
                refreshLayout.setNoMoreData(false);
            }
            page++;
            mulState.showContent();
        } else {
            mulState.showEmpaty("没有相关商品");
        }
        moreAdapter.notifyDataSetChanged();
        if (refreshLayout != null) {
            if (isRefresh) {
                refreshLayout.finishRefresh();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void start() {
        // The dialog is shown only when the layout is idle, so pulls and load-mores show just
        // their own header or footer.
        if (refreshLayout.getState() == RefreshState.None)
            Loading.show();
    }

    @Override
    public void stop() {
        Loading.close();
    }

    @Override
    protected void initData2() {
        presenter = new JFHomePresenter(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // getString returns null for a missing key, and that null is passed to getMore
            // unchanged.
            title = bundle.getString("titleStatus");
        }
        moreAdapter = new PerfectAdapter(activity, R.layout.item_goods, homeList) {
            @Override
            public void setData(PerfectViewholder viewholder, Object item) {
                final HomeBean bean = (HomeBean) item;
                ImageView imageView = (ImageView) viewholder.getView(R.id.itemImage);
                GlideUtils.setImage(bean.getGoodimg(), imageView, false);
                viewholder.setText(R.id.teGoodsName, bean.getGoodname());
                viewholder.setText(R.id.tv_gs, bean.getGoodgg());
                viewholder.setText(R.id.tePrice, bean.getIntegral() + "积分");
                // Logged-in users get the add button and have cvLogin hidden. For everyone else
                // the buy area llBuy is hidden, so they cannot add from the list.
                if (SPUtils.init().isLogin()) {
                    viewholder.setVisible(R.id.cvLogin, false);
                    viewholder.setOnCLickListener(R.id.itemImageAdd, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            double num = 1;
                            // Adding is allowed only when the quantity is at least 1.
                            // parseDouble throws on empty or non-numeric text.
                            if (num <= Double.parseDouble(bean.getQuantity()))
                                presenter.add(bean.getGoodid(), 1);
                            else
                                ShowUtils.showToast("库存不足！");
                        }
                    });
                } else viewholder.setVisible(R.id.llBuy, false);
                // A row tap opens the detail screen with the goods id as the goodsid extra.
                viewholder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent1 = new Intent(activity, MallGoodDetailsActivity.class);
                        intent1.putExtra("goodsid", bean.getGoodid());
                        startActivity(intent1);
                    }
                });
            }
        };
        rvFragmentOrder.setLayoutManager(new FastScrollManger(activity, 1, false));
        rvFragmentOrder.setAdapter(moreAdapter);
        rvFragmentOrder.setNestedScrollingEnabled(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                isRefresh = false;
                presenter.getMore(title, page, size);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                isRefresh = true;
                page = 1;
                presenter.getMore(title, page, size);
            }
        });
        // autoRefresh fires onRefresh, which makes the first request with page 1.
        refreshLayout.autoRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }
}
