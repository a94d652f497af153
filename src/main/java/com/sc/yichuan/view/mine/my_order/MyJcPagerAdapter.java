/*
 * Supplies one OrderJcFragment per page to a FragmentPagerAdapter. The page count and tab titles
 * come from the mTitles array, while each fragment's "title" and "status" arguments come from
 * mTitleList at the same index. The list therefore needs at least as many entries as the array has
 * titles.
 */
package com.sc.yichuan.view.mine.my_order;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.sc.yichuan.bean.mine.MyOrderBean;
import com.sc.yichuan.fragment.v2.OrderJcFragment;

import java.util.ArrayList;

public class MyJcPagerAdapter extends FragmentPagerAdapter {

    private String[] mTitles;
    private ArrayList<MyOrderBean> mTitleList;

    public MyJcPagerAdapter(FragmentManager fm, String[] mTitles, ArrayList<MyOrderBean> mTitleList) {
        super(fm);
        this.mTitles = mTitles;
        this.mTitleList = mTitleList;
    }

    @Override
    public int getCount() {
        return mTitles.length;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter asks for a page only when none exists yet for that position, so a
        // fresh fragment is built here each time. It receives its own status name and code plus
        // the whole status list.
        Fragment orderFragment = OrderJcFragment.instance();
        Bundle bundle = new Bundle();
        bundle.putString("title", mTitleList.get(position).getStname());
        bundle.putString("status", mTitleList.get(position).getStatus());
        bundle.putSerializable("list", mTitleList);
        orderFragment.setArguments(bundle);
        return orderFragment;
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }

}
