/*
 * Shows the order screen as a tab strip over a pager, with one tab for each order state the server
 * returns. initData2 pads the app bar below the status bar, makes the bar white, sets the title
 * and asks MyOrderStatePresenter for the states once. The presenter calls back into getData, which
 * turns each list entry into a tab title and a MyOrderBean of status and name, then builds
 * MyPagerAdapter and links the tab layout to the pager. Errors are shown as a toast.
 */
package com.sc.yichuan.fragment;

import android.support.design.widget.AppBarLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.sc.yichuan.R;
import com.sc.yichuan.basic.base.BaseFragment;
import com.sc.yichuan.bean.mine.MyOrderBean;
import com.sc.yichuan.internet.iview.MyOrderStateView;
import com.sc.yichuan.internet.presenter.MyOrderStatePresenter;
import com.sc.yichuan.view.mine.my_order.MyPagerAdapter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.manager.AppManager;
import zzsk.com.basic_module.utils.ShowUtils;
import zzsk.com.basic_module.view.APSTSViewPager;

/**
 * 我的 全部订单
 */
public class MyOrderFragment extends BaseFragment implements MyOrderStateView {
    @BindView(R.id.abl_toll_white)
    AppBarLayout ablTtoll;
    @BindView(R.id.tv_title1_white)
    TextView tvTitle;
    @BindView(R.id.tl_order)
    SlidingTabLayout mineOrderTabs;
    @BindView(R.id.vp_mine_order)
    APSTSViewPager vpMineOrder;
    /**
     * Tab titles, index-aligned with mTitleList, so tab i and page i describe the same order
     * state.
     */
    private String[] mTitles;
    private MyOrderStatePresenter presenter;
    /**
     * Filled by getData in server order, one MyOrderBean per list element, and handed to
     * MyPagerAdapter.
     */
    private ArrayList<MyOrderBean> mTitleList = new ArrayList<>();

    public static MyOrderFragment instance() {
        return new MyOrderFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_order_v2;
    }

    @Override
    protected void initData2() {
        super.initData2();
        // The top padding equals the status bar height, so the toolbar content sits below the
        // status bar.
        ablTtoll.setPadding(0, AppManager.getAndroidBarHeight(context), 0, 0);
        AppManager.setBarWhite(getActivity());

        tvTitle.setText("订单");

        // The null check ensures the order-state request is sent only the first time initData2
        // runs on this instance.
        if (presenter == null) {
            presenter = new MyOrderStatePresenter(this);
            presenter.getOrderState();
        }
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }

    @Override
    public void error(String errorMsg) {
        ShowUtils.showToast(errorMsg);
    }

    @Override
    public void getData(JSONObject s) throws JSONException {
        ArrayList<String> mTitle = new ArrayList<>();
        // Each element must hold "Name" and "Status"; if either is missing, getString throws
        // JSONException out of this method.
        JSONArray array = s.getJSONArray("list");
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = (JSONObject) array.get(i);
            mTitle.add(object.getString("Name").trim());
            mTitleList.add(new MyOrderBean(object.getString("Status").trim(), object.getString("Name").trim()));
        }
        mTitles = mTitle.toArray(new String[0]);
        // The offscreen limit equals the tab count, so every page stays alive once created; for
        // example, with 5 states all 5 pages are retained.
        vpMineOrder.setOffscreenPageLimit(mTitles.length);
        vpMineOrder.setAdapter(new MyPagerAdapter(getChildFragmentManager(), mTitles, mTitleList));
        mineOrderTabs.setViewPager(vpMineOrder, mTitles);
        // Always opens on the first state's tab.
        vpMineOrder.setCurrentItem(0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
