/*
 * Shows a paged, pull-to-refresh list of goods whose data source is chosen by the integer "flag"
 * in the starting intent: promotions, drugstore goods or a floor. onCreate reads the title, flag
 * and optional floor id, builds the row adapter over mList and wires the refresh layout, then
 * getPostData asks the matching presenter for the current page. Results return through getData or
 * getDruData, which either replace or extend mList, advance mPageIndex after a full page and
 * finish the refresh animation; error handles failures. isRefresh and mPageIndex are shared
 * between the refresh listener and these callbacks, so each request must set them before
 * getPostData runs.
 */
package com.sc.yichuan.view.explosiveproducts;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.basic.view.Loading;
import com.sc.yichuan.basic.view.popuwindow.BottomPopuWindowUtils;
import com.sc.yichuan.bean.goods.GoodsBean;
import com.sc.yichuan.helper.PromotionHelper;
import com.sc.yichuan.internet.iview.DiscountView;
import com.sc.yichuan.internet.iview.DrugView;
import com.sc.yichuan.internet.iview.FloorView;
import com.sc.yichuan.internet.presenter.DrugstorePresenter;
import com.sc.yichuan.internet.presenter.FloorPresenter;
import com.sc.yichuan.internet.presenter.PromotionPresenter;
import com.sc.yichuan.view.goods.v2.GoodsDetailsActivity;
import com.sc.yichuan.view.goods.v2.ShoppingCarActivity;
import com.sc.yichuan.view.main.LogInActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;
import zzsk.com.basic_module.adapter.SkLinearLayoutManager;
import zzsk.com.basic_module.interfaces.IDialogDissMissListener;
import zzsk.com.basic_module.utils.DecimalUtil;
import zzsk.com.basic_module.utils.MWindowManager;
import zzsk.com.basic_module.utils.ShowUtils;
import zzsk.com.basic_module.utils.SymbolHelp;
import zzsk.com.basic_module.utils.image.GlideUtils;
import zzsk.com.basic_module.utils.share_preference.SPUtils;
import zzsk.com.basic_module.view.MultiStateView;

//查看更多爆品
public class MoreExplosiveproActivity extends BaseActivity implements DiscountView, DrugView, FloorView {


    @BindView(R.id.rv_moreproduct)
    RecyclerView rvMoreproduct;
    @BindView(R.id.msv_moregoods)
    MultiStateView msvMoreGoods;
    @BindView(R.id.srl_goods)
    SmartRefreshLayout srlGoods;
    /**
     * Serves as the toolbar text, as the key that picks the request type, and inside the
     * empty-list message.
     */
    private String mTitle = "";
    /**
     * 1 selects the promotion presenter, 2 the drugstore presenter and 3 the floor presenter; any
     * other value makes getPostData send nothing.
     */
    private int mFlag = 0;
    private PromotionPresenter proPresenter;
    private PerfectAdapter moreAdapter;
    private BottomPopuWindowUtils bottomPopuWindowUtils;
    private ArrayList<GoodsBean> mList = new ArrayList<>();
    /**
     * One-based page to request next; reset to 1 on refresh and incremented only after a response
     * fills a whole page.
     */
    private int mPageIndex = 1;
    private int mPageSize = 20;
    /**
     * True when the pending response should replace mList rather than append to it; it starts true
     * so the first load clears the list.
     */
    private boolean isRefresh = true;
    private DrugstorePresenter druPresenter;
    private FloorPresenter floorPresenter;
    /**
     * Stays empty when the intent carries no "id"; only the floor request reads it.
     */
    private String FloorId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_explosivepro);
        ButterKnife.bind(this);
        // The intent must carry "title", because equals is called on this value below and in
        // getPostData.
        mTitle = getIntent().getStringExtra("title");
        mFlag = getIntent().getIntExtra("flag", 0);
        if (getIntent().getStringExtra("id") != null) {
            FloorId = getIntent().getStringExtra("id");
        }
        // A "热销品种" title is shown under a different toolbar label, while requests still use the
        // unchanged mTitle.
        setToolBar(mTitle.equals("热销品种") ? "优惠专区" : mTitle);
        proPresenter = new PromotionPresenter(this);
        druPresenter = new DrugstorePresenter(this);
        floorPresenter = new FloorPresenter(this);
        // Binds one GoodsBean per row; the final local copy lets the click listeners below act on
        // the row's own item.
        moreAdapter = new PerfectAdapter(activity, R.layout.item_goods, mList) {
            @Override
            public void setData(PerfectViewholder holder, Object dd) {
                final GoodsBean goods = (GoodsBean) dd;
                final RelativeLayout cxLayout = (RelativeLayout) holder.getView(R.id.rl_cx);
                ImageView itemImage = (ImageView) holder.getView(R.id.itemImage);
                GlideUtils.setImage(goods.getsImage(), itemImage, false);
                final TextView cxState = (TextView) holder.getView(R.id.tv_cx_state);
                final TextView cxMx = (TextView) holder.getView(R.id.tv_cx_mx);
                holder.getView(R.id.itemImageAdd).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A stock string exactly "0" stops here with a toast, before any popup is
                        // created or shown.
                        if (goods.getStock().equals("0")) {
                            ShowUtils.showToast("此商品已售罄");
                            return;
                        }
                        // One popup is created lazily and reused for every row; only its dismiss
                        // listener and goods are replaced on each tap.
                        if (bottomPopuWindowUtils == null) {
                            bottomPopuWindowUtils = new BottomPopuWindowUtils(activity);
                        }
                        bottomPopuWindowUtils.setDissMissListener(new IDialogDissMissListener() {
                            @Override
                            public void dismissState(boolean close) {
                                // close true dismisses the popup; false shows it again at the
                                // bottom of the R.id.linear view.
                                if (close) {
                                    bottomPopuWindowUtils.dismiss();
                                } else {
                                    bottomPopuWindowUtils.showAtLocation((View) activity.findViewById(R.id.linear), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                                }
                            }
                        });
                        // The popup is shown first, then given this row's goods, and the window
                        // behind it is dimmed.
                        bottomPopuWindowUtils.showAtLocation((View) activity.findViewById(R.id.linear), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        bottomPopuWindowUtils.setDate(goods);
                        MWindowManager.init(activity).lightoff();
                    }
                });
                holder.setText(R.id.teGoodsName, goods.getGoodsName());
                holder.setText(R.id.tv_gs, goods.getPlace());
                holder.setText(R.id.tv_gg, "规格　" + goods.getSpace() + "\n件包装　" + goods.getPack() + "\n效期　" + goods.getXiaoQi());
                holder.setText(R.id.tv_xq, "零售价　" + goods.getLshj());
                holder.setText(R.id.tv_kc, "库存　" + goods.getInventory());
                // The sold-out label appears when the stock parses to zero or less, so stock must
                // be numeric text here.
                holder.setVisible(R.id.tv_sq, Float.parseFloat(goods.getStock()) <= 0);
                holder.setText(R.id.tePrice, SymbolHelp.rmb + goods.getPrice());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(activity, GoodsDetailsActivity.class).putExtra("articleid", goods.getArticleId()));
                    }
                });
                CardView cvLogin = (CardView) holder.getView(R.id.cvLogin);
                LinearLayout llBuy = (LinearLayout) holder.getView(R.id.llBuy);
                // Buy controls show only for a logged-in user when Limit is not "Y"; in every
                // other case the login card takes their place and opens the login screen.
                if (SPUtils.init().isLogin() && !goods.getLimit().equals("Y")) {
                    holder.setVisible(R.id.iv_xg, goods.getLimit().equals("Y") ? true : false);
                    cvLogin.setVisibility(View.GONE);
                    llBuy.setVisibility(View.VISIBLE);
                } else {
                    cvLogin.setVisibility(View.VISIBLE);
                    cvLogin.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            startActivity(new Intent(activity, LogInActivity.class));
                        }
                    });
                    llBuy.setVisibility(View.GONE);
                }
                //促销
                cxState.setVisibility(View.GONE);
                // The promotion strip shows only when the item has a Describe text, which is also
                // its label.
                cxLayout.setVisibility(goods.getDescribe().isEmpty() ? View.GONE : View.VISIBLE);
                cxMx.setText(goods.getDescribe());
            }
        };
        // The list shows rows vertically through the module's own linear layout manager.
        rvMoreproduct.setLayoutManager(new SkLinearLayoutManager(MoreExplosiveproActivity.this));
        rvMoreproduct.setAdapter(moreAdapter);
        rvMoreproduct.setHasFixedSize(true);
        rvMoreproduct.setNestedScrollingEnabled(false);
        // Load-more keeps mPageIndex as last advanced by a full page; refresh resets it to 1 so
        // the next response replaces the list.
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
        // First load runs with isRefresh true and page 1, so it fills an empty list.
        getPostData();
    }

    private void getPostData() {
        switch (mFlag) {
            case 1:
                // The promotion type is derived from the title, except that "热销品种" is sent
                // unchanged.
                String type = PromotionHelper.char3Letter(mTitle);
                if (mTitle.equals("热销品种")) {
                    type = mTitle;
                }
                proPresenter.getData("", type, mPageIndex, mPageSize, "");
                break;
            case 2:
                // the request uses a mapped area name; the page title stays unchanged
                String title = mTitle;
                if (mTitle.equals("医疗器械")) {
                    title = "药店专区";
                } else if (mTitle.equals("热销品种")) {
                    title = "诊所专区";
                }
                druPresenter.getData(title, mPageIndex, mPageSize, "");
                break;
            case 3:
                // Floor requests are keyed by FloorId rather than by the title.
                floorPresenter.getData(FloorId,mPageIndex, mPageSize);
                break;
        }
    }

    @Override
    public void start() {
        // The loading overlay appears only when no pull gesture is animating, so a user refresh
        // does not show two indicators.
        if (srlGoods.getState() == RefreshState.None){
            Loading.show();
        }
    }

    @Override
    public void stop() {
        Loading.close();
    }

    @Override
    public void getData(JSONObject ob) throws JSONException {
        // A refresh clears before parsing so the new page replaces old rows; load-more keeps them
        // and appends.
        if (isRefresh) {
            mList.clear();
        }
        // Only the first element of "list" is read, and its "PromList" array holds this page's
        // rows; a missing key throws JSONException to the caller.
        JSONArray listArray = ob.getJSONArray("list").getJSONObject(0).getJSONArray("PromList");
        for (int i = 0; i < listArray.length(); i++) {
            GoodsBean goods = new GoodsBean();
            JSONObject good = listArray.getJSONObject(i);
            goods.setGoodsName(good.optString("Sub_Title").trim());
            goods.setArticleId(good.optString("Article_Id"));
            goods.setPlace(good.optString("Drug_Factory"));
            goods.setSpace(good.optString("Drug_Spec"));
            goods.setApproval("");
            goods.setsImage(good.optString("Img_Url"));
            goods.setMediumPack(good.optString("Min_Package"));
            goods.setShowZbz(good.optString("Zbz"));
            goods.setPack(good.optString("Big_Package"));
            goods.setXiaoQi(good.optString("OldValdate"));
            goods.setStock(good.optString("Stock_Quantity"));
            // The price text passes through DecimalUtil.quLing before display.
            goods.setPrice(DecimalUtil.quLing(good.optString("Price")));
            goods.setLshj(good.optString("ProposalPrice"));
            goods.setFabh(good.optString("Fabh"));
            goods.setDescribe(good.optString("Describe"));
            goods.setLimit(good.optString("Limit"));
            // When the row has no "Inventory" field, the stock text is shown as inventory instead.
            goods.setInventory(good.has("Inventory") ? good.optString("Inventory") : goods.getStock().toString());
            mList.add(goods);
        }
        // Compares the cumulative list size with a full set of pages: page 1 with 20 rows gives 20
        // == 1 * 20, so load-more stays on and mPageIndex becomes 2; a second page of 15 gives 35
        // against 40, so no more data is marked.
        if (mList.size() == mPageIndex * mPageSize) {
            srlGoods.setNoMoreData(false);
            ++mPageIndex;
        } else {
            srlGoods.setNoMoreData(true);
        }
        // An empty result shows the empty-state image with a message built from the title.
        if (mList.size() > 0) {
            msvMoreGoods.showContent();
            moreAdapter.notifyDataSetChanged();
        } else {
            msvMoreGoods.showEmpaty(R.drawable.ic_no_value_2, "没有" + mTitle + "数据");
        }
        // Finishes whichever animation started this request, matching the flag set by the
        // listener.
        if (isRefresh) {
            srlGoods.finishRefresh();
        } else {
            srlGoods.finishLoadMore();
        }
    }

    @Override
    public void error(String err) {
        // A refresh failure or a failure with nothing shown replaces the list with the error view;
        // otherwise a toast keeps the loaded rows visible.
        if (isRefresh || mList.isEmpty()) {
            msvMoreGoods.showEmpaty(R.mipmap.error, err);
        } else {
            ShowUtils.showToast(err);
        }
        if (isRefresh) {
            // Passing false ends the animation as a failed load.
            srlGoods.finishRefresh(false);
        } else {
            srlGoods.finishLoadMore(false);
        }
    }

    @Override
    public void getDruData(JSONObject ob) throws JSONException {
        if (isRefresh) {
            mList.clear();
        }
        // Reads the same "list"[0]."PromList" shape as the promotion response.
        JSONArray listArray = ob.getJSONArray("list").getJSONObject(0).getJSONArray("PromList");
        for (int i = 0; i < listArray.length(); i++) {
            GoodsBean goods = new GoodsBean();
            JSONObject good = listArray.getJSONObject(i);
            goods.setGoodsName(good.optString("Sub_Title").trim());
            goods.setArticleId(good.optString("Article_Id"));
            goods.setPlace(good.optString("Drug_Factory"));
            goods.setSpace(good.optString("Drug_Spec"));
            goods.setApproval(good.optString("ApprovalNumber"));
            goods.setsImage(good.optString("ImgUrl"));
            // "Img_Url" is set last, so it is the image the row uses.
            goods.setsImage(good.optString("Img_Url"));
            goods.setMediumPack(good.optString("Min_Package"));
            goods.setShowZbz(good.optString("Zbz"));
            goods.setPack(good.optString("Big_Package"));
            goods.setXiaoQi(good.optString("OldValdate"));
            goods.setStock(good.optString("Stock_Quantity"));
            goods.setPrice(DecimalUtil.quLing(good.optString("Price")));
            goods.setLshj(good.optString("ProposalPrice"));
            goods.setCxType(good.optString("Cxbs"));
            goods.setDescribe(good.optString("Describe"));
            goods.setFabh(good.optString("Fabh"));
            goods.setLimit(good.optString("Limit"));
            goods.setInventory(good.has("Inventory") ? good.optString("Inventory") : goods.getStock().toString());
            mList.add(goods);
        }
        if (mList.size() > 0) {
            msvMoreGoods.setViewState(0);
            moreAdapter.notifyDataSetChanged();
        } else {
            msvMoreGoods.setImageAndButton(R.mipmap.ic_no_value, "没有" + mTitle + "数据");
            msvMoreGoods.setNoButtonViewState(2);
        }
        // Same full-page test as in getData: the page index advances only when the cumulative size
        // equals mPageIndex * mPageSize.
        if (mList.size() == mPageIndex * mPageSize) {
            srlGoods.setNoMoreData(false);
            ++mPageIndex;
        } else {
            srlGoods.setNoMoreData(true);
        }
        // This content or empty check decides what the screen finally shows after the earlier
        // state change.
        if (mList.size() > 0) {
            msvMoreGoods.showContent();
            moreAdapter.notifyDataSetChanged();
        } else {
            msvMoreGoods.showEmpaty(R.drawable.ic_no_value_2, "没有" + mTitle + "数据");
        }
        if (isRefresh) {
            srlGoods.finishRefresh();
        } else {
            srlGoods.finishLoadMore();
        }
    }

    @Override
    public void setDjdl(JSONObject ob) {

    }

    @Override
    public void getDjdl(JSONObject ob) {

    }

    @OnClick(R.id.iv_car)
    public void onViewClicked() {
        startActivity(new Intent(this, ShoppingCarActivity.class));
    }

    @Override
    public void getFloorData(JSONObject ob) {

    }
}
