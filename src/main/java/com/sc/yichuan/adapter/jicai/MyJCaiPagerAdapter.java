/*
 * Supplies one MyJCaiOrderFragment page per title for a ViewPager. Each page gets a Bundle with
 * the title and status of the MyOrderBean at the same index, the shared faType, and the whole bean
 * list. The page count and tab labels come from titles, so a titleList shorter than titles makes
 * getItem throw IndexOutOfBoundsException.
 */
package com.sc.yichuan.adapter.jicai;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.sc.yichuan.bean.mine.MyOrderBean;
import com.sc.yichuan.fragment.MyJCaiOrderFragment;

import java.util.ArrayList;

/**
 * 集采订单使用的适配器。管理多个子版面的适配器
 */

public class MyJCaiPagerAdapter extends FragmentPagerAdapter {
    private String[] mTitles;
    private ArrayList<MyOrderBean> mTitleList;
    private String mFaType;
    public MyJCaiPagerAdapter(FragmentManager fm, String[] titles, ArrayList<MyOrderBean> titleList, String
            faType)
    {
        super(fm);
        mTitles = titles;
        mTitleList = titleList;
        mFaType = faType;
    }


    @Override
    public int getCount() {
        return mTitles.length;
    }

    //集采订单的Fragment
    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when no fragment for that position is already
        // held by the FragmentManager, so these arguments are set once for each new fragment.
        Fragment f = MyJCaiOrderFragment.instance();
        Bundle b = new Bundle();
        b.putString("title", mTitleList.get(position).getStname());
        b.putString("status", mTitleList.get(position).getStatus());
        b.putString("faType", mFaType);
        b.putSerializable("list", mTitleList);
        f.setArguments(b);
        return f;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }

}
