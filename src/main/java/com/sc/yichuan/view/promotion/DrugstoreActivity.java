/*
 * Shows promotion sections for two fixed zones in a custom sales view, loaded by pull-to-refresh.
 * Both the initial load and refresh() go through autoRefresh, which drives the same listener that
 * calls the presenter. getDruData converts the reply with PromotionHelper and replaces mList only
 * when the result is non-empty. The section's "load more" tap uses mList to open a full list for
 * that section.
 */
package com.sc.yichuan.view.promotion;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.basic.view.custom.CustomSalesView;
import com.sc.yichuan.bean.CustomBean;
import com.sc.yichuan.helper.PromotionHelper;
import com.sc.yichuan.internet.iview.DrugView;
import com.sc.yichuan.internet.presenter.DrugstorePresenter;
import com.sc.yichuan.view.explosiveproducts.MoreExplosiveproActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.interfaces.OnClickLoadMoreListener;
import zzsk.com.basic_module.utils.ShowUtils;

public class DrugstoreActivity extends BaseActivity implements DrugView {

    @BindView(R.id.cvSale)
    CustomSalesView cvSale;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private DrugstorePresenter presenter;
    /**
     * Holds the sections last shown; the load-more handler reads titles from it by position, so it
     * must match what cvSale displays.
     */
    private ArrayList<CustomBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drugstore);
        ButterKnife.bind(this);
        setToolBar("医疗器械");

        presenter = new DrugstorePresenter(this);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Always requests page 1 with size 20 for both named zones; no later pages are
                // requested from this screen.
                presenter.getData("药店专区,诊所专区", 1, 20, "");
            }
        });
        cvSale.setOnClickLoadMore(new OnClickLoadMoreListener() {
            @Override
            public void result(int pos) {
                // Opens the full goods list with the tapped section's title and flag 2.
                startActivity(new Intent(activity, MoreExplosiveproActivity.class)
                        .putExtra("title", mList.get(pos).getTitle())
                        .putExtra("flag", 2));
            }
        });
        // autoRefresh shows the header and calls the listener above, so the first load follows the
        // same path as a manual pull.
        refreshLayout.autoRefresh();
    }

    public void refresh() {
        refreshLayout.autoRefresh();
    }

    @Override
    public void getDruData(JSONObject jsonObject) throws JSONException {
        ArrayList<CustomBean> list = new ArrayList<>();
        list.addAll(PromotionHelper.getPromotionData(jsonObject.getJSONArray("list")));
        // An empty reply leaves the previous sections and mList untouched, so positions used by
        // the load-more handler stay valid.
        if (list.size() > 0) {
            mList.clear();
            mList.addAll(list);
            cvSale.seData(mList);
        }
        refreshLayout.finishRefresh();
    }

    @Override
    public void error(String msg) {
        // A failure ends the refresh as failed and toasts the message, leaving any sections
        // already shown.
        refreshLayout.finishRefresh(false);
        ShowUtils.showToast(msg);
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cvSale.setRemoveHandlerAndThread();
    }
}
