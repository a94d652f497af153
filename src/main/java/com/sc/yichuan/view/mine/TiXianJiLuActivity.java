/*
 * Builds a three-tab pager. initView fills titlelist; initData then sets the offscreen limit from
 * it, attaches FragmentAdapter and links the tab strip to the pager. FragmentAdapter reads
 * titlelist for the page count and titles. It draws separate tab views for the selected and
 * unselected states through the strip's custom tab provider. Every page is filled from
 * OrderFragment.instance().
 */
package com.sc.yichuan.view.mine;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.fragment.OrderFragment;

import java.util.ArrayList;

import zzsk.com.basic_module.view.APSTSViewPager;
import zzsk.com.basic_module.view.tab.CustomPagerSlidingTabStrip;
import zzsk.com.basic_module.view.tab.ViewHolder;

public class TiXianJiLuActivity extends BaseActivity {

    @BindView(R.id.tixianjilu_tabs)
    CustomPagerSlidingTabStrip tixianjiluTabs;
    @BindView(R.id.vp_tixianjilu_)
    APSTSViewPager vpTixianjilu;
    private ArrayList<String> titlelist = new ArrayList<>();
    /**
     * Holds only the most recently created page fragment; getItem overwrites it on every call.
     */
    private OrderFragment orderFragment = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ti_xian_ji_lu);
        ButterKnife.bind(this);
        setToolBar("提现记录");
        // initView must run before initData, because titlelist.size() sets both the page count and
        // the offscreen limit. If the order were reversed, the limit would be computed from an
        // empty list.
        initView();
        initData();
    }

    private void initData() {
        // With three titles, this keeps all three pages alive off screen once they are created.
        vpTixianjilu.setOffscreenPageLimit(titlelist.size());
        vpTixianjilu.setAdapter(new FragmentAdapter(getSupportFragmentManager()));
        tixianjiluTabs.setViewPager(vpTixianjilu);
        tixianjiluTabs.setUnderlineColorResource(R.color.baise);
        tixianjiluTabs.setIndicatorColorResource(R.color.lvse);
    }

    private void initView() {
        // Cleared first, so calling it again does not duplicate the titles.
        titlelist.clear();
        titlelist.add("全部");
        titlelist.add("进行中");
        titlelist.add("已完成");
    }

    public class FragmentAdapter extends FragmentStatePagerAdapter implements CustomPagerSlidingTabStrip.CustomTabProvider {
        private LayoutInflater mInflater;

        private FragmentAdapter(FragmentManager fm) {
            super(fm);
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return titlelist.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Position is ignored: each page gets whatever OrderFragment.instance() returns, with
            // no per-tab argument.
            orderFragment = OrderFragment.instance();
            return orderFragment;
        }

        @Override
        public View getDisSelectTabView(int position, View convertView) {
            // A supplied convertView is reused and only its text is updated. Position indexes
            // titlelist, so it must be below the list's size.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_order_disselect_tab_black, null);
            }
            TextView tv = (TextView) ViewHolder.get(convertView, R.id.tvTab);
            tv.setText(getPageTitle(position));
            return convertView;
        }

        @Override
        public View getSelectTabView(int position, View convertView) {
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_order_select_tab_white, null);
            }
            TextView tv = (TextView) ViewHolder.get(convertView, R.id.tvTab);
            tv.setText(getPageTitle(position));
            return convertView;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titlelist.get(position);
        }
    }

}
