/*
 * Shows a promotion page with four tabbed lists, one fragment per promotion-type id, inside a
 * nested scroll view under a banner and a pull-to-refresh layout. onCreate builds the fragments,
 * colours the header from stored values, links the pager to the tab strip and asks the presenter
 * for data; getData then selects the first tab whose type has promotions, or shows an empty state.
 * Scrolling moves the tab strip between two containers so it sticks once the scroll passes the
 * banner height, measured after the first layout. Refresh and load-more gestures go to the current
 * page's fragment, and their completion comes back as MsgEvent events.
 */
package com.sc.yichuan.view.promotion.v2;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.sc.yichuan.R;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.fragment.CxMcFragment;
import com.sc.yichuan.helper.ColorHelper;
import com.sc.yichuan.helper.XmlDrawableHelper;
import com.sc.yichuan.internet.iview.DiscountView;
import com.sc.yichuan.internet.presenter.PromotionPresenter;
import com.sc.yichuan.receiver.MsgEvent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.manager.AppManager;
import zzsk.com.basic_module.utils.SmartRefreshUtils;
import zzsk.com.basic_module.utils.image.GlideUtils;
import zzsk.com.basic_module.utils.share_preference.ZhqSPUtils;
import zzsk.com.basic_module.view.MultiStateView;
import zzsk.com.basic_module.view.image_dialog.Config;
import zzsk.com.basic_module.view.scroll.HomeNestScrollView;
import zzsk.com.basic_module.view.scroll.ScrollViewPager;

public class CxMcActivity extends BaseActivity implements DiscountView,NestedScrollView.OnScrollChangeListener,ViewPager.OnPageChangeListener{

    @BindView(R.id.tl_zq)
    SlidingTabLayout tlZq;
    @BindView(R.id.vp_zq)
    ScrollViewPager vpZq;
    @BindView(R.id.abl_toll)
    AppBarLayout ablToll;
    @BindView(R.id.iv_banner)
    ImageView ivBanner;
    @BindView(R.id.ll_color)
    LinearLayout llColor;
    @BindView(R.id.rsl_cxmc)
    HomeNestScrollView rslCxmc;
    @BindView(R.id.view_place)
    View viewPlace;
    @BindView(R.id.ll_tab_2)
    LinearLayout llTab2;
    @BindView(R.id.ll_tab_1)
    LinearLayout llTab1;
    @BindView(R.id.srl_cxmc)
    SmartRefreshLayout srlCxmc;
    @BindView(R.id.msv_cx)
    MultiStateView msvCx;

    /**
     * mIds and mTitles are parallel arrays: index j is both the id handed to fragment j and the
     * title of tab j, and getData maps a response Name back to a tab through this index, so both
     * must keep the same length and order.
     */
    private String[] mIds = {"DHG" , "DMZ" , "DMJ" , "DZK"};
    private String[] mTitles = {"累计换购" , "精品买赠" , "满减专区" , "单品折扣"};

    /**
     * Index of the selected page, set in onPageSelected; the refresh listener uses it to pick the
     * fragment to refresh or load. It starts at 0, matching setCurrentItem(0).
     */
    private int mPosition;

    /**
     * Stays true until the first onPageSelected call, which recomputes the pager's minimum height
     * once and then clears it.
     */
    private boolean isFirtScroll = true;

    private PromotionPresenter presenter;

    @Subscribe
    public void onEventBus(MsgEvent msgEvent){
        if(null != srlCxmc){
            if(msgEvent.flag == MsgEvent.FLAG_REFRESH_FINISH){    // 收到刷新消息
                srlCxmc.finishRefresh(msgEvent.msg.equalsIgnoreCase("Y"));
            }else if(msgEvent.flag == MsgEvent.FLAG_LOADMORE_FINISH){  // 收到加载更多消息
                srlCxmc.finishLoadMore(msgEvent.msg.equalsIgnoreCase("Y"));
            }else if(msgEvent.flag == MsgEvent.FLAG_REFRESH_MOREDATA){  // 没有更多数据
                srlCxmc.setNoMoreData(msgEvent.msg.equalsIgnoreCase("Y"));
            }
        }
    }

    /**
     * Holds the pager's fragments in mIds order; the adapter returns these instances, so the list
     * and mTitles must stay the same size.
     */
    private ArrayList<CxMcFragment> fragments = new ArrayList<>();

    /**
     * Banner height, -1 until the first global layout measures it; it is the scroll offset at
     * which the tab strip sticks.
     */
    private int mHeight = -1;
    /**
     * Last scroll offset seen by onScrollChange, read by onPageSelected to tell whether the tabs
     * are currently stuck.
     */
    private int mScrollY = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cx_mc);
        ButterKnife.bind(this);
        SmartRefreshUtils.installWhite();

        // The gradient runs from the stored colour to a brighter variant of it; Color.parseColor
        // throws IllegalArgumentException if the stored string is not a parseable colour.
        ablToll.setBackground(XmlDrawableHelper.getGradientDrawable(Color.parseColor(ZhqSPUtils.getCxzhqColor())
                , ColorHelper.getBrighterColor(Color.parseColor(ZhqSPUtils.getCxzhqColor()))));

        // One fragment per promotion id, each receiving its id under the "id" argument key.
        for (String id : mIds) {
            Fragment fragment = CxMcFragment.instance();
            Bundle bundle = new Bundle();
            bundle.putString("id",id);
            fragment.setArguments(bundle);
            fragments.add((CxMcFragment) fragment);
        }

        String cxzhqBanner =  ZhqSPUtils.getCxzhqBanner();
        if (!cxzhqBanner.isEmpty()) {
            GlideUtils.setImage(cxzhqBanner, ivBanner);
        } else {
            ivBanner.setVisibility(View.GONE);
        }

        llColor.setBackgroundColor(Color.parseColor(ZhqSPUtils.getCxzhqColor()));
        tlZq.setBackgroundColor(Color.parseColor(ZhqSPUtils.getCxzhqColor()));

        presenter = new PromotionPresenter(this);

        rslCxmc.setOnScrollChangeListener(this);

        srlCxmc.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Clears any earlier no-more-data flag before loading; a later
                // FLAG_REFRESH_MOREDATA event can set it again.
                srlCxmc.setNoMoreData(false);
                fragments.get(mPosition).loadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                fragments.get(mPosition).refresh();
            }
        });

        vpZq.addOnPageChangeListener(this);
        // An offscreen limit equal to the tab count keeps all four fragments attached, so
        // switching tabs does not rebuild their lists.
        vpZq.setOffscreenPageLimit(mTitles.length);
        vpZq.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        tlZq.setViewPager(vpZq , mTitles);
        vpZq.setCurrentItem(0);

        // Measured heights are still 0 before layout, so the sizes are read in a one-shot global
        // layout listener that removes itself on first call.
        tlZq.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                tlZq.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                mHeight = ivBanner.getMeasuredHeight();
                //能够控制显示列表相当于屏幕的高度减少标题栏高度和滚动条高度
                int svh = Config.EXACT_SCREEN_HEIGHT - ablToll.getMeasuredHeight() - tlZq.getMeasuredHeight() - mHeight + AppManager.getAndroidBarHeight(CxMcActivity.this);
                // Example: screen 1920, app bar 200, tabs 120, banner 400, system bar 60 gives a
                // minimum pager height of 1920-200-120-400+60 = 1260.
                vpZq.setMinHeight(svh);
            }
        });

        setToolBar("钜惠风暴");

        // The type list is the mIds values joined with commas; getData receives the response.
        presenter.getData("" , "DHG,DMZ,DMJ,DZK" , 1 , 1 , "");
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The parent checks make each move happen once per crossing of mHeight, not on every
        // scroll event.
        mScrollY = scrollY;
        if (scrollY >= mHeight) {
            //吸顶
            if (tlZq.getParent() == llTab1) {
                llTab1.removeView(tlZq);
                llTab2.addView(tlZq);
                // INVISIBLE, unlike GONE, keeps the placeholder's space in the layout while the
                // strip sits in llTab2.
                viewPlace.setVisibility(View.INVISIBLE);

                //吸顶的时候强制scroll到原来的位置
                rslCxmc.scrollTo(scrollX, scrollY);
                rslCxmc.smoothScrollTo(scrollX, scrollY);
            }

        }

        if (scrollY < mHeight) {
            //未吸顶
            if (tlZq.getParent() == llTab2) {
                llTab2.removeView(tlZq);
                // Re-inserted at index 1, which must be the strip's own slot among llTab1's
                // children.
                llTab1.addView(tlZq, 1);
                viewPlace.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Once the tabs are stuck, a newly selected page is scrolled back to exactly mHeight so it
        // starts at its top with the tabs still pinned; for example mScrollY 1500 with mHeight 400
        // scrolls to 400.
        mPosition = position;

        if (mScrollY >= mHeight) { //当前已经滚动，切换到下个页卡需要滚动到吸顶时位置
            rslCxmc.scrollTo(0, mHeight);
            rslCxmc.smoothScrollTo(0, mHeight);
        }

        //初次切换页面显示高度需要刷新控制
        if (isFirtScroll) {
            //能够控制显示列表相当于屏幕的高度减少标题栏高度和滚动条高度
            int svh = Config.EXACT_SCREEN_HEIGHT - ablToll.getMeasuredHeight() - tlZq.getMeasuredHeight() - mHeight + AppManager.getAndroidBarHeight(this);
            vpZq.setMinHeight(svh);
            isFirtScroll = false;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Serves the prebuilt fragments by index; the count comes from mTitles, so it must match the
     * size of fragments.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return mTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void error(String msg) {

    }

    @Override
    public void getData(JSONObject response) throws JSONException {
        JSONArray list = response.getJSONArray("list");

        for (int i = 0; i < list.length(); i++) {
            JSONObject entity = list.getJSONObject(i);

            JSONArray PromList = entity.getJSONArray("PromList");

            if (PromList.length() > 0) {

                String Name = entity.optString("Name");

                for (int j=0; j<mIds.length; j++) {

                    if (Name.equals(mIds[j])) {
                        vpZq.setCurrentItem(j);

                        msvCx.showContent();
                        return;
                    }
                }
            }
        }

        msvCx.showEmpaty("暂无促销信息，请继续关注！");
    }

    @Override
    public void getDjdl(JSONObject response) {

    }

    @Override
    public void setDjdl(JSONObject response) {

    }
}
