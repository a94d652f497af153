/*
 * Feeds a pager with pages held in a list of FragmentEntity, each giving a fragment and its tab
 * title. Page count, fragment and title all read the same list, so positions line up with tab
 * labels.
 */
package com.sc.yichuan.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.sc.yichuan.bean.FragmentEntity;

import java.util.ArrayList;

public class TabPagerAdapter extends FragmentStatePagerAdapter {

    private ArrayList<FragmentEntity> fList;

    public TabPagerAdapter(FragmentManager fm, ArrayList<FragmentEntity> fList) {
        super(fm);
        this.fList = fList;

    }

    @Override
    public int getCount() {
        // Reads the list on each call, so the count follows the list's current size.
        return fList.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fList.get(position).getFragment();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return fList.get(position).getName();
    }
}
