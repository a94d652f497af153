/*
 * Shows product categories as tabs over a pager, one MallGoodMoreFragment per category. onCreate
 * reads the category list from the "titles" extra and, if a "title" extra is present, selects the
 * tab whose name matches it. FragmentAdapter builds each page with that category's type as the
 * "titleStatus" argument. It also builds the tab views, with a separate layout and orange text for
 * the selected tab.
 */
package com.sc.yichuan.view.integraimall.v1;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.bean.JFHomeListEntity;
import com.sc.yichuan.fragment.MallGoodMoreFragment;

import java.util.ArrayList;

import zzsk.com.basic_module.view.APSTSViewPager;
import zzsk.com.basic_module.view.tab.CustomPagerSlidingTabStrip;
import zzsk.com.basic_module.view.tab.ViewHolder;

public class MallOfMoreActivity extends BaseActivity {
    @BindView(R.id.title_bar_back)
    ImageView titleBarBack;
    @BindView(R.id.title_bar_title)
    TextView titleBarTitle;
    @BindView(R.id.title_bart_relative)
    RelativeLayout titleBartRelative;
    @BindView(R.id.title_bar_righttext)
    TextView titleBarRighttext;
    @BindView(R.id.vp_mall_of_more)
    APSTSViewPager vpMallOfMore;
    @BindView(R.id.mall_of_more_tabs)
    CustomPagerSlidingTabStrip mallOfMoreTabs;
    private ArrayList<JFHomeListEntity> titleList = new ArrayList<>();

    private int pos = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_of_more);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        // Replaces the empty initial list. The adapter's count and titles read this field, so it
        // must be set before the adapter is attached.
        titleList = (ArrayList<JFHomeListEntity>) bundle.getSerializable("titles");
        String string = bundle.getString("title");
        if (string != null) {
            // There is no break, so the last matching name wins: names [A, B, A] with title A give
            // pos 2. No match leaves pos at 0.
            for (int i = 0; i < titleList.size(); i++) {
                if (string.equals(titleList.get(i).getName())) {
                    pos = i;
                }
            }
        }

        titleBarBack.setImageResource(R.drawable.ic_arrow_back_white_24dp);
        titleBarTitle.setText("商品分类");
        titleBartRelative.setBackgroundResource(R.drawable.bk_shixin_jianbian_fromred_toorange);
        // A limit equal to the tab count keeps every page alive. With 5 tabs, switching between
        // them never destroys a fragment.
        vpMallOfMore.setOffscreenPageLimit(titleList.size());
        vpMallOfMore.setAdapter(new FragmentAdapter(getSupportFragmentManager()));
        mallOfMoreTabs.setViewPager(vpMallOfMore);
        mallOfMoreTabs.setUnderlineColorResource(R.color.baise);
        mallOfMoreTabs.setIndicatorColorResource(R.color.orange);
        mallOfMoreTabs.setIndicatorHeight(5);

        // Called after the adapter and tab strip are attached, so the strip follows the initial
        // selection.
        vpMallOfMore.setCurrentItem(pos);

    }

    @OnClick({R.id.title_bar_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_bar_back:
                finish();
                break;
        }
    }

    /**
     * Supplies both the pages and the tab views. The tab strip asks for the unselected or selected
     * view for each position.
     */
    public class FragmentAdapter extends FragmentStatePagerAdapter implements CustomPagerSlidingTabStrip.CustomTabProvider {
        private LayoutInflater mInflater;

        private FragmentAdapter(FragmentManager fm) {
            super(fm);
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return titleList.size();
        }

        @Override
        public View getDisSelectTabView(int position, View convertView) {
            // A recycled view is reused and only inflated when none is passed, but its text is
            // reset every time so reuse cannot show a stale title.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_order_disselect_tab_black, null);
            }
            TextView tv = (TextView) ViewHolder.get(convertView, R.id.tvTab);
            tv.setText(getPageTitle(position));
            return convertView;
        }

        @Override
        public Fragment getItem(int position) {

            // Creates a new fragment on each call. Each page learns its category only through the
            // "titleStatus" argument.
            Fragment fragment = MallGoodMoreFragment.instance();
            Bundle bundle = new Bundle();
            bundle.putString("titleStatus", titleList.get(position).getType());
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {

            return titleList.get(position).getName();
        }

        @Override
        public View getSelectTabView(int position, View convertView) {
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_order_select_tab_white, null);
            }
            TextView tv = (TextView) ViewHolder.get(convertView, R.id.tvTab);
            tv.setText(getPageTitle(position));
            // Only the selected-tab view is recolored orange; unselected tabs keep the colors of
            // their layout.
            tv.setTextColor(getResources().getColor(R.color.orange));
            return convertView;
        }
    }
}
