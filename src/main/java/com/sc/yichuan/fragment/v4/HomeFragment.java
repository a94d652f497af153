/*
 * Drives a home screen made of a scrolling page with a title logo, a search bar that moves between
 * two containers as the page scrolls, an image carousel with a row of page dots, a five-column
 * module grid and a paged goods list with pull-to-refresh and load-more. initData2 wires all views
 * once, guarded by homePresenter being non-null, then asks HomePresenter for the first page.
 * Results come back through the HomeView callbacks, which clear and refill the shared lists in
 * place and notify the matching adapters. The paging fields mPageIndex and isRefresh are set
 * before each request and read when getHomeData handles the reply. Goods row clicks arrive through
 * click with a flag, and banner clicks dispatch on a jump type.
 */
package com.sc.yichuan.fragment.v4;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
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
import com.sc.yichuan.view.mine.coupon.v2.MyCouponActivity;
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
import zzsk.com.basic_module.utils.TextViewUtils;
import zzsk.com.basic_module.view.MarqueeTextView;

public class HomeFragment extends BaseFragment implements HomeView, AdapterClickListener {

    //----------首页
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.iv_totop)
    ImageView ivToTop;

    //----------搜索栏
    @BindView(R.id.ll_search_bar)
    LinearLayout llSearchBar;
    @BindView(R.id.ll_search_bar_2)
    LinearLayout llSearchBar2;
    @BindView(R.id.ll_search_view)
    LinearLayout llSearchView;

    @BindView(R.id.mt_tips)
    MarqueeTextView mtTips;


    //--------- banner list
    @BindView(R.id.banner)
    Banner banner;


    @BindView(R.id.tv_home_message_count)
    TextView tvHomeMessageCount;

    //----------首页九宫格模块
    @BindView(R.id.rv_module)
    RecyclerView rvMoudle;
    /**
     * Filled only in getMoudleDta, where it is cleared and refilled in place rather than replaced.
     */
    private MoudleAdapter moudleAdapter;
    private ArrayList<MallBean> mMoudleList = new ArrayList<>();

    //--------- banner index
    @BindView(R.id.rv_banner_index)
    RecyclerView rvBannerIndex;
    private BannerIndexAdapter mIAdapter;
    /**
     * Image entries shown by the carousel; index i here must describe the same banner as index i
     * in bannerOnCLickList, since OnBannerClick reads that list by carousel position.
     */
    private ArrayList<String> bannerList = new ArrayList<>();
    /**
     * Click data for each banner, built from the same JSON array as bannerList so positions line
     * up.
     */
    private ArrayList<MineBean> bannerOnCLickList = new ArrayList<>();

    //--------商品列表
    @BindView(R.id.ry_goods)
    RecyclerView rvGoods;
    private HomeGoodsAdapter mAdapter;
    /**
     * After a refresh, index 0 is a header row with zt set to true, and goods rows follow it, so
     * adapter positions count that header.
     */
    private ArrayList<HomeDatasEntity> mList = new ArrayList<>();
    /**
     * One flag per banner image for the dot row, true only at the selected page; rebuilt in
     * getBannerDta with the first entry true.
     */
    private ArrayList<Boolean> mIList = new ArrayList<>();
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    //----------内容布局
    @BindView(R.id.nsvHome)
    NestedScrollView nsvHome;


    /**
     * Reused by every banner click; its three fields are overwritten before each jump.
     */
    private BannerJumpEntity bjEntity = new BannerJumpEntity();
    private HomePresenter homePresenter;
    /**
     * Stays 0 until the global layout listener in initData2 measures llTitle.
     */
    private int mTitleHeight = 0;
    /**
     * Next page to request; reset to 1 on refresh and advanced by getHomeData only when a full
     * page arrives.
     */
    private int mPageIndex = 1;
    private int mPageSize = 10;
    /**
     * Starts true, so the first reply to home() clears mList and adds the header row.
     */
    private boolean isRefresh = true;

    public static HomeFragment instance() {
        return new HomeFragment();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Computed before the super call, because super changes what getUserVisibleHint returns;
        // the login check then runs only when the hint really flips to visible while the fragment
        // is resumed.
        boolean flag = isVisibleToUser != getUserVisibleHint();
        super.setUserVisibleHint(isVisibleToUser);
        if (this.isResumed() && flag)
            if (getUserVisibleHint())
                LoginCheckHelper.loginCheck();
    }

    private NestedScrollView.OnScrollChangeListener scrollChangeListener = new NestedScrollView.OnScrollChangeListener() {


        @Override
        public void onScrollChange(NestedScrollView scrollView, int x, int top, int oldX, int oldTop) {
            // The back-to-top button shows only after the page has scrolled past 1000 pixels.
            ivToTop.setVisibility(top > 1000 ? View.VISIBLE : View.GONE);
            // The logo alpha is skipped only when both the old and new offsets are past the title
            // height, so it stops changing once the title has scrolled away but is still updated
            // on the scroll that crosses it.
            if (!(oldTop > mTitleHeight && top > mTitleHeight)) {
                float num = Float.parseFloat(DecimalUtil.divide(top, mTitleHeight));
                ivLogo.setAlpha(num);
            }
            // The findViewById check makes the move run once per crossing; adding llSearchView
            // while it still has a parent would throw IllegalStateException.
            if (top >= mTitleHeight && llSearchBar.findViewById(R.id.ll_search_view) != null) {
                llSearchBar.removeView(llSearchView);
                llSearchBar2.addView(llSearchView);
            }
            // Scrolling back above the title height returns the search view to its first
            // container.
            if (top < mTitleHeight && llSearchBar2.findViewById(R.id.ll_search_view) != null) {
                llSearchBar2.removeView(llSearchView);
                llSearchBar.addView(llSearchView);
            }
        }
    };

    @OnClick({R.id.iv_scan, R.id.iv_totop, R.id.ll_cx, R.id.mt_tips, R.id.iv_message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_scan:
                ZxingBaseUtil.startIntent(getActivity());
                break;
            case R.id.iv_totop:
                // The button is hidden at once instead of waiting for the next scroll callback.
                nsvHome.scrollTo(0, 0);
                ivToTop.setVisibility(View.GONE);
                break;
            case R.id.ll_cx:
                startActivity(new Intent(getContext(), SearchGoodsActivity.class));
                break;
            case R.id.mt_tips://优惠券
                startActivity(new Intent(getContext(), MyCouponActivity.class));
                break;
            case R.id.iv_message:
                startActivity(new Intent(getContext(), MsgCenterActivity.class));
                break;
        }
    }

    /**
     * The banner starts with the empty bannerList; getBannerDta later swaps in real images and
     * restarts it.
     */
    private void initBanner() {
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(bannerList);
        banner.setBannerStyle(1);
        banner.setIndicatorGravity(6);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                bjEntity.setLinkUrl(bannerOnCLickList.get(position).getUrl());
                bjEntity.setJumpId(bannerOnCLickList.get(position).getId());
                bjEntity.setJumType(bannerOnCLickList.get(position).getType());
                // Jump type 1 opens goods details, 2 opens an activity page, 3 opens a web page
                // and 4 opens a brand list; any other type does nothing.
                switch (bjEntity.getJumType()) {
                    case 1://商品
                        startActivity(new Intent(activity, GoodsDetailsActivity.class)
                                .putExtra("articleid", bjEntity.getJumpId()));
                        break;
                    case 2://活动
                        MessageIntentUtils.setIntent(activity, bjEntity.getJumpId());
                        break;
                    case 3://富文本网页  跳转网址不能为空
                        // A type 3 banner with an empty link is ignored.
                        if (!bjEntity.getLinkUrl().isEmpty()) {
                            Intent intent = new Intent(AppManager.activity, WebActivity.class);
                            intent.putExtra("weburl", bjEntity.getLinkUrl());
                            intent.putExtra("imgname", bannerOnCLickList.get(position).getName());
                            startActivity(intent);
                        }
                        break;
                    case 4://品牌        id
                        startActivity(new Intent(activity, BrandlistActivity.class).putExtra("billno", bjEntity.getJumpId()));
                        break;
                }
            }
        });
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Marks only the dot whose index equals the selected page, then redraws the whole
                // dot row.
                for (int i = 0; i < mIList.size(); i++) {
                    mIList.set(i, position == i);
                }
                mIAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        banner.setBannerAnimation(Transformer.Default);
        // Pages change every 5000 milliseconds while auto play runs.
        banner.setDelayTime(5000);
        banner.startAutoPlay();
        banner.start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_v4;
    }

    @Override
    protected void initData2() {
        super.initData2();
        // initData2 may run more than once; a non-null presenter means the views are already
        // wired, so the setup is skipped.
        if (null != homePresenter) {
            return;
        }
        // Both paddings use the status bar height so content starts below it.
        llSearchBar2.setPadding(0, AppManager.getAndroidBarHeight(context), 0, 0);
        nsvHome.setPadding(0, AppManager.getAndroidBarHeight(context), 0, 0);
        nsvHome.setOnScrollChangeListener(scrollChangeListener);
        // This is a static field, so the text applies to every ClassicsFooter in the app, not only
        // this screen's.
        ClassicsFooter.REFRESH_FOOTER_NOTHING = "—已到达底部—";
        homePresenter = new HomePresenter(this);
        //------------------banner
        initBanner();
        //----------九宫格
        moudleAdapter = new MoudleAdapter(getContext(), mMoudleList);
        rvMoudle.setHasFixedSize(true);
        // Five columns per row in the module grid.
        rvMoudle.setLayoutManager(new GridLayoutManager(context, 5));
        rvMoudle.setNestedScrollingEnabled(false);
        rvMoudle.setAdapter(moudleAdapter);
        //----------商品列表
        mAdapter = new HomeGoodsAdapter(getContext(), mList);
        mAdapter.setClickListener(this);
        rvGoods.setLayoutManager(new SkLinearLayoutManager(getContext()));
        // Nested scrolling is off so the goods list scrolls along with nsvHome instead of on its
        // own.
        rvGoods.setNestedScrollingEnabled(false);
        rvGoods.setHasFixedSize(true);
        rvGoods.setAdapter(mAdapter);
        //---------banner 索引
        mIAdapter = new BannerIndexAdapter(getContext(), mIList);
        rvBannerIndex.setLayoutManager(new SkLinearLayoutManager(getContext(), SkLinearLayoutManager.HORIZONTAL, false));
        rvBannerIndex.setAdapter(mIAdapter);
        //----------发送请求
        homePresenter.home(mPageIndex, mPageSize);
        //----------刷新控件
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts from page 1; load-more keeps mPageIndex as getHomeData last
                // advanced it.
                isRefresh = true;
                mPageIndex = 1;
                postData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isRefresh = false;
                postData();
            }
        });
        llTitle.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself after the first measure, so mTitleHeight is set
                // once.
                mTitleHeight = llTitle.getMeasuredHeight();
                llTitle.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        llSearchView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Fixing the first bar's height to the search view's height keeps the bar's space
                // when the view moves to the second bar, so content below does not jump.
                llSearchBar.getLayoutParams().height = llSearchView.getMeasuredHeight();
                llSearchView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }

    /**
     * Sends the current mPageIndex; callers set isRefresh and the page index first.
     */
    private void postData() {
        homePresenter.getHomeGoods(mPageIndex, mPageSize);
    }

    public void setYhqTips(String coupon) {
        // The marquee is hidden when the text is empty after removeEmpty and shown otherwise.
        if (null != mtTips) {
            ShowUtils.showLog(coupon);
            String tempCont = TextViewUtils.removeEmpty(coupon);
            mtTips.setVisibility(tempCont.isEmpty() ? View.GONE : View.VISIBLE);
            mtTips.setText(tempCont);
        }
    }

    @Override
    public void getGongGao(JSONObject jsonObject) {
    }

    @Override
    public void getGgImg(JSONObject jsonObject) {
    }

    @Override
    public void getMoudleDta(JSONObject jsonObject) throws JSONException {
        mMoudleList.clear();
        mMoudleList.addAll(HomeHelper.getMoudle(jsonObject.getJSONArray("list")));
        if (moudleAdapter != null)
            moudleAdapter.notifyDataSetChanged();
    }

    @Override
    public void getBannerDta(JSONObject jsonObject) throws JSONException {
        //banner
        bannerList.clear();
        bannerList.addAll(HomeHelper.getBannerDatasV2(jsonObject.getJSONArray("list")));
        bannerOnCLickList.clear();
        bannerOnCLickList.addAll(HomeHelper.getBannerClickDatas(jsonObject.getJSONArray("list")));
        if (bannerList != null) {
            if (null == banner) {
                return;
            }
            mIList.clear();//添加索引
            banner.setImages(bannerList);//banner循环
            // One dot per image with the first selected; for 3 images the flags become true,
            // false, false.
            for (int i = 0; i < bannerList.size(); i++) {
                mIList.add(i == 0);
            }
            mIAdapter.notifyDataSetChanged();//索引循环
            banner.start();
        }
    }

    @Override
    public void getHomeData(JSONObject jsonObject) throws JSONException {
        if (isRefresh) {
            mList.clear();
        }
        JSONArray jsonArray = jsonObject.getJSONArray("list").getJSONObject(0).getJSONArray("GoodsInfo");
        if (isRefresh) {
            HomeDatasEntity homeDatasEntity = new HomeDatasEntity();
            homeDatasEntity.setZt(true);
            homeDatasEntity.setCxBs("拼团");
            homeDatasEntity.setZtImg(R.drawable.ic_home_pt);
            mList.add(homeDatasEntity);
        }
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
            HomeDatasEntity homeDatasEntity = new HomeDatasEntity();
            homeDatasEntity.setZt(false);
            homeDatasEntity.setId(jsonObject1.optString("Article_Id"));//id
            homeDatasEntity.setFabh(jsonObject1.optString("Fabh"));//fabh
            homeDatasEntity.setCxBs(jsonObject1.optString("Cxbs"));//促销标识
            // 抢购 and 拼团 goods take their shown price from RaveReviews; every other goods row uses
            // Price.
            if ("抢购".equals(homeDatasEntity.getCxBs()) || "拼团".equals(homeDatasEntity.getCxBs())) {
                homeDatasEntity.setPrice(jsonObject1.optString("RaveReviews"));
            } else {
                homeDatasEntity.setPrice(jsonObject1.optString("Price"));
            }
            homeDatasEntity.setUrl(jsonObject1.optString("ImgUrl"));//url
            homeDatasEntity.setName(jsonObject1.optString("Sub_Title"));//商品名
            homeDatasEntity.setSccj(jsonObject1.optString("Drug_Factory"));//厂家
            homeDatasEntity.setSpace(jsonObject1.optString("Drug_Spec"));//规格
            homeDatasEntity.setXq("效期优于  " + jsonObject1.optString("Valdate"));//效期
            homeDatasEntity.setZbz(jsonObject1.optInt("Min_Package"));//最小包装数量
            // Stock defaults to "0" when the field is missing; a value that is not a number makes
            // Float.parseFloat throw NumberFormatException.
            homeDatasEntity.setKc(Float.parseFloat(jsonObject1.optString("Stock_Quantity","0")));//库存
            mList.add(homeDatasEntity);
        }
        // The no-more-data check counts only the goods received in this page, not the header row.
        // With mPageSize 10, a page of 10 goods moves the page index on, while a page of 9 goods
        // marks that no more data is expected.
        if (jsonArray.length() < mPageSize) {
            refreshLayout.setNoMoreData(true);
        } else {
            mPageIndex = mPageIndex + 1;
        }
        // Ends whichever action started the request, matching the isRefresh flag set by the
        // listener.
        if (isRefresh) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        mAdapter.notifyDataSetChanged();
    }


    @Override
    public void onEventBus(MsgEvent msgEvent) {
        super.onEventBus(msgEvent);
        // The badge shows only for a count above 0; msg must parse as an int or Integer.parseInt
        // throws NumberFormatException.
        if (msgEvent.flag == MsgEvent.FLAG_XIAOXINUM) {
            tvHomeMessageCount.setVisibility(Integer.parseInt(msgEvent.msg) > 0 ? View.VISIBLE : View.GONE);
            tvHomeMessageCount.setText(msgEvent.msg);
        }
    }

    @Override
    public void click(int flag, int position) {
        if (flag == 0) {
            homePresenter.addGoods(mList.get(position).getId(), mList.get(position).getId(), mList.get(position).getNum());
        }
        if (flag == 1) {
            startActivity(new Intent(activity, GoodsDetailsActivity.class)
                    .putExtra("articleid", mList.get(position).getId()));
        }
        if (flag == 2) {
            // Only 拼团, 集采 and 组合 open a page, each with its own fixed id; other marks do nothing.
            switch (mList.get(position).getCxBs()) {
                case "拼团":
                    MessageIntentUtils.setIntent(getActivity(), "132");
                    break;
                case "集采":
                    MessageIntentUtils.setIntent(getActivity(), "141");
                    break;
                case "组合":
                    MessageIntentUtils.setIntent(getActivity(), "142");
                    break;
            }
        }
    }

    @Override
    public void getData(int requestCode, JSONObject jsonObject) throws JSONException {
        // Request code 0 is the add-to-cart reply; it posts the new cart count, or an empty string
        // when "num" is missing, then shows the server message.
        if (requestCode == 0) {//加购物车
            String msg = jsonObject.getString("message");
            EventBus.getDefault().post(new MsgEvent(MsgEvent.FLAG_CAR_NUM, jsonObject.has("num") ? jsonObject.getString("num") : ""));//更新购物车
            ShowUtils.showToast(msg);
        }
    }

    @Override
    public void error(String msg) {
        ShowUtils.showToast(msg);
        if (refreshLayout != null) {
            // Any failed request ends the refresh and a pending load-more as unsuccessful.
            refreshLayout.finishRefresh(false);
            refreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Starts the scanner after any permission result, whatever the request code or grant
        // outcome.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ZxingBaseUtil.startIntent(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
