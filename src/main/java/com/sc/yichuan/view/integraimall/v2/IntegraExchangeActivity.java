/*
 * Shows a four-tab order screen. onCreate binds the views, adds one MyOrderBean per entry in
 * mTitles, and attaches a pager adapter that builds a MallOrderFragment for each tab. It then
 * hands the tab strip the same titles. Each fragment gets its bean's getStname and getStatus
 * values, plus the whole bean list, through its arguments Bundle. The MyOrderStateView callbacks
 * have empty bodies.
 */
package com.sc.yichuan.view.integraimall.v2;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.sc.yichuan.R;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.bean.mine.MyOrderBean;
import com.sc.yichuan.fragment.MallOrderFragment;
import com.sc.yichuan.internet.iview.MyOrderStateView;
import com.sc.yichuan.internet.presenter.MyOrderStatePresenter;

import java.util.ArrayList;

import org.json.JSONObject;

import zzsk.com.basic_module.manager.AppManager;
import zzsk.com.basic_module.view.APSTSViewPager;

public class IntegraExchangeActivity extends BaseActivity implements MyOrderStateView {


    private MyOrderStatePresenter presenter;

    @BindView(R.id.tl_order)
    SlidingTabLayout mineOrderTabs;
    @BindView(R.id.vp_mine_order)
    APSTSViewPager vpMineOrder;
    /**
     * The length of this array sets the page count, the offscreen limit and the number of beans in
     * mTitleList, so changing it changes all three together.
     */
    private String[] mTitles = new String[]{"全部", "待付款", "待发货", "待收货"};

    private ArrayList<MyOrderBean> mTitleList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integra_exchange);
        ButterKnife.bind(this);

        setToolBarWhite("我的订单");
        AppManager.setBarWhite(this);

        // One bean per title lets getItem(position) index mTitleList for every position 0 to 3;
        // every bean is built from the same two values.
        for (int i = 0; i < mTitles.length; i++) {
            MyOrderBean bean = new MyOrderBean("1", "未支付");
            mTitleList.add(bean);
        }
        // With the offscreen limit equal to the page count, all four fragments stay alive once
        // created instead of being destroyed as the user swipes.
        vpMineOrder.setOffscreenPageLimit(mTitles.length);
        vpMineOrder.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        // The strip takes its labels straight from mTitles rather than from the adapter's
        // getPageTitle; both read the same array.
        mineOrderTabs.setViewPager(vpMineOrder, mTitles);
        vpMineOrder.setCurrentItem(0);
    }

    @Override
    public void getData(JSONObject obj) {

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

    private class MyPagerAdapter extends FragmentPagerAdapter {
        MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mTitles.length;
        }


        @Override
        public Fragment getItem(int position) {
            // mTitleList must hold at least getCount() entries, or get(position) throws
            // IndexOutOfBoundsException.
            Fragment fragment = MallOrderFragment.instance();
            Bundle bundle = new Bundle();
            bundle.putString("title", mTitleList.get(position).getStname());
            bundle.putString("status", mTitleList.get(position).getStatus());
            bundle.putSerializable("list", mTitleList);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

    }
}
