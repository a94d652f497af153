/*
 * Shows a searchable, pull-to-refresh list of goods for quick ordering, fetched through
 * QuickOrderPresenter and drawn by an inline PerfectAdapter over the list field. A refresh, a
 * load-more or any edit in the search box sets isRefresh and calls getKsxdData with the current
 * search text. The presenter answers through getData or error, which read isRefresh to choose
 * between replacing and appending rows and to finish the matching refresh-layout animation.
 * Tapping a row's add icon opens one reused bottom popup for that item, and add-to-cart results
 * come back through addCar(JSONObject) or addCarError.
 */
package com.sc.yichuan.view.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.basic.view.popuwindow.BottomPopuWindowUtils;
import com.sc.yichuan.basic.view.popuwindow.OnSureClickListener;
import com.sc.yichuan.bean.goods.GoodsBean;
import com.sc.yichuan.internet.iview.QuickOrderView;
import com.sc.yichuan.internet.presenter.QuickOrderPresenter;
import com.sc.yichuan.view.goods.v2.GoodsDetailsActivity;
import com.sc.yichuan.view.main.LogInActivity;
import com.sc.yichuan.view.main.SearchGoodsActivity;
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
import zzsk.com.basic_module.interfaces.IDialogDissMissListener;
import zzsk.com.basic_module.utils.MWindowManager;
import zzsk.com.basic_module.utils.ShowUtils;
import zzsk.com.basic_module.utils.SymbolHelp;
import zzsk.com.basic_module.utils.image.GlideUtils;
import zzsk.com.basic_module.utils.share_preference.SPUtils;
import zzsk.com.basic_module.view.MultiStateView;
import zzsk.com.basic_module.view.search.custom.IOnSearchClickListener;

/**
 * 购买历史
 */
public class BuyHistoryActivity extends BaseActivity implements Toolbar.OnMenuItemClickListener, IOnSearchClickListener, QuickOrderView, OnSureClickListener {

    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    private PerfectAdapter adapter;
    @BindView(R.id.mulState)
    MultiStateView mulState;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private QuickOrderPresenter presenter;
    /**
     * Filled only by getData, which clears it on a refresh and appends to it otherwise, before
     * notifying the adapter it was handed to.
     */
    private List<GoodsBean> list = new ArrayList<>();
    private int page = 1;
    private int pageSize = 20;
    /**
     * Set before every request and read when the answer arrives: true means the next getData
     * replaces the list and ends the refresh animation, false means it appends and ends load-more.
     */
    private boolean isRefresh = true;
    /**
     * Current search text sent with every fetch; starts empty and follows each edit in etSearch.
     */
    private String mSearchVar = "";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.etSearch)
    EditText etSearch;
    /**
     * Built on the first add-icon tap and reused for every row after that.
     */
    private BottomPopuWindowUtils bottomPopuWindowUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bast);
        ButterKnife.bind(this);
        presenter = new QuickOrderPresenter(this);
        setToolBar("快速下单");
        toolbar.setOnMenuItemClickListener(this);
        // Runs on every bind, so all listeners and visibility are set afresh for whichever
        // GoodsBean now occupies the row.
        adapter = new PerfectAdapter(activity, R.layout.item_goods, list) {

            @Override
            public void setData(PerfectViewholder vh, Object o) {
                final GoodsBean item = (GoodsBean) o;
                ImageView itemImage = (ImageView) vh.getView(R.id.itemImage);
                TextView tvCxState = (TextView) vh.getView(R.id.tv_cx_state);//促销或特价标识
                GlideUtils.setImage(item.getsImage(), itemImage, false);

                vh.getView(R.id.itemImageAdd).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A stock of exactly "0" stops the add with a toast before any popup is
                        // built.
                        if (item.getStock().equals("0")) {
                            ShowUtils.showToast("此商品已售罄");
                            return;
                        }
                        if (bottomPopuWindowUtils == null) {
                            bottomPopuWindowUtils = new BottomPopuWindowUtils(activity);
                            bottomPopuWindowUtils.setOnSureClickListener(BuyHistoryActivity.this);
                        }
                        // The dismiss listener is replaced on each tap; true closes the popup,
                        // false shows it again at the bottom of the relative layout.
                        bottomPopuWindowUtils.setDissMissListener(new IDialogDissMissListener() {
                            @Override
                            public void dismissState(boolean isDismiss) {
                                if (isDismiss) {
                                    bottomPopuWindowUtils.dismiss();
                                } else {
                                    bottomPopuWindowUtils.showAtLocation((View) activity.findViewById(R.id.relative), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                                }
                            }
                        });
                        // The popup is shown first, then given the item, and then the window is
                        // dimmed through MWindowManager.
                        bottomPopuWindowUtils.showAtLocation((View) activity.findViewById(R.id.relative), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        bottomPopuWindowUtils.setDate(item);
                        MWindowManager.init(activity).lightoff();

                    }
                });
                vh.setText(R.id.teGoodsName, item.getGoodsName());
                vh.setText(R.id.tv_gs, item.getPlace());
                // The spec, expiry and stock texts each begin with a newline ahead of their label.
                vh.setText(R.id.tv_gg, "\n规格　" + item.getSpace());
                vh.setText(R.id.tv_xq, "\n效期　" + item.getXiaoQi());
                vh.setText(R.id.tv_kc, "\n库存　" + item.getInventory());
                vh.setText(R.id.tePrice, SymbolHelp.rmb + item.getPrice());
                vh.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the detail screen with the item's article id under the extra name
                        // articleid.
                        startActivity(new Intent(activity, GoodsDetailsActivity.class).putExtra("articleid", item.getArticleId()));
                    }
                });
                CardView cvLogin = (CardView) vh.getView(R.id.cvLogin);
                LinearLayout llBuy = (LinearLayout) vh.getView(R.id.llBuy);
                // Login is checked on every bind: logged-in users see the buy row and, when Limit
                // is "Y", the iv_xg marker; others see a login card that opens LogInActivity.
                if (SPUtils.init().isLogin()) {
                    vh.setVisible(R.id.iv_xg, item.getLimit().equals("Y"));
                    cvLogin.setVisibility(View.GONE);
                    llBuy.setVisibility(View.VISIBLE);
                } else {
                    cvLogin.setVisibility(View.VISIBLE);
                    cvLogin.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(activity, LogInActivity.class));
                        }
                    });
                    llBuy.setVisibility(View.GONE);
                }
                // getData gives every item an empty cxType, so the promotion label stays hidden
                // for rows loaded here.
                String cxType = item.getCxType();
                if (cxType.isEmpty()) {
                    tvCxState.setVisibility(View.GONE);
                } else {
                    tvCxState.setText(cxType);
                    tvCxState.setVisibility(View.VISIBLE);
                }
            }
        };
        recycleview.setLayoutManager(new SkLinearLayoutManager(activity));
        recycleview.setAdapter(adapter);
        // Refresh resets page to 1 and sets isRefresh; load-more only clears isRefresh; both send
        // the current search text.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isRefresh = false;
                presenter.getKsxdData(mSearchVar);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                page = 1;
                presenter.getKsxdData(mSearchVar);
            }
        });
        // Fires onRefresh, which makes the first fetch.
        refreshLayout.autoRefresh();
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change starts a new first-page fetch with the whole current text, so typing
                // "abc" one letter at a time sends three requests, for "a", "ab" and "abc".
                mSearchVar = s.toString();
                isRefresh = true;
                page = 1;
                presenter.getKsxdData(mSearchVar);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the search action that onMenuItemClick handles.
        getMenuInflater().inflate(R.menu.menu_search_white, menu);
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_search) {//搜索
            startActivity(new Intent(activity, SearchGoodsActivity.class));
        }
        // Returns true for every item, including ids other than action_search.
        return true;
    }

    /**
     * Left empty, as is stop.
     */
    @Override
    public void start() {

    }

    @Override
    public void addCar(String s) {
        // Passes the string unchanged to the presenter; the reply arrives through
        // addCar(JSONObject) or addCarError.
        presenter.addCar(s);
    }

    @Override
    public void stop() {

    }

    @Override
    public void getData(JSONObject obj) throws JSONException {
        if (isRefresh) {
            list.clear();
        }
        // Reads obj.lists[0].GoodsInfo; a missing key here or in any field read with getString
        // throws JSONException to the caller.
        JSONArray array = obj.getJSONArray("lists").getJSONObject(0).getJSONArray("GoodsInfo");
        for (int i = 0; i < array.length(); i++) {
            GoodsBean hb = new GoodsBean();
            JSONObject json = array.getJSONObject(i);
            hb.setGoodsName(json.getString("Sub_Title").trim());
            hb.setArticleId(json.getString("Article_Id"));
            hb.setPlace(json.getString("Drug_Factory"));
            hb.setSpace(json.getString("Drug_Spec"));
            hb.setApproval(json.getString("ApprovalNumber"));
            // optString yields an empty string when ImgUrl is absent, unlike the getString fields.
            hb.setsImage(json.optString("ImgUrl"));
            hb.setMediumPack(json.getString("Min_Package"));//拆零包装
            hb.setShowZbz(json.getString("Zbz"));
            hb.setPack(json.has("Big_Package") ? json.getString("Big_Package") : "");//大包装
            hb.setXiaoQi(json.getString("Valdate"));
            hb.setStock(json.getString("Stock_Quantity"));
            hb.setPrice(json.getString("Price"));
            // Big_Package falls back to an empty string and Inventory to the stock value, so
            // Stock_Quantity "35" with no Inventory shows 库存 35.
            hb.setInventory(json.has("Inventory") ? json.getString("Inventory") : hb.getStock().toString());//库存
            hb.setLimit(json.optString("Limit"));
            // Every item loaded here gets an empty promotion type and control flag Y.
            hb.setCxType("");
            hb.setControl("Y");
            // khkxkccx is read as an int only when present; otherwise setKxNum is not called.
            if (json.has("khkxkccx")) {//客户库存
                hb.setKxNum(json.getInt("khkxkccx"));
            }
            list.add(hb);
        }
        // SearchFastGoods takes no page and answers the whole list, so there is never more to load.
        refreshLayout.setNoMoreData(true);
        // State 0 when any row exists; otherwise the no-value image and message are set and state
        // 2 is selected.
        if (list.size() > 0) {
            mulState.setViewState(0);
        } else {
            mulState.setImageAndButton(R.mipmap.ic_no_value, "没有历史信息");
            mulState.setNoButtonViewState(2);
        }
        adapter.notifyDataSetChanged();
        // Ends whichever animation started the request, as recorded in isRefresh.
        if (isRefresh) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void OnSearchClick(String msg) {

    }

    @Override
    public void addCar(JSONObject json) throws JSONException {
        // Shows the reply's message field; a reply without it throws JSONException.
        ShowUtils.showToast(json.getString("message"));
    }

    @Override
    public void error(String msg) {
        // A failed refresh marks the refresh failed and shows the error in the multi-state view; a
        // failed load-more keeps the rows already shown and only toasts.
        if (isRefresh) {
            refreshLayout.finishRefresh(false);
            mulState.showError(msg);
        } else {
            refreshLayout.finishLoadMore(false);
            ShowUtils.showToast(msg);
        }
    }

    @Override
    public void addCarError(String error) {
        ShowUtils.showToast(error);
    }
}
