/*
 * Builds the home screen and fills it from a presenter: a banner carousel, a grid of module
 * buttons, a scrolling notice ticker, a brand recommend grid, a horizontal session list and a list
 * of product floors. initData2 creates each adapter around a member list, sets up the banner and
 * sends the first request through postData; pull-to-refresh and a login event send it again. The
 * HomeView callbacks (getMoudleDta, getGongGao, getHomeData, getGgImg) parse the JSON replies into
 * those same lists and notify the adapters. The adapters hold the list objects, so the lists are
 * cleared and refilled in place, never replaced. Taps on banners, notices, floors, sessions and
 * the ad popup open other activities, chosen by numeric link-type codes.
 */
package com.sc.yichuan.fragment.v3;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.app.ui_ilbrary.view.vertical_textview.AutoVerticalScrollTextView;
import com.app.ui_ilbrary.view.vertical_textview.AutoVerticalScrollTextViewUtil;
import com.sc.yichuan.R;
import com.sc.yichuan.adapter.home.CjAdapter;
import com.sc.yichuan.adapter.home.HomeFloorAdapter;
import com.sc.yichuan.adapter.home.MoudleAdapter;
import com.sc.yichuan.adapter.home.ZhqtjAdapter;
import com.sc.yichuan.basic.AdapterClickListener;
import com.sc.yichuan.basic.base.BaseFragment;
import com.sc.yichuan.basic.common.GlideImageLoader;
import com.sc.yichuan.basic.view.dialog.ClassBean;
import com.sc.yichuan.basic.view.dialog.ShowDialog;
import com.sc.yichuan.bean.FloorEntity;
import com.sc.yichuan.bean.MessageBean;
import com.sc.yichuan.bean.goods.MallBean;
import com.sc.yichuan.bean.main.ManufacturerRecommendBean;
import com.sc.yichuan.bean.main.MineBean;
import com.sc.yichuan.helper.HomeHelper;
import com.sc.yichuan.internet.iview.HomeView;
import com.sc.yichuan.internet.presenter.HomePresenter;
import com.sc.yichuan.receiver.MsgEvent;
import com.sc.yichuan.view.explosiveproducts.MoreExplosiveproActivity;
import com.sc.yichuan.view.goods.WebActivity;
import com.sc.yichuan.view.goods.v2.GoodsDetailsActivity;
import com.sc.yichuan.view.goods.v3.InquireGoodsActivity;
import com.sc.yichuan.view.main.LogInActivity;
import com.sc.yichuan.view.main.msg.XiaoXiDetailsActivity;
import com.sc.yichuan.view.promotion.ShoppeActivity;
import com.sc.yichuan.view.utils.MessageIntentUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.alrabex.banner.Banner;
import com.alrabex.banner.Transformer;
import com.alrabex.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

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
import zzsk.com.basic_module.view.scroll_picker.CommonPopWindow;

/**
 * Implements HomeView to receive parsed home data, AdapterClickListener for taps on floor and
 * session items, and OnMyClickListener for taps on the notice ticker.
 */
public class HomeFragment extends BaseFragment implements HomeView, AdapterClickListener, AutoVerticalScrollTextViewUtil.OnMyClickListener {

    // 头布局视图
    @BindView(R.id.banner)
    Banner banner;                                             //轮播器
    @BindView(R.id.imgGgxx)
    ImageView imgGgxx;                                                  //公告信息
    @BindView(R.id.ll_msg)
    LinearLayout llMsg;                                                  //公告信息布局
    @BindView(R.id.avst_gonggao)
    AutoVerticalScrollTextView avstGongGao;                     //公告信息

    @BindView(R.id.rv_module)
    RecyclerView rvMoudle;                                             //顶部按钮
    @BindView(R.id.rv_floor)
    RecyclerView rvFloor;                                              //楼层
    @BindView(R.id.cv_login)
    CardView cvLogin;
    @BindView(R.id.iv_user)
    ImageView ivUser;
    //首品推荐头布局
    @BindView(R.id.rvCJTJ)
    ScrollRecyclerView rvCJTJ;                                             //首品商家
    @BindView(R.id.iv_home_pptj)
    ImageView ivPptj;                                                    //首品推荐背景图
    @BindView(R.id.home_cjtj)
    LinearLayout homeCjtj;                                               //首品推荐布局控制显隐
    @BindView(R.id.rv_zhqtj)
    RecyclerView rvZhqtj;                                              //指会期推荐
    @BindView(R.id.iv_background)
    ImageView ivBackground;                                      //背景图
    @BindView(R.id.nsvHome)
    NestedScrollView nsvHome;                                          //滑动控件
    @BindView(R.id.llHomeToll)
    LinearLayout llHomeToll;                                              //滑动控件里第一个布局
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    //其他
    private HomeFloorAdapter mFloorAdapter;                    //楼层适配器
    private MoudleAdapter moudleAdapter;                            //顶部按钮适配器
    private CjAdapter cjAdapter;
    private ZhqtjAdapter mZhqAdapter;                      //指会期适配器
    //首页
    private ArrayList<MallBean> mZhqList = new ArrayList<>();
    private ArrayList<FloorEntity> mFloorList = new ArrayList<>();
    private ArrayList<String> bannerList = new ArrayList<>();
    private ArrayList<MineBean> bannerOnCLickList = new ArrayList<>();
    private ArrayList<MallBean> mMoudleList = new ArrayList<>();
    private ArrayList<ManufacturerRecommendBean> mCjList = new ArrayList<>();        //厂家推荐列表

    /**
     * mLinkUrl, mJumpId and mJumType hold the target of the last tapped banner and are overwritten
     * on every banner click.
     */
    private String mLinkUrl = "";
    private String mJumpId = ""; //点击跳转的文章id
    private int mJumType = 0; //0 为无 、 1是文章、  2是文章列表 3是网页
    /**
     * Set from the stored "id" in initData2 and from SPUtils in initDada; it gates the ad popup
     * and is passed into each floor page built in getHomeData.
     */
    private boolean isLogin = false;
    private String mGgUrl = "";
    /**
     * Cleared only after the ad popup has been shown, so the popup appears at most once for each
     * fragment instance, however often the data reloads.
     */
    private boolean mIsFirst = true;
    /**
     * Link type and link target read from the ad payload; MessageIntentUtils receives both when
     * the ad image is tapped.
     */
    private int mGgType = 0;
    private String mGgId = "";

    Unbinder unbinder5;
    /**
     * Filled by getGongGao in the same order as the ticker's title list, so ticker index i and
     * dialog index i both map to ggList.get(i).
     */
    private ArrayList<MessageBean> ggList = new ArrayList<>();

    /**
     * Uses the one orientation value for both horizontal and vertical spacing, draws split_line
     * colored lines, and includes the last line.
     */
    private GridManagerDivider getDivider(int orientation) {
        return new GridManagerDivider.Builder(context)
                .setHorizontalSpan(orientation).setVerticalSpan(orientation).setColorResource(R.color.split_line).setShowLastLine(true).build();
    }

    /**
     * The banner shows bannerList, but the click handler reads bannerOnCLickList at the same
     * position, so the two lists must stay parallel; getMoudleDta keeps them parallel by filling
     * both from the same Carousel array.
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
                // Type 3 opens the web page only when the URL is non-empty; type 1 opens the
                // article by id; type 2 passes the id to MessageIntentUtils. Any other type, 0
                // included, does nothing.
                switch (mJumType) {
                    case 3:
                        if (!mLinkUrl.isEmpty()) {
                            Intent intent = new Intent(AppManager.activity, WebActivity.class);
                            intent.putExtra("weburl", mLinkUrl);
                            intent.putExtra("imgname", bannerOnCLickList.get(position).getName());
                            startActivity(intent);
                        }
                        break;
                    case 1:  //跳转文章
                        startActivity(new Intent(activity, GoodsDetailsActivity.class).putExtra("articleid", mJumpId));
                        break;
                    case 2:      //跳文章分类
                        MessageIntentUtils.setIntent(activity, mJumpId);
                        break;
                }
            }
        });

        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // When a slide is selected, GlideUtils derives the page background from that
                // slide's image, so the background changes with each slide.
                GlideUtils.setBgColor(bannerList.get(i), ivBackground);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        banner.setBannerAnimation(Transformer.Default);  //设置动画
        // Each slide stays for 5000 ms before auto-play moves on.
        banner.setDelayTime(5000);//设置轮播时间
        banner.startAutoPlay();//设置是否自动轮播
        banner.start();//启动轮播
    }

    private HomePresenter homePresenter;


    public static HomeFragment instance() {
        return new HomeFragment();
    }

    /**
     * The single load entry point, used by initData2, pull-to-refresh and initDada, so all three
     * send the same request.
     */
    private void postData() {
        homePresenter.home();
    }

    /**
     * Runs after a login event: reads the login state again, hides the login card once logged in,
     * resets the avatar to the default image and reloads, so content that depends on isLogin
     * (floor pages, the ad popup) is rebuilt.
     */
    public void initDada() {
        isLogin = SPUtils.init().isLogin();
        cvLogin.setVisibility(isLogin ? View.GONE : View.VISIBLE);
        GlideUtils.setUserImage(R.drawable.userimage, ivUser);
        postData();
    }

    /**
     * 跳转文章
     */
    private void toGoodsDetails(String articleid) {
        startActivity(new Intent(activity, GoodsDetailsActivity.class).putExtra("articleid", articleid));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_v3;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder5 = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, ButterKnife sets the bound view fields to null, which is why later
        // callbacks such as stop and getHomeData check views for null before using them.
        unbinder5.unbind();
    }

    /**
     * Only FLAG_LOGIN triggers a reload; every other event flag is ignored.
     */
    @Subscribe
    public void onEvent(MsgEvent event) {
        if (event.flag == MsgEvent.FLAG_LOGIN) {
            initDada();
        }
    }

    @OnClick({R.id.imgGgxx, R.id.ll_main_title_search, R.id.iv_home_pptj, R.id.cv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgGgxx:
                // The dialog opens only after notices have loaded. Each notice becomes a ClassBean
                // carrying its id and title, and tapping row "which" opens that notice's detail
                // page and then dismisses the dialog.
                if (ggList.size() > 0) {
                    final List<ClassBean> classBeans = new ArrayList<>();
                    for (MessageBean messageBean : ggList) {
                        ClassBean classBean = new ClassBean();
                        classBean.setId(messageBean.getId());
                        classBean.setName(messageBean.getTitle());
                        classBeans.add(classBean);
                    }
                    new ShowDialog.Builder(getActivity())
                            .setTitle("全部公告")
                            .setItems(classBeans, 8, classBeans.size(), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    startActivity(new Intent(getActivity(), XiaoXiDetailsActivity.class)
                                            .putExtra("id", classBeans.get(which).getId())
                                            .putExtra("name", classBeans.get(which).getName()));
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                }
                break;
            case R.id.ll_main_title_search:                                               //搜索
                ToActivity(InquireGoodsActivity.class);
                break;
            case R.id.iv_home_pptj:                                              //首品推荐跳转
                ToActivity(ShoppeActivity.class);
                break;
            case R.id.cv_login:
                Intent intent = new Intent(getContext(), LogInActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * @param adapter  0为楼层点击事件，其他为指会期点击事件
     * @param position
     */
    @Override
    public void click(int adapter, int position) {
        // An adapter code of 0 means the position indexes mFloorList and opens the floor's product
        // list with its name, its id and flag 3. Any other code indexes mZhqList and routes by the
        // item's stored link and link type.
        if (adapter == 0) {
            startActivity(new Intent(getActivity(), MoreExplosiveproActivity.class).putExtra("title", mFloorList.get(position).getFloor_name()).putExtra("id", mFloorList.get(position).getFloorId()).putExtra("flag", 3));
        } else {
            MessageIntentUtils.setIntent(getContext(), mZhqList.get(position).getId(), mZhqList.get(position).getAndroidLinkType());
        }
    }

    @Override
    public void error(String msg) {
        ShowUtils.showToast(msg);
    }

    @Override
    public void getBannerDta(JSONObject jsonObject) {
    }

    /**
     * Reads the ad image URL and its link from the "list" object. The popup shows only the first
     * time, only when a URL is present and only while logged in; the null check turns a null URL
     * into "" so isEmpty can be called.
     */
    @Override
    public void getGgImg(JSONObject jsonObject) {
        JSONObject object = jsonObject.optJSONObject("list");
        mGgUrl = object.optString("imgurl");
        mGgType = object.optInt("AndroidLinkType");
        mGgId = object.optString("AndroidLinkUrl");
        if (mGgUrl == null) {
            mGgUrl = "";
        }
        if (mIsFirst&&!mGgUrl.isEmpty() && isLogin) {
            showGgDialog(View.inflate(AppManager.activity, R.layout.fragment_home_v3, null));
            mIsFirst = false;
        }
    }

    /**
     * Parses every entry of "list" into ggList (Id, Title) and into a parallel title list for the
     * ticker. getString throws JSONException to the caller if an entry lacks Id or Title. The
     * notice bar is hidden when there are no entries, and a new ticker helper starts with a 6000
     * duration on each call.
     */
    @Override
    public void getGongGao(JSONObject jsonObject) throws JSONException {
        JSONArray jsonArray = jsonObject.getJSONArray("list");
        ArrayList<CharSequence> gongGaoList = new ArrayList<>();
        ggList.clear();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
            ggList.add(new MessageBean(jsonObject1.getString("Id"), jsonObject1.getString("Title")));
            gongGaoList.add(jsonObject1.getString("Title"));
        }
        llMsg.setVisibility(ggList.size() <= 0 ? View.GONE : View.VISIBLE);
        AutoVerticalScrollTextViewUtil textViewUtil = new AutoVerticalScrollTextViewUtil(avstGongGao, gongGaoList);
        textViewUtil.setDuration(6000)
                .setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.gray_register_zz))
                .setTextSize(13)
                .start();
        textViewUtil.setOnMyClickListener(this);
    }

    /**
     * Sorts each floor by FloorId: "44" fills the brand grid, "43" fills the session list, and any
     * other id is appended as a floor in response order. mFloorList is cleared up front, but
     * mCjList and mZhqList are cleared only when their floor appears. For example, a reply with
     * floors 44, 12 and 15 refills the brand grid, gives two floors (12, 15) and leaves the old
     * session items in place.
     */
    @Override
    public void getHomeData(JSONObject jsonObject) throws JSONException {
        JSONArray jsonArray = jsonObject.getJSONArray("list");
        mFloorList.clear();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject floorObject = jsonArray.getJSONObject(i);
            String floorId = floorObject.getString("FloorId");
            ShowUtils.showLog("" + floorObject);
            switch (floorId) {
                case "44"://品牌推荐
                    mCjList.clear();
                    mCjList.addAll(HomeHelper.getCJTJ(floorObject.getJSONArray("FloorDetail")));

                    GlideUtils.setOrAImage(floorObject.getString("Floor_Img"), ivPptj, 3);
                    // Guarded because the bound view is null once the view has been unbound.
                    if (homeCjtj != null) {
                        homeCjtj.setVisibility(mCjList.size() > 0 ? View.VISIBLE : View.GONE);
                    }

                    cjAdapter.notifyDataSetChanged();

                    break;
                case "43":  //会期推荐
                    mZhqList.clear();
                    JSONArray imgArray = floorObject.getJSONArray("FloorDetail");
                    for (int k = 0; k < imgArray.length(); k++) {
                        JSONObject imgObject = imgArray.getJSONObject(k);
                        MallBean mallBean = new MallBean();
                        mallBean.setImage_url(imgObject.getString("ImgUrl"));
                        // The item's id is taken from AndroidLinkUrl; click() later passes it with
                        // AndroidLinkType to MessageIntentUtils, which routes the tap.
                        mallBean.setId(imgObject.getString("AndroidLinkUrl"));
                        mallBean.setArticleId(imgObject.optString("ArticleId"));
                        mallBean.setAndroidLinkType(imgObject.optInt("AndroidLinkType"));
                        mZhqList.add(mallBean);
                    }
                    mZhqAdapter.notifyDataSetChanged();
                    break;
                default:   //楼层
                    // The floor's FloorDetail array is parsed by getJTCB and then grouped into
                    // pages by getJtcbPage, using 3 and the current login state, before being
                    // wrapped in a FloorEntity with its TypeName.
                    mFloorList.add(new FloorEntity(floorId, floorObject.getString("TypeName"), HomeHelper.getJtcbPage(getActivity(), HomeHelper.getJTCB(floorObject.getJSONArray("FloorDetail")), 3, isLogin)));
                    break;
            }
        }
        mFloorAdapter.notifyDataSetChanged();
    }

    /**
     * One "list" object holds two arrays: AppModul feeds the module buttons, and Carousel feeds
     * both the banner image list and the banner click list, which keeps their indices in line.
     * banner.start() is called again so the new images are shown.
     */
    @Override
    public void getMoudleDta(JSONObject jsonObject) throws JSONException {
        mMoudleList.clear();
        mMoudleList.addAll(HomeHelper.getMoudle(jsonObject.getJSONObject("list").getJSONArray("AppModul")));
        if (moudleAdapter != null) {
            moudleAdapter.notifyDataSetChanged();
        }
        bannerList.clear();
        bannerList.addAll(HomeHelper.getBannerDatas(jsonObject.getJSONObject("list").getJSONArray("Carousel")));
        bannerOnCLickList.clear();
        bannerOnCLickList.addAll(HomeHelper.getBannerClickDatas(jsonObject.getJSONObject("list").getJSONArray("Carousel")));
        if (bannerList != null) {
            banner.setImages(bannerList);
        }

        banner.start();


    }

    @Override
    public void getData(int type, JSONObject jsonObject) {
    }

    /**
     * Ends the pull-to-refresh animation; refreshLayout is null-checked because the view may
     * already be unbound when the request finishes.
     */
    @Override
    public void stop() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void start() {
    }

    @Override

    protected void initData2() {
        // Pads the top of the scroll view by the status bar height, so the content starts below
        // the bar.
        nsvHome.setPadding(0, AppManager.getAndroidBarHeight(context), 0, 0);
        AppManager.setBarWhite(activity);
        homePresenter = new HomePresenter(this);
        SPUtils.init();
        // Logged-in state here is defined as a non-empty stored "id".
        isLogin = !BaseShare.getStringVlue("id").isEmpty();
        //厂家推荐
        if (cjAdapter == null) {
            cjAdapter = new CjAdapter(getContext(), mCjList);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
            rvCJTJ.setLayoutManager(gridLayoutManager);
            rvCJTJ.setAdapter(cjAdapter);

        }
        //顶部模块
        if (moudleAdapter == null) {
            moudleAdapter = new MoudleAdapter(getContext(), mMoudleList);
            rvMoudle.setHasFixedSize(true);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 5);
            rvMoudle.setNestedScrollingEnabled(false);//设置recyclerview滑动的惯性
            rvMoudle.setLayoutManager(gridLayoutManager);
            rvMoudle.setAdapter(moudleAdapter);
        }
        //楼层区域
        if (mFloorAdapter == null) {
            mFloorAdapter = new HomeFloorAdapter(getActivity(), mFloorList);
            mFloorAdapter.setClickListener(this);
            rvFloor.setNestedScrollingEnabled(false);
            rvFloor.setLayoutManager(new SkLinearLayoutManager(getActivity()));
            rvFloor.setAdapter(mFloorAdapter);

        }
        //指会期推荐
        if (mZhqAdapter == null) {
            mZhqAdapter = new ZhqtjAdapter(getActivity(), mZhqList);
            mZhqAdapter.setClickListener(this);
            LinearLayoutManager layoutManager = new SkLinearLayoutManager(getActivity());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvZhqtj.setLayoutManager(layoutManager);
            rvZhqtj.setAdapter(mZhqAdapter);
        }
        // The banner is configured, and the login card set, before the first request is sent by
        // postData.
        initBanner();
        cvLogin.setVisibility(SPUtils.init().isLogin() ? View.GONE : View.VISIBLE);
        postData();
        // A pull gesture sends the same request again; stop() ends the refresh animation.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                postData();
            }
        });

    }

    /**
     * The index i comes from the ticker and lines up with ggList. The empty check and the bounds
     * check skip the tap when the ticker index has no matching notice.
     */
    @Override
    public void onMyClickListener(int i, CharSequence text) {
        if (ggList.size() == 0) return;
        if (i < ggList.size()) {
            startActivity(new Intent(getActivity(), XiaoXiDetailsActivity.class)
                    .putExtra("id", ggList.get(i).getId())
                    .putExtra("name", ggList.get(i).getTitle()));
        }

    }

    /**
     * The popup height is 70% of the display height, computed with integer math (multiply by 7,
     * then divide by 10): a 1920 px display gives 1344. The width is -1, the value Android uses
     * for MATCH_PARENT. Tapping the image routes through mGgId and mGgType and then dismisses; the
     * close icon only dismisses. The popup is centered over the view that is passed in.
     */
    private void showGgDialog(View view) {
        int height = AppManager.activity.getWindowManager().getDefaultDisplay().getHeight();
        int sHight = height * 7 / 10;
        CommonPopWindow.newBuilder()
                .setView(R.layout.image_gg)
                .setAnimationStyle(R.style.pic_dialog_anim_style)
                .setBackgroundDrawable(new BitmapDrawable())
                .setSize(-1, sHight)
                .setViewOnClickListener(new CommonPopWindow.ViewClickListener() {
                    @Override
                    public void getChildView(final PopupWindow popupWindow, View view, int layoutResId, int positon) {
                        ImageView imgGg = view.findViewById(R.id.imgGg);
                        ImageView imgClear = view.findViewById(R.id.imgClear);
                        // 加载公告图片
                        GlideUtils.setMoudleImage(mGgUrl, imgGg, R.drawable.ic_picture_logo);
                        imgGg.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MessageIntentUtils.setIntent(getContext(),mGgId,mGgType);
                                popupWindow.dismiss();
                            }
                        });
                        imgClear.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                popupWindow.dismiss();
                            }
                        });
                    }
                })
                .build(AppManager.activity)
                .showAtLocation(view, Gravity.CENTER, 0, 0);

    }
}
