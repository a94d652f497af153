/*
 * Builds the tabbed "my orders" screen from order statuses fetched when the screen opens. onCreate
 * calls initData, which posts a request through HttpHelper. The callback parses each status and
 * its name into titlelist and then, on the UI thread, attaches a FragmentAdapter to the pager and
 * the tab strip. The inner adapter reads titlelist for the page count, titles and per-page
 * arguments, so titlelist must be filled before the adapter is set.
 */
package com.sc.yichuan.view.mine.my_order;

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
import com.sc.yichuan.basic.utils.http.HttpHelper;
import com.sc.yichuan.basic.utils.http.OnLoadResult;
import com.sc.yichuan.bean.mine.MyOrderBean;
import com.sc.yichuan.fragment.OrderFragment;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.view.APSTSViewPager;
import zzsk.com.basic_module.view.tab.CustomPagerSlidingTabStrip;
import zzsk.com.basic_module.view.tab.ViewHolder;

public class MyOrderActivity extends BaseActivity {

    @BindView(R.id.mine_order_tabs)
    CustomPagerSlidingTabStrip mineOrderTabs;

    @BindView(R.id.vp_mine_order)
    APSTSViewPager vpMineOrder;

    /**
     * Holds only the fragment made by the most recent getItem call; earlier pages are not
     * referenced here.
     */
    private OrderFragment orderFragment = null;

    private ArrayList<MyOrderBean> titlelist = new ArrayList<>();

    private static final int VIEW_FIRST = 0;

    /**
     * 加载订单状态并生成标签页
     */
    private void initData() {
        // Cleared so that a repeated call does not duplicate tabs.
        titlelist.clear();
        HttpHelper.setValue("http://203.0.113.10:8081/jiekou/app_orderlist.ashx", "{\"type\":\"\u72b6\u6001\"}").loadDate(new OnLoadResult() {
            @Override
            public void loadValue(JSONObject jsonObject) {
                try {
                    JSONArray jsonArray = jsonObject.getJSONArray("Result");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject obj = (JSONObject) jsonArray.get(i);
                        titlelist.add(new MyOrderBean(
                                obj.getString("status").trim(),
                                obj.getString("stname").trim())
                        );
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Views may only be changed on the UI thread, so the pager setup is posted there
                // whichever thread delivered the response.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // With the limit equal to the number of statuses, every status page stays
                        // alive instead of being destroyed and rebuilt on swipes.
                        vpMineOrder.setOffscreenPageLimit(titlelist.size());
                        vpMineOrder.setAdapter(new FragmentAdapter(getSupportFragmentManager()));
                        mineOrderTabs.setViewPager(vpMineOrder);
                        mineOrderTabs.setUnderlineColorResource(R.color.baise);
                        mineOrderTabs.setIndicatorColorResource(R.color.lvse);
                        mineOrderTabs.setIndicatorHeight(5);
                        vpMineOrder.setCurrentItem(VIEW_FIRST);  //设置当前界面
                    }
                });
            }

            // On failure nothing is shown, and the pager is left without an adapter.
            @Override
            public void loadError(String errorString) {
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        ButterKnife.bind(this);
        setToolBar("我的订单");
        initData();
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
        public View getDisSelectTabView(int position, View convertView) {
            // A given convertView is reused, and only its text is replaced; the unselected and
            // selected tab views use separate layouts.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_order_disselect_tab_black, null);
            }
            TextView tvTab = ViewHolder.get(convertView, R.id.tvTab);
            tvTab.setText(getPageTitle(position));

            return convertView;
        }

        @Override
        public Fragment getItem(int position) {
            // Each page gets a new OrderFragment carrying its status name, its status code and the
            // full status list.
            orderFragment = OrderFragment.instance();
            Bundle bundle = new Bundle();
            bundle.putString("title", titlelist.get(position).getStname());
            bundle.putString("status", titlelist.get(position).getStatus());
            bundle.putSerializable("list", titlelist);
            orderFragment.setArguments(bundle);
            return orderFragment;
        }


        @Override
        public CharSequence getPageTitle(int position) {
            // Titles come from titlelist, so tabs and pages always match in count and order.
            return titlelist.get(position).getStname();
        }

        @Override
        public View getSelectTabView(int position, View convertView) {
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_order_select_tab_white, null);
            }
            TextView tvTab = ViewHolder.get(convertView, R.id.tvTab);
            tvTab.setText(getPageTitle(position));

            return convertView;
        }
    }
}
