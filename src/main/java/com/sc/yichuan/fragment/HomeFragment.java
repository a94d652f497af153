/*
 * Drives the app's home screen: it binds the views, connects each product section's adapter to a
 * list field the fragment owns, and asks HomePresenter for data, which arrives through the
 * HomeView callbacks. initData2 must run first, because it creates the adapters and the banner
 * listener that those callbacks and the banner clicks use. getHomeData routes each entry of the
 * returned "list" by its FloorId to one section, and getMoudleDta fills the module grid and the
 * carousel. A pull-to-refresh, a login MsgEvent and initDada all call postData again, which
 * updates the same lists in place.
 */
package com.sc.yichuan.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sc.yichuan.R;
import com.sc.yichuan.adapter.home.CjAdapter;
import com.sc.yichuan.adapter.home.HotAdapter;
import com.sc.yichuan.adapter.home.JyBjAdapter;
import com.sc.yichuan.adapter.home.MoudleAdapter;
import com.sc.yichuan.adapter.home.MzjxAdapter;
import com.sc.yichuan.basic.base.BaseFragment;
import com.sc.yichuan.basic.common.GlideImageLoader;
import com.sc.yichuan.bean.goods.MallBean;
import com.sc.yichuan.bean.main.ManufacturerRecommendBean;
import com.sc.yichuan.bean.main.MineBean;
import com.sc.yichuan.helper.HomeHelper;
import com.sc.yichuan.internet.iview.HomeView;
import com.sc.yichuan.internet.presenter.HomePresenter;
import com.sc.yichuan.receiver.MsgEvent;
import com.sc.yichuan.view.goods.v2.GoodsDetailsActivity;
import com.sc.yichuan.view.main.LogInActivity;
import com.sc.yichuan.view.main.SearchGoodsActivity;
import com.sc.yichuan.view.main.msg.v2.MsgCenterActivity;
import com.sc.yichuan.view.utils.MessageIntentUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.alrabex.banner.Banner;
import com.alrabex.banner.Transformer;
import com.alrabex.banner.listener.OnBannerListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.adapter.SkLinearLayoutManager;
import zzsk.com.basic_module.manager.AppManager;
import zzsk.com.basic_module.utils.ShowUtils;
import zzsk.com.basic_module.utils.image.GlideUtils;
import zzsk.com.basic_module.utils.share_preference.BaseShare;
import zzsk.com.basic_module.utils.share_preference.SPUtils;
import zzsk.com.basic_module.view.GridManagerDivider;
import zzsk.com.basic_module.view.ScrollRecyclerView;

public class HomeFragment extends BaseFragment implements HomeView {


    @BindView(R.id.banner)
    Banner banner;

    @BindView(R.id.llJYBJ)
    LinearLayout llJYBJ;

    @BindView(R.id.rvCJTJ)
    ScrollRecyclerView rvCJTJ;

    @BindView(R.id.rvJYBJ)
    ScrollRecyclerView rvJYBJ;

    /**
     * Grid adapter over mCptjList. Its name differs from the section it serves, so look here
     * before editing the product-recommend code in getHomeData or initData2.
     */
    private MzjxAdapter cptjAdapter;
    private HomePresenter homePresenter;
    private JyBjAdapter jyBjAdapter;

    @BindView(R.id.tv_jybj_remark)
    TextView tvJybjRemark;

    @BindView(R.id.tv_jybj)
    TextView tvJybj;

    @BindView(R.id.tv_cptj)
    TextView tvCptj;

    @BindView(R.id.tv_cptj_remark)
    TextView tvCptjRemark;

    @BindView(R.id.tv_djrx)
    TextView tvDjrx;

    @BindView(R.id.tv_djrx_remark)
    TextView tvDjrxRemark;

    @BindView(R.id.tv_mzjx)
    TextView tvMzjx;

    @BindView(R.id.tv_mzjx_remark)
    TextView tvMzjxRemark;

    @BindView(R.id.tv_wntj)
    TextView tvWntj;

    @BindView(R.id.tv_wntj_remark)
    TextView tvWntjRemark;

    @BindView(R.id.tv_jtcb)
    TextView tvJtcb;

    @BindView(R.id.tv_jtcb_remark)
    TextView tvJtcbRemark;

    @BindView(R.id.ll_jtcb)
    LinearLayout llJtcb;

    @BindView(R.id.rvJtcb)
    ScrollRecyclerView rvJtcb;

    /**
     * Image sources for the carousel. They must stay index-aligned with bannerOnCLickList, because
     * a banner click at position p reads bannerOnCLickList.get(p).
     */
    private ArrayList<String> bannerList = new ArrayList<>();
    /**
     * Click data for each carousel slide, parsed from the same "Carousel" array as bannerList so
     * that both lists have the same order and length.
     */
    private ArrayList<MineBean> bannerOnCLickList = new ArrayList<>();
    private ArrayList<MallBean> mMoudleList = new ArrayList<>();

    @BindView(R.id.iv_home_pptj)
    ImageView ivPptj;

    @BindView(R.id.ll_home_cptj)
    LinearLayout llHomeCptj;


    @BindView(R.id.rv_module)
    RecyclerView rvMoudle;

    private MoudleAdapter moudleAdapter;

    @BindView(R.id.cv_login)
    CardView cvLogin;

    private ArrayList<MallBean> mJybjList = new ArrayList<>();

    @BindView(R.id.ll_mzjx)
    LinearLayout llMzjx;

    @BindView(R.id.rv_jx)
    RecyclerView rvMzJx;

    private MzjxAdapter mzjxAdapter;
    private ArrayList<MallBean> mMzJxList = new ArrayList<>();

    /**
     * Horizontal list adapter for floor "45". It is the same adapter class as jyBjAdapter but is
     * bound to its own list, mJtcbList.
     */
    private JyBjAdapter jtcbAdapter;
    private ArrayList<MallBean> mJtcbList = new ArrayList<>();
    /* ================热销数据===================*/
    private HotAdapter hotAdapter;
    @BindView(R.id.home_rexiao)
    LinearLayout homeRexiao;

    private ArrayList<MallBean> mHotList = new ArrayList<>();
    /* ================产品推荐===================*/
    @BindView(R.id.rv_home_cptj)
    RecyclerView rvHomeCptj;
    private ArrayList<MallBean> mCptjList = new ArrayList<>();

    /* ================厂家推荐===================*/
    private CjAdapter cjAdapter;
    @BindView(R.id.home_cjtj)
    LinearLayout homeCjtj;

    @BindView(R.id.llHomeToll)
    LinearLayout llHomeToll;

    private ArrayList<ManufacturerRecommendBean> mCjList = new ArrayList<>();


    /**
     * Link settings of the "46" floor. They keep their defaults ("" and 0) until a response
     * containing that floor has been parsed.
     */
    private String mLinkUrl = "";
    private String mJumpId = "";
    private int mJumType = 0;

    /**
     * Builds a grid divider that uses the same span horizontally and vertically, is drawn in the
     * split_line colour and also draws after the last row.
     */
    private GridManagerDivider getDivider(int value) {
        return new GridManagerDivider.Builder(context)
                .setHorizontalSpan(value)
                .setVerticalSpan(value)
                .setColorResource(R.color.split_line)
                .setShowLastLine(true)
                .build();
    }

    @BindView(R.id.rv_tuijian)
    ScrollRecyclerView rvForyou;

    @BindView(R.id.home_recommandforyou)
    LinearLayout llForyou;

    private JyBjAdapter wntjAdapter;

    private ArrayList<MallBean> mWntjList = new ArrayList<>();


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    /**
     * 初始化 Banner
     */
    private void initBanner() {
        // The carousel reads bannerList by reference. getMoudleDta later refills that same list
        // and calls setImages and start again.
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(bannerList);
        banner.setBannerStyle(1);
        banner.setIndicatorGravity(6);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // A non-empty URL takes precedence over the type. Only when the URL is empty does
                // the type choose the target. For example, an empty URL with type 1 and id "123"
                // opens GoodsDetailsActivity with articleid "123". Any type other than 1 or 2 does
                // nothing.
                if (!bannerOnCLickList.get(position).getUrl().isEmpty()) {
                    MessageIntentUtils.setIntent(activity, bannerOnCLickList.get(position).getUrl());
                } else {
                    switch (bannerOnCLickList.get(position).getType()) {
                        case 1:
                            startActivity(new Intent(activity, GoodsDetailsActivity.class).putExtra("articleid", bannerOnCLickList.get(position).getId()));
                            break;
                        case 2:
                            MessageIntentUtils.setIntent(activity, bannerOnCLickList.get(position).getId());
                            break;
                    }
                }
            }
        });
        banner.setBannerAnimation(Transformer.Default);
        // Each slide stays on screen for 5000 ms before auto-play moves to the next one.
        banner.setDelayTime(5000);
        banner.startAutoPlay();
        banner.start();
    }

    /**
     * Plain factory. It puts no arguments on the fragment, so everything it shows comes from the
     * presenter.
     */
    public static HomeFragment instance() {
        return new HomeFragment();
    }

    @Subscribe
    public void onEventMainThread(MsgEvent event) {
        // Only login events are handled and other flags are ignored. After a login or logout the
        // login card is shown or hidden and the whole home page is requested again.
        if (event.flag == MsgEvent.FLAG_LOGIN) {
            cvLogin.setVisibility(SPUtils.init().isLogin() ? View.GONE : View.VISIBLE);
            postData();
        }
    }

    /**
     * 请求数据
     */
    private void postData() {
        homePresenter.home();
    }

    /**
     * @param articleId
     * 跳转商品详情
     */
    private void toGoodsDetails(String articleId) {
        // Uses the same "articleid" extra key as the type-1 banner click, so GoodsDetailsActivity
        // receives the id the same way from both paths.
        startActivity(new Intent(activity, GoodsDetailsActivity.class).putExtra("articleid", articleId));
    }


    @Override
    public void error(String msg) {
        ShowUtils.showToast(msg);
    }

    @Override
    public void getHomeData(JSONObject json) throws JSONException {
        // A missing "list" key, or a missing field inside a floor, makes org.json throw
        // JSONException. The floors parsed before the failing one keep their new data.
        JSONArray array = json.getJSONArray("list");

        for (int i = 0; i < array.length(); i++) {
            JSONObject temp = array.getJSONObject(i);
            // FloorId is matched as a string. Floors with an id not listed here are skipped. If
            // the same id appears twice, the later entry overwrites the earlier one.
            switch (temp.getString("FloorId")) {

                case "44":  /* 厂家推荐*/
                    // Each case clears and refills its list instead of replacing it, because the
                    // adapter holds this same list object. notifyDataSetChanged is then enough to
                    // redraw it.
                    mCjList.clear();
                    mCjList.addAll(HomeHelper.getCJTJ(temp.getJSONArray("FloorDetail")));
                    // Unlike the other floors, this one sets a header image from Floor_Img and no
                    // title text.
                    GlideUtils.setOrAImage(temp.getString("Floor_Img"), ivPptj, 3);
                    homeCjtj.setVisibility(mCjList.size() > 0 ? View.VISIBLE : View.GONE);
                    cjAdapter.notifyDataSetChanged();
                    break;
                case "45":
                    tvJtcb.setText(temp.getString("TypeName"));
                    mJtcbList.clear();
                    mJtcbList.addAll(HomeHelper.getJTCB(temp.getJSONArray("FloorDetail")));
                    // The section header shows the module name of the first item. An empty result
                    // hides the whole block, so get(0) only runs when there is at least one item.
                    if (mJtcbList.size() > 0) {
                        tvJtcbRemark.setText(mJtcbList.get(0).getModulename());
                        llJtcb.setVisibility(View.VISIBLE);
                    } else {
                        llJtcb.setVisibility(View.GONE);
                    }
                    jtcbAdapter.notifyDataSetChanged();
                    break;
                case "47":  /*  热销数据*/
                    tvDjrx.setText(temp.getString("TypeName"));
                    mHotList.clear();
                    mHotList.addAll(HomeHelper.getDJRX(temp.getJSONArray("FloorDetail")));
                    if (mHotList.size() > 0) {
                        tvDjrxRemark.setText(mHotList.get(0).getModulename());
                        homeRexiao.setVisibility(View.VISIBLE);
                    } else {
                        homeRexiao.setVisibility(View.GONE);
                    }
                    hotAdapter.notifyDataSetChanged();
                    break;
                case "49":
                    tvMzjx.setText(temp.getString("TypeName"));
                    mMzJxList.clear();
                    mMzJxList.addAll(HomeHelper.getMZJX(temp.getJSONArray("FloorDetail")));
                    if (mMzJxList.size() > 0) {
                        // This floor and floor "46" take the remark from the first item's getName,
                        // while the other floors use getModulename.
                        tvMzjxRemark.setText(mMzJxList.get(0).getName());
                        llMzjx.setVisibility(View.VISIBLE);
                    } else {
                        llMzjx.setVisibility(View.GONE);
                    }
                    mzjxAdapter.notifyDataSetChanged();
                    break;
                case "48":
                    tvJybj.setText(temp.getString("TypeName"));
                    mJybjList.clear();
                    mJybjList.addAll(HomeHelper.getJYBJ(temp.getJSONArray("FloorDetail")));
                    if (mJybjList.size() > 0) {
                        tvJybjRemark.setText(mJybjList.get(0).getModulename());
                        llJYBJ.setVisibility(View.VISIBLE);
                    } else {
                        llJYBJ.setVisibility(View.GONE);
                    }
                    jyBjAdapter.notifyDataSetChanged();
                    break;
                case "46":  /*  产品推荐*/
                    tvCptj.setText(temp.getString("TypeName"));
                    // These three link fields are kept in fields outside the list.
                    mJumType = temp.getInt("AndroidLinkType");
                    mJumpId = temp.getString("AndroidLinkUrl");
                    mLinkUrl = temp.getString("Link_Url");
                    mCptjList.clear();
                    mCptjList.addAll(HomeHelper.getCptj(temp.getJSONArray("FloorDetail")));
                    if (mCptjList.size() > 0) {
                        tvCptjRemark.setText(mCptjList.get(0).getName());
                        llHomeCptj.setVisibility(View.VISIBLE);
                    } else {
                        llHomeCptj.setVisibility(View.GONE);
                    }
                    cptjAdapter.notifyDataSetChanged();
                    break;
                // Floor "43" fills the horizontal "for you" list set up in initData2. It follows
                // the same steps as the cases above: set the title, refill the list, show or hide
                // the block, notify the adapter.
                case "43":  /*  为你推荐*/
                    tvWntj.setText(temp.getString("TypeName"));
                    mWntjList.clear();
                    mWntjList.addAll(HomeHelper.getWntj(temp.getJSONArray("FloorDetail")));
                    if (mWntjList.size() > 0) {
                        tvWntjRemark.setText(mWntjList.get(0).getModulename());
                        llForyou.setVisibility(View.VISIBLE);
                    } else {
                        llForyou.setVisibility(View.GONE);
                    }
                    wntjAdapter.notifyDataSetChanged();
                    break;
            }
        }

    }

    @Override
    public void getMoudleDta(JSONObject json) throws JSONException {
        /* 首页模块*/
        mMoudleList.clear();
        // Both the module and carousel data sit inside a "list" object here, while getHomeData
        // reads "list" as an array. Setting the adapter again makes the five-column grid rebind
        // all of its items.
        mMoudleList.addAll(HomeHelper.getMoudle(json.getJSONObject("list").getJSONArray("AppModul")));
        rvMoudle.setAdapter(moudleAdapter);
        /* 首页轮播*/
        bannerList.clear();
        bannerList.addAll(HomeHelper.getBannerDatas(json.getJSONObject("list").getJSONArray("Carousel")));
        bannerOnCLickList.clear();
        // The click data is parsed from the same "Carousel" array as the images, which keeps the
        // two lists aligned by position for OnBannerClick.
        bannerOnCLickList.addAll(HomeHelper.getBannerClickDatas(json.getJSONObject("list").getJSONArray("Carousel")));
        banner.setImages(bannerList);
        // start() is called again so the carousel rebuilds its slides from the refilled
        // bannerList.
        banner.start();
    }


    /**
     * Does nothing here. The home screen only reacts to getHomeData and getMoudleDta.
     */
    @Override
    public void getData(int currPage, JSONObject json) {

    }

    @Override
    public void getBannerDta(JSONObject json) {

    }

    @Override
    public void start() {

    }

    @Override
    public void getGongGao(JSONObject json) {

    }

    /**
     * Public way to redo the login-card check and request the page again, following the same steps
     * as the login event handler.
     */
    public void initDada() {
        cvLogin.setVisibility(SPUtils.init().isLogin() ? View.GONE : View.VISIBLE);
        postData();
    }

    @Override
    public void getGgImg(JSONObject json) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * ButterKnife sends clicks from these three view ids here. The login card opens LogInActivity
     * directly, while the other two use ToActivity.
     */
    @OnClick({R.id.ivMessage, R.id.ll_main_title_search, R.id.cv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivMessage:
                ToActivity(MsgCenterActivity.class);
                break;
            case R.id.ll_main_title_search:
                ToActivity(SearchGoodsActivity.class);
                break;
            case R.id.cv_login:
                startActivity(new Intent(getContext(), LogInActivity.class));
                break;

        }
    }

    @Override
    public void stop() {
        // Ends the pull-to-refresh animation. The listener set in initData2 only calls postData,
        // so without this the refresh spinner would keep running.
        refreshLayout.finishRefresh();
    }

    @Override
    protected void initData2() {
        // The top padding equals the system bar height, so the title bar sits below the status
        // bar.
        llHomeToll.setPadding(0, AppManager.getAndroidBarHeight(context), 0, 0);

        AppManager.setBarWhite(activity);

        homePresenter = new HomePresenter(this);
        SPUtils.init();
        // isCurrent is true when the stored "id" string is non-empty. Every product-list adapter
        // receives it.
        boolean isCurrent = !BaseShare.getStringVlue("id").isEmpty();
        /* ================厂家推荐===================*/
        if (cjAdapter == null) {
            cjAdapter = new CjAdapter(getContext(), mCjList);
            rvCJTJ.setLayoutManager(new GridLayoutManager(getContext(), 3));
            rvCJTJ.setAdapter(cjAdapter);
        }

        // Unlike the null-checked adapters, this adapter and jtcbAdapter are created and attached
        // again on every call to initData2.
        jyBjAdapter = new JyBjAdapter(getContext(), mJybjList,isCurrent);
        rvJYBJ.setLayoutManager(new SkLinearLayoutManager(getActivity(), LinearLayout.HORIZONTAL, false));
        rvJYBJ.setAdapter(jyBjAdapter);
        rvJYBJ.setHasFixedSize(true);
        rvJYBJ.setNestedScrollingEnabled(false);

        // The horizontal list of floor "45" is set up the same way as rvJYBJ. Nested scrolling is
        // turned off so the outer refresh layout handles the vertical scrolling.
        jtcbAdapter = new JyBjAdapter(getContext(), mJtcbList,isCurrent);
        rvJtcb.setLayoutManager(new SkLinearLayoutManager(getActivity(), LinearLayout.HORIZONTAL, false));
        rvJtcb.setAdapter(jtcbAdapter);
        rvJtcb.setHasFixedSize(true);
        rvJtcb.setNestedScrollingEnabled(false);
        /* ================热销数据===================*/
        if (hotAdapter == null) {
            // This adapter is created here but attached to no RecyclerView in this class.
            // getHomeData only calls notifyDataSetChanged on it.
            hotAdapter = new HotAdapter(getContext(), mHotList,isCurrent);
        }

        if (mzjxAdapter == null) {
            mzjxAdapter = new MzjxAdapter(getContext(), mMzJxList,isCurrent);
            rvMzJx.setLayoutManager(new GridLayoutManager(context, 3));
            rvMzJx.setAdapter(mzjxAdapter);
            rvMzJx.setHasFixedSize(true);
            rvMzJx.setNestedScrollingEnabled(false);
        }
        /* ================ 首页模块===================*/

        if (moudleAdapter == null) {
            moudleAdapter = new MoudleAdapter(getContext(), mMoudleList);
            rvMoudle.setHasFixedSize(true);
            rvMoudle.setLayoutManager(new GridLayoutManager(context, 5));
            rvMoudle.setNestedScrollingEnabled(false);
            rvMoudle.setAdapter(moudleAdapter);
        }
        /* ================ 首页产品推荐===================*/

        if (cptjAdapter == null) {
            cptjAdapter = new MzjxAdapter(getContext(), mCptjList,isCurrent);
            rvHomeCptj.setLayoutManager(new GridLayoutManager(context, 3));
            // R.dimen.five is passed as the divider span for both directions of this three-column
            // grid.
            rvHomeCptj.addItemDecoration(getDivider(R.dimen.five));
            rvHomeCptj.setAdapter(cptjAdapter);
            rvHomeCptj.setHasFixedSize(true);
            rvHomeCptj.setNestedScrollingEnabled(false);
        }
        /* ================ 首页为你推荐===================*/

        if (wntjAdapter == null) {
            wntjAdapter = new JyBjAdapter(getContext(), mWntjList,isCurrent);
            rvForyou.setLayoutManager(new SkLinearLayoutManager(getActivity(), LinearLayout.HORIZONTAL, false));
            rvForyou.setAdapter(wntjAdapter);
            rvForyou.setHasFixedSize(true);
            rvForyou.setNestedScrollingEnabled(false);
        }

        // The banner and its click listener are set up before data is requested, so the carousel
        // data from getMoudleDta has a configured banner to load into.
        initBanner();

        cvLogin.setVisibility(SPUtils.init().isLogin() ? View.GONE : View.VISIBLE);
        // The adapters above must exist before this request. Otherwise the callbacks would call
        // notifyDataSetChanged on null adapters.
        postData();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-to-refresh re-requests the whole page, and stop() later closes the
                // spinner.
                postData();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        // This is the layout resource whose view ids the @BindView fields and @OnClick refer to.
        return R.layout.fragment_home;
    }
}
