/*
 * Shows the user's coupons in three tabs: unused, used and expired. Each tab is a CouponFragment
 * that gets a status code from MyPagerAdapter. mList pairs each title with that code, and mArray
 * gives the tab strip the same titles in the same order.
 */
package com.sc.yichuan.view.mine.coupon.v2;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.sc.yichuan.R;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.bean.KeyValueEntity;

import java.util.ArrayList;

import zzsk.com.basic_module.view.APSTSViewPager;

/**
 * @Describe 我的优惠券
 */
public class MyCouponActivity extends BaseActivity {
    @BindView(R.id.stl_coupon)
    SlidingTabLayout stlCoupon;
    @BindView(R.id.asvp_coupon)
    APSTSViewPager asvpCoupon;

    private ArrayList<KeyValueEntity> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_coupon);
        ButterKnife.bind(this);
        setToolBarWhite("我的优惠券");

        mList.add(new KeyValueEntity("未使用", "0"));
        // Status codes do not follow tab order: used is "2" and expired is "1".
        mList.add(new KeyValueEntity("已使用", "2"));
        mList.add(new KeyValueEntity("已过期", "1"));

        String[] mArray = new String[]{"未使用", "已使用", "已过期"};

        // A limit equal to the tab count keeps all three fragments alive, so switching tabs does
        // not rebuild them.
        asvpCoupon.setOffscreenPageLimit(mList.size());
        asvpCoupon.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), mList));
        stlCoupon.setViewPager(asvpCoupon, mArray);
        asvpCoupon.setCurrentItem(0);
    }
}
