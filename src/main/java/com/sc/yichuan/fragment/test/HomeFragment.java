/*
 * Shows a home screen that combines an auto-playing image banner and its row of index dots, a
 * five-column module grid, and a paged goods list, all inside one nested scroll view under a
 * pull-to-refresh layout. initData2 wires the views and asks HomePresenter for the first data. The
 * presenter answers through the HomeView callbacks (getBannerDta, getMoudleDta, getHomeData,
 * getData, error), which fill the shared lists and notify the adapters. Scrolling fades the logo
 * and moves the search view between two containers at the measured title height. Taps on goods
 * rows come back through click, and taps on header buttons through onViewClicked.
 */
package com.sc.yichuan.fragment.test;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sc.yichuan.R;
import com.sc.yichuan.adapter.home.BannerIndexAdapter;
import com.sc.yichuan.adapter.home.HomeGoodsAdapter;
import com.sc.yichuan.adapter.home.MoudleAdapter;
import com.sc.yichuan.basic.AdapterClickListener;
import com.sc.yichuan.basic.base.BaseFragment;
import com.sc.yichuan.basic.common.GlideImageLoader;
import com.sc.yichuan.bean.BannerJumpEntity;
import com.sc.yichuan.bean.goods.MallBean;
import com.sc.yichuan.bean.main.HomeDatasEntity;
import com.sc.yichuan.bean.main.MineBean;
import com.sc.yichuan.helper.HomeHelper;
import com.sc.yichuan.helper.LoginCheckHelper;
import com.sc.yichuan.internet.iview.HomeView;
import com.sc.yichuan.internet.presenter.HomePresenter;
import com.sc.yichuan.receiver.MsgEvent;
import com.sc.yichuan.view.goods.BrandlistActivity;
import com.sc.yichuan.view.goods.WebActivity;
import com.sc.yichuan.view.goods.v2.GoodsDetailsActivity;
import com.sc.yichuan.view.main.SearchGoodsActivity;
import com.sc.yichuan.view.main.msg.v2.MsgCenterActivity;
import com.sc.yichuan.view.utils.MessageIntentUtils;
import com.sc.yichuan.view.utils.pdazxing.ZxingBaseUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.alrabex.banner.Banner;
import com.alrabex.banner.Transformer;
import com.alrabex.banner.listener.OnBannerListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.adapter.SkLinearLayoutManager;
import zzsk.com.basic_module.manager.AppManager;
import zzsk.com.basic_module.utils.DecimalUtil;
import zzsk.com.basic_module.utils.ShowUtils;

/**
 * Receives presenter results as a HomeView and goods-row taps as an AdapterClickListener. Every
 * list field is owned here and handed by reference to an adapter, so it must be changed in place
 * and followed by a notify call.
 */
public class HomeFragment extends BaseFragment implements HomeView, AdapterClickListener {
    @BindView(R.id.tv_home_message_count)
    TextView tvHomeMessageCount;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.nsvHome)
    NestedScrollView nsvHome;
    @BindView(R.id.rv_module)
    RecyclerView rvMoudle;
    @BindView(R.id.ry_goods)
    RecyclerView rvGoods;
    @BindView(R.id.rv_banner_index)
    RecyclerView rvBannerIndex;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;

    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.ll_search_bar)
    LinearLayout llSearchBar;
    @BindView(R.id.ll_search_bar_2)
    LinearLayout llSearchBar2;
    @BindView(R.id.ll_search_view)
    LinearLayout llSearchView;
    @BindView(R.id.iv_totop)
    ImageView ivToTop;

    private HomeGoodsAdapter mAdapter;
    private BannerIndexAdapter mIAdapter;
    private MoudleAdapter moudleAdapter;
    private ArrayList<String> bannerList = new ArrayList<>();
    /**
     * Holds click targets parallel to bannerList: both are rebuilt from the same "list" array in
     * getBannerDta, and a banner click reads this list at the clicked position.
     */
    private ArrayList<MineBean> bannerOnCLickList = new ArrayList<>();
    private ArrayList<MallBean> mMoudleList = new ArrayList<>();
    private ArrayList<HomeDatasEntity> mList = new ArrayList<>();
    /**
     * Holds one flag per banner image, true only for the page currently shown; BannerIndexAdapter
     * draws the dots from it.
     */
    private ArrayList<Boolean> mIList = new ArrayList<>(); //指示器修改
    /**
     * Reused for every banner click; its fields are overwritten before each jump.
     */
    private BannerJumpEntity bjEntity = new BannerJumpEntity();
    /**
     * Holds the measured height of llTitle and stays 0 until the first layout pass reports it. It
     * is the scroll offset where the logo becomes fully opaque and where the search view switches
     * container.
     */
    private int mTitleHeight = 0;

    private HomePresenter homePresenter;
    /**
     * Page counter for load-more: reset to 1 on pull-to-refresh, advanced in getHomeData after a
     * refresh, and after a load-more only when the loaded rows filled the pages so far.
     */
    private int mPageIndex = 1;
    private int mPageSize = 10;
    /**
     * Set by the refresh or load-more listener before each request, and read by getHomeData to
     * choose between replacing the list and appending to it.
     */
    private boolean isRefresh = true;

    public static HomeFragment instance() {
        return new HomeFragment();
    }

    /**
     * Configures the banner once with the still-empty bannerList; images arrive later through
     * getBannerDta, which calls setImages and start again.
     */
    private void initBanner() {
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(bannerList);
        banner.setBannerStyle(1);
        banner.setIndicatorGravity(6);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(final int position) {
                // Copies the clicked entry's url, id and type into bjEntity, then branches on the
                // type: 1 opens goods details, 2 a promotion, 3 a web page, 4 a brand list. Any
                // other type does nothing.
                bjEntity.setLinkUrl(bannerOnCLickList.get(position).getUrl());
                bjEntity.setJumpId(bannerOnCLickList.get(position).getId());
                bjEntity.setJumType(bannerOnCLickList.get(position).getType());
                switch (bjEntity.getJumType()) {
                    case 1://商品详情
                        startActivity(new Intent(activity,GoodsDetailsActivity.class).putExtra("articleid",bjEntity.getJumpId()));
                        break;
                    case 2://促销详情
                        MessageIntentUtils.setIntent(activity,bjEntity.getJumpId());
                        break;
                    case 3://h5
                        // A blank link URL skips opening the web page.
                        if (!bjEntity.getLinkUrl().isEmpty()) {
                            Intent intent_register = new Intent(AppManager.activity, WebActivity.class);
                            intent_register.putExtra("weburl", bjEntity.getLinkUrl());
                            intent_register.putExtra("imgname", bannerOnCLickList.get(position).getName());
                            startActivity(intent_register);
                        }
                        break;
                    case 4://品牌
                        startActivity(new Intent(activity,BrandlistActivity.class).putExtra("billno",bjEntity.getJumpId()));
                        break;
                }
            }
        });
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Example: with three images and position 1, the flags become false, true, false.
                for (int i = 0; i < mIList.size(); i++) {
                    mIList.set(i, position == i);
                }
                mIAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        banner.setBannerAnimation(Transformer.Default);
        // Auto-play advances every 5000 ms.
        banner.setDelayTime(5000);
        banner.startAutoPlay();
        banner.start();

    }

    private NestedScrollView.OnScrollChangeListener scrollChangeListener = new NestedScrollView.OnScrollChangeListener() {
        @Override
        public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            // The back-to-top button shows only after 1000 px of scrolling.
            ivToTop.setVisibility(scrollY > 1000 ? View.VISIBLE : View.GONE);

            // Checking the old offset as well means the last event that crosses past the title
            // height still updates the alpha, so the logo is not left partly faded after a fast
            // fling.
            if (oldScrollY <= mTitleHeight || scrollY <= mTitleHeight) {
                // Alpha is scrollY divided by mTitleHeight, returned by DecimalUtil as a string.
                // With a 200 px title, scrolling to 50 gives 0.25.
                float integer = Float.parseFloat(DecimalUtil.divide(scrollY, mTitleHeight));
                ivLogo.setAlpha(integer);
            }

            // Crossing the title height moves llSearchView from llSearchBar into llSearchBar2. The
            // findViewById check makes the move happen only while the view is still in the source
            // container, because adding a view that already has a parent throws.
            if (scrollY >= mTitleHeight) {
                if (llSearchBar.findViewById(R.id.ll_search_view) != null) {
                    llSearchBar.removeView(llSearchView);
                    llSearchBar2.addView(llSearchView);
                }
            }
            // Scrolling back above the title height moves the search view back into llSearchBar.
            if (scrollY < mTitleHeight) {
                if (llSearchBar2.findViewById(R.id.ll_search_view) != null) {
                    llSearchBar2.removeView(llSearchView);
                    llSearchBar.addView(llSearchView);
                }
            }
        }
    };

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Holds the negation of the hint as it was before the update.
        boolean oldVisible = !getUserVisibleHint();
        super.setUserVisibleHint(isVisibleToUser);
        // Runs the login check only when the fragment is resumed and goes from hidden to visible:
        // a previous hint of false gives oldVisible true, which must equal a true isVisibleToUser.
        // Going from visible to visible, or any change to hidden, skips it.
        if (isResumed() && oldVisible == isVisibleToUser && getUserVisibleHint()) {
            LoginCheckHelper.loginCheck();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_test;
    }

    @Override
    public void start() {


    }

    @Override
    protected void initData2() {
        super.initData2();
        // A non-null presenter marks that setup already ran, so a repeat call returns before
        // adding listeners, adapters or a second request.
        if (homePresenter != null) {
            return;
        }
        // Pads both tops by the status bar height so the content starts below it.
        llSearchBar2.setPadding(0,AppManager.getAndroidBarHeight(context),0,0);
        nsvHome.setPadding(0,AppManager.getAndroidBarHeight(context),0,0);
        nsvHome.setOnScrollChangeListener(scrollChangeListener);
        //处理滚动变透明
        ClassicsFooter.REFRESH_FOOTER_NOTHING = "—已到达底部—";
        homePresenter = new HomePresenter(this);
        initBanner();
        moudleAdapter = new MoudleAdapter(getContext(), mMoudleList);
        rvMoudle.setHasFixedSize(true);
        rvMoudle.setLayoutManager(new GridLayoutManager(context, 5));
        rvMoudle.setNestedScrollingEnabled(false);
        rvMoudle.setAdapter(moudleAdapter);

        mAdapter = new HomeGoodsAdapter(getContext(), mList);
        mAdapter.setClickListener(this);
        rvGoods.setLayoutManager(new SkLinearLayoutManager(getContext()));
        rvGoods.setNestedScrollingEnabled(false);
        rvGoods.setHasFixedSize(true);
        rvGoods.setAdapter(mAdapter);

        mIAdapter = new BannerIndexAdapter(getContext(), mIList);
        rvBannerIndex.setLayoutManager(new SkLinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvBannerIndex.setAdapter(mIAdapter);

        // The first load goes through home(); later refresh and load-more requests go through
        // getHomeGoods in postData.
        homePresenter.home(mPageIndex, mPageSize);
        refreshLayout.setEnableAutoLoadMore(true);
        // Both callbacks set isRefresh before requesting, because getHomeData reads it to decide
        // whether to clear the list.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isRefresh = false;
                postData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                mPageIndex = 1;
                postData();
            }
        });
        // Heights are known only after layout, so each listener reads one measurement and then
        // removes itself, which makes it run once.
        llTitle.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mTitleHeight = llTitle.getMeasuredHeight();
                llTitle.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        llSearchView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Fixes llSearchBar's height to the search view's measured height, so the bar
                // keeps its space after the search view moves into llSearchBar2.
                llSearchBar.getLayoutParams().height = llSearchView.getMeasuredHeight();
                llSearchView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * Requests page mPageIndex; the caller must set isRefresh first, since the reply is handled by
     * getHomeData.
     */
    private void postData() {
        homePresenter.getHomeGoods(mPageIndex, mPageSize);
    }

    @Override
    public void stop() {

    }


    @Override
    public void error(String message) {
        ShowUtils.showToast(message);
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(false);
            refreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void getBannerDta(JSONObject object) throws JSONException {
        //获取轮播图
        bannerList.clear();
        bannerList.addAll(HomeHelper.getBannerDatasV2(object.getJSONArray("list")));
        bannerOnCLickList.clear();
        bannerOnCLickList.addAll(HomeHelper.getBannerClickDatas(object.getJSONArray("list")));
        if (bannerList != null && banner != null) {
            mIList.clear();
            banner.setImages(bannerList);
            for (int i = 0; i < bannerList.size(); i++) {
                mIList.add(i == 0);
            }
            mIAdapter.notifyDataSetChanged();
            banner.start();
        }
    }

    @Override
    public void getHomeData(JSONObject object) throws JSONException {
        if (isRefresh) {
            mList.clear();
        }

        JSONArray jsonArray = object.getJSONArray("list")
                .getJSONObject(0).getJSONArray("GoodsInfo");
        if (isRefresh) {
            HomeDatasEntity zt = new HomeDatasEntity();
            zt.setZt(true);
            zt.setCxBs("拼团");
            zt.setZtImg(R.drawable.ic_home_pt);
            mList.add(zt);
        }
        for (int i = 0; i < jsonArray.length(); i++) {

            JSONObject jsonObject = jsonArray.getJSONObject(i);
            HomeDatasEntity entity = new HomeDatasEntity();
            entity.setZt(false);
            entity.setId(jsonObject.optString("Article_Id"));
            entity.setFabh(jsonObject.optString("Fabh"));
            // A nonzero RaveReviews value is used as the price; otherwise Price is used.
            // RaveReviews must parse as a number, or Float.valueOf throws.
            if (Float.valueOf(jsonObject.optString("RaveReviews")) == 0) {
                entity.setPrice(jsonObject.optString("Price"));
            } else {
                entity.setPrice(jsonObject.optString("RaveReviews"));
            }
            entity.setUrl(jsonObject.optString("ImgUrl"));
            entity.setName(jsonObject.optString("Sub_Title"));
            entity.setSccj(jsonObject.optString("Drug_Factory"));
            entity.setSpace(jsonObject.optString("Drug_Spec"));
            entity.setCxBs(jsonObject.optString("Cxbs"));
            entity.setXq("效期优于  " + jsonObject.optString("Valdate"));
            entity.setZbz(jsonObject.optInt("Min_Package"));
            mList.add(entity);
        }
        if (isRefresh) {
            mPageIndex++;
            refreshLayout.finishRefresh();
        } else {
            // Example with mPageSize 10 and mPageIndex 2 after a load-more: 21 rows give 20 > 21
            // false, so mPageIndex becomes 3; 18 rows give 20 > 18 true, and load-more is turned
            // off. The header row counts in mList.size().
            if (mPageIndex * mPageSize > mList.size()) {
                refreshLayout.setNoMoreData(true);
            } else {
                mPageIndex++;
            }
            refreshLayout.finishLoadMore();
        }
        mAdapter.notifyDataSetChanged();


    }

    @Override
    public void getGongGao(JSONObject object) {

    }

    @OnClick({R.id.iv_scan, R.id.iv_message,R.id.ll_cx,R.id.iv_totop})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.ll_cx:
                //搜索
                startActivity(new Intent(getContext(),SearchGoodsActivity.class));
                break;
            case R.id.iv_scan:
                ZxingBaseUtil.startIntent(getActivity());
                break;
            case R.id.iv_message:
                startActivity(new Intent(getContext(), MsgCenterActivity.class));
                break;
            case R.id.iv_totop:
                // Jumps to the top and hides the button at once, rather than waiting for the next
                // scroll event.
                nsvHome.scrollTo(0,0);
                ivToTop.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void click(int position, int flag) {
        if (position == 0) {
            //加入购物车
            homePresenter.addGoods(mList.get(flag).getId(),mList.get(flag).getId(),mList.get(flag).getNum());
        }

        if (position == 1) {
            startActivity(new Intent(activity, GoodsDetailsActivity.class).putExtra("articleid", mList.get(flag).getId()));
        }
        if (position == 2) {
            // Each label maps to a fixed id passed to MessageIntentUtils, and other labels do
            // nothing. The header row's label is set in getHomeData, so action 2 on it takes the
            // group-buy branch.
            switch (mList.get(flag).getCxBs()) {
                case "拼团":
                    MessageIntentUtils.setIntent(getActivity(),"132");
                    break;
                case "集采":
                    MessageIntentUtils.setIntent(getActivity(),"141");
                    break;
                case "组合":
                    MessageIntentUtils.setIntent(getActivity(),"142");
                    break;
            }
        }
    }

    @Override
    public void getData(int what, JSONObject object) throws JSONException {
        // Handles only result code 0. It posts a MsgEvent with flag 6 that carries "num" when
        // present or an empty string otherwise, then shows the message.
        if (what == 0){
            String message = object.getString("message");
            if (object.has("num")){
                EventBus.getDefault().post(new MsgEvent(MsgEvent.FLAG_CAR_NUM,object.getString("num")));
            }else {
                EventBus.getDefault().post(new MsgEvent(MsgEvent.FLAG_CAR_NUM,""));
            }
            ShowUtils.showToast(message);
        }

    }


    @Override
    public void getMoudleDta(JSONObject object) throws JSONException {
        // Replaces the module grid in place; the adapter check skips the notify when the response
        // arrives before initData2 has created the adapter.
        mMoudleList.clear();
        mMoudleList.addAll(HomeHelper.getMoudle(object.getJSONArray("list")));
        if (moudleAdapter != null) {
            moudleAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void getGgImg(JSONObject object) {


    }

    @Override
    public void onEventBus(MsgEvent event) {
        super.onEventBus(event);
        // Handles only flag 16, and msg must be an integer string: a value above 0 shows the badge
        // with that count, while 0 or less hides it.
        if (event.flag == MsgEvent.FLAG_XIAOXINUM){
            tvHomeMessageCount.setVisibility(Integer.parseInt(event.msg)>0?View.VISIBLE:View.GONE);
            tvHomeMessageCount.setText(event.msg);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Starts the scan flow again after any permission result; requestCode and grantResults are
        // not checked.
        ZxingBaseUtil.startIntent(getActivity());
    }
}
