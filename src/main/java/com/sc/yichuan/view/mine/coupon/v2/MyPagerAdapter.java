/*
 * Builds one CouponFragment per entry in the given list, passing each entry's value as the
 * "status" argument and using its key as the page title. The list is kept by reference, so the
 * page count follows its current size.
 */
package com.sc.yichuan.view.mine.coupon.v2;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.sc.yichuan.bean.KeyValueEntity;
import com.sc.yichuan.fragment.CouponFragment;

import java.util.ArrayList;

public class MyPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<KeyValueEntity> mTitles;

    public MyPagerAdapter(FragmentManager fm, ArrayList<KeyValueEntity> mTitles) {
        super(fm);
        this.mTitles = mTitles;
    }

    @Override
    public int getCount() {
        return mTitles.size();
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when no fragment exists yet for the position; the
        // arguments are set before returning so the new fragment can read its status.
        Fragment fragment = CouponFragment.instance();
        Bundle bundle = new Bundle();
        bundle.putString("status", mTitles.get(position).getValue());
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position).getKey();
    }
}
