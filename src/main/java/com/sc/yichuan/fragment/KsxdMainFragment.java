/*
 * Shows the purchase-list goods for quick ordering in a pull-to-refresh list with a search box.
 * initData2 wires everything once and asks the presenter for the unfiltered list. The presenter
 * answers through getData or error, which refill the shared list and switch the MultiStateView
 * between content, empty and error. Row taps reach click, and an add-to-cart confirmation reaches
 * the presenter through addCar(String).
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
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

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
 * 采购清单
 */

public class KsxdMainFragment extends BaseFragment implements QuickOrderView, AdapterClickListener, OnSureClickListener {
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
    private CgqdAdapter mAdapter;
    /**
     * Shared with mAdapter, so getData refills this same instance in place rather than replacing
     * it.
     */
    private List<GoodsBean> list = new ArrayList<>();
    private QuickOrderPresenter presenter;
    private BuyPopuWindowUtils buyPopuWindowUtils;
    /**
     * Last term submitted with the search button; starts empty so refreshes before any search
     * fetch the unfiltered list.
     */
    private String mSearchVar = "";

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
        etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The null check covers focus events after unbind has cleared the bound views.
                if (llSearch != null)
                    llSearch.setBackgroundResource(hasFocus ? R.drawable.dra_input_ksxd_select : R.drawable.dra_input_ksxd_unselect);

            }
        });
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed term is stored before the request so that a later pull-to-refresh
                // repeats the same search.
                mSearchVar = etSearch.getText().toString().trim();
                presenter.getKsxdData(mSearchVar);
            }
        });
    }

    public static KsxdMainFragment instance() {
        return new KsxdMainFragment();
    }


    @Override
    public void addCar(JSONObject object) throws JSONException {
        ShowUtils.showToast(object.getString("message"));
    }

    @Override
    public void addCarError(String msg) {
        ShowUtils.showToast(msg);
    }

    @Override
    protected void initData2() {
        // presenter doubles as a first-run flag: views, adapter and listeners are wired once,
        // while the setNoMoreData call after this block runs on every call.
        if (presenter == null) {
            presenter = new QuickOrderPresenter(this);
            srlData.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                    presenter.getKsxdData(mSearchVar);
                }
            });
            // Load-more stays off because getKsxdData takes no page argument, so only
            // pull-to-refresh reloads.
            srlData.setNoMoreData(true);
            mAdapter = new CgqdAdapter(getContext(), list);
            mAdapter.setClickListener(this);
            rvData.setLayoutManager(new SkLinearLayoutManager(getContext()));
            rvData.setAdapter(mAdapter);
            rvData.setNestedScrollingEnabled(true);
            initEdit();
            presenter.getKsxdData("");
        }
        srlData.setNoMoreData(true);
    }

    @Override
    public void click(int position, int i) {
        if (position == 0) {//购买
            if (list.get(i).getStock().equals("0")) {
                ShowUtils.showToast("此商品已售罄");
                return;
            }
            if (buyPopuWindowUtils == null) {
                buyPopuWindowUtils = new BuyPopuWindowUtils(AppManager.activity);
            }
            buyPopuWindowUtils.setDate(list.get(i));
        } else if (position == 1) {
            startActivity(new Intent(activity, GoodsDetailsActivity.class).putExtra("articleid", list.get(i).getArticleId()));
        }
    }

    @Override
    public void error(String msg) {
        // false marks the refresh as failed before the error view replaces the list.
        srlData.finishRefresh(false);
        msvData.showError(msg);
    }

    /**
     * Clears first, so each response replaces the whole list; only lists[0].GoodsInfo is read.
     * Required keys use getString, which throws JSONException when absent; optional ones use
     * optString or a has() check.
     */
    @Override
    public void getData(JSONObject object) throws JSONException {
        list.clear();
        JSONArray lists = object.optJSONArray("lists");
        if (lists.length() > 0) {
            JSONArray rateimg = lists.optJSONObject(0).optJSONArray("GoodsInfo");
            for (int i = 0; i < rateimg.length(); i++) {
                GoodsBean mInfo = new GoodsBean();
                JSONObject obj = rateimg.getJSONObject(i);
                mInfo.setGoodsName(obj.getString("Sub_Title").trim());
                mInfo.setArticleId(obj.getString("Article_Id"));
                mInfo.setPlace(obj.getString("Drug_Factory"));
                mInfo.setSpace(obj.getString("Drug_Spec"));
                mInfo.setApproval(obj.getString("ApprovalNumber"));
                mInfo.setsImage(obj.optString("ImgUrl"));

                mInfo.setMediumPack(obj.getString("Min_Package"));
                mInfo.setShowZbz(obj.getString("Zbz"));
                mInfo.setDbz(obj.getString("Big_Package"));

                // Dbz and Pack both come from Big_Package; only Pack tolerates a missing key.
                mInfo.setPack(obj.has("Big_Package") ? obj.getString("Big_Package") : "");
                mInfo.setXiaoQi(obj.getString("Valdate"));
                mInfo.setStock(obj.getString("Stock_Quantity"));
                mInfo.setPrice(obj.getString("Price"));
                mInfo.setRaveReviews(obj.getString("RaveReviews"));
                // With no Inventory key, the stock is copied, e.g. Stock_Quantity "12" gives
                // Inventory "12".
                mInfo.setInventory(obj.has("Inventory") ? obj.getString("Inventory") : mInfo.getStock().toString());
                mInfo.setLimit(obj.optString("Limit"));
                mInfo.setCxType("");
                mInfo.setControl("Y");
                mInfo.setDescribe(obj.optString("Describe"));
                mInfo.setCxType(obj.optString("Cxbs"));
                if (obj.has("khkxkccx"))
                    mInfo.setKxNum(obj.getInt("khkxkccx"));
                list.add(mInfo);
            }
        }
        // State 0 shows the list; otherwise an empty view with a no-history message and no button
        // appears.
        if (list.size() > 0) {
            msvData.setViewState(0);
        } else {
            msvData.setImageAndButton(R.mipmap.ic_no_value, "没有历史信息");
            msvData.setNoButtonViewState(2);
        }
        mAdapter.notifyDataSetChanged();
        srlData.finishRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    /**
     * Only empties the box; mSearchVar keeps the last submitted term, so pull-to-refresh still
     * runs that search.
     */
    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        etSearch.setText("");
    }

    @Override
    public void addCar(String goodsid) {
        presenter.addCar(goodsid);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_recycler;
    }
}
