/*
 * Shows one paginated list of brand goods for the bill number passed in the launching Intent,
 * fetched through BrandPresenter and appended to rvList, which BjzqAdapter renders.
 * Pull-to-refresh resets to page 1 and load-more requests mPageIndex; both answers come back
 * through getData or error, which read the shared isRefresh flag to decide whether to replace or
 * append and which refresh animation to finish. Row taps either open the goods detail screen or
 * add the item to the cart through GoodsDetailsPresenter, whose reply is shown as a toast.
 */
package com.sc.yichuan.view.goods;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sc.yichuan.R;
import com.sc.yichuan.adapter.BjzqAdapter;
import com.sc.yichuan.basic.AdapterClickListener;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.basic.view.Loading;
import com.sc.yichuan.bean.goods.GoodsBean;
import com.sc.yichuan.internet.iview.DiscountView;
import com.sc.yichuan.internet.iview.GoodsDetailsView;
import com.sc.yichuan.internet.presenter.BrandPresenter;
import com.sc.yichuan.internet.presenter.GoodsDetailsPresenter;
import com.sc.yichuan.view.goods.v2.GoodsDetailsActivity;
import com.sc.yichuan.view.goods.v2.ShoppingCarActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.manager.FastScrollManger;
import zzsk.com.basic_module.utils.DecimalUtil;
import zzsk.com.basic_module.utils.ShowUtils;
import zzsk.com.basic_module.view.MultiStateView;

public class BrandlistActivity extends BaseActivity implements DiscountView, AdapterClickListener, GoodsDetailsView {

    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.flotBtn)
    FloatingActionButton flotBtn;
    @BindView(R.id.mulState)
    MultiStateView mulState;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Holds the same rvList instance, so changes to the list become visible only after
     * notifyDataSetChanged.
     */
    private BjzqAdapter moreAdapter;
    private ArrayList<GoodsBean> rvList = new ArrayList<>();
    private BrandPresenter presenter;
    private GoodsDetailsPresenter gpresenter;
    /**
     * Next page to request; getData advances it only after a full page arrives, and onRefresh
     * resets it to 1.
     */
    private int mPageIndex = 1;//默认第一页
    private int mPageSize = 20;//默认每页显示20条数据
    /**
     * Set by each refresh or load-more trigger before the request, so the later getData or error
     * call knows whether to clear the list and whether to finish the refresh or the load-more
     * animation.
     */
    private boolean isRefresh = true;
    private String billno;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_brand_list);
        ButterKnife.bind(this);

        // May be null if the launcher did not supply "billno"; it is passed to every request
        // unchanged.
        billno=getIntent().getStringExtra("billno");
        presenter = new BrandPresenter(this);
        gpresenter = new GoodsDetailsPresenter(this);
        setToolBar("品牌商品");
        // Hides the back-to-top button while the list cannot scroll further up, meaning it already
        // shows the first row, and shows it otherwise.
        recycleview.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @SuppressLint("RestrictedApi")
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (!recyclerView.canScrollVertically(-1)) {
                    flotBtn.setVisibility(View.GONE);
                } else {
                    flotBtn.setVisibility(View.VISIBLE);
                }
            }
        });

        moreAdapter = new BjzqAdapter(this, rvList);
        moreAdapter.setClickListener(this);

        recycleview.setLayoutManager(new FastScrollManger(activity, OrientationHelper.VERTICAL, false));
        recycleview.setAdapter(moreAdapter);
        // With nested scrolling off, scroll gestures stay with the RecyclerView instead of being
        // passed up to the refresh layout's nested scrolling.
        recycleview.setNestedScrollingEnabled(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isRefresh = false;
                presenter.getData("DT",billno,mPageIndex, mPageSize);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                mPageIndex=1;
                presenter.getData("DT",billno,mPageIndex, mPageSize);
            }
        });


        // Initial load with isRefresh still true and page 1, so the first result replaces the
        // empty list and ends with finishRefresh.
        presenter.getData("DT",billno,mPageIndex, mPageSize);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws every row each time the screen returns to the foreground.
        if (null!=moreAdapter)
            moreAdapter.notifyDataSetChanged();
    }

    @Override
    public void start() {
        // The loading overlay appears only when no pull gesture is active; during a pull or
        // load-more the refresh header or footer already shows progress.
        if (refreshLayout.getState() == RefreshState.None) {
            Loading.show();
        }
    }

    @Override
    public void stop() {
        Loading.close();
    }

    @Override
    public void getData(JSONObject object) throws JSONException {
        // A refresh discards earlier pages before adding page 1; a load-more keeps them and
        // appends.
        if (isRefresh) {
            rvList.clear();

        }
        JSONArray jsonArray = object.getJSONArray("list");
        // The goods sit in the first element's "GoodsList"; if "list" is empty, the loop below
        // runs over that empty array and adds nothing.
        if (jsonArray.length() > 0) {
            jsonArray = jsonArray.getJSONObject(0).getJSONArray("GoodsList");
        }
        for (int i = 0; i < jsonArray.length(); i++) {
            GoodsBean bean = new GoodsBean();
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            bean.setGoodsName(jsonObject.getString("Sub_Title").trim());//产品名称
            bean.setArticleId(jsonObject.getString("Article_Id"));
            bean.setPlace(jsonObject.getString("Drug_Factory"));//生产厂家
            bean.setSpace(jsonObject.getString("Drug_Spec"));//规格
            bean.setApproval(jsonObject.getString("ApprovalNumber"));//批准文号
            bean.setsImage(jsonObject.getString("ImgUrl"));//图片链接
            bean.setMediumPack(jsonObject.getString("Min_Package"));//小包装
            bean.setShowZbz(jsonObject.getString("Zbz"));
            bean.setPack(jsonObject.getString("Big_Package"));//整箱
            bean.setXiaoQi(jsonObject.getString("Valdate"));//效期
            bean.setStock(jsonObject.getString("Stock_Quantity"));//库存
            bean.setPrice(DecimalUtil.quLing(jsonObject.getString("Price")));//销售单价
            bean.setCxType(jsonObject.getString("Cxbs"));//促销方式
            bean.setFabh(jsonObject.getString("Fabh"));
            bean.setLimit(jsonObject.optString("Limit"));
            // Falls back to the stock value just read when the response has no "Inventory" key.
            bean.setInventory(jsonObject.optString("Inventory",bean.getStock()));
            rvList.add(bean);
        }

        if (rvList.size() > 0) {
            mulState.showContent();
            // A full last page suggests more may follow. With a page size of 20, a first page of
            // 20 gives size 20 == 1*20, so the page becomes 2. A second page of 20 gives 40 ==
            // 2*20, so the page becomes 3. A third page of 7 gives 47 != 60, so no more data.
            if (rvList.size() == mPageIndex * mPageSize) {
                refreshLayout.setNoMoreData(false);
                mPageIndex++;
            } else {
                refreshLayout.setNoMoreData(true);
            }
        } else {
            // Reached only when a refresh returns nothing, or a first load returns nothing, since
            // appending never shrinks a non-empty list.
            mulState.showEmpaty(R.mipmap.ic_no_value, "没有查询到商品信息");
        }
        if (isRefresh) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        moreAdapter.notifyDataSetChanged();
    }

    @Override
    public void getData(int type, JSONObject object) {

    }

    @Override
    public void error(String error) {
        // Passing false ends the header or footer animation as failed, and the state view then
        // shows the error image with the message in place of the list.
        if (isRefresh) {
            refreshLayout.finishRefresh(false);
        } else {
            refreshLayout.finishLoadMore(false);
        }
        mulState.showEmpaty(R.mipmap.error, error);
    }

    /**
     * Type 0 opens the detail screen for the row's article id. Type 1 adds the row's current
     * quantity to the cart; the result arrives later in add.
     */
    @Override
    public void click(int type, int position){
        GoodsBean bean = rvList.get(position);
        if (type == 0) {
            Intent intent = new Intent(this, GoodsDetailsActivity.class);
            intent.putExtra("articleid", bean.getArticleId());
            startActivity(intent);
        }
        if (type == 1) {
            gpresenter.addGoods(bean.getArticleId(),bean.getFabh(),"APP",bean.getNum());
        }
    }

    @Override
    public void getZhData(JSONObject jsonObject) {

    }

    @Override
    public void getProData(JSONObject jsonObject) {

    }

    @Override
    public void addCollect(JSONObject jsonObject) {

    }

    @Override
    public void delCollect(JSONObject jsonObject) {

    }

    @Override
    public void add(JSONObject jsonObject) throws JSONException {
        // Shows the server's "message" text for the add-to-cart result.
        ShowUtils.showToast(jsonObject.getString("message"));
    }
    @Override
    public void add_error(String msg) {

    }

    @Override
    public void addDhtx(JSONObject jsonObject) {

    }

    @Override
    public void getDjdl(JSONObject jsonObject) {

    }

    @Override
    public void setDjdl(JSONObject jsonObject) {

    }
    @OnClick({R.id.flotBtn, R.id.iv_car})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.flotBtn:
                // Animates back to the first row; the scroll listener then hides this button once
                // the top is reached.
                recycleview.smoothScrollToPosition(0);
                break;
            case R.id.iv_car:
                startActivity(new Intent(this, ShoppingCarActivity.class));
                break;
        }
    }
}
