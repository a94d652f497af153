/*
 * Builds a tabbed screen. For each entry in mTitles it creates a ViewMainFragment whose arguments
 * carry that title under the key "title", and adds the fragment to mFragments. The inner adapter
 * then serves those fragments to the ViewPager and labels them from mTitles. The SlidingTabLayout
 * is attached to the pager, so tab i and page i always refer to the same title.
 */
package com.sc.yichuan.view.video;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.fragment.ViewMainFragment;

import java.util.ArrayList;

import zzsk.com.basic_module.utils.tablelayout.SlidingTabLayout;
import zzsk.com.basic_module.utils.tablelayout.listener.OnTabSelectListener;

public class VideoMainActivity extends BaseActivity implements OnTabSelectListener {

    @BindView(R.id.stl_video)
    SlidingTabLayout stlVideo;
    @BindView(R.id.vp_video)
    ViewPager vpVideo;

    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * This order sets the tab order. mFragments is filled in the same order, so index i in both
     * refers to the same page.
     */
    private final String[] mTitles = {
            "商家操作指南", "采购操作指南",
            "APP操作指南"
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_main);
        // Binding must happen before stlVideo and vpVideo are used below, or they are still null.
        ButterKnife.bind(this);

        setToolBar("商学院");

        for (String title : mTitles) {
            Bundle bundle = new Bundle();
            bundle.putString("title", title);
            Fragment fragment = ViewMainFragment.instance();
            fragment.setArguments(bundle);
            mFragments.add(fragment);
        }
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager());
        vpVideo.setAdapter(adapter);
        stlVideo.setViewPager(vpVideo);
        // Tab taps are reported to onTabSelect and onTabReselect below, and both do nothing.
        stlVideo.setOnTabSelectListener(this);
    }

    @Override
    public void onTabSelect(int position) {
    }

    @Override
    public void onTabReselect(int position) {
    }

    /**
     * Serves pages from the outer activity's lists. getCount uses mFragments.size() while
     * getPageTitle indexes mTitles, so both must keep the same length (3 here).
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when the FragmentManager holds no fragment for
            // that position yet.
            return mFragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }
    }
}
