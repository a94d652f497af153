/*
 * Runs the main screen: a five-page tab pager, a left drawer menu, and a chain of startup popups
 * driven by the presenter's callbacks. onCreate builds the pager and drawer, then calls
 * presenter.update(); sucess and error, keyed by tag, move the chain on from the update dialog to
 * the advert to the coupon prompt. Each step starts only when the one before is dismissed, fails
 * or has nothing to show. The fields mNewVersion, mUrl, isRenew and buttonProgressBar are set by
 * the update response and later read by the download paths: the dialog click, the permission
 * result and onRestart.
 */
package com.sc.yichuan.view.main;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.madchan.library.bean.SwitchIconTask;
import com.madchan.library.manager.LauncherIconManager;
import com.sc.yichuan.R;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.basic.utils.http.HttpHelper;
import com.sc.yichuan.basic.utils.manager.ExampleApplicatio;
import com.sc.yichuan.basic.utils.manager.JPushHelpter;
import com.sc.yichuan.basic.view.dialog.MessageDialog;
import com.sc.yichuan.basic.view.dialog.UpDataAppDialog;
import com.sc.yichuan.bean.goods.MallBean;
import com.sc.yichuan.database.CacheUtil;
import com.sc.yichuan.fragment.KsxdMainFragment;
import com.sc.yichuan.fragment.MyOrderFragment;
import com.sc.yichuan.fragment.v2.MineFragment;
import com.sc.yichuan.fragment.v2.ShoppingCarFragment;
import com.sc.yichuan.fragment.v3.ClassifyFragment;
import com.sc.yichuan.fragment.v4.HomeFragment;
import com.sc.yichuan.helper.FunctionHelper;
import com.sc.yichuan.helper.OnReultStringListener;
import com.sc.yichuan.internet.iview.TagView;
import com.sc.yichuan.internet.presenter.OtherPresenter;
import com.sc.yichuan.receiver.MsgEvent;
import com.sc.yichuan.view.goods.v3.InquireGoodsActivity;
import com.sc.yichuan.view.main.start.StartImageNewyearActivity;
import com.sc.yichuan.view.mine.coupon.v2.MyCouponActivity;
import com.sc.yichuan.view.utils.MessageIntentUtils;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.ActivityManager;
import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;
import zzsk.com.basic_module.adapter.SkLinearLayoutManager;
import zzsk.com.basic_module.manager.AppManager;
import zzsk.com.basic_module.utils.AppValue;
import zzsk.com.basic_module.utils.MWindowManager;
import zzsk.com.basic_module.utils.PermissionUtil;
import zzsk.com.basic_module.utils.ShowUtils;
import zzsk.com.basic_module.utils.TimeUtil;
import zzsk.com.basic_module.utils.file.FileUtils;
import zzsk.com.basic_module.utils.image.GlideUtils;
import zzsk.com.basic_module.utils.share_preference.BaseShare;
import zzsk.com.basic_module.utils.share_preference.SPUtils;
import zzsk.com.basic_module.view.APSTSViewPager;
import zzsk.com.basic_module.view.ButtonProgressBar;
import zzsk.com.basic_module.view.ShowAdvertisementDialog;
import zzsk.com.basic_module.view.tab.AdvancedPagerSlidingTabStrip;

/**
 * 首页
 */
public class HomeActivity extends BaseActivity implements TagView {
    /**
     * Page indexes shared by every switch in FragmentAdapter; VIEW_SIZE is the page count and the
     * bound that index checks test against.
     */
    private static final int VIEW_FIRST = 0;
    private static final int VIEW_SECOND = 1;
    private static final int VIEW_THIRD = 2;
    private static final int VIEW_FOUR = 3;
    private static final int VIEW_FIVE = 4;
    private static final int VIEW_SIZE = 5;

    /**
     * Drawer list, whose width initDate sets to two thirds of the screen.
     */
    @BindView(R.id.cehua_RecyclerView)
    RecyclerView rvCehua;
    @BindView(R.id.vp_main)
    public APSTSViewPager mVP;
    @BindView(R.id.tabs)
    AdvancedPagerSlidingTabStrip mAPSTS;
    @BindView(R.id.drawerlayout)
    DrawerLayout drawerlayout;

    private Context mContext;
    /**
     * Fragments are created lazily by FragmentAdapter.getItem and kept here, so later requests for
     * a page get the same instance back.
     */
    private HomeFragment homeFragment = null;
    private ClassifyFragment classifyFragment = null;
    private MyOrderFragment myOrderFragment = null;
    private ShoppingCarFragment fragmentShopCart = null;
    private MineFragment fragmentMine = null;
    private KsxdMainFragment fragmentKsxd = null;
    /**
     * Created in onCreate; its results come back through the TagView methods sucess and error.
     */
    private OtherPresenter presenter;
    private PerfectAdapter cehuaAdapter;

    /**
     * Start-tab key read from the "mine" intent extra in initView, where null is replaced by "0".
     */
    private String position = "";//首页跳转
    /**
     * Drawer entries in click order; the click switch and the cache refresh in onResume and the
     * clean callback all address rows by index, with 3 being the cache row.
     */
    private List<MallBean> cehuaList = new ArrayList<>();
    private ShowAdvertisementDialog mAdvertDialog;

    /**
     * Set to true only by the drawer's check-update row, so the "already latest" toast appears
     * after a manual check and not after the startup check.
     */
    private boolean isShowNoUpdate = false;
    /**
     * Coupon tips from the tag 4 response, kept so a home fragment created after that response
     * still receives them in getItem.
     */
    private String mYhqGqTips = "";
    /**
     * Registers a task with LauncherIconManager that switches the launcher entry to
     * StartImageNewyearActivity between two parsed yyyy-MM-dd timestamps. A parse failure is only
     * logged, and then no task is added.
     */
    private void initApkLogo() {
        try {
            SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

            LauncherIconManager.addNewTask(new SwitchIconTask(StartImageNewyearActivity.class.getName(),
                    "com.sc.yichuan.view.main.start.StartImageNewyearActivity",
                    sDateFormat.parse("2021-02-08").getTime(),
                    sDateFormat.parse("2021-02-27").getTime()));
        } catch (ParseException e) {
            ShowUtils.showLog(Log.getStackTraceString(e));
        }
    }

    //侧划
    private void initDate() {
        // Clearing first keeps a repeated call from appending the entries twice.
        cehuaList.clear();
        cehuaList.add(new MallBean(R.drawable.ic_home_white_24dp, "关于"));
        cehuaList.add(new MallBean(R.drawable.ic_share_white_24dp, "分享"));
        cehuaList.add(new MallBean(R.drawable.ic_crop_free_white_24dp, "扫一扫"));
        try {
            // The cache size is wrapped in try because its computation may throw; when it does,
            // this entry is left out of the list.
            cehuaList.add(new MallBean(R.drawable.ic_delete_white_24dp, "清理缓存(" + CacheUtil.getTotalCacheSize(activity) + ")"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        cehuaList.add(new MallBean(R.drawable.ic_update_white_24dp, "检查更新"));

        // Binds each row's name and image, and attaches a click handler that chooses its action
        // from the row's adapter position.
        cehuaAdapter = new PerfectAdapter<MallBean>(activity, R.layout.item_main_cehua, cehuaList) {
            @Override
            public void setData(PerfectViewholder holder, MallBean o) {
                MallBean bean = o;
                holder.setText(R.id.et_item_main_cehua, bean.getModulename());
                GlideUtils.setImage(bean.getMuodleimage(), (ImageView) holder.getView(R.id.img_item_main_cehua));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Positions follow the order in which initDate added the entries, so
                        // reordering that list changes which action each row triggers.
                        switch (holder.getPosition()) {
                            case 0://关于
                                startActivity(new Intent(AppManager.activity, AboutAppActivity.class));
                                break;
                            case 1://分享
                                // Shares the app name and version text along with the file path of
                                // the ic_sm mipmap image.
                                FunctionHelper.shareText(getResources().getString(R.string.app_name), AppValue.getVerSionName(), null,
                                        FileUtils.drawablePanth(R.mipmap.ic_sm));
                                break;
                            case 2://扫一扫
                                break;
                            case 3://清理缓存
                                // Once the clean dialog reports back, the size is measured again
                                // and only row 3 is rebound, so the label shows the new total.
                                FunctionHelper.setCleanDialog(new OnReultStringListener() {
                                    @Override
                                    public void onResult(String msg) {
                                        cehuaList.set(3, new MallBean(R.drawable.ic_delete_white_24dp, "清理缓存(" + CacheUtil.getTotalCacheSize(activity) + ")"));
                                        cehuaAdapter.notifyItemChanged(3);
                                    }
                                });
                                break;
                            case 4://检查更新
                                // The flag has to be set before the request so that sucess tag 0
                                // can show "already latest" when no newer version exists.
                                isShowNoUpdate = true;
                                presenter.update();
                                break;
                        }
                        // Runs after every row's action; because the drawer is open while a row is
                        // clicked, this toggle closes it.
                        showDrawerLayout();
                    }
                });

            }
        };
        rvCehua.setLayoutManager(new SkLinearLayoutManager(this, 1, false));
        rvCehua.setAdapter(cehuaAdapter);
        rvCehua.setHasFixedSize(true);
        rvCehua.setNestedScrollingEnabled(false);
        // Width is two thirds of the default display width by integer math: for example, 1080 px
        // gives 1080 * 2 / 3 = 720 px.
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        //设置侧滑宽度
        ViewGroup.LayoutParams layoutParams = rvCehua.getLayoutParams();
        //为获取屏幕宽、高
        layoutParams.width = wm.getDefaultDisplay().getWidth() * 2 / 3;
        rvCehua.setLayoutParams(layoutParams);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The layout must be set before ButterKnife.bind, or the @BindView fields would find no
        // views.
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        // Kept in a field because onRestart reads isShowUpdateWindows from it.
        spUtils = SPUtils.init();
        presenter = new OtherPresenter(this);
        JPushHelpter.setting(this);

        // onCreate runs on the UI thread, and runOnUiThread runs the block at once when called on
        // that thread, so this block finishes before getCarCount is called.
        runOnUiThread(() -> {
            initApkLogo();
            String s = TimeUtil.getStringDateShort();
            // Stores today's short date string under "updata" whenever the stored value differs
            // from it.
            if (!BaseShare.getStringVlue("updata").equals(s)) {
                BaseShare.setStringVlue("updata", s);
            }
            initView();
            // Starts the startup chain; the answer arrives as sucess or error with tag 0.
            presenter.update();
        });
        // The cart count comes back as sucess tag 3 and sets the badge on the cart tab.
        presenter.getCarCount();
    }

    /**
     * Set by the update response; the download, install and onRestart paths read them later.
     */
    private int mNewVersion;
    private String mUrl;
    private boolean isRenew;

    private void initView() {
        // A limit of 5 with five pages keeps every page alive once it has been created.
        mVP.setOffscreenPageLimit(5);
        mVP.setAdapter(new FragmentAdapter(getSupportFragmentManager()));
        mAPSTS.setViewPager(mVP);
        // Page 0 gets the non-white status bar and every other page the white one; onResume
        // applies the same rule on return.
        mAPSTS.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    AppManager.setBarNoWhite(HomeActivity.this);
                } else {
                    AppManager.setBarWhite(HomeActivity.this);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        //首页跳过来的
        position = getIntent().getStringExtra("mine");
        if (null == position) {
            position = "0";
        }
        //底部tab切换
        switch (position) {
            case "2":
                mVP.setCurrentItem(1);
                BaseShare.setBooleanVlue("isSwitch", false);
                break;
            case "3":
                mVP.setCurrentItem(3);
                BaseShare.setBooleanVlue("isSwitch", false);
                break;
            case "4":
                mVP.setCurrentItem(3);
                BaseShare.setBooleanVlue("isSwitch", false);
                break;
            case "5":
                mVP.setCurrentItem(4);
                BaseShare.setBooleanVlue("isSwitch", false);
                break;
            default:
                mVP.setCurrentItem(0);
                break;
        }
        // initDate needs the bound drawer views and the presenter, both of which exist by this
        // point.
        initDate();
    }

    /**
     * Supplies the fragments, titles and icons the tab strip draws; all of its methods share the
     * VIEW_* indexes.
     */
    public class FragmentAdapter extends FragmentStatePagerAdapter implements AdvancedPagerSlidingTabStrip.IconTabProvider {
        public FragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Index check: out-of-range positions return null and never reach the switch.
            if (position < 0 || position >= VIEW_SIZE)
                return null;


            // Each case returns the cached fragment field, creating it on first request, so the
            // activity's fields and the pager always refer to the same instances.
            switch (position) {
                case VIEW_FIRST:
                    if (homeFragment == null) {
                        homeFragment = HomeFragment.instance();
                        // Tips known at creation time go in here; later changes are pushed by
                        // sucess tag 4.
                        homeFragment.setYhqTips(mYhqGqTips);
                    }
                    return homeFragment;
                case VIEW_SECOND:
                    if (classifyFragment == null) {
                        classifyFragment = ClassifyFragment.instance();
                    }
                    return classifyFragment;

                case VIEW_THIRD:
                    if (fragmentKsxd == null) {
                        fragmentKsxd = KsxdMainFragment.instance();
                    }
                    return fragmentKsxd;
                case VIEW_FOUR:
                    if (fragmentShopCart == null) {
                        fragmentShopCart = ShoppingCarFragment.instance();
                    }
                    return fragmentShopCart;
                case VIEW_FIVE:
                    if (fragmentMine == null) {
                        fragmentMine = MineFragment.instance();
                    }
                    return fragmentMine;
            }
            return null;
        }

        @Override
        public Rect getPageIconBounds(int position) {
            // Returns null, giving no custom icon bounds for any page.
            return null;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles use the same index check and case order as getItem.
            if (position < 0 || position >= VIEW_SIZE)
                return null;
            switch (position) {
                case VIEW_FIRST:
                    return "首页";
                case VIEW_SECOND:
                    return "分类";
                case VIEW_THIRD:
                    return "快速下单";
                case VIEW_FOUR:
                    return "购物车";
                case VIEW_FIVE:
                    return "我的";
            }
            return null;
        }

        @Override
        public int getCount() {
            return VIEW_SIZE;
        }

        @Override
        public Integer getPageIcon(int position) {
            // Out-of-range positions get 0 rather than a drawable id.
            if (position < 0 || position >= VIEW_SIZE) {
                return 0;
            }
            switch (position) {
                case VIEW_FIRST:
                    return R.drawable.ic_main_home_unselect1;
                case VIEW_SECOND:
                    return R.drawable.ic_main_fenlei_unselect;
                case VIEW_THIRD:
                    return R.drawable.ic_main_order_unselect1;
                case VIEW_FOUR:
                    return R.drawable.ic_main_shoppingcar_unselect1;
                case VIEW_FIVE:
                    return R.drawable.ic_main_mine_unselect1;
                default:
                    return 0;
            }
        }

        /**
         * Besides returning the selected icon, this writes isSwitch to shared preferences each
         * time it is asked: false for the home page and true for the other four.
         */
        @Override
        public Integer getPageSelectIcon(int position) {
            if (position < 0 || position >= VIEW_SIZE) {
                return 0;
            }
            switch (position) {
                case VIEW_FIRST:
                    BaseShare.setBooleanVlue("isSwitch", false);
                    return R.drawable.ic_main_home_select1;
                case VIEW_SECOND:
                    BaseShare.setBooleanVlue("isSwitch", true);
                    return R.drawable.ic_main_fenlei_select;
                case VIEW_THIRD:
                    BaseShare.setBooleanVlue("isSwitch", true);
                    return R.drawable.ic_main_order_select1;
                case VIEW_FOUR:
                    BaseShare.setBooleanVlue("isSwitch", true);
                    return R.drawable.ic_main_shoppingcar_select1;
                case VIEW_FIVE:
                    BaseShare.setBooleanVlue("isSwitch", true);
                    return R.drawable.ic_main_mine_select1;
                default:
                    return 0;
            }
        }
    }

    @Override
    @Subscribe
    public void onEvent(MsgEvent msgEvent) {

        // Handles four MsgEvent flags: closing the installer re-shows the update dialog with its
        // button enabled, a finished install dismisses it, FLAG_UPDATE toggles the drawer, and
        // FLAG_CAR_NUM sets the cart badge.
        if (msgEvent.flag == MsgEvent.FLAG_INSTALL_CLOSE) {
            if (upDataAppDialog != null && !upDataAppDialog.isShowing()) {
                upDataAppDialog.setBtnEnabled(true);
                upDataAppDialog.showWindow();
            }
        }
        if (msgEvent.flag == MsgEvent.FLAG_INSTALL_SUCESS) {
            if (upDataAppDialog != null && upDataAppDialog.isShowing()) {
                upDataAppDialog.dismiss();
            }
        }
        if (msgEvent.flag == MsgEvent.FLAG_UPDATE) {
            showDrawerLayout();
        }
        if (msgEvent.flag == MsgEvent.FLAG_CAR_NUM) {
            setShopCarCount(msgEvent.msg);
        }
    }

    /**
     * Cart badge on tab 3: an empty string or "0" hides the dot, and any other text such as "5" is
     * shown on it. A null count would throw on isEmpty.
     */
    public void setShopCarCount(String count) {
        if (count.isEmpty()) {
            mAPSTS.hideDot(3);
        } else {
            if (count.equals("0")) {
                mAPSTS.hideDot(3);
            } else {
                mAPSTS.showDot(3, count);
            }
        }
    }

    /**
     * When FunctionHelper.isInstallApk reports the package for mNewVersion is present, it is
     * installed if the file exists. Otherwise it is downloaded to apkpath + app name + version +
     * ".apk", for example app name plus 25 plus ".apk".
     */
    private void nextInstallOrDownload() {
        if (FunctionHelper.isInstallApk(mNewVersion)) {
            String downloadPath = FileUtils.filePath + FileUtils.apkpath + getResources().getString(R.string.app_name) + mNewVersion + ".apk";
            if (FileUtils.fileIsExists(FileUtils.apkpath + getResources().getString(R.string.app_name) + mNewVersion + ".apk")) {
                HttpHelper.installApk(new File(downloadPath));
            }
        } else {
            // Without storage permission, a dialog explains why it is needed. Choosing "allow"
            // (which == 1) requests it; when that call returns false, the download starts from
            // onRequestPermissionsResult instead.
            if (!PermissionUtil.hasPermissons(HomeActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                MessageDialog.create(this, "APP安装应用需要读写文件权限，拒绝后无法直接安装更新包", "允许", "拒绝", new MessageDialog.MessageClickListener() {
                    @Override
                    public void click(int which) {
                        if (which == 1) {
                            if (PermissionUtil.getExternalStoragePermissions(AppManager.activity, REQUEST_CODE_FILE)) {
                                // The button's text turns white before the download, which reports
                                // its progress through buttonProgressBar.
                                buttonProgressBar.setTextColor(getResources().getColor(R.color.white));
                                HttpHelper.setValue(mUrl,
                                        FileUtils.apkpath + getResources().getString(R.string.app_name) + mNewVersion + ".apk",
                                        buttonProgressBar)
                                        .downloadAPK();
                            }
                        } else {
                            ShowUtils.showToast("安装失败");
                        }
                    }
                }).show();
            } else {
                buttonProgressBar.setTextColor(getResources().getColor(R.color.white));
                HttpHelper.setValue(mUrl,
                        FileUtils.apkpath + getResources().getString(R.string.app_name) + mNewVersion + ".apk",
                        buttonProgressBar)
                        .downloadAPK();
            }
        }
    }

    //滑动菜单
    private void showDrawerLayout() {
        // Toggles the left drawer: opens it if closed, otherwise closes it.
        if (!drawerlayout.isDrawerOpen(Gravity.LEFT)) {
            drawerlayout.openDrawer(Gravity.LEFT);
        } else {
            drawerlayout.closeDrawer(Gravity.LEFT);
        }
    }

    private SPUtils spUtils;

    /**
     * start and stop are TagView hooks that do nothing here.
     */
    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    /**
     * Advert target fields, set from the tag 1 response and read when the advert image is clicked.
     */
    private String mSkipUrl;
    private String mId;
    private String mName;
    private int mType;

    /**
     * Failures do not stop the startup chain: a failed update check (tag 0) still requests the
     * advert, and a failed advert (tag 1) still requests coupons. The error is always shown as a
     * toast.
     */
    @Override
    public void error(int tag, String error) {
        if (tag == 0) {
            presenter.getAdvertise();
        }
        if (tag == 1) {
            presenter.getXfCoupon();
        }
        ShowUtils.showToast(error);
    }

    @Override
    public void sucess(int tag, JSONObject jobj) throws JSONException {
        if (tag == 0) {//检查更新
            // getJSONObject and getInt throw JSONException when a key is missing, which ends this
            // call before the dialog or advert step.
            JSONObject obj = jobj.getJSONObject("obj");
            mNewVersion = obj.getInt("Version_No");
            mUrl = obj.getString("DownloaUrl");
            String content = obj.getString("Description");
            boolean isForce = obj.getInt("To_update") == 1;

            // An update exists only when the installed version code is lower than the server's:
            // for example, installed 24 and server 25 gives isRenew true.
            boolean isupdate = AppValue.getVerSionCode() < mNewVersion;
            if (isupdate) {
                isRenew = true;
            } else {
                isRenew = false;
            }
            if (isRenew) {
                // A new dialog is built on every check. Its confirm callback stores the dialog's
                // progress button for the download and permission paths before continuing.
                upDataAppDialog = new UpDataAppDialog(this);
                upDataAppDialog.setMessage(content).setYesOnclickListener(buttonProgressBar -> {
                    this.buttonProgressBar = buttonProgressBar;
                    nextInstallOrDownload();
                });
                // The label reads "install" when the package is already present and "update" when
                // it must be downloaded first.
                if (FunctionHelper.isInstallApk(mNewVersion)) {
                    upDataAppDialog.setCurrentText("安装");
                } else {
                    upDataAppDialog.setCurrentText("更新");
                }
                // A To_update value of 1 makes the dialog one the user cannot close.
                upDataAppDialog.isNoClose(isForce);
                upDataAppDialog.showWindow();
                // The advert is requested only after the update dialog is dismissed, and the
                // window brightness is restored first.
                upDataAppDialog.setOnDismissListener(dialog -> {
                    MWindowManager.init(AppManager.activity).lighton();
                    presenter.getAdvertise();
                });
            } else {
                // With no newer version the chain goes straight to the advert.
                presenter.getAdvertise();
                if (isShowNoUpdate) {
                    ShowUtils.showToast("已是最新版本");
                }
            }
        }
        if (tag == 1) {//广告
            // Only the first list item is shown; its image URL is webUrl followed by icon_url, and
            // an empty list skips straight to the coupon request.
            JSONArray list = jobj.getJSONArray("list");
            if (list.length() > 0) {
                String urlWeb = jobj.optString("webUrl");
                JSONObject data = list.getJSONObject(0);
                mSkipUrl = data.optString("SkipLink").trim();
                mId = data.optString("link_url");
                // The "name" field is read as an int type code, with -1 when it is absent, and
                // passed to adverToNext.
                mType = data.optInt("name", -1);
                mName = data.optString("title");
                mAdvertDialog = new ShowAdvertisementDialog(this);
                mAdvertDialog.setImgUrl(urlWeb + data.optString("icon_url"));
                mAdvertDialog.setClickListener(view -> {
                    MessageIntentUtils.adverToNext(this, mType, mSkipUrl, mName, mId);
                    mAdvertDialog.dismiss();
                });
                mAdvertDialog.show();
                // Dismissing the advert, whether by clicking it or closing it, restores brightness
                // and requests coupons next.
                mAdvertDialog.setOnDismissListener(dialog -> {
                    MWindowManager.init(AppManager.activity).lighton();
                    presenter.getXfCoupon();
                });
            } else {//请求优惠券
                presenter.getXfCoupon();
            }
        }
        if (tag == 3) {//购物车数量
            // optInt gives 0 for a missing "num", which hides the badge.
            setShopCarCount(String.valueOf(jobj.optInt("num")));
        }
        if (tag == 4) {//优惠券
            // A positive "res" count opens a prompt, and "view" (which == 1) opens the coupon
            // list.
            int al = jobj.optInt("res");
            if (al > 0) {
                MessageDialog.create(this, "您有" + al + "张优惠券，是否查看", "查看", "关闭", which -> {

                    if (which == 1) {
                        startActivity(new Intent(this, MyCouponActivity.class));
                    }
                }).show();
            }
            // The tips are stored for a later getItem and also pushed at once if the home fragment
            // already exists.
            mYhqGqTips = jobj.optString("tips");
            if(homeFragment!=null)
                homeFragment.setYhqTips(mYhqGqTips);
        }
        // Rebuilds the shared ExampleApplicatio.ZHQ_RES_DATA map from scratch as name → title
        // pairs; clearing first drops keys that are no longer in the list.
        if (tag == 2) {
            ExampleApplicatio.ZHQ_RES_DATA.clear();
            JSONArray jsonArray = jobj.getJSONArray("list");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                ExampleApplicatio.ZHQ_RES_DATA.put(object.optString("name"), object.optString("title"));
            }
        }
    }

    /**
     * Messages containing 网络 or 链接 are ignored. Any other error resets the stored "id" to "0" and
     * offers to log in again, which also finishes this activity.
     */
    @Override
    public void error(String error) {
        if (error.contains("网络") || error.contains("链接")) {
        } else {
            BaseShare.setStringVlue("id", "0");
            MessageDialog.create(this, "账户登陆失败：" + error, "重新登陆", "关闭", which -> {
                if (which == 1) {
                    startActivity(new Intent(this, com.sc.yichuan.view.main.v2.LogInActivity.class));
                    finish();
                }
            }).show();
        }
    }

    private ButtonProgressBar buttonProgressBar;
    /**
     * Request code passed to the storage-permission request in nextInstallOrDownload.
     */
    private int REQUEST_CODE_FILE = 101;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // On any grant, the download starts only if an update is pending and a progress button was
        // captured from the dialog; requestCode is not checked. A denial does nothing.
        PermissionUtil.onRequestPermissionsResult(requestCode, permissions, grantResults, new PermissionUtil.OnRequestPermissionsResultCallbacks() {
            @Override
            public void onPermissionsGranted(int requestCode, List<String> perms, boolean isAllGranted) {
                ShowUtils.showToast("已同意权限");
                if (isRenew && buttonProgressBar != null) {
                    buttonProgressBar.setTextColor(getResources().getColor(R.color.white));
                    HttpHelper.setValue(mUrl,
                            FileUtils.apkpath + getResources().getString(R.string.app_name) + mNewVersion + ".apk",
                            buttonProgressBar)
                            .downloadAPK();
                }
            }

            @Override
            public void onPermissionsDenied(int requestCode, List<String> perms, boolean isAllDenied) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 110 carries a scan result, whose "result" text is used as both the search
        // value and the title of the goods query screen.
        if (requestCode == 110) { //接收扫码成功的返回值
            if (null != data) {

                startActivity(new Intent(context, InquireGoodsActivity.class)
                        .putExtra("spvar", data.getStringExtra("result"))
                        .putExtra("title", data.getStringExtra("result")));
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Only runs while an update is pending and the update window setting is on. If
        // AppManager.isInstall is set the dialog is dismissed; otherwise it is relabeled and shown
        // again with its button enabled.
        if (!isRenew) {
            return;
        }
        if (upDataAppDialog != null && spUtils.isShowUpdateWindows()) {
            if (AppManager.isInstall) {
                upDataAppDialog.dismiss();
            } else {
                if (FunctionHelper.isInstallApk(mNewVersion)) {
                    upDataAppDialog.setCurrentText("安装");
                } else {
                    upDataAppDialog.setCurrentText("更新");
                }
                upDataAppDialog.setBtnEnabled(true);
                upDataAppDialog.showWindow();
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Refreshes the cache size label on row 3 each time the screen resumes; any exception
            // is printed and ignored.
            cehuaList.set(3, new MallBean(R.drawable.ic_delete_white_24dp, "清理缓存(" + CacheUtil.getTotalCacheSize(activity) + ")"));
            cehuaAdapter.notifyItemChanged(3);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Applies the same status bar rule as onPageSelected to whichever page is current.
        if (mVP != null) {
            ShowUtils.showLog(mVP.getCurrentItem() + "");
            if (mVP.getCurrentItem() == 0) {
                AppManager.setBarNoWhite(this);
            } else {
                AppManager.setBarWhite(this);
            }
        }
    }

    private UpDataAppDialog upDataAppDialog;


    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back on the home page asks whether to exit, and confirming finishes every activity; back
        // on any other page returns to page 0. The method always returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mVP.getCurrentItem() == 0) {
                MessageDialog.create(this, "是否退出\u2000" + AppValue.getAppName(), "退出", "取消", new MessageDialog.MessageClickListener() {
                    @Override
                    public void click(int which) {
                        if (which == 1) {
                            ActivityManager.finishAllActivity();
                        }
                    }
                }).show();
            } else {
                mVP.setCurrentItem(0);
            }
        }
        return false;
    }

}
