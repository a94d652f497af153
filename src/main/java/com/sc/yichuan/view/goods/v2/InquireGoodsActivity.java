/*
 * Screen that lists goods page by page from a search. A pull-to-refresh (or autoRefresh) resets
 * pageIndex to 1 and asks SearchGoodsPresenter for a page. getSearch then either replaces or
 * appends to rvList, depending on isRefresh, updates the empty/content state and the no-more-data
 * flag, and advances pageIndex. The menu toggles between list and grid by swapping the layout
 * manager and building a new adapter over the same rvList. Adapter clicks reach click(), which
 * opens details or fills the buy popup. start/stop from the presenter drive a loading overlay, and
 * most PersonView callbacks are empty.
 */
package com.sc.yichuan.view.goods.v2;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sc.yichuan.R;
import com.sc.yichuan.adapter.GoodsListAdapter;
import com.sc.yichuan.basic.AdapterClickListener;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.basic.view.Loading;
import com.sc.yichuan.basic.view.popuwindow.BottomPopuWindowUtils;
import com.sc.yichuan.basic.view.popuwindow.BuyPopuWindowUtils;
import com.sc.yichuan.bean.goods.GoodsBean;
import com.sc.yichuan.helper.ClassifyHelper;
import com.sc.yichuan.internet.iview.PersonView;
import com.sc.yichuan.internet.iview.SearchView;
import com.sc.yichuan.internet.presenter.SearchGoodsPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.adapter.SkLinearLayoutManager;
import zzsk.com.basic_module.interfaces.IDialogDissMissListener;
import zzsk.com.basic_module.manager.AppManager;
import zzsk.com.basic_module.manager.FastScrollManger;
import zzsk.com.basic_module.utils.MWindowManager;
import zzsk.com.basic_module.utils.ShowUtils;
import zzsk.com.basic_module.view.MultiStateView;

public class InquireGoodsActivity extends BaseActivity implements SearchView, PersonView , AdapterClickListener {

    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.iv_car)
    ImageView ivCar;
    @BindView(R.id.mulState)
    MultiStateView mulState;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.et_search)
    EditText etSearch;

    private BuyPopuWindowUtils buyPopuWindowUtils;
    private BottomPopuWindowUtils bottomPopuWindowUtils;

    private SearchGoodsPresenter presenter;
    /**
     * Set by the refresh/load-more listener; getSearch and error read it to choose between
     * replacing and appending, and between finishRefresh and finishLoadMore.
     */
    private boolean isRefresh = true;
    private int pageSize = 20;
    /**
     * One-based page counter: reset to 1 on refresh and incremented after every successful
     * getSearch.
     */
    private int pageIndex = 1;
    private String mSearchVar = "";
    private String mTags = "";
    private GoodsListAdapter mAdapter;
    /**
     * The adapter holds this same list, so it is only mutated in place (clear/addAll) and followed
     * by notifyDataSetChanged rather than replaced.
     */
    private ArrayList<GoodsBean> rvList = new ArrayList<>();
    /**
     * Starts true to match the grid icon set in onCreateOptionsMenu; every adapter built here
     * receives it to pick its row style.
     */
    private boolean isSkLinearLayoutManager = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inquire_goods_v2);
        ButterKnife.bind(this);
        setToolBarWhite("搜索商品");
        presenter = new SearchGoodsPresenter(this);

        if (getIntent().hasExtra("spvar")) {
            mSearchVar = getIntent().getStringExtra("spvar");
        }

        recycleview.setOnScrollListener(new RecyclerView.OnScrollListener() {

            @SuppressLint("RestrictedApi")
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // canScrollVertically(-1) is false only when the list is at its very top, so the
                // back-to-top button is hidden there and shown anywhere else.
                if (!recyclerView.canScrollVertically(-1)) {
                    tvTop.setVisibility(View.INVISIBLE);
                } else {
                    tvTop.setVisibility(View.VISIBLE);
                }
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                isRefresh = false;
                presenter.search(mSearchVar, "", "", "", "", "", "", pageIndex, pageSize, "", "", "", "", "", "", "");
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                isRefresh = true;
                pageIndex = 1;
                // pageIndex has just been reset, so this always requests page 1 with pageSize 20.
                presenter.search(mSearchVar, "", "", "", "", "", "", pageIndex, pageSize, "", "", "", "", "", "", "");
            }
        });

        mAdapter = new GoodsListAdapter(this, rvList, isSkLinearLayoutManager);
        mAdapter.setClickListener(this);
        recycleview.setLayoutManager(new FastScrollManger(activity, 1, false));
        recycleview.setAdapter(mAdapter);
        recycleview.setNestedScrollingEnabled(false);


        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                }
                // Returning false leaves the keyboard's default handling of the action in place
                // after the search is triggered.
                return false;
            }
        });

        // Starts the first load through the same onRefresh path a pull gesture would use.
        refreshLayout.autoRefresh();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search_date, menu);
        menu.findItem(R.id.action_search).setIcon(R.mipmap.ic_goods_list_style_grid);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_search) {
            if (isSkLinearLayoutManager) {
                isSkLinearLayoutManager = false;
                item.setIcon(R.mipmap.ic_goods_list_style_linear);
                recycleview.setLayoutManager(new GridLayoutManager(this, 2));

            } else {
                isSkLinearLayoutManager = true;
                item.setIcon(R.mipmap.ic_goods_list_style_grid);
                recycleview.setLayoutManager(new SkLinearLayoutManager(this));

            }
            // The adapter takes the style flag only in its constructor, so a new one is built
            // after each toggle; it wraps the same rvList, so no data is reloaded.
            mAdapter = new GoodsListAdapter(this, rvList, isSkLinearLayoutManager);
            mAdapter.setClickListener(this);
            recycleview.setAdapter(mAdapter);

        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws every row from rvList each time the screen returns to the foreground.
        mAdapter.notifyDataSetChanged();
    }

    private void search() {
        // Stores the typed text, then autoRefresh runs onRefresh, which resets pageIndex and
        // reloads the first page.
        mSearchVar = etSearch.getText().toString();
        refreshLayout.autoRefresh();
    }

    // Shows the bottom purchase popup once the purchase relation and stock checks pass
    private void showPopuWindow(GoodsBean bean) {
        // The checks run in this order, and the first one that matches shows its toast and stops.
        // Each calls equals on the bean's value, so aut and stock must be non-null.
        if (bean.getAut().equals("N")) {
            ShowUtils.showToast("未与" + bean.getEntname() + "建立采购关系,请建立采购关系后购买");
            return;
        }
        if (bean.getAut().equals("X")) {
            ShowUtils.showToast("采购关系申请待审核,请耐心等待");
            return;
        }
        if (bean.getStock().equals("0")) {
            ShowUtils.showToast("此商品已售罄");
            return;
        }
        // Created once and reused for later items; setDate below loads the chosen bean into it.
        if (bottomPopuWindowUtils == null) {
            bottomPopuWindowUtils = new BottomPopuWindowUtils(activity);
        }
        // Replaced on every call. true dismisses the popup, and false shows it again at the same
        // anchor.
        bottomPopuWindowUtils.setDissMissListener(new IDialogDissMissListener() {
            @Override
            public void dismissState(boolean dismiss) {
                if (dismiss) {
                    bottomPopuWindowUtils.dismiss();
                } else {
                    bottomPopuWindowUtils.showAtLocation((View) activity.findViewById(R.id.linear), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
            }
        });
        bottomPopuWindowUtils.showAtLocation((View) activity.findViewById(R.id.linear), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        bottomPopuWindowUtils.setDate(bean);
        // Dims the window behind the popup once it is showing.
        MWindowManager.init(activity).lightoff();
    }

    @OnClick({R.id.iv_search_clear,R.id.tv_top, R.id.iv_car})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search_clear:
                // Only clears the text; it does not trigger a new search.
                etSearch.setText("");
                break;
            case R.id.tv_top:
                recycleview.smoothScrollToPosition(0);
                break;
            case R.id.iv_car:
                startActivity(new Intent(this, ShoppingCarActivity.class));
                break;
        }
    }

    @Override
    public void getSearch(JSONObject jsonObject) throws JSONException {
        // On a refresh the old results are discarded; on load-more the new page is appended after
        // them.
        if (isRefresh) {
            rvList.clear();
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        JSONArray jsonArray = jsonObject.getJSONArray("list");
        // Only the first element of "list" is read, and its "GoodsInfo" array supplies the goods.
        // An empty "list" makes getJSONObject(0) throw JSONException, which this method passes on
        // to its caller.
        rvList.addAll(ClassifyHelper.getGoodsList(jsonArray.getJSONObject(0).getJSONArray("GoodsInfo")));

        // Example: after the first page pageIndex is 1 and pageSize 20; if 20 goods arrived, 20 >
        // 20 is false, so setNoMoreData(false) is called.
        if (pageIndex * pageSize > rvList.size()) {
            refreshLayout.setNoMoreData(true);
        } else {
            refreshLayout.setNoMoreData(false);
        }

        // The empty view is shown only when the whole accumulated list is empty, not when the
        // latest page alone is empty.
        if (rvList.size() == 0) {
            mulState.setEmpty(R.drawable.ic_no_value_2, "没有查询到商品");
        } else {
            mulState.showContent();
        }

        if (isRefresh) {
            refreshLayout.finishRefresh(true);
        } else {
            refreshLayout.finishLoadMore(true);
        }

        // Incremented after the no-more-data check, so that check uses the index of the page that
        // has just been received.
        pageIndex += 1;

        mAdapter.notifyDataSetChanged();

    }

    @Override
    public void click(int v, int position) {
        // v is the action code from GoodsListAdapter: 0 opens the details of the tapped item, and
        // 1 loads it into the buy popup. position indexes rvList directly.
        switch (v) {
            case 0:
                startActivity(new Intent(this, GoodsDetailsActivity.class).putExtra("articleid", rvList.get(position).getArticleId()));
                break;
            case 1:
                if (null == buyPopuWindowUtils) {
                    // Created lazily on the first buy tap, using AppManager.activity rather than
                    // this screen.
                    buyPopuWindowUtils = new BuyPopuWindowUtils(AppManager.activity);
                }
                buyPopuWindowUtils.setDate(rvList.get(position));
                break;

        }
    }

    @Override
    public void error(String errorMsg) {
        // This one message is ignored entirely, so neither the refresh indicator nor the empty
        // view is updated for it.
        if (errorMsg.trim().equals("商品申报失败！")) {
            return;
        }

        // A failed refresh replaces the content with an empty view carrying the message. A failed
        // load-more keeps the current list and only shows a toast.
        if (isRefresh) {
            refreshLayout.finishRefresh(false);
            mulState.setEmpty(R.drawable.ic_no_value_2, errorMsg);
        } else {
            refreshLayout.finishLoadMore(false);
            ShowUtils.showToast(errorMsg);

        }

    }

    @Override
    public void start() {
        // The overlay appears only when no refresh or load-more gesture is active, so a pull does
        // not show two loading indicators at once.
        if (refreshLayout.getState() == RefreshState.None) {
            Loading.show();
        }
    }

    @Override
    public void stop() {
        Loading.close();
    }

    @Override
    public void getJcData(JSONObject jsonObject) {

    }

    @Override
    public void setJcData(JSONObject jsonObject) {

    }

    @Override
    public void getData(int code, JSONObject jsonObject) {

    }

    @Override
    public void getJgQhData(JSONObject jsonObject) {

    }

    @Override
    public void setJgQhData(JSONObject jsonObject) {
        // Shows the response's "message" field, or an empty toast when the field is missing.
        ShowUtils.showToast(jsonObject.optString("message"));
    }

    @Override
    public void getPreselection(JSONObject jsonObject) {
    }

    @Override
    public void getSelectData(JSONObject jsonObject) {
    }

    @Override
    public void getSelectDataGnzz(JSONObject jsonObject) {
    }

    @Override
    public void updateImg(JSONObject jsonObject) {
    }

    @Override
    public void updateTjkh(JSONObject jsonObject) {
    }
}
