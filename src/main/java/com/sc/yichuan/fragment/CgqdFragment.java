/*
 * A product list screen: it pages through results, filters them by a search term, and lets the
 * user buy an item or open its details. QuickOrderPresenter does the requests, and the results
 * come back through the QuickOrderView callbacks getData and error. Three fields tie the steps
 * together: pageIndex, mSearchVar and isRefresh. A pull-to-refresh or a search sets isRefresh and
 * resets pageIndex to 1. A load-more clears isRefresh, so the page that arrives is added to the
 * end of the list. The buy popup reports back through addCar(String), which passes the SKU to the
 * presenter.
 */
package com.sc.yichuan.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sc.yichuan.R;
import com.sc.yichuan.adapter.ksxd.CgqdAdapter;
import com.sc.yichuan.basic.AdapterClickListener;
import com.sc.yichuan.basic.base.BaseFragment;
import com.sc.yichuan.basic.view.popuwindow.BuyPopuWindowUtils;
import com.sc.yichuan.basic.view.popuwindow.OnSureClickListener;
import com.sc.yichuan.bean.goods.GoodsBean;
import com.sc.yichuan.internet.iview.QuickOrderView;
import com.sc.yichuan.internet.presenter.QuickOrderPresenter;
import com.sc.yichuan.view.goods.v2.GoodsDetailsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.adapter.SkLinearLayoutManager;
import zzsk.com.basic_module.manager.AppManager;
import zzsk.com.basic_module.utils.ShowUtils;
import zzsk.com.basic_module.view.MultiStateView;

/**
 * Implements AdapterClickListener to receive row clicks from CgqdAdapter, and OnSureClickListener
 * to receive the confirm action from the buy popup.
 */
public class CgqdFragment extends BaseFragment implements QuickOrderView, AdapterClickListener, OnSureClickListener {

    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.msv_data)
    MultiStateView msvData;
    @BindView(R.id.srl_data)
    SmartRefreshLayout srlData;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;


    /**
     * Created on the first buy click and then reused, so it keeps whatever item setDate last gave
     * it.
     */
    private BuyPopuWindowUtils buyPopuWindowUtils;
    /**
     * The adapter holds this same list instance, so getData changes it in place and then calls
     * notifyDataSetChanged rather than replacing it.
     */
    private List<GoodsBean> list = new ArrayList<>();
    private CgqdAdapter mAdapter;
    /**
     * The last submitted search term; refresh and load-more both reuse it until the search button
     * is pressed again.
     */
    private String mSearchVar = "";
    private int pageSize = 20;
    /**
     * Number of the next page to request; getData adds one to it after each successful response.
     */
    private int pageIndex = 1;
    private QuickOrderPresenter presenter;
    /**
     * True when the pending request should replace the list and end a refresh; false when it
     * should append and end a load-more.
     */
    private boolean isRefresh = true;

    private void initEdit() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Only changes the search box background to show focus; llSearch is null-checked because
        // the listener can still fire after the views are unbound.
        etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (llSearch != null) {
                    llSearch.setBackgroundResource(hasFocus ? R.drawable.dra_input_ksxd_select : R.drawable.dra_input_ksxd_unselect);
                }
            }
        });

        //搜索
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new search starts again from page 1 in replace mode, so the results for the
                // old term are cleared when the response arrives.
                pageIndex = 1;
                isRefresh = true;
                mSearchVar = etSearch.getText().toString().trim();
                presenter.getCgqdData(pageIndex, pageSize, mSearchVar);
            }
        });

    }


    public static CgqdFragment instance() {
        return new CgqdFragment();
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void addCar(JSONObject jsonObject) throws JSONException {
        isRefresh = true;
        ShowUtils.showToast(jsonObject.getString("message"));
    }

    @Override
    public void addCarError(String msg) {
        ShowUtils.showToast(msg);
    }

    /**
     * Type 0 is the buy action and type 1 opens the detail screen; any other type is ignored.
     */
    @Override
    public void click(int type, int position) {
        if (type == 0) {
            // Stock is compared as the string "0", so a value such as "0.0" would not be treated
            // as sold out.
            if (list.get(position).getStock().equals("0")) {
                ShowUtils.showToast("此商品已售罄");
            } else {
                if (buyPopuWindowUtils == null) {
                    buyPopuWindowUtils = new BuyPopuWindowUtils(AppManager.activity);
                }
                buyPopuWindowUtils.setDate(list.get(position));
            }
        } else if (type == 1) {
            startActivity(new Intent(activity, GoodsDetailsActivity.class)
                    .putExtra("articleid", list.get(position).getArticleId()));
        }
    }

    /**
     * Ends whichever gesture started the request, with a failed result, and replaces the content
     * with the error state.
     */
    @Override
    public void error(String msg) {
        if (isRefresh) {
            srlData.finishRefresh(false);
        } else {
            srlData.finishLoadMore(false);
        }
        msvData.showError(msg);
    }

    /**
     * Expects the response to have the form lists[0].GoodsInfo[]. A missing key read with
     * getString throws JSONException out of this method before the list or the refresh layout is
     * updated. Keys read with optString or guarded by has() may be absent.
     */
    @Override
    public void getData(JSONObject jsonObject) throws JSONException {
        if (isRefresh) {
            list.clear();
        }
        // Only the first element of "lists" is read; any further elements are skipped.
        JSONObject j = jsonObject.getJSONArray("lists").getJSONObject(0);
        JSONArray jArray = j.getJSONArray("GoodsInfo");
        for (int i = 0; i < jArray.length(); i++) {
            GoodsBean bean = new GoodsBean();
            JSONObject object = jArray.getJSONObject(i);
            //GoodsName
            bean.setGoodsName(object.getString("Sub_Title").trim());
            //ArticleId
            bean.setArticleId(object.getString("Article_Id"));
            //Place
            bean.setPlace(object.getString("Drug_Factory"));
            //Space
            bean.setSpace(object.getString("Drug_Spec"));
            //ApprovalNumber
            bean.setApproval(object.getString("ApprovalNumber"));
            //sImage
            bean.setsImage(object.optString("ImgUrl"));
            bean.setMediumPack(object.getString("Min_Package"));
            //包装
            bean.setShowZbz(object.getString("Zbz"));
            bean.setDbz(object.getString("Big_Package"));
            //大包装
            bean.setPack(object.has("Big_Package") ? object.getString("Big_Package"):"");
            //Valdate
            bean.setXiaoQi(object.getString("Valdate"));
            // Stock is set before Inventory is read, because Inventory falls back to this stock
            // value when the key is missing.
            bean.setStock(object.getString("Stock_Quantity"));
            bean.setPrice(object.getString("Price"));
            //commentNum
            bean.setRaveReviews(object.getString("RaveReviews"));
            //可售库存
            bean.setInventory(object.has("Inventory") ? object.getString("Inventory") : bean.getStock().toString());
            //限购
            bean.setLimit(object.optString("Limit"));
            //促销
            bean.setCxType(object.optString("Cxbs"));
            bean.setCxType("");
            bean.setControl("Y");
            // The KxNum value is left at the bean's default when the response has no khkxkccx key.
            if(object.has("khkxkccx")){
                bean.setKxNum(object.getInt("khkxkccx"));
            }

            list.add(bean);
        }

        // List size is compared with the number of rows expected by now. With pageSize 20, a first
        // page of 15 rows gives 1*20 > 15, so no more data. A full first page of 20 gives 20 > 20,
        // false, so load-more stays on. A second full page then gives 2*20 > 40, false again.
        if (pageIndex * pageSize > list.size()) {
            srlData.setNoMoreData(true);
        } else {
            srlData.setNoMoreData(false);
        }
        // Increased even when the page was empty, so the next load-more asks for the page after
        // it.
        pageIndex++;
        // The view state also covers an empty first page after a search, which shows the no-value
        // image without a button.
        if (list.size() > 0) {
            msvData.setViewState(0);
        } else {
            msvData.setImageAndButton(R.mipmap.ic_no_value, "没有历史信息");
            msvData.setNoButtonViewState(2);
        }
        mAdapter.notifyDataSetChanged();
        // Must match the gesture that started the request, or the header or footer animation keeps
        // spinning.
        if (isRefresh) {
            srlData.finishRefresh();
        } else {
            srlData.finishLoadMore();
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recycler;
    }

    @Override
    protected void initData2() {
        // The null check on presenter makes this setup run only once, even if initData2 is called
        // again for the same instance.
        if (null == presenter) {
            presenter = new QuickOrderPresenter(this);
            srlData.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    // Load-more keeps pageIndex, which getData has already moved on to the next
                    // page.
                    isRefresh = false;
                    presenter.getCgqdData(pageIndex, pageSize, mSearchVar);
                }

                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    isRefresh = true;
                    pageIndex = 1;
                    presenter.getCgqdData(pageIndex, pageSize, mSearchVar);
                }
            });
            // Load-more stays off until the first response tells getData whether a second page
            // exists.
            srlData.setNoMoreData(true);
            mAdapter = new CgqdAdapter(getContext(), list);
            mAdapter.setClickListener(this);
            rvData.setLayoutManager(new SkLinearLayoutManager(getContext()));
            rvData.setAdapter(mAdapter);
            rvData.setNestedScrollingEnabled(true);
            initEdit();

            // The first load uses the initial values, page 1 and an empty search term, with
            // isRefresh already true.
            presenter.getCgqdData(pageIndex, pageSize, mSearchVar);
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Called by the buy popup on confirm; the presenter answers through addCar(JSONObject) or
     * addCarError.
     */
    @Override
    public void addCar(String skuId) {
        presenter.addCar(skuId);
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Clears only the text field; mSearchVar keeps the last search until the search button is
     * pressed again.
     */
    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        etSearch.setText("");
    }
}
