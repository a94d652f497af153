/*
 * Shows one promotion zone's goods as a paged list with pull-to-refresh and load-more, styled from
 * a zone key passed in the intent. onCreate colours the app bar and background and sets the banner
 * from values stored for that key, wires the adapter to mList and starts the first load. Each
 * request goes through getPostData, and the result arrives in getData(JSONObject), which rebuilds
 * or extends mList. The isRefresh and mPageIndex fields are set by the refresh listener before
 * each request and read by the callbacks, so the two must stay in step. Item taps come back
 * through click, either opening goods details or adding to the cart through the second presenter.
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
import com.sc.yichuan.internet.presenter.BjZhqPresenter;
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

import zzsk.com.basic_module.adapter.SkLinearLayoutManager;
import zzsk.com.basic_module.utils.DecimalUtil;
import zzsk.com.basic_module.utils.ShowUtils;
import zzsk.com.basic_module.utils.SmartRefreshUtils;
import zzsk.com.basic_module.utils.image.GlideUtils;
import zzsk.com.basic_module.utils.share_preference.ZhqSPUtils;
import zzsk.com.basic_module.view.MultiStateView;

public class BjZhqActivity extends BaseActivity implements DiscountView, AdapterClickListener, GoodsDetailsView {

    @BindView(R.id.rv_moreproduct)
    RecyclerView rvMoreproduct;
    @BindView(R.id.msv_moregoods)
    MultiStateView msvMoreGoods;
    @BindView(R.id.srl_goods)
    SmartRefreshLayout srlGoods;

    /**
     * The adapter is built on this same list instance, so it is cleared on refresh and appended to
     * on load-more rather than replaced.
     */
    private ArrayList<GoodsBean> mList = new ArrayList<>();
    private GoodsDetailsPresenter presenter;
    private BjzqAdapter moreAdapter;
    /**
     * The next page to request, counted from 1; it is reset to 1 on refresh and advanced only
     * after a full page arrives.
     */
    private int mPageIndex = 1;
    private int mPageSize = 20;
    /**
     * Records whether the request in flight is a refresh or a load-more, so the callbacks know
     * whether to clear the list and which finish call to make.
     */
    private boolean isRefresh = true;
    /**
     * Zone key from the "zqtype" extra; it selects the stored colour and banner and is sent with
     * every page request.
     */
    private String mZqtype = "";
    private BjZhqPresenter bjPresenter;
    private String mTitle = "";
    @BindView(R.id.abl_toll)
    AppBarLayout ablToll;
    @BindView(R.id.iv_banner)
    ImageView ivBanner;
    @BindView(R.id.ll_color)
    LinearLayout llColor;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_explosivepro);
        ButterKnife.bind(this);
        mZqtype = getIntent().getStringExtra("zqtype");


        SmartRefreshUtils.installWhite();
        // The gradient runs from the stored zone colour to a brighter variant of it;
        // Color.parseColor throws IllegalArgumentException if the stored string is not a parsable
        // colour.
        ablToll.setBackground(XmlDrawableHelper.getGradientDrawable(Color.parseColor(ZhqSPUtils.getZhqColor(mZqtype)), ColorHelper.getBrighterColor(Color.parseColor(ZhqSPUtils.getZhqColor(mZqtype)))));
        mTitle = getIntent().getStringExtra("title");
        setToolBar(mTitle);

        String url = ZhqSPUtils.getZhqBanner(mZqtype);
        // With no stored banner URL the image view is removed from layout instead of being left
        // blank.
        if (!url.isEmpty()) {
            GlideUtils.setImage(url, ivBanner);
        } else {
            ivBanner.setVisibility(View.GONE);
        }

        llColor.setBackgroundColor(Color.parseColor(ZhqSPUtils.getZhqColor(mZqtype)));

        presenter = new GoodsDetailsPresenter(this);
        bjPresenter = new BjZhqPresenter(this);

        moreAdapter = new BjzqAdapter(this, mList);
        moreAdapter.setClickListener(this);
        rvMoreproduct.setLayoutManager(new SkLinearLayoutManager(this));
        rvMoreproduct.setAdapter(moreAdapter);
        // Both handlers set isRefresh before requesting; a refresh also rewinds to page 1, while
        // load-more keeps the index already advanced by the previous getData.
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
        // The first load counts as a refresh, because isRefresh starts true and mPageIndex starts
        // at 1.
        getPostData();
    }

    private void getPostData() {
        // Sends the zone key with the current page index and the fixed page size of 20.
        bjPresenter.getData(mZqtype, mPageIndex, mPageSize);
    }

    @Override
    public void getProData(JSONObject jsonObject) {

    }

    @Override
    public void error(String msg) {
        // A failed refresh, or a failure with nothing on screen, shows the error state; a failed
        // load-more keeps the pages already shown and only toasts the message.
        if (isRefresh || mList.isEmpty()) {
            msvMoreGoods.showEmpaty(R.mipmap.error, msg);
        } else {
            ShowUtils.showToast(msg);
        }
        if (isRefresh) {
            srlGoods.finishRefresh(false);
        } else {
            srlGoods.finishLoadMore(false);
        }
    }

    @Override
    public void add(JSONObject jsonObject) throws JSONException {
        ShowUtils.showToast(jsonObject.getString("message"));
    }

    @Override
    public void add_error(String msg) {

    }

    @Override
    public void addCollect(JSONObject jsonObject) {

    }

    @Override
    public void delCollect(JSONObject jsonObject) {

    }

    @Override
    public void getZhData(JSONObject jsonObject) {

    }

    @Override
    public void getData(int flag, JSONObject jsonObject) {

    }

    @Override
    public void click(int flag, int pos) {
        // pos indexes mList directly, so it must match the adapter's position in the same list.
        GoodsBean goodsBean = mList.get(pos);
        if (flag == 0) {
            startActivity(new Intent(BjZhqActivity.this, GoodsDetailsActivity.class)
                    .putExtra("articleid", goodsBean.getArticleId()));
        }
        if (flag == 1) {
            // The quantity sent is the bean's num, which getData fills from Min_Package; the reply
            // is toasted by add.
            presenter.addGoods(goodsBean.getArticleId(), goodsBean.getFabh(), "APP", goodsBean.getNum());
        }
    }

    @Override
    public void addDhtx(JSONObject jsonObject) {

    }

    @Override
    public void getData(JSONObject jsonObject) throws JSONException {
        // A refresh replaces the whole list; a load-more keeps earlier pages and appends.
        if (isRefresh) {
            mList.clear();
        }
        // Only the first element of "list" is read, and its "GoodsInfo" array holds this page's
        // goods.
        JSONArray array = jsonObject.getJSONArray("list").getJSONObject(0).getJSONArray("GoodsInfo");
        for (int i = 0; i < array.length(); i++) {
            GoodsBean bean = new GoodsBean();
            JSONObject object = array.getJSONObject(i);
            // Fields read with getString throw JSONException when absent, which aborts the page
            // before the paging and finish calls below; optString fields do not throw.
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
            // Inventory falls back to the stock value when the item has no "Inventory" key.
            bean.setInventory(object.has("Inventory") ? object.getString("Inventory") : bean.getStock().toString());
            bean.setNum(object.optString("Min_Package"));
            mList.add(bean);
        }
        // A full page means more may follow: on page 1 with 20 items, 20 == 1 * 20, so load-more
        // stays enabled and the next request asks for page 2; 15 items would give 15 != 20 and
        // disable further loading.
        if (mList.size() == mPageIndex * mPageSize) {
            srlGoods.setNoMoreData(false);
            mPageIndex++;
        } else {
            srlGoods.setNoMoreData(true);
        }
        // An empty result after a refresh swaps the list for the empty state.
        if (mList.size() > 0) {
            msvMoreGoods.showContent();
            moreAdapter.notifyDataSetChanged();
        } else {
            msvMoreGoods.showEmpaty(R.drawable.ic_no_value_2, "暂时没有商品");
        }
        if (isRefresh) {
            srlGoods.finishRefresh();
        } else {
            srlGoods.finishLoadMore();
        }
    }

    @Override
    public void setDjdl(JSONObject jsonObject) {
        ShowUtils.showToast(jsonObject.optString("message"));
    }

    @Override
    public void getDjdl(JSONObject jsonObject) {

    }


    @Override
    public void start() {
        // The loading dialog opens only when the refresh layout is idle, so a pull-to-refresh or
        // load-more, which shows its own header or footer, does not also open it.
        if (srlGoods.getState() == RefreshState.None)
            Loading.show();
    }

    @Override
    public void stop() {
        Loading.close();
    }

    @OnClick(R.id.iv_car)
    public void onViewClicked() {
        startActivity(new Intent(this, ShoppingCarActivity.class));
    }
}
