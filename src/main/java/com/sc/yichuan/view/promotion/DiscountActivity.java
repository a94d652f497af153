/*
 * Shows timed flash-sale sessions, each with its own goods, in a custom discount view inside a
 * pull-to-refresh layout. onCreate and every pull both call the presenter with the same fixed
 * arguments, and getData parses the reply into one CustomBean per session holding a child list of
 * goods beans. A non-empty result is handed to cvDiscount; an empty one switches the multi-state
 * view to a no-goods message. onResume and onDestroy forward to cvDiscount so its time display
 * follows the activity's lifecycle.
 */
package com.sc.yichuan.view.promotion;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.basic.view.custom.CustomDiscountView;
import com.sc.yichuan.bean.CustomBean;
import com.sc.yichuan.internet.iview.DiscountView;
import com.sc.yichuan.internet.presenter.DiscountPresenter;
import com.sc.yichuan.view.goods.v2.ShoppingCarActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.view.MultiStateView;

/**
 * 限时抢购
 */
public class DiscountActivity extends BaseActivity implements DiscountView {

    @BindView(R.id.cvDiscount)
    CustomDiscountView cvDiscount;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.mulState)
    MultiStateView multiStateView;

    private DiscountPresenter presenter;
    private List<CustomBean> list;
    /**
     * Never reset to true, so only the first session of the first response is marked selected;
     * beans built on later refreshes get no selection flag here.
     */
    private boolean isFirst = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discount);
        ButterKnife.bind(this);
        setToolBar("限时抢购");
        presenter = new DiscountPresenter(this);
        list = new ArrayList<>();
        // Pull-to-refresh issues the same request as refresh(), so both paths end in getData or
        // error.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.getData("DQG", false, 1.0f, 20.0f);
            }
        });
        // The first load is fired directly, without the refresh header animation.
        refresh();
    }

    public void refresh() {
        presenter.getData("DQG", false, 1.0f, 20.0f);
    }

    @Override
    public void getData(JSONObject jsonObject) throws JSONException {
        // The list is rebuilt from scratch on every response, so no sessions from an earlier reply
        // remain.
        list.clear();
        JSONArray arrList = jsonObject.getJSONArray("list");
        // Every session gets the same top-level "date" from the response as its time value.
        String date = jsonObject.getString("date");

        for (int i = 0; i < arrList.length(); i++) {

            JSONObject object = arrList.getJSONObject(i);

            CustomBean bean = new CustomBean();
            if (isFirst) {
                bean.setSelect(true);
                isFirst = false;
            }
            bean.setTitle(object.getString("Title"));
            bean.setStartTime(object.getString("StartDate"));
            bean.setEndTime(object.getString("EndDat"));
            bean.setTime(date);
            bean.setState(object.getString("Start"));
            List<CustomBean> listSon = new ArrayList<>();

            JSONArray arrListChild = object.getJSONArray("list");
            for (int j = 0; j < arrListChild.length(); j++) {
                JSONObject objectChild = arrListChild.getJSONObject(j);
                CustomBean beanChild = new CustomBean();
                beanChild.setName(objectChild.getString("Sub_Title").trim());
                beanChild.setPrice(objectChild.getString("CPrice"));
                beanChild.setYprice(objectChild.getString("Price"));
                beanChild.setImage_url(objectChild.getString("Img_Url"));
                beanChild.setId(objectChild.getString("Article_Id"));
                // Amount and YAmount are read as ints, so a missing or non-numeric value throws
                // JSONException and aborts the whole parse.
                beanChild.setMaxNum(objectChild.getInt("Amount"));
                beanChild.setNowNum(objectChild.getInt("YAmount"));
                beanChild.setStock(objectChild.getString("Stock_Quantity"));
                beanChild.setXg(objectChild.getString("KhAmount"));
                beanChild.setOldxiaoqi(objectChild.optString("OldValdate"));
                beanChild.setXiaoqi(objectChild.optString("Valdate"));
                beanChild.setMin_Package(objectChild.optString("Min_Package").trim());
                beanChild.setPlace(objectChild.optString("Drug_Factory").trim());
                beanChild.setSpace(objectChild.optString("Drug_Spec").trim());
                beanChild.setGoodsName(objectChild.optString("Sub_Title").trim());
                listSon.add(beanChild);
            }
            bean.setList(listSon);
            this.list.add(bean);
        }
        // The catch means a failure inside the view calls still reaches finishRefresh below.
        try {
            if (list.size() > 0) {
                cvDiscount.setData(list);
            } else {
                multiStateView.setImageAndButton(R.mipmap.ic_no_value, "没有秒杀商品");
                multiStateView.setNoButtonViewState(2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        refreshLayout.finishRefresh();
    }

    @Override
    public void error(String msg) {
        // A failure only ends the refresh animation as failed; no message is shown and the
        // previous content stays.
        refreshLayout.finishRefresh(false);
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void getDjdl(JSONObject jsonObject) {

    }

    @Override
    public void setDjdl(JSONObject jsonObject) {

    }

    @OnClick(R.id.iv_car)
    public void onViewClicked(View view) {
        // Only the cart icon is bound to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.iv_car:
                startActivity(new Intent(this, ShoppingCarActivity.class));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cvDiscount.removeHandlerAndRun();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // cvDiscount's time is refreshed every time the screen comes back to the foreground, not
        // only on data load.
        cvDiscount.refreshTime();
    }
}
