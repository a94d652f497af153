/*
 * Shows a paged, searchable list of JCai orders filtered by a status, a type and a date range,
 * backed by a JCaiOrderPresenter that reports back through the JCaiOrderView callbacks. initData2
 * builds the presenter, adapter and refresh listeners once, reads the date range from static
 * fields of JCaiOrderHzActivity and issues the first request. Pull-to-refresh, the search icon and
 * onResume restart at page 1, while load-more asks for the next page. getHzData replaces or
 * extends jcList, advances mPage and decides whether more pages remain, and the date picker writes
 * its range back to the shared static fields.
 */
package com.sc.yichuan.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sc.yichuan.R;
import com.sc.yichuan.adapter.jicai.JCaiOrderHzAdapter;
import com.sc.yichuan.basic.AdapterClickListener;
import com.sc.yichuan.basic.base.BaseFragment;
import com.sc.yichuan.basic.view.Loading;
import com.sc.yichuan.bean.JCaiEntity;
import com.sc.yichuan.internet.iview.JCaiOrderView;
import com.sc.yichuan.internet.presenter.JCaiOrderPresenter;
import com.sc.yichuan.view.promotion.JCaiOrderHzActivity;
import com.sc.yichuan.view.utils.GetTime;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.adapter.SkLinearLayoutManager;
import zzsk.com.basic_module.view.MultiStateView;
import zzsk.com.basic_module.view.doubletime.OnSureLisener;
import zzsk.com.basic_module.view.doubletime.TimeDilaogUtils;
import zzsk.com.basic_module.view.doubletime.bean.DateType;

/**
 * Serves both as the presenter's view and as the adapter's click listener.
 */
public class MyJCaiOrderFragment extends BaseFragment implements JCaiOrderView, AdapterClickListener {

    /**
     * Set in onCreateView and used in onDestroyView to release the ButterKnife bindings.
     */
    Unbinder unbinder;
    @BindView(R.id.mulState)
    MultiStateView mulState;
    @BindView(R.id.rv_fragment_order)
    RecyclerView rvFragmentOrder;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_rq)
    TextView tvRq;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search_search)
    ImageView ivSearchSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;

    /**
     * Passed to the adapter when it is created and only mutated in place in this class, each
     * change followed by notifyDataSetChanged.
     */
    private ArrayList<JCaiEntity> jcList = new ArrayList<>();
    private JCaiOrderHzAdapter mAdapter;
    private JCaiOrderPresenter presenter;
    private int mPage = 1;//页码，默认为1
    private int mPageSize = 20;//每页显示条数，默认为20

    /**
     * Status sent with every request; replaced by the status argument when the fragment has
     * arguments.
     */
    private String mStaus = "1";
    private String mVar = "";// 搜索
    /**
     * Date range bounds sent with every request; the picker writes them as yyyy-MM-dd text.
     */
    private String mStart = "";
    private String mEnd = "";
    private String mFaType = "";
    /**
     * True when the next response replaces the list (refresh or search), false when it is appended
     * (load-more).
     */
    private boolean isRefresh = true;

    /**
     * Rereads the search box on every request, so refresh and load-more use whatever text is
     * currently typed, not the text present when the search icon was tapped.
     */
    private void getPostData() {

        mVar = etSearch.getText().toString().trim();
        presenter.getData(mVar, mStaus, mStart, mEnd, mPage, mPageSize, mFaType);
    }

    public static MyJCaiOrderFragment instance() {
        return new MyJCaiOrderFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Binding follows the superclass call because the root view only exists once it returns;
        // the Unbinder is kept for onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_jcai;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, the @BindView fields are null until the view is bound again.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        mPage = 1;//页码，默认为1
        // Clears the list before the response arrives and tells the adapter at once, so it never
        // reports the old count.
        jcList.clear();
        // mAdapter and presenter are still null before initData2 has run; in that case only the
        // list is reset, and initData2 issues the first request.
        if (mAdapter != null)
            mAdapter.notifyDataSetChanged();
        if (presenter != null)
            getPostData();
    }


    private void refresh() {
        // Pull-to-refresh restarts at page 1 and marks the response as a replacement.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                mPage = 1;//页码，默认为1

                getPostData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more keeps mPage as advanced by the last response, so it requests the
                // following page.
                isRefresh = false;
                getPostData();
            }
        });
    }

    @Override
    public void start() {
        // The blocking Loading dialog appears only when the refresh layout is idle; during a pull
        // or a load-more, that layout's own indicator is shown instead.
        if (refreshLayout.getState() == RefreshState.None) Loading.show();
    }

    @Override
    public void stop() {
        Loading.close();
    }

    @Override
    public void error(String err) {
        // Both animations are finished as failed because error does not know which kind of request
        // failed.
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore(false);
            refreshLayout.finishRefresh(false);
        }
        // Retry goes through autoRefresh, which fires the onRefresh listener and so reloads from
        // page 1.
        mulState.setImageAndButton(R.mipmap.ic_no_value, "重试", "服务器未响应", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshLayout.autoRefresh();
            }
        });
        // The error state replaces the list only when nothing is shown, so rows from earlier pages
        // stay visible after a failed load-more.
        if (jcList.isEmpty())
            mulState.setButtonViewState(2);
    }

    @Override
    public void click(int group, int position) {
        JCaiEntity jcaiEntity = jcList.get(position);

    }

    @Override
    public void getHzData(JSONObject jsonObject) throws JSONException {
        // On refresh the old rows are dropped before parsing; on load-more the new rows are
        // appended.
        if (isRefresh) {
            jcList.clear();
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        // A missing list key throws JSONException to the caller. Missing fields inside an item
        // fall back to empty text or 0 through optString and optLong.
        JSONArray jsonArray = jsonObject.getJSONArray("list");
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jo = jsonArray.getJSONObject(i);
            JCaiEntity entity = new JCaiEntity();

            entity.setFabh(jo.optString("Fabh"));
            entity.setEntid(jo.optString("EntId"));
            entity.setEntname(jo.optString("EntName"));
            entity.setOrderno(jo.optString("OrderNo"));
            entity.setAddtime(jo.optString("Addtime"));
            entity.setBusinessname(jo.optString("BusinessName"));
            // Quantities, prices and amounts are read as longs, so a fractional JSON value loses
            // its fraction.
            entity.setQuantity(jo.optLong("Quantity"));
            entity.setPrice(jo.optLong("Price"));
            entity.setRealPrice(jo.optLong("RealPrice"));
            entity.setOrderAmount(jo.optLong("OrderAmount"));
            entity.setRealAmount(jo.optLong("RealAmount"));
            entity.setDeposit(jo.optLong("Deposit"));
            entity.setPayFree(jo.optLong("PayFree"));
            entity.setYPayFree(jo.optLong("YPayFree"));
            entity.setStatus(jo.optString("Status"));
            entity.setSub_Title(jo.optString("Sub_Title"));
            entity.setDrug_Factory(jo.optString("Drug_Factory"));
            entity.setDrug_Spec(jo.optString("Drug_Spec"));
            jcList.add(entity);


        }

        // fewer items than the pages requested so far means the last page was reached
        if (jcList.size() < mPage * mPageSize) {
            // With 20 per page, page 1 returning 20 rows gives 20 < 20, false, so load-more stays
            // enabled. Page 2 returning 5 gives 25 < 40, so load-more is switched off.
            refreshLayout.setNoMoreData(true);
        } else {
            refreshLayout.setNoMoreData(false);
        }
        if (jcList.size() > 0) {

            mulState.showContent();
        } else {
            mulState.showEmpaty("没有集采订单");

        }
        if (isRefresh) {

            refreshLayout.finishRefresh(true);
        } else {
            refreshLayout.finishLoadMore(true);
        }
        // mPage holds the next page to request. It advances only after a successful parse, so a
        // failed load-more asks for the same page again.
        mPage += 1;
        mAdapter.notifyDataSetChanged();

    }

    @Override
    public void getPayOrder(JSONObject jsonObject) {

    }

    @Override
    protected void initData2() {
        // Setup runs once per fragment instance; a later call with a presenter already present
        // only reapplies the search-box listeners below.
        if (presenter == null) {

            presenter = new JCaiOrderPresenter(this);
            Bundle arguments = getArguments();
            if (arguments != null) {
                mStaus = arguments.getString("status");
                mFaType = arguments.getString("faType");
            }

            if (mAdapter == null) {
                mAdapter = new JCaiOrderHzAdapter(getActivity(), jcList);
                mAdapter.setClickListener(this);
                rvFragmentOrder.setLayoutManager(new SkLinearLayoutManager(activity, RecyclerView.VERTICAL, false));
                rvFragmentOrder.setAdapter(mAdapter);
                rvFragmentOrder.setHasFixedSize(true);//保持大小不变
                rvFragmentOrder.setNestedScrollingEnabled(false);
            }

            refresh();
            mPage = 1;//页码，默认为1
            // Read from static fields of JCaiOrderHzActivity, so every reader of those fields
            // starts from the same range.
            mStart = JCaiOrderHzActivity.mStart;
            mEnd = JCaiOrderHzActivity.mEnd;
            tvRq.setText(mStart + "到" + mEnd);
            getPostData();

        }

        etSearch.setHint("请输入搜索条件");
        etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // llSearch is checked because a focus change can arrive when the bound view is
                // gone.
                if (llSearch != null)
                    llSearch.setBackgroundResource(b ? R.drawable.dra_input_ksxd_select : R.drawable.dra_input_ksxd_unselect);
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etSearch.setText("");
            }
        });
        ivSearchSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Searching starts from a fresh first page; the search text itself is read inside
                // getPostData.
                isRefresh = true;
                mPage = 1;
                getPostData();
            }
        });

    }

    @OnClick(R.id.tv_rq)
    public void onClick() {
        // The picker opens on the current range, with GetTime turning the stored text back into
        // dates.
        TimeDilaogUtils.showDatePickDialog("选择日期", GetTime.getStrToData(mStart), GetTime.getStrToData(mEnd),
                DateType.TYPE_YMD, true, new OnSureLisener() {
                    @Override
                    public void onStartSure(Date date) {
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                        // Choosing a start date only stores it. Neither callback issues a request,
                        // so a new range takes effect on the next refresh, search or resume.
                        mStart = simpleDateFormat.format(date);
                        JCaiOrderHzActivity.mStart = mStart;
                    }

                    @Override
                    public void onEndSure(Date date) {
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                        mEnd = simpleDateFormat.format(date);
                        // The label is updated only once the end date is chosen. Both bounds are
                        // written back to the static fields so other readers of
                        // JCaiOrderHzActivity see the new range.
                        tvRq.setText(mStart + "到" + mEnd);
                        JCaiOrderHzActivity.mEnd = mEnd;
                    }
                });
    }
}
