/*
 * Shows orders in tabs built from the presenter's reply. onCreate creates MyOrderStatePresenter
 * and calls getOrderState, and getData turns the returned list into tab titles and MyOrderBean
 * entries for MyPtPagerAdapter before linking the tab strip. Unlike MyOrderActivity, it reads no
 * launch extra and opens on the first tab.
 */
package com.sc.yichuan.view.mine.my_order.v2;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.sc.yichuan.R;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.bean.mine.MyOrderBean;
import com.sc.yichuan.internet.iview.MyOrderStateView;
import com.sc.yichuan.internet.presenter.MyOrderStatePresenter;
import com.sc.yichuan.view.mine.my_order.MyPtPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.view.APSTSViewPager;

public class MyPtOrderActivity extends BaseActivity implements MyOrderStateView {
    @BindView(R.id.tl_order)
    SlidingTabLayout mineOrderTabs;
    @BindView(R.id.vp_mine_order)
    APSTSViewPager vpMineOrder;
    private ArrayList<MyOrderBean> mTitleList = new ArrayList<>();
    private String[] mTitles;


    private MyOrderStatePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_v2);
        ButterKnife.bind(this);
        setToolBarWhite("拼团订单");
        presenter = new MyOrderStatePresenter(this);
        presenter.getOrderState();
    }

    @Override
    public void getData(JSONObject data) throws JSONException {
        List<String> strings = new ArrayList<>();
        JSONArray jsonArray = data.getJSONArray("list");
        // Each entry needs both the Name and Status keys, or getString throws JSONException out of
        // getData; both values are trimmed so that titles and beans hold the same text.
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = (JSONObject) jsonArray.get(i);
            strings.add(jsonObject.getString("Name").trim());
            mTitleList.add(new MyOrderBean(jsonObject.getString("Status").trim(), jsonObject.getString("Name").trim()));
        }
        mTitles = strings.toArray(new String[0]);

        // The offscreen limit equals the tab count, so every page stays attached once it is
        // created; for example, five tabs keep all five fragments.
        vpMineOrder.setOffscreenPageLimit(mTitles.length);
        vpMineOrder.setAdapter(new MyPtPagerAdapter(getSupportFragmentManager(), mTitles, mTitleList));
        mineOrderTabs.setViewPager(vpMineOrder, mTitles);
        vpMineOrder.setCurrentItem(0);
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void error(String msg) {

    }
}
