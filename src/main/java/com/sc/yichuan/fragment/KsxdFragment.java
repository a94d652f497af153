/*
 * Shows a searchable, pull-to-refresh list of goods and lets the user buy an item or open its
 * details. On first setup it creates a presenter and requests data with an empty query. It then
 * rebuilds a shared goods list from the JSON handed back through the QuickOrderView callbacks and
 * refreshes the adapter and state view. Taps from the adapter arrive in click and either open a
 * purchase popup or start the details screen. Purchase confirmations come back through
 * addCar(String) and go to the presenter. The outcome is shown as a toast.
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

public class KsxdFragment extends BaseFragment implements QuickOrderView, AdapterClickListener, OnSureClickListener {

    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.msv_data)
    MultiStateView msvData;
    @BindView(R.id.srl_data)
    SmartRefreshLayout srlData;
    private QuickOrderPresenter presenter;
    /**
     * Backing list shared with mAdapter. getData clears and refills this same instance, then
     * notifies the adapter, so the list must never be reassigned.
     */
    private List<GoodsBean> list = new ArrayList<>();
    private CgqdAdapter mAdapter;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    /**
     * Last submitted query. It starts empty, so refreshes before any search request unfiltered
     * data.
     */
    private String mSearchVar = "";
    /**
     * Created on the first buy tap and reused for every later one.
     */
    private BuyPopuWindowUtils buyPopuWindowUtils;

    /**
     * 初始化输入框相关
     */
    private void initEdit() {
        // Typing itself does not query. Only a tap on tvSearch submits the text.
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
                // llSearch is nulled when the bindings are cleared, so a focus change that arrives
                // afterwards must not touch it.
                if (null != llSearch) {
                    llSearch.setBackgroundResource(hasFocus ? R.drawable.dra_input_ksxd_select : R.drawable.dra_input_ksxd_unselect);
                }
            }
        });

        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed text is remembered so a later pull-to-refresh repeats this query.
                // For example, " abc " is stored and sent as "abc".
                mSearchVar = etSearch.getText().toString().trim();
                presenter.getKsxdData(mSearchVar);
            }
        });
    }

    /**
     * Plain factory with no arguments.
     */
    public static KsxdFragment instance() {
        KsxdFragment view = new KsxdFragment();
        return view;
    }

    /**
     * Success callback for adding to the cart. It shows the response's message field; a response
     * without that field throws JSONException to the caller.
     */
    @Override
    public void addCar(JSONObject jsonObject) throws JSONException {
        ShowUtils.showToast(jsonObject.getString("message"));
    }

    @Override
    public void addCarError(String msg) {
        ShowUtils.showToast(msg);
    }

    /**
     * Setup is guarded by presenter being null, so the listeners, the adapter and the initial
     * empty-query load happen only once even if this runs again. The presenter is created before
     * the refresh listener that calls it. setNoMoreData is reapplied on every call.
     */
    @Override
    protected void initData2() {
        if (null == presenter) {
            presenter = new QuickOrderPresenter(this);
            srlData.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                    presenter.getKsxdData(mSearchVar);
                }
            });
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

    /**
     * tag 0 is the buy action and tag 1 opens details; any other tag is ignored. position indexes
     * list directly, so it must match the adapter's current rows.
     */
    @Override
    public void click(int tag, int position) {
        if (tag == 0) {//  购买商品
            // Only the exact stock string "0" blocks the purchase with a sold-out toast. Any other
            // value goes on to the popup.
            if (list.get(position).getStock().equals("0")) {
                ShowUtils.showToast("此商品已售罄");
                return;
            }
            // Built lazily with AppManager.activity and then reused. setDate loads the tapped
            // goods into it.
            if (null == buyPopuWindowUtils) {
                buyPopuWindowUtils = new BuyPopuWindowUtils(AppManager.activity);
            }
            buyPopuWindowUtils.setDate(list.get(position));
        } else if (tag == 1) {//  查看详情
            // The details screen receives the goods' article id under the articleid extra.
            startActivity(new Intent(activity, GoodsDetailsActivity.class)
                    .putExtra("articleid", list.get(position).getArticleId()));
        }
    }

    /**
     * Ends the refresh as failed and shows msg in the state view's error state.
     */
    @Override
    public void error(String msg) {
        srlData.finishRefresh(false);
        msvData.showError(msg);
    }

    /**
     * Rebuilds list from only the first element of lists, reading its GoodsInfo array. Keys read
     * with getString are required and throw JSONException if missing. Keys read with optString
     * default to an empty string.
     */
    @Override
    public void getData(JSONObject jsonObject) throws JSONException {
        list.clear();
        JSONArray array = jsonObject.optJSONArray("lists");
        if (array.length() > 0) {
            JSONArray array1 = array.optJSONObject(0).optJSONArray("GoodsInfo");
            GoodsBean baenn;
            for (int i = 0; i < array1.length(); i++) {
                baenn = new GoodsBean();
                JSONObject jb = array1.getJSONObject(i);
                baenn.setGoodsName(jb.getString("Sub_Title").trim());
                baenn.setArticleId(jb.getString("Article_Id"));
                baenn.setPlace(jb.getString("Drug_Factory"));
                baenn.setSpace(jb.getString("Drug_Spec"));
                baenn.setApproval(jb.getString("ApprovalNumber"));
                baenn.setsImage(jb.optString("ImgUrl"));
                baenn.setMediumPack(jb.getString("Min_Package"));
                baenn.setShowZbz(jb.getString("Zbz"));
                baenn.setDbz(jb.getString("Big_Package"));
                baenn.setPack(jb.has("Big_Package") ? jb.getString("Big_Package") : "");
                baenn.setXiaoQi(jb.getString("Valdate"));

                baenn.setStock(jb.getString("Stock_Quantity"));
                baenn.setPrice(jb.getString("Price"));
                baenn.setRaveReviews(jb.getString("RaveReviews"));
                // Inventory falls back to the stock string when absent. For example,
                // Stock_Quantity "12" with no Inventory gives an inventory of "12".
                baenn.setInventory(jb.has("Inventory") ? jb.getString("Inventory") : baenn.getStock().toString());
                baenn.setLimit(jb.optString("Limit"));
                baenn.setCxType("");
                baenn.setControl("Y");

                baenn.setDescribe(jb.optString("Describe"));//描述
                // The promotion flag ends up as Cxbs, or empty when that key is absent.
                baenn.setCxType(jb.optString("Cxbs"));//促销标识
                // kxNum is only set when khkxkccx is present; otherwise the bean keeps its
                // default.
                if (jb.has("khkxkccx")) baenn.setKxNum(jb.getInt("khkxkccx"));
                list.add(baenn);
            }
        }

        // With rows, the state view is set to state 0. With none, it gets the no-value image and
        // message and state 2 without a button.
        if (list.size() > 0) {
            msvData.setViewState(0);
        } else {
            msvData.setImageAndButton(R.mipmap.ic_no_value, "没有历史信息");
            msvData.setNoButtonViewState(2);
        }
        // Runs for both outcomes: the adapter is notified and then the refresh indicator is
        // closed.
        mAdapter.notifyDataSetChanged();
        srlData.finishRefresh();
    }

    /**
     * Clears only the text field. mSearchVar keeps the last submitted query, so a refresh still
     * uses it until search is tapped again.
     */
    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        etSearch.setText("");
    }

    /**
     * OnSureClickListener callback from the purchase popup. The post string goes to the presenter
     * unchanged, and the result returns through addCar(JSONObject) or addCarError.
     */
    @Override
    public void addCar(String post) {
        presenter.addCar(post);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The layout must contain every id that KsxdFragment_ViewBinding requires, or binding throws.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recycler;
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }
}
