/*
 * Shows a paged, pull-to-refresh list of goods for one promotion zone, whose type and title arrive
 * as the intent extras "zqtype" and "title". onCreate colours the header from the zone colour held
 * in ZhqSPUtils, builds two presenters and requests the first page. HdZhqPresenter answers through
 * getData(JSONObject) or error, and start and stop bracket each request with a loading dialog.
 * Taps on a row arrive in click, which either opens the goods details or asks
 * GoodsDetailsPresenter to add the item to the cart; the reply comes back through add. mPageIndex,
 * isRefresh and mList are shared by the refresh listener, the request and the response handler.
 */
package com.sc.yichuan.view.promotion;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sc.yichuan.R;
import com.sc.yichuan.adapter.BjzqAdapter;
import com.sc.yichuan.basic.AdapterClickListener;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.basic.view.Loading;
import com.sc.yichuan.bean.goods.GoodsBean;
import com.sc.yichuan.helper.ColorHelper;
import com.sc.yichuan.helper.XmlDrawableHelper;
import com.sc.yichuan.internet.iview.DiscountView;
import com.sc.yichuan.internet.iview.GoodsDetailsView;
import com.sc.yichuan.internet.presenter.GoodsDetailsPresenter;
import com.sc.yichuan.internet.presenter.HdZhqPresenter;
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

import zzsk.com.basic_module.adapter.SkLinearLayoutManager;
import zzsk.com.basic_module.utils.DecimalUtil;
import zzsk.com.basic_module.utils.ShowUtils;
import zzsk.com.basic_module.utils.SmartRefreshUtils;
import zzsk.com.basic_module.utils.image.GlideUtils;
import zzsk.com.basic_module.utils.share_preference.ZhqSPUtils;
import zzsk.com.basic_module.view.MultiStateView;

//活动专区
public class HdZhqActivity extends BaseActivity implements DiscountView, AdapterClickListener, GoodsDetailsView {

    @BindView(R.id.rv_moreproduct)
    RecyclerView rvMoreproduct;
    @BindView(R.id.msv_moregoods)
    MultiStateView msvMoreGoods;
    @BindView(R.id.srl_goods)
    SmartRefreshLayout srlGoods;
    @BindView(R.id.abl_toll)
    AppBarLayout ablToll;
    @BindView(R.id.iv_banner)
    ImageView ivBanner;
    @BindView(R.id.ll_color)
    LinearLayout llColor;
    /**
     * The same list instance is handed to BjzqAdapter, so filling it and calling
     * notifyDataSetChanged updates the rows. Adapter positions therefore index it directly in
     * click.
     */
    private ArrayList<GoodsBean> mList = new ArrayList<>();
    private BjzqAdapter moreAdapter;

    private HdZhqPresenter bjPresenter;
    private GoodsDetailsPresenter presenter;

    //加载数据时的页码以及每页的加载条数
    private int mPageIndex = 1;
    /**
     * This is also the yardstick for whether another page exists, in the check after parsing.
     */
    private int mPageSize = 20;
    /**
     * The listener sets this before each request. The response and error handlers read it to
     * decide whether to clear or append, and which finish call to make.
     */
    private boolean isRefresh = true;//是否点击刷新
    private String mZqtype = "";      //专区的类型
    private String mTitle = ""; //标题


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_explosivepro);
        ButterKnife.bind(this);
        SmartRefreshUtils.installWhite();
        // The app bar gets a gradient from the stored zone colour to a brighter variant of it.
        // Color.parseColor throws IllegalArgumentException if the stored string is not a colour it
        // can parse.
        ablToll.setBackground(XmlDrawableHelper.getGradientDrawable(Color.parseColor(ZhqSPUtils.getZyzhqColor()), ColorHelper.getBrighterColor(Color.parseColor(ZhqSPUtils.getZyzhqColor()))));
        mTitle = getIntent().getStringExtra("title");
        setToolBar(mTitle);
        String zyzhqBanner = ZhqSPUtils.getZyzhqBanner();
        // With no banner URL, the banner image is hidden instead of being left blank.
        if (!zyzhqBanner.isEmpty()) {
            GlideUtils.setImage(zyzhqBanner, ivBanner);
        } else {
            ivBanner.setVisibility(View.GONE);
        }
        llColor.setBackgroundColor(Color.parseColor(ZhqSPUtils.getZyzhqColor()));
        mZqtype = getIntent().getStringExtra("zqtype");

        presenter = new GoodsDetailsPresenter(this);
        bjPresenter = new HdZhqPresenter(this);

        moreAdapter = new BjzqAdapter(this, mList);
        moreAdapter.setClickListener(this);
        rvMoreproduct.setLayoutManager(new SkLinearLayoutManager(this));
        rvMoreproduct.setAdapter(moreAdapter);

        // Pull-up loads the next page at the current mPageIndex. Pull-down resets to page 1, so
        // the response clears the list.
        srlGoods.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isRefresh = false;
                getPostData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                mPageIndex = 1;
                getPostData();
            }
        });
        // The first load runs with isRefresh true and page 1 but without a refresh animation, so
        // start shows the loading dialog for it.
        getPostData();
    }

    private void getPostData() {
        //网络请求
        bjPresenter.getData(mZqtype, mPageIndex, mPageSize);
    }

    /**
     * Callbacks below with empty bodies belong to the implemented view interfaces, and this screen
     * does not react to them.
     */
    @Override
    public void getProData(JSONObject jsonObject) {

    }

    @Override
    public void getZhData(JSONObject jsonObject) {

    }

    @Override
    public void getData(int type, JSONObject jsonObject) {

    }

    @Override
    public void add(JSONObject jsonObject) throws JSONException {
        // Shows the server message from an add-to-cart reply. A reply without "message" throws
        // JSONException to the caller.
        ShowUtils.showToast(jsonObject.getString("message"));
    }

    @Override
    public void click(int type, int postion) {
        // Type 0 opens the details screen for the row's article id. Type 1 adds the row to the
        // cart with bean.getNum(), which getData fills from Min_Package, so the quantity sent is
        // one minimum package. Other types do nothing.
        GoodsBean bean = mList.get(postion);
        switch (type) {
            case 0:
                Intent intent = new Intent(this, GoodsDetailsActivity.class)
                        .putExtra("articleid", bean.getArticleId());
                startActivity(intent);
                break;
            case 1:
                presenter.addGoods(bean.getArticleId(), bean.getFabh(), "APP", bean.getNum());
                break;
        }
    }

    @Override
    public void error(String error) {
        // A failed refresh, or a failure with nothing on screen, replaces the list with the error
        // state; a failed load-more keeps the pages shown and toasts. Either way the gesture that
        // started the request ends as failed.
        if (isRefresh || mList.isEmpty()) {
            msvMoreGoods.showEmpaty(R.mipmap.error, error);
        } else {
            ShowUtils.showToast(error);
        }
        if (isRefresh)
            srlGoods.finishRefresh(false);
        else
            srlGoods.finishLoadMore(false);
    }

    @Override
    public void getData(JSONObject jsonObject) throws JSONException {
        if (isRefresh)
            mList.clear();
        // Both branches start from the "list" array. Zone type "3" holds goods directly in it,
        // while other types hold them in the first element's "GoodsInfo".
        JSONArray jsonArray = jsonObject.getJSONArray("list");
        if (mZqtype.equals("3")) {
            // This branch uses opt accessors, so a missing field becomes an empty string instead
            // of aborting. It reads Title, Factory and Spec, and only this branch sets the unit
            // from "Unit".
            for (int i = 0; i < jsonArray.length(); i++) {
                GoodsBean bean = new GoodsBean();
                JSONObject object = jsonArray.optJSONObject(i);
                bean.setGoodsName(object.optString("Title").trim());
                bean.setArticleId(object.optString("Article_Id"));
                bean.setPlace(object.optString("Factory"));
                bean.setSpace(object.optString("Spec"));
                bean.setApproval(object.optString("ApprovalNumber"));
                bean.setsImage(object.optString("ImgUrl"));
                bean.setMediumPack(object.optString("Min_Package"));
                bean.setShowZbz(object.optString("Zbz"));
                bean.setPack(object.optString("Big_Package"));
                bean.setXiaoQi(object.optString("OldValdate"));
                bean.setStock(object.optString("Stock_Quantity"));
                bean.setPrice(DecimalUtil.quLing(object.optString("Price")));
                bean.setFabh(object.optString("Fabh"));
                bean.setDescribe(object.optString("Describe"));
                bean.setLimit(object.optString("Limit"));
                bean.setLshj(object.optString("ProposalPrice"));
                bean.setDw(object.optString("Unit"));
                bean.setAbstract(object.optString("Abstract"));
                // Without an "Inventory" field, inventory falls back to the stock quantity just
                // read.
                bean.setInventory(object.has("Inventory") ? object.optString("Inventory") : bean.getStock().toString());
                bean.setNum(object.optString("Min_Package"));
                mList.add(bean);
            }
        } else {
            // This branch uses getString for most fields, so one item missing Sub_Title,
            // Drug_Factory or a similar field throws JSONException out of getData and drops the
            // rest of the page. Limit, ProposalPrice and Abstract stay optional.
            JSONArray res = jsonArray.getJSONObject(0).getJSONArray("GoodsInfo");
            for (int i = 0; i < res.length(); i++) {
                GoodsBean bean = new GoodsBean();
                JSONObject object = res.getJSONObject(i);
                bean.setGoodsName(object.getString("Sub_Title").trim());
                bean.setArticleId(object.getString("Article_Id"));
                bean.setPlace(object.getString("Drug_Factory"));
                bean.setSpace(object.getString("Drug_Spec"));
                bean.setApproval(object.getString("ApprovalNumber"));
                bean.setsImage(object.getString("ImgUrl"));
                bean.setMediumPack(object.getString("Min_Package"));
                bean.setShowZbz(object.getString("Zbz"));
                bean.setPack(object.getString("Big_Package"));
                bean.setXiaoQi(object.getString("OldValdate"));
                bean.setStock(object.getString("Stock_Quantity"));
                bean.setPrice(DecimalUtil.quLing(object.getString("Price")));
                bean.setFabh(object.getString("Fabh"));
                bean.setDescribe(object.getString("Describe"));
                bean.setLimit(object.optString("Limit"));
                bean.setLshj(object.optString("ProposalPrice"));
                bean.setAbstract(object.optString("Abstract"));
                bean.setInventory(object.has("Inventory") ? object.getString("Inventory") : bean.getStock().toString());
                bean.setNum(object.optString("Min_Package"));
                mList.add(bean);
            }
        }
        // mList holds every page loaded so far, so full pages keep its size an exact multiple of
        // the page size. Page 1 with 20 items gives 20 == 1*20, more data stays enabled and
        // mPageIndex becomes 2. Page 2 with 20 more gives 40 == 2*20. A short page, such as 13
        // items making 33, turns off further loading.
        if (mList.size() == mPageIndex * mPageSize) {
            srlGoods.setNoMoreData(false);//恢复上拉状态
            mPageIndex++;
        } else {
            srlGoods.setNoMoreData(true);//更新数据完毕
        }
        // An empty result shows the empty state with an icon and text in place of the list.
        if (mList.size() > 0) {
            msvMoreGoods.showContent();
            moreAdapter.notifyDataSetChanged();
        } else {
            msvMoreGoods.showEmpaty(R.drawable.ic_no_value_2, "暂时没有商品");
        }
        // Ends only the animation that matches the gesture which started the request.
        if (isRefresh)
            srlGoods.finishRefresh();
        else
            srlGoods.finishLoadMore();
    }

    @OnClick(R.id.iv_car)
    public void onViewClicked() {
        startActivity(new Intent(this, ShoppingCarActivity.class));
    }

    @Override
    public void start() {
        // The dialog appears only when no pull-to-refresh or load-more animation is running, so a
        // gesture does not also get a loading dialog.
        if (srlGoods.getState() == RefreshState.None)
            Loading.show();
    }

    @Override
    public void stop() {
        Loading.close();
    }

    @Override
    public void setDjdl(JSONObject jsonObject) {
        // Shows the reply message. optString yields an empty string when "message" is missing.
        ShowUtils.showToast(jsonObject.optString("message"));
    }

    @Override
    public void getDjdl(JSONObject jsonObject) {

    }

    @Override
    public void addDhtx(JSONObject jsonObject) {

    }

    @Override
    public void addCollect(JSONObject jsonObject) {

    }

    @Override
    public void delCollect(JSONObject jsonObject) {

    }

    @Override
    public void add_error(String error) {

    }
}
