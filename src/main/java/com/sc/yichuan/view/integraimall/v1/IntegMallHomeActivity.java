/*
 * Hosts the points-mall home screen: a view pager with three tabs (home, cart and orders) under an
 * icon tab strip. initView sets up the pager's adapter, hands the pager to the tab strip and
 * selects the first page. The inner FragmentAdapter maps the page positions 0 to 2 to fragments,
 * titles, normal icons and selected icons. It creates each fragment on first request and keeps it
 * in the activity's fields, so later requests for the same position get the same instance.
 */
package com.sc.yichuan.view.integraimall.v1;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.fragment.MallHomeFragment;
import com.sc.yichuan.fragment.MallOrderFragment;
import com.sc.yichuan.fragment.MallShopcartFragment;

import zzsk.com.basic_module.view.APSTSViewPager;
import zzsk.com.basic_module.view.tab.AdvancedPagerSlidingTabStrip;

public class IntegMallHomeActivity extends BaseActivity {

    @BindView(R.id.tabs)
    AdvancedPagerSlidingTabStrip mAPSTS;
    @BindView(R.id.vp_main)
    APSTSViewPager mVP;

    /**
     * 视图集合的大小
     */
    private static final int VIEW_SIZE = 3;
    /**
     * Page positions used by every adapter method; they must stay below VIEW_SIZE.
     */
    private static final int VIEW_FIRST = 0;
    private static final int VIEW_SECOND = 1;
    private static final int VIEW_THIRD = 2;

    public static String JFDH = "积分兑换";
    public static String JFCJ = "积分抽奖";      //抽奖

    /**
     * Lazily created by getItem and then reused; null until the pager first asks for that page.
     */
    private MallHomeFragment homeFragment = null;
    private MallShopcartFragment shopCartFragment = null;
    private MallOrderFragment orderFragment = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integ_mall_home);

        ButterKnife.bind(this);

        initView();
    }

    private void initView() {

        // With three pages, a limit of three keeps every page within range of the current one, so
        // the pager keeps all of them and does not destroy them as the user switches tabs.
        mVP.setOffscreenPageLimit(VIEW_SIZE);
        FragmentAdapter mFragmentAdapter = new FragmentAdapter(getSupportFragmentManager());
        mVP.setAdapter(mFragmentAdapter);
        // The adapter is set before this call so the strip can read the tab titles and icons from
        // the pager's adapter.
        mAPSTS.setViewPager(mVP);

        mVP.setCurrentItem(VIEW_FIRST);
    }

    /**
     * Implements IconTabProvider so the tab strip gets an icon pair for each tab as well as its
     * title.
     */
    public class FragmentAdapter extends FragmentStatePagerAdapter implements AdvancedPagerSlidingTabStrip.IconTabProvider {

        private FragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // A position outside 0 to 2 gets null; for example getItem(3) returns null because 3
            // is not below VIEW_SIZE.
            if (position < 0 || position >= VIEW_SIZE) {
                return null;
            }
            // Example: the first getItem(1) creates the cart fragment and stores it, and a later
            // getItem(1) returns that same object without calling instance again.
            if (position == VIEW_FIRST) {
                if (homeFragment == null)
                    homeFragment = MallHomeFragment.instance();
                return homeFragment;
            } else if (position == VIEW_SECOND) {
                if (shopCartFragment == null)
                    shopCartFragment = MallShopcartFragment.instance();
                return shopCartFragment;
            } else if (position == VIEW_THIRD) {
                if (orderFragment == null)
                    orderFragment = MallOrderFragment.instance();
                return orderFragment;
            }
            return null;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            if (position < 0 || position >= VIEW_SIZE) {
                return null;
            }
            if (position == VIEW_FIRST) {
                return "首页";
            } else if (position == VIEW_SECOND) {
                return "购物车";
            } else if (position == VIEW_THIRD) {
                return "订单";
            }
            return null;
        }

        /**
         * Out-of-range positions return 0 instead of a drawable id.
         */
        @Override
        public Integer getPageIcon(int position) {
            if (position < 0 || position >= VIEW_SIZE) {
                return 0;
            }
            if (position == VIEW_FIRST) {
                return R.drawable.ic_home_black_24dp;
            } else if (position == VIEW_SECOND) {
                return R.drawable.ic_shopping_cart_black_24dp;
            } else if (position == VIEW_THIRD) {
                return R.drawable.ic_description_black_24dp;
            }
            return 0;
        }

        /**
         * Returns null for every position, leaving icon bounds to the tab strip.
         */
        @Override
        public Rect getPageIconBounds(int position) {
            return null;
        }

        /**
         * Mirrors getPageIcon with the deep orange variants, used for the selected tab.
         */
        @Override
        public Integer getPageSelectIcon(int position) {
            if (position < 0 || position >= VIEW_SIZE) {
                return 0;
            }
            if (position == VIEW_FIRST) {
                return R.drawable.ic_home_deep_orange_a200_24dp;
            } else if (position == VIEW_SECOND) {
                return R.drawable.ic_shopping_cart_deep_orange_a200_24dp;
            } else if (position == VIEW_THIRD) {
                return R.drawable.ic_description_deep_orange_a200_24dp;
            }
            return 0;
        }

        /**
         * The page count comes from VIEW_SIZE, so adding a page needs a new position constant and
         * a branch in each method above.
         */
        @Override
        public int getCount() {
            return VIEW_SIZE;

        }
    }
}
