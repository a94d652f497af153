/*
 * Creates one OrderPtFragment per tab. The tab count and labels come from the title array, and
 * each fragment's arguments come from the MyOrderBean at the same index in the parallel list.
 * Every fragment also receives the whole list under "list".
 */
package com.sc.yichuan.view.mine.my_order;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.sc.yichuan.bean.mine.MyOrderBean;
import com.sc.yichuan.fragment.v2.OrderPtFragment;

import java.util.ArrayList;

public class MyPtPagerAdapter extends FragmentPagerAdapter {
    private String[] mTitles;
    private ArrayList<MyOrderBean> mTitleList;

    public MyPtPagerAdapter(FragmentManager fm, String[] Titles, ArrayList<MyOrderBean> TitleList) {
        super(fm);
        mTitles = Titles;
        mTitleList = TitleList;
    }

    @Override
    public int getCount() {
        // The pager asks for positions 0 to mTitles.length - 1, and getItem indexes mTitleList
        // with them, so mTitleList must hold at least as many entries as mTitles.
        return mTitles.length;
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment and bundle are built on each call. "title" and "status" are taken from
        // the bean at this tab's position.
        Fragment fragment = OrderPtFragment.instance();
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
