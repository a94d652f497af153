/*
 * Builds a shopping home screen: a carousel, a module grid and several product floors, all filled
 * from data that HomePresenter delivers back through the HomeView callbacks. initData2 creates the
 * adapters once, sets up the banner and pull-to-refresh, then calls postData. getMoudleDta then
 * fills the module grid and the carousel, and getHomeData fills each floor by its "FloorId". The
 * per-section lists are cleared and refilled in place rather than replaced, so the list objects
 * handed to the adapters at construction stay the same. An event with flag 2 re-reads the login
 * state and requests everything again.
 */
package com.sc.yichuan.fragment.v2;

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
import com.sc.yichuan.view.promotion.DiscountActivity;
import com.sc.yichuan.view.promotion.ShoppeActivity;
import com.sc.yichuan.view.promotion.v2.CxMcActivity;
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

import zzsk.com.basic_module.manager.AppManager;
import zzsk.com.basic_module.utils.ShowUtils;
import zzsk.com.basic_module.utils.image.GlideUtils;
import zzsk.com.basic_module.utils.share_preference.BaseShare;
import zzsk.com.basic_module.utils.share_preference.SPUtils;
import zzsk.com.basic_module.view.GridManagerDivider;
import zzsk.com.basic_module.view.ScrollRecyclerView;
import zzsk.com.basic_module.view.viewpager.MoreItemViewPager;
import zzsk.com.basic_module.view.viewpager.MoreItemViewPagerAdapter;
import zzsk.com.basic_module.view.viewpager.UIndicator;

public class HomeFragment extends BaseFragment implements HomeView {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.iv_user)
    ImageView ivUser;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_module)
    RecyclerView rvMoudle;

    @BindView(R.id.rv_home_cptj)
    RecyclerView rvHomeCptj;
    @BindView(R.id.llHomeToll)
    LinearLayout llHomeToll;

    @BindView(R.id.tv_mzjx)
    TextView tvMzjx;
    @BindView(R.id.tv_mzjx_remark)
    TextView tvMzjxRemark;
    @BindView(R.id.ll_mzjx)
    LinearLayout llMzjx;
    @BindView(R.id.rv_jx)
    RecyclerView rvMzJx;

    @BindView(R.id.tv_djrx)
    TextView tvDjrx;
    @BindView(R.id.tv_djrx_remark)
    TextView tvDjrxRemark;
    @BindView(R.id.ui_djrx)
    UIndicator uiDjrx;
    @BindView(R.id.mip_djrx)
    MoreItemViewPager mipDjrx;
    @BindView(R.id.home_rexiao)
    LinearLayout llDjrx;

    @BindView(R.id.tv_jtcb)
    TextView tvJtcb;
    @BindView(R.id.tv_jtcb_remark)
    TextView tvJtcbRemark;
    @BindView(R.id.ui_jtcb)
    UIndicator uiJtcb;
    @BindView(R.id.mip_jtcb)
    MoreItemViewPager mipJtcb;
    @BindView(R.id.ll_jtcb)
    LinearLayout llJtcb;

    @BindView(R.id.tv_cptj)
    TextView tvCptj;
    @BindView(R.id.tv_cptj_remark)
    TextView tvCptjRemark;
    @BindView(R.id.ll_home_cptj)
    LinearLayout llHomeCptj;

    @BindView(R.id.tv_jybj)
    TextView tvJybj;
    @BindView(R.id.tv_jybj_remark)
    TextView tvJybjRemark;
    @BindView(R.id.ui_jybj)
    UIndicator uiJybj;
    @BindView(R.id.mip_jybj)
    MoreItemViewPager mipJybj;
    @BindView(R.id.llJYBJ)
    LinearLayout llJYBJ;

    @BindView(R.id.tv_wntj)
    TextView tvWntj;
    @BindView(R.id.tv_wntj_remark)
    TextView tvWntjRemark;
    @BindView(R.id.ui_wntj)
    UIndicator uiWntj;
    @BindView(R.id.mip_wntj)
    MoreItemViewPager mipWntj;

    @BindView(R.id.iv_zhq1)
    ImageView ivZhq1;
    @BindView(R.id.iv_zhq2)
    ImageView ivZhq2;
    @BindView(R.id.iv_zhq3)
    ImageView ivZhq3;
    @BindView(R.id.iv_zhq4)
    ImageView ivZhq4;
    @BindView(R.id.ll_zhqtj)
    LinearLayout llZhqtj;

    @BindView(R.id.iv_home_pptj)
    ImageView ivPptj;
    @BindView(R.id.rvCJTJ)
    ScrollRecyclerView rvCJTJ;
    @BindView(R.id.cv_login)
    CardView cvLogin;
    @BindView(R.id.home_recommandforyou)
    LinearLayout llForyou;
    @BindView(R.id.home_cjtj)
    LinearLayout homeCjtj;

    /**
     * Image URLs shown by the carousel. The banner is given this same list object in initBanner,
     * and getMoudleDta refills it from the "Carousel" array.
     */
    private ArrayList<String> bannerList = new ArrayList<>();
    /**
     * Click data for the carousel, filled from the same "Carousel" array as bannerList. The click
     * handler looks entries up by the clicked banner's position.
     */
    private ArrayList<MineBean> bannerOnCLickList = new ArrayList<>();

    private ArrayList<MallBean> mMoudleList = new ArrayList<>();
    private ArrayList<MallBean> mMzJxList = new ArrayList<>();
    private ArrayList<MallBean> mJybjList = new ArrayList<>();
    private ArrayList<MallBean> mDjrxList = new ArrayList<>();
    private ArrayList<MallBean> mJtcbList = new ArrayList<>();
    private ArrayList<MallBean> mCptjList = new ArrayList<>();
    private ArrayList<MallBean> mWntjList = new ArrayList<>();
    private ArrayList<ManufacturerRecommendBean> mCjList = new ArrayList<>();

    private MoudleAdapter moudleAdapter;
    private MzjxAdapter mzjxAdapter;
    private MoreItemViewPagerAdapter mJybjAdapter;
    private MoreItemViewPagerAdapter mDjrxAdapter;
    private MoreItemViewPagerAdapter mJtcbAdapter;
    private MzjxAdapter cptjAdapter;
    private MoreItemViewPagerAdapter mWntjAdapter;
    private CjAdapter cjAdapter;

    private HomePresenter homePresenter;
    /**
     * Link, id and type of the most recently clicked banner, written only in the banner click
     * handler.
     */
    private String mLinkUrl = "";
    private String mJumpId = "";
    private int mJumType = 0;
    /**
     * Login flag. initData2 sets it from the stored "id" string and initDada from SPUtils. It is
     * passed to the MzjxAdapter constructors and to every pager page built in getHomeData.
     */
    private boolean isLogin = false;

    /**
     * Re-reads login, hides the login card once logged in, resets the avatar and reloads.
     * mzjxAdapter and cptjAdapter got isLogin only when they were built and are not rebuilt here.
     * The pager floors pick up the new value on the next getHomeData.
     */
    public void initDada() {
        isLogin = SPUtils.init().isLogin();
        cvLogin.setVisibility(isLogin ? View.GONE : View.VISIBLE);
        GlideUtils.setUserImage(R.drawable.userimage, ivUser);
        postData();
    }

    @Subscribe
    public void onEvent(MsgEvent messageEvent) {
        int currentTag = messageEvent.flag;
        // Only flag 2 triggers a reload; any other flag is ignored.
        if (currentTag == 2) {
            initDada();
        }
    }

    /**
     * Factory with no arguments, so the fragment carries no bundle state.
     */
    public static HomeFragment instance() {
        HomeFragment view = new HomeFragment();
        return view;
    }

    /**
     * Builds a grid divider that uses the same span horizontally and vertically, the split_line
     * color and a drawn last line.
     */
    private GridManagerDivider getDivider(int size){
        return new GridManagerDivider.Builder(context)
                .setHorizontalSpan(size)
                .setVerticalSpan(size)
                .setColorResource(R.color.split_line)
                .setShowLastLine(true)
                .build();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_v2;
    }

    /**
     * Setup runs here. The presenter must exist before postData runs, because postData
     * dereferences homePresenter. Each adapter is created only while its field is null, so a
     * repeat call neither rebuilds it nor stacks another divider on the cptj grid.
     */
    @Override
    protected void initData2() {
        // Top padding equal to the status bar height keeps the title bar clear of the status bar.
        llHomeToll.setPadding(0, AppManager.getAndroidBarHeight(context) , 0, 0);
        AppManager.setBarWhite(activity);
        homePresenter = new HomePresenter(this);
        SPUtils.init();
        // Counts as logged in when the stored "id" string is non-empty. An empty string gives
        // false, so both MzjxAdapters are built with isLogin false.
        isLogin = !BaseShare.getStringVlue("id").isEmpty();
        if (cjAdapter == null) {
            cjAdapter = new CjAdapter(getContext(), mCjList);
            // Manufacturer grid with three columns per row.
            rvCJTJ.setLayoutManager(new GridLayoutManager(getContext(), 3));
            rvCJTJ.setAdapter(cjAdapter);
        }
        if (mJybjAdapter == null) {
            mJybjAdapter = new MoreItemViewPagerAdapter();
            mipJybj.setAdapter(mJybjAdapter);
        }
        if (mJtcbAdapter == null) {
            mJtcbAdapter = new MoreItemViewPagerAdapter();
            mipJtcb.setAdapter(mJtcbAdapter);
        }
        if (mDjrxAdapter == null) {
            mDjrxAdapter = new MoreItemViewPagerAdapter();
            mipDjrx.setAdapter(mDjrxAdapter);
        }
        if (mzjxAdapter == null) {
            mzjxAdapter = new MzjxAdapter(getContext(), mMzJxList, isLogin);
            rvMzJx.setLayoutManager(new GridLayoutManager(context, 3));
            rvMzJx.setAdapter(mzjxAdapter);
            rvMzJx.setHasFixedSize(true);
            // Nested scrolling is off so the enclosing scroll container does the scrolling for
            // this grid; the module and cptj grids do the same.
            rvMzJx.setNestedScrollingEnabled(false);
        }
        if (moudleAdapter == null) {
            moudleAdapter = new MoudleAdapter(getContext(), mMoudleList);
            rvMoudle.setHasFixedSize(true);
            // Module grid with five columns per row.
            rvMoudle.setLayoutManager(new GridLayoutManager(context, 5));
            rvMoudle.setNestedScrollingEnabled(false);
            rvMoudle.setAdapter(moudleAdapter);
        }
        if (cptjAdapter == null) {
            cptjAdapter = new MzjxAdapter(getContext(), mCptjList, isLogin);
            rvHomeCptj.setLayoutManager(new GridLayoutManager(context, 3));
            rvHomeCptj.addItemDecoration(getDivider(R.dimen.five));
            rvHomeCptj.setAdapter(cptjAdapter);
            rvHomeCptj.setHasFixedSize(true);
            rvHomeCptj.setNestedScrollingEnabled(false);
        }

        if (mWntjAdapter == null) {
            mWntjAdapter = new MoreItemViewPagerAdapter();
            mipWntj.setAdapter(mWntjAdapter);
        }

        initBanner();
        cvLogin.setVisibility(SPUtils.init().isLogin() ? View.GONE : View.VISIBLE);
        postData();
        // Pulling down calls postData again; stop() ends the refresh animation.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                postData();
            }
        });
    }

    /**
     * Gives the banner the shared bannerList, which is still empty on first setup. getMoudleDta
     * refills it and calls start again. The delay of 5000 ms sets the time between automatic
     * slides.
     */
    private void initBanner() {
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(bannerList);
        banner.setBannerStyle(1);
        banner.setIndicatorGravity(6);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                mLinkUrl = bannerOnCLickList.get(position).getUrl();
                mJumpId = bannerOnCLickList.get(position).getId();
                mJumType = bannerOnCLickList.get(position).getType();
                if (!mLinkUrl.isEmpty()) {
                    MessageIntentUtils.setIntent(activity, mLinkUrl);
                } else {
                    switch (mJumType) {
                        case 1:
                            startActivity(new Intent(activity, GoodsDetailsActivity.class)
                                    .putExtra("articleid", mJumpId));
                            break;
                        case 2:
                            MessageIntentUtils.setIntent(activity, mJumpId);
                            break;
                    }
                }
            }
        });
        banner.setBannerAnimation(Transformer.Default);
        banner.setDelayTime(5000);
        banner.startAutoPlay();
        banner.start();
    }

    /**
     * Single entry point for loading. The results come back asynchronously through the HomeView
     * methods rather than as a return value.
     */
    private void postData() {
        homePresenter.home();
    }

    /**
     * Uses the same "articleid" extra key as the banner's type 1 branch.
     */
    private void toGoodsDetails(String id) {
        startActivity(new Intent(activity, GoodsDetailsActivity.class)
                .putExtra("articleid", id));
    }

    @OnClick({R.id.iv_zhq4, R.id.iv_zhq1, R.id.iv_zhq2, R.id.iv_zhq3, R.id.iv_home_pptj, R.id.cv_login,
            R.id.ll_main_title_search, R.id.ivMessage})
    public void onViewClicked(View view) {
        // The first three promotion images share CxMcActivity; the fourth opens DiscountActivity.
        switch (view.getId()) {
            case R.id.iv_zhq4:
                startActivity(new Intent(getContext(), DiscountActivity.class));
                break;
            case R.id.iv_zhq1:
            case R.id.iv_zhq2:
            case R.id.iv_zhq3:
                startActivity(new Intent(getContext(), CxMcActivity.class));
                break;
            case R.id.iv_home_pptj:
                ToActivity(ShoppeActivity.class);
                break;
            case R.id.cv_login:
                startActivity(new Intent(getContext(), LogInActivity.class));
                break;
            case R.id.ll_main_title_search:
                ToActivity(SearchGoodsActivity.class);
                break;
            case R.id.ivMessage:
                ToActivity(MsgCenterActivity.class);
                break;
        }
    }

    @Override
    public void getData(int id, JSONObject jsonObject) {

    }

    @Override
    public void getGongGao(JSONObject jsonObject) {

    }

    @Override
    public void getGgImg(JSONObject jsonObject) {

    }

    @Override
    public void getBannerDta(JSONObject jsonObject) {

    }

    @Override
    public void getMoudleDta(JSONObject jsonObject) throws JSONException {
        mMoudleList.clear();
        mMoudleList.addAll(HomeHelper.getMoudle(jsonObject.getJSONObject("list").getJSONArray("AppModul")));
        // Setting the adapter again makes the grid rebind to the refilled mMoudleList.
        rvMoudle.setAdapter(moudleAdapter);
        bannerList.clear();
        bannerList.addAll(HomeHelper.getBannerDatas(jsonObject.getJSONObject("list").getJSONArray("Carousel")));
        bannerOnCLickList.clear();
        bannerOnCLickList.addAll(HomeHelper.getBannerClickDatas(jsonObject.getJSONObject("list").getJSONArray("Carousel")));
        banner.setImages(bannerList);
        // start is called again so the banner picks up the replaced image list.
        banner.start();
    }

    @Override
    public void getHomeData(JSONObject jsonObject) throws JSONException {
        JSONArray array = jsonObject.getJSONArray("list");
        //组合数据
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.getJSONObject(i);
            String code = object.getString("FloorId");
            switch (code) {
                // Manufacturer floor. The floor image goes to ivPptj, and the whole block is
                // hidden when no entries parse.
                case "44":
                    mCjList.clear();
                    mCjList.addAll(HomeHelper.getCJTJ(object.getJSONArray("FloorDetail")));
                    GlideUtils.setOrAImage(object.getString("Floor_Img"), ivPptj, 3);
                    homeCjtj.setVisibility(mCjList.size() > 0 ? View.VISIBLE : View.GONE);
                    cjAdapter.notifyDataSetChanged();
                    break;
                case "48":
                    tvJybj.setText(object.getString("TypeName"));
                    mJybjList.clear();
                    mJybjList.addAll(HomeHelper.getJYBJ(object.getJSONArray("FloorDetail")));
                    if (mJybjList.size() > 0) {
                        // The remark shows the first item's module name; this only runs when the
                        // list is non-empty, so get(0) has an item.
                        tvJybjRemark.setText(mJybjList.get(0).getModulename());
                        llJYBJ.setVisibility(View.VISIBLE);
                        // A fresh pager adapter is set before the pages are added, so a refresh
                        // replaces the previous pages. The "45" and "47" floors behave the same way.
                        mJybjAdapter = new MoreItemViewPagerAdapter();
                        mipJybj.setAdapter(mJybjAdapter);
                        mJybjAdapter.add(HomeHelper.getJtcbPage(getActivity(), mJybjList, 3, isLogin));
                        // The indicator is attached after the pages are added, so it sees the
                        // pager's new content.
                        uiJybj.attachToViewPager(mipJybj);
                    } else {
                        llJYBJ.setVisibility(View.GONE);
                    }
                    break;
                case "45":
                    // Logs the raw FloorDetail before parsing.
                    ShowUtils.showLog(object.getJSONArray("FloorDetail").toString());
                    tvJtcb.setText(object.getString("TypeName"));
                    mJtcbList.clear();
                    mJtcbList.addAll(HomeHelper.getJTCB(object.getJSONArray("FloorDetail")));
                    if (mJtcbList.size() > 0) {
                        tvJtcbRemark.setText(mJtcbList.get(0).getModulename());
                        llJtcb.setVisibility(View.VISIBLE);
                        mJtcbAdapter = new MoreItemViewPagerAdapter();
                        mipJtcb.setAdapter(mJtcbAdapter);
                        mJtcbAdapter.add(HomeHelper.getJtcbPage(getActivity(), mJtcbList, 3, isLogin));
                        uiJtcb.attachToViewPager(mipJtcb);
                    } else {
                        llJtcb.setVisibility(View.GONE);
                    }
                    break;
                // Recommendation grid. Unlike the pager floors it keeps its adapter and only
                // notifies it. The remark uses the item's name rather than its module name.
                case "46":
                    tvCptj.setText(object.getString("TypeName"));
                    mCptjList.clear();
                    mCptjList.addAll(HomeHelper.getCptj(object.getJSONArray("FloorDetail")));
                    if (mCptjList.size() > 0) {
                        tvCptjRemark.setText(mCptjList.get(0).getName());
                        llHomeCptj.setVisibility(View.VISIBLE);
                    } else {
                        llHomeCptj.setVisibility(View.GONE);
                    }
                    cptjAdapter.notifyDataSetChanged();
                    break;
                // Same pattern as "46", driving the mzjx grid.
                case "49":
                    tvMzjx.setText(object.getString("TypeName"));
                    mMzJxList.clear();
                    mMzJxList.addAll(HomeHelper.getMZJX(object.getJSONArray("FloorDetail")));
                    if (mMzJxList.size() > 0) {
                        tvMzjxRemark.setText(mMzJxList.get(0).getName());
                        llMzjx.setVisibility(View.VISIBLE);
                    } else {
                        llMzjx.setVisibility(View.GONE);
                    }
                    mzjxAdapter.notifyDataSetChanged();
                    break;
                // Parsed with getJYBJ, the same parser as floor "48", then laid out as a pager.
                case "47":
                    tvDjrx.setText(object.getString("TypeName"));
                    mDjrxList.clear();
                    mDjrxList.addAll(HomeHelper.getJYBJ(object.getJSONArray("FloorDetail")));
                    if (mDjrxList.size() > 0) {
                        tvDjrxRemark.setText(mDjrxList.get(0).getModulename());
                        llDjrx.setVisibility(View.VISIBLE);
                        mDjrxAdapter = new MoreItemViewPagerAdapter();
                        mipDjrx.setAdapter(mDjrxAdapter);
                        mDjrxAdapter.add(HomeHelper.getJtcbPage(getActivity(), mDjrxList, 3, isLogin));
                        uiDjrx.attachToViewPager(mipDjrx);
                    } else {
                        llDjrx.setVisibility(View.GONE);
                    }
                    break;
                // Promotion images. At least four entries are required, for example a length of 5
                // shows the first four. With three or fewer entries the section's visibility is
                // left as it was, not hidden.
                case "43":
                    tvWntj.setText(object.getString("TypeName"));
                    JSONArray detailArray = object.getJSONArray("FloorDetail");
                    if (detailArray.length() > 3) {
                        llZhqtj.setVisibility(View.VISIBLE);
                        GlideUtils.setImage(detailArray.getJSONObject(0).getString("ImgUrl"), ivZhq1);
                        GlideUtils.setImage(detailArray.getJSONObject(1).getString("ImgUrl"), ivZhq2);
                        GlideUtils.setImage(detailArray.getJSONObject(2).getString("ImgUrl"), ivZhq3);
                        GlideUtils.setImage(detailArray.getJSONObject(3).getString("ImgUrl"), ivZhq4);
                    }
                    break;
            }
        }
    }

    /**
     * Shows the error text as a toast.
     */
    @Override
    public void error(String msg) {
        ShowUtils.showToast(msg);
    }

    /**
     * Ends the pull-to-refresh animation started by the listener in initData2.
     */
    @Override
    public void stop() {
        refreshLayout.finishRefresh();
    }

    @Override
    public void start() {

    }
}
