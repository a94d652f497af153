/*
 * Shows the user's orders in tabs whose names and status codes arrive through the presenter.
 * onCreate creates MyOrderStatePresenter and calls getOrderState, and the reply reaches getData,
 * which builds the titles and the MyOrderBean list, installs MyPagerAdapter and links the tab
 * strip. A "name" extra read at launch picks which tab opens first.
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
import com.sc.yichuan.view.mine.my_order.MyPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.view.APSTSViewPager;

public class MyOrderActivity extends BaseActivity implements MyOrderStateView {
    @BindView(R.id.tl_order)
    SlidingTabLayout mineOrderTabs;
    @BindView(R.id.vp_mine_order)
    APSTSViewPager vpMineOrder;
    private ArrayList<MyOrderBean> mTitleList = new ArrayList<>();
    private String[] mTitles;
    /**
     * Tab title to preselect; it stays empty without the extra, so then no tab matches unless a
     * trimmed title is itself empty.
     */
    private String mTitle = "";

    private MyOrderStatePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_v2);
        ButterKnife.bind(this);
        setToolBarWhite("我的订单");
        if (getIntent().getStringExtra("name") != null) {
            mTitle = getIntent().getStringExtra("name");
        }
        presenter = new MyOrderStatePresenter(this);
        presenter.getOrderState();
    }

    @Override
    public void getData(JSONObject data) throws JSONException {
        List<String> strings = new ArrayList<>();
        JSONArray jsonArray = data.getJSONArray("list");
        // Each entry must hold Name and Status, or getString throws JSONException; both are
        // trimmed so that the tab title and the bean text agree.
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = (JSONObject) jsonArray.get(i);
            strings.add(jsonObject.getString("Name").trim());
            mTitleList.add(new MyOrderBean(jsonObject.getString("Status").trim(), jsonObject.getString("Name").trim()));
        }
        mTitles = strings.toArray(new String[0]);

        vpMineOrder.setOffscreenPageLimit(mTitles.length);
        vpMineOrder.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), mTitles, mTitleList));
        mineOrderTabs.setViewPager(vpMineOrder, mTitles);
        vpMineOrder.setCurrentItem(0);
        // Selects the first title equal to mTitle; for example, a matching title at index 2 moves
        // the pager to page 2, and with no match page 0, set above, stays current.
        for (int i = 0; i < mTitles.length; i++) {
            if (mTitles[i].equals(mTitle)) {
                vpMineOrder.setCurrentItem(i);
                return;
            }
        }
    }

    @Override
    public void error(String msg) {

    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }
}
