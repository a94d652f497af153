/*
 * Shows a paged history of application records and a hidden form for submitting a new one, acting
 * as the FpsqView that FpsqPresenter reports back to. onCreate wires the presenter and starts an
 * automatic refresh. The refresh and load-more listeners call presenter.getData, and the getData
 * callback fills mList, advances pageIndex and drives the refresh footer and MultiStateView. The
 * form keeps its choices in four string fields, filled by a date dialog and two bottom picker
 * popups. The submit button passes them to presenter.setData only when none is empty, and since
 * the setData callback is empty, submitting does not reload the list.
 */
package com.sc.yichuan.view.main.FaPiao;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sc.yichuan.R;
import com.sc.yichuan.adapter.FaPiaoAdapter;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.bean.FpEntity;
import com.sc.yichuan.helper.SettlementHelper;
import com.sc.yichuan.internet.iview.FpsqView;
import com.sc.yichuan.internet.presenter.FpsqPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import zzsk.com.basic_module.adapter.SkLinearLayoutManager;
import zzsk.com.basic_module.manager.AppManager;
import zzsk.com.basic_module.utils.ShowUtils;
import zzsk.com.basic_module.utils.TimeUtil;
import zzsk.com.basic_module.view.MultiStateView;
import zzsk.com.basic_module.view.doubletime.OnSureLisener;
import zzsk.com.basic_module.view.doubletime.TimeDilaogUtils;
import zzsk.com.basic_module.view.doubletime.bean.DateType;
import zzsk.com.basic_module.view.scroll_picker.CommonPopWindow;
import zzsk.com.basic_module.view.scroll_picker.GetConfigReq;
import zzsk.com.basic_module.view.scroll_picker.PickerScrollView;

public class FaPiaoShenQingActivity extends BaseActivity implements FpsqView {
    @BindView(R.id.rv_history)
    RecyclerView rvHistory;
    @BindView(R.id.msv_history)
    MultiStateView msvHistory;
    @BindView(R.id.tvTlRight)
    TextView tvTlRight;
    @BindView(R.id.srl_history)
    SmartRefreshLayout srlHistory;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.tv_fplx)
    TextView tvFplx;
    @BindView(R.id.ll_fplx)
    LinearLayout llFplx;
    @BindView(R.id.tv_hkfs)
    TextView tvHkfs;
    @BindView(R.id.ll_hkfs)
    LinearLayout llHkfs;
    @BindView(R.id.ll_fpsq)
    LinearLayout llFpsq;

    /**
     * pageIndex is the next page to request, counting from 1. It goes back to 1 on refresh and
     * rises by one after each successful page, so a failed load-more asks for the same page again.
     */
    private int pageIndex = 1, pageSize = 20;
    /**
     * Tells the shared callbacks whether a reply belongs to a pull-to-refresh or a load-more,
     * which decides whether mList is cleared and which finish call the layout gets.
     */
    private boolean isRefresh = true;
    /**
     * Backing list shared with FaPiaoAdapter; it is changed in place and the adapter is notified,
     * so it must not be swapped for another list object.
     */
    private ArrayList<FpEntity> mList = new ArrayList<>();
    private FaPiaoAdapter mAdapter;
    private FpsqPresenter presenter;
    /**
     * Form values, where an empty string means not chosen yet, which the submit check relies on;
     * mStart and mEnd hold yyyy-MM-dd text, mFplx and mKhfs hold a picker entry's category name.
     */
    private String mStart = "", mEnd = "", mFplx = "", mKhfs = "";
    /**
     * Screen height in pixels, read in onCreate and used to size both picker popups.
     */
    private int screenHeigh;
    private SettlementHelper mHelper = new SettlementHelper();
    /**
     * Picker options copied once from SettlementHelper in onCreate; the popups fall back to the
     * first entry, so each list needs at least one entry.
     */
    private List<GetConfigReq.DatasBean> mFpList = new ArrayList<>();
    private List<GetConfigReq.DatasBean> mHkList = new ArrayList<>();
    /**
     * Mirrors whether the form llFpsq is visible, starting false to match the GONE set in
     * onCreate.
     */
    private boolean isShow = false;

    @Override
    public void error(String error) {
        // Ends whichever spinner is running as failed, then swaps the list for the empty view with
        // the error text, also when a load-more fails while rows are already loaded.
        ShowUtils.showToast(error);
        if (isRefresh)
            srlHistory.finishRefresh(false);
        else
            srlHistory.finishLoadMore(false);

        msvHistory.showEmpaty(R.mipmap.ic_no_value, error);
    }

    @Override
    public void getData(JSONObject jsonObject) {
        // A refresh starts from an empty list so page 1 replaces the old rows; a load-more
        // appends.
        if (isRefresh) mList.clear();
        // optJSONArray gives null when "declares" is missing; that reply is read as an empty
        // page.
        JSONArray array = jsonObject.optJSONArray("declares");
        if (array == null) array = new JSONArray();
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.optJSONObject(i);
            FpEntity entity = new FpEntity();
            entity.setId(object.optInt("Id"));
            entity.setEntid(object.optString("EntId").trim());
            entity.setUserId(object.optString("UserId").trim());
            entity.setBusinessId(object.optString("BusinessId").trim());
            entity.setBusinessName(object.optString("BusinessName").trim());
            entity.setStartDate(object.optString("StartDate").trim());
            entity.setEndDate(object.optString("EndDate").trim());
            entity.setInvoiceType(object.optString("InvoiceType").trim());
            entity.setXSHK(object.optString("XSHK").trim());
            entity.setRecordTime(object.optString("RecordTime").trim());
            mList.add(entity);
        }
        //是否到底
        if (mList.size() < pageIndex * pageSize)
            srlHistory.setNoMoreData(true);
        else
            srlHistory.setNoMoreData(false);
        if (mList.size() > 0)
            msvHistory.showContent();
        else
            msvHistory.showEmpaty(R.mipmap.ic_no_value, "没有数据");
        // Advanced only after a successful reply, so the next load-more asks for the following
        // page.
        pageIndex++;
        mAdapter.notifyDataSetChanged();
        if (isRefresh)
            srlHistory.finishRefresh();
        else
            srlHistory.finishLoadMore();
    }

    /**
     * Callback for presenter.setData; the reply is not used here.
     */
    @Override
    public void setData(JSONObject jsonObject) {

    }

    @OnClick({R.id.ll_time, R.id.ll_fplx, R.id.ll_hkfs, R.id.ll_fpsq, R.id.tvTlRight, R.id.btnTj})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvTlRight:
                // Toggles the form between shown and hidden; isShow is flipped afterwards so it
                // keeps matching the current visibility.
                if (isShow) {
                    llFpsq.setVisibility(View.GONE);
                } else {
                    llFpsq.setVisibility(View.VISIBLE);
                }
                isShow = !isShow;
                break;
            case R.id.ll_time:
                // The dialog opens on the previously chosen dates, passed through
                // TimeUtil.strToDate, and reports start and end in separate callbacks.
                TimeDilaogUtils.showDatePickDialog("开始时间/结束时间", TimeUtil.strToDate(mStart), TimeUtil.strToDate(mEnd), DateType.TYPE_YMD, true, new OnSureLisener() {
                    @Override
                    public void onStartSure(Date date) {
                        mStart = new SimpleDateFormat("yyyy-MM-dd").format(date);
                    }

                    @Override
                    public void onEndSure(Date date) {
                        mEnd = new SimpleDateFormat("yyyy-MM-dd").format(date);
                        // The label is only refreshed once the end date is confirmed, showing both
                        // dates joined by a dash.
                        tvTime.setText(mStart + "—" + mEnd);
                    }
                });
                break;
            case R.id.ll_fplx:
                // The popup is full width and 30% of the screen tall, for example 600 px on a 2000
                // px screen.
                CommonPopWindow.newBuilder()
                        .setSize(ViewGroup.LayoutParams.MATCH_PARENT, Math.round(screenHeigh * 0.3f))
                        .setViewOnClickListener(new CommonPopWindow.ViewClickListener() {
                            @Override
                            public void getChildView(final PopupWindow pw, View view, int layoutResId, int type) {
                                TextView img_close = view.findViewById(R.id.img_guanbi);
                                PickerScrollView mPsv = view.findViewById(R.id.address);
                                // The wheel is preselected from the label's current text so
                                // reopening shows the last choice.
                                mPsv.setDataAndSelect(mFpList, tvFplx.getText().toString());
                                mPsv.setOnSelectListener(new PickerScrollView.onSelectListener() {
                                    @Override
                                    public void onSelect(GetConfigReq.DatasBean datasBean) {
                                        // Scrolling only records the choice; the label changes
                                        // when the close button is tapped.
                                        mFplx = datasBean.getCategoryName();
                                    }
                                });
                                img_close.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        pw.dismiss();
                                        // If the wheel was never moved, the first option is taken,
                                        // so closing without scrolling still selects a value; this
                                        // needs mFpList to be non-empty.
                                        if (mFplx.isEmpty())
                                            mFplx = mFpList.get(0).getCategoryName();
                                        tvFplx.setText(mFplx);
                                    }
                                });
                            }
                        })
                        .setFLAG(1)
                        .build(AppManager.activity)
                        .showAsBottom(view);
                break;
            case R.id.ll_hkfs:
                // Same flow as the type picker, but over mHkList and writing mKhfs and tvHkfs.
                CommonPopWindow.newBuilder()
                        .setSize(ViewGroup.LayoutParams.MATCH_PARENT, Math.round(screenHeigh * 0.3f))
                        .setViewOnClickListener(new CommonPopWindow.ViewClickListener() {
                            @Override
                            public void getChildView(final PopupWindow pw, View view, int layoutResId, int type) {
                                TextView img_close = view.findViewById(R.id.img_guanbi);
                                PickerScrollView mPsv = view.findViewById(R.id.address);
                                mPsv.setDataAndSelect(mHkList, tvHkfs.getText().toString());
                                mPsv.setOnSelectListener(new PickerScrollView.onSelectListener() {
                                    @Override
                                    public void onSelect(GetConfigReq.DatasBean datasBean) {
                                        mKhfs = datasBean.getCategoryName();
                                    }
                                });
                                img_close.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        pw.dismiss();
                                        if (mKhfs.isEmpty()) mKhfs = mHkList.get(0).getCategoryName();
                                        tvHkfs.setText(mKhfs);
                                    }
                                });
                            }
                        })
                        .setFLAG(0)
                        .build(AppManager.activity)
                        .showAsBottom(view);
                break;
            case R.id.btnTj:
                // Checks run in the order date range, invoice type, remittance method; the first
                // missing one shows its toast and stops the submit.
                if (mStart.isEmpty() || mEnd.isEmpty()) {
                    ShowUtils.showToast("请选择时间");
                    return;
                } else if (mFplx.isEmpty()) {
                    ShowUtils.showToast("请选择发票类型");
                    return;
                } else if (mKhfs.isEmpty()) {
                    ShowUtils.showToast("请选择汇款方式");
                    return;
                }
                // All four values are non-empty here, and the reply arrives in setData.
                presenter.setData(mStart, mEnd, mFplx, mKhfs);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fapiaoshenqing);
        // Views must be bound before any of the calls below touch them.
        ButterKnife.bind(this);
        setToolBar("发票申请");
        tvTlRight.setText("申请");
        tvTlRight.setVisibility(View.VISIBLE);

        presenter = new FpsqPresenter(this);

        screenHeigh = getResources().getDisplayMetrics().heightPixels;
        mFpList.addAll(mHelper.getFpDatas());
        mHkList.addAll(mHelper.getHkDatas());

        // The form starts hidden, matching isShow being false.
        llFpsq.setVisibility(View.GONE);

        srlHistory.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Uses the current pageIndex, which getData has already moved past the last loaded
                // page.
                isRefresh = false;
                presenter.getData(pageIndex, pageSize);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                // Restarts paging, and getData then clears mList because isRefresh is true.
                pageIndex = 1;
                presenter.getData(pageIndex, pageSize);
            }
        });

        rvHistory.setBackgroundColor(getResources().getColor(R.color.jflsh_background));
        // Triggers onRefresh, which makes the first page request.
        srlHistory.autoRefresh();
        mAdapter = new FaPiaoAdapter(this, mList);
        rvHistory.setLayoutManager(new SkLinearLayoutManager(this));
        rvHistory.setAdapter(mAdapter);
    }

    /**
     * Presenter view hook; nothing is done on start or stop.
     */
    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }
}
