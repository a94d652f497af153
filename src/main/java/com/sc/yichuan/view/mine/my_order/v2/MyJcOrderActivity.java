/*
 * Builds a tabbed order screen from a fixed list of five tabs. Each tab name is paired with a
 * status code into a MyOrderBean, and the names and beans feed MyJcPagerAdapter, whose pages the
 * SlidingTabLayout then titles. ButterKnife.bind has to run after setContentView so that the two
 * bound views exist before they are used.
 */
package com.sc.yichuan.view.mine.my_order.v2;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.sc.yichuan.R;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.bean.mine.MyOrderBean;
import com.sc.yichuan.view.mine.my_order.MyJcPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import zzsk.com.basic_module.view.APSTSViewPager;

public class MyJcOrderActivity extends BaseActivity {
    @BindView(R.id.tl_order)
    SlidingTabLayout mineOrderTabs;
    @BindView(R.id.vp_mine_order)
    APSTSViewPager vpMineOrder;
    private ArrayList<MyOrderBean> mTitleList = new ArrayList<>();
    private String[] mTitles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_v2);
        ButterKnife.bind(this);
        setToolBarWhite("集采订单");
        List<String> strings = new ArrayList<>();
        String[] name = new String[]{"全部", "未支付", "未完成", "待收货", "已完成"};
        String[] status = new String[]{"99", "1", "2", "3", "5"};
        // name and status are parallel arrays read at the same index, so both must keep the same
        // length; for example, index 1 pairs the second name with "1".
        for (int i = 0; i < name.length; i++) {
            strings.add(name[i]);
            mTitleList.add(new MyOrderBean(status[i], name[i]));
        }
        mTitles = strings.toArray(new String[0]);

        vpMineOrder.setOffscreenPageLimit(mTitles.length);
        vpMineOrder.setAdapter(new MyJcPagerAdapter(getSupportFragmentManager(), mTitles, mTitleList));
        mineOrderTabs.setViewPager(vpMineOrder, mTitles);
        vpMineOrder.setCurrentItem(0);
    }
}
