/*
 * Runs a flash-sale screen with two sessions. It asks DiscountPresenter for the session list,
 * builds two FlashSaleFragment pages in a ViewPager, and counts down to each session's start or
 * end from the server's time. getData parses the reply and sets the counters through initTime. On
 * each tick, onResultTime steps them with computeTime and computeTime2, and loads the data again
 * when a countdown reaches zero. Pull-to-refresh and load-more are passed to the visible page,
 * whose result comes back as MsgEvent flags that close the refresh layout.
 */
package com.sc.yichuan.view.promotion.v3;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.bean.FragmentEntity;
import com.sc.yichuan.fragment.v3.FlashSaleFragment;
import com.sc.yichuan.helper.ColorHelper;
import com.sc.yichuan.helper.XmlDrawableHelper;
import com.sc.yichuan.internet.iview.DiscountView;
import com.sc.yichuan.internet.presenter.DiscountPresenter;
import com.sc.yichuan.receiver.MsgEvent;
import com.sc.yichuan.view.utils.OnTimeResultListener;
import com.sc.yichuan.view.utils.TimerUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.manager.AppManager;
import zzsk.com.basic_module.utils.ShowUtils;
import zzsk.com.basic_module.utils.SmartRefreshUtils;
import zzsk.com.basic_module.utils.TextViewUtils;
import zzsk.com.basic_module.utils.TimeUtil;
import zzsk.com.basic_module.utils.image.GlideUtils;
import zzsk.com.basic_module.utils.share_preference.ZhqSPUtils;
import zzsk.com.basic_module.view.MultiStateView;
import zzsk.com.basic_module.view.image_dialog.Config;
import zzsk.com.basic_module.view.scroll.HomeNestScrollView;
import zzsk.com.basic_module.view.scroll.ScrollViewPager;

public class FlashSaleActivity extends BaseActivity implements DiscountView, OnTimeResultListener, NestedScrollView.OnScrollChangeListener, ViewPager.OnPageChangeListener {

    @BindView(R.id.tv_msv)
    TextView tvMsv;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_minu)
    TextView tvMinu;
    @BindView(R.id.tv_second)
    TextView tvSecond;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.svp_sale)
    ScrollViewPager svpSale;
    @BindView(R.id.msv_hd)
    MultiStateView msvHd;
    @BindView(R.id.ll_now)
    LinearLayout llNow;
    @BindView(R.id.ll_next)
    LinearLayout llNext;
    @BindView(R.id.ll_tab_1)
    LinearLayout llTab1;
    @BindView(R.id.nsl_xsqg)
    HomeNestScrollView nslXsqg;
    @BindView(R.id.ll_tab_2)
    LinearLayout llTab2;
    @BindView(R.id.srl_xsqg)
    SmartRefreshLayout srlXsqg;
    @BindView(R.id.abl_toll)
    AppBarLayout ablToll;
    @BindView(R.id.iv_banner)
    ImageView ivBanner;
    @BindView(R.id.ll_color)
    LinearLayout llColor;
    @BindView(R.id.ll_tab)
    LinearLayout llTab;
    @BindView(R.id.view_place)
    View viewPlace;
    /**
     * Sends the "DQG" list request; its reply comes back through getData or error.
     */
    private DiscountPresenter presenter;
    /**
     * Holds the two session pages, index 0 for the first session and 1 for the second; it is
     * rebuilt on every getData and read by the pager adapter and the refresh handlers.
     */
    private ArrayList<FragmentEntity> fList = new ArrayList<>();
    private TimerUtils timerUtils;

    /**
     * Time left for the first session, split into days, hours, minutes and seconds; each is -1
     * until initTime sees a positive gap.
     */
    private long mDay1 = -1, mHour1 = -1, mMin1 = -1, mSecond1 = -1;
    /**
     * Time left for the second session, shown in tvNext; each is -1 until initTime sees a positive
     * gap.
     */
    private long mDay2 = -1, mHour2 = -1, mMin2 = -1, mSecond2 = -1;

    /**
     * mPosition is the selected page that refresh and load-more go to; mScrollY is the last scroll
     * offset, checked when the page changes.
     */
    private int mPosition = 0, mScrollY = 0;
    private boolean isFirtScroll = true;
    /**
     * Measured banner height in pixels, the scroll offset at which the tab strip is pinned; it is
     * -1 before the first layout pass, so until then every offset counts as past the banner.
     */
    private int mHeight = -1;

    /**
     * Label prefix for the second countdown; empty means there is no second session to count,
     * which also stops its part of each tick.
     */
    private String mDate2Msg = "";

    /**
     * Set once the first countdown has reached zero and a reload was asked for. Cleared when a new
     * positive gap is set for the first session.
     */
    private boolean mReload1 = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flash_sale_v3);
        ButterKnife.bind(this);
        SmartRefreshUtils.installWhite();
        // Paints the app bar with a gradient from the stored theme color to a brighter shade of
        // the same color.
        ablToll.setBackground(XmlDrawableHelper.getGradientDrawable(Color.parseColor(ZhqSPUtils.getXshqgColor()), ColorHelper.getBrighterColor(Color.parseColor(ZhqSPUtils.getXshqgColor()))));
        String banner = ZhqSPUtils.getXshqgBanner();
        // With no banner URL, the image is removed from layout, so it measures 0 and the tab strip
        // pins at once.
        if (!banner.isEmpty()) {
            GlideUtils.setImage(banner, ivBanner);
        } else
            ivBanner.setVisibility(View.GONE);
        llColor.setBackgroundColor(Color.parseColor(ZhqSPUtils.getXshqgColor()));
        llTab.setBackgroundColor(Color.parseColor(ZhqSPUtils.getXshqgColor()));
        nslXsqg.setOnScrollChangeListener(this);
        svpSale.addOnPageChangeListener(this);
        srlXsqg.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // There are no pages before the first successful load, so there is nothing to load
                // more into.
                if (fList.size() == 0)
                    return;
                // Clears any earlier no-more-data state before the page fetches its next batch.
                srlXsqg.setNoMoreData(false);
                FlashSaleFragment flashSaleFragment = (FlashSaleFragment) fList.get(mPosition).getFragment();
                flashSaleFragment.loadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // With no pages yet, a pull asks the presenter for the whole list again instead of
                // asking a page to refresh.
                if (fList.size() == 0) {
                    presenter.getData("DQG", false, 1, 20);
                    return;
                }
                FlashSaleFragment flashSaleFragment = (FlashSaleFragment) fList.get(mPosition).getFragment();
                flashSaleFragment.refresh();
            }
        });
        llTab.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes this run once, after the first layout, when
                // measured heights are valid.
                llTab.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mHeight = ivBanner.getMeasuredHeight();
                // Minimum pager height = screen height − app bar − tab strip − banner + system
                // bar; for example 1920 − 200 − 120 − 400 + 60 = 1260 px.
                int mHeight2 = Config.EXACT_SCREEN_HEIGHT - ablToll.getMeasuredHeight() - llTab.getMeasuredHeight() - mHeight + AppManager.getAndroidBarHeight(FlashSaleActivity.this);
                svpSale.setMinHeight(mHeight2);
            }
        });
        setToolBar("限时抢购");
        timerUtils = new TimerUtils();
        presenter = new DiscountPresenter(this);
        presenter.getData("DQG", false, 1, 20);

    }

    @Subscribe
    public void onEventBus(MsgEvent msgEvent) {
        // The bound views are null after unbinding, so late events are dropped.
        if (srlXsqg == null)
            return;
        switch (msgEvent.flag) {
            case 12:
                // Flags 12, 13 and 14 carry "Y" or something else: finish refresh with success,
                // finish load-more with success, or set the no-more-data state.
                srlXsqg.finishRefresh(msgEvent.msg.equalsIgnoreCase("Y"));
                break;
            case 13:
                srlXsqg.finishLoadMore(msgEvent.msg.equalsIgnoreCase("Y"));
                break;
            case 14:
                srlXsqg.setNoMoreData(msgEvent.msg.equalsIgnoreCase("Y"));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so that no tick touches views after the screen is gone.
        timerUtils.TimerDestory();
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void getData(JSONObject jo) throws JSONException {
        // The pages are replaced on every reply, so a reload starts again with two fresh fragments
        // whatever the list length.
        if (fList.size() != 0)
            fList.clear();
        fList.add(new FragmentEntity(FlashSaleFragment.instance(), ""));
        fList.add(new FragmentEntity(FlashSaleFragment.instance(), ""));
        JSONArray array = jo.getJSONArray("list");
        // Slashes in the server date become dashes to match the "yyyy-MM-dd HH:mm:ss" pattern used
        // in initTime.
        String sysDate = jo.optString("date").replaceAll("/", "-");
        for (int i = 0; i < array.length(); i++) {
            JSONObject js = array.getJSONObject(i);
            String beginTime = js.optString("StartDate");
            String endTime = js.optString("EndDat");
            // The first session drives the large countdown. When isDateOneBigger reports the
            // server time past StartDate, the session is running and counts to its end; otherwise
            // it counts to its start.
            if (i == 0) {
                msvHd.showContent();
                if (TimeUtil.isDateOneBigger(sysDate, beginTime)) {
                    tvMsv.setText("距结束");
                    ((FlashSaleFragment) fList.get(0).getFragment()).setStartQg(true);
                    initTime(endTime, sysDate, true);
                } else {
                    tvMsv.setText("距开始");
                    ((FlashSaleFragment) fList.get(0).getFragment()).setStartQg(false);
                    initTime(beginTime, sysDate, true);
                }
            }
            // The second session only sets the tvNext prefix and the second counters; any later
            // entries are ignored.
            if (i == 1) {
                if (TimeUtil.isDateOneBigger(sysDate, beginTime)) {
                    mDate2Msg = "距结束：";
                    ((FlashSaleFragment) fList.get(1).getFragment()).setStartQg(true);
                    initTime(endTime, sysDate, false);
                } else {
                    mDate2Msg = "距开始：";
                    ((FlashSaleFragment) fList.get(1).getFragment()).setStartQg(false);
                    initTime(beginTime, sysDate, false);
                }
            }

        }
        // The empty state depends only on the list length; a non-empty list still gets two pages.
        if (array.length() == 0)
            msvHd.showEmpaty(R.mipmap.ic_no_value, "近期暂无抢购，请继续关注！");
        else
            msvHd.showContent();


        //保留全部页面,才可以保证右滑一页的时候,另外一页一直在内存里面
        svpSale.setOffscreenPageLimit(fList.size());
        // A new adapter is built over the rebuilt fList, and the first session is shown.
        svpSale.setAdapter(new TabPagerAdapter(getSupportFragmentManager()));
        svpSale.setCurrentItem(0);
        srlXsqg.finishRefresh();
    }

    @Override
    public void setDjdl(JSONObject jo) {

    }

    @Override
    public void getDjdl(JSONObject jo) {

    }

    @Override
    public void error(String errorMsg) {
        // Ends a pending pull-to-refresh as failed and shows the message.
        srlXsqg.finishRefresh(false);
        ShowUtils.showToast(errorMsg);
    }

    /**
     * Computes the gap from sysDate to the target time in beginTime and writes it to the first
     * counters if isToday, otherwise to the second. A zero or negative gap leaves the counters as
     * they were. A parse failure is only logged and returns before the timer is started.
     */
    private void initTime(String beginTime, String sysDate, boolean isToday) {
        SimpleDateFormat simpleFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        try {
            Date beginDate = simpleFormatter.parse(beginTime);
            Date endDate = simpleFormatter.parse(sysDate);
            long ms = 0;
            if (beginDate != null && endDate != null) {
                ms = beginDate.getTime() - endDate.getTime();
            }
            if (ms > 0) {
                if (!isToday) {
                    // Example: ms = 90061000 gives 25 whole hours, so day = 25 / 24 = 1 and hour =
                    // 25 % 24 = 1. The minutes come from 90061000 − 25·3600000 = 61000, so 1
                    // minute, and seconds = 90061 % 60 = 1.
                    mDay2 = ms / (1000 * 60 * 60) / 24;
                    mHour2 = ms / (1000 * 60 * 60) % 24;
                    mMin2 = (ms - ms / (1000 * 60 * 60) * 1000 * 60 * 60) / (1000 * 60);
                    mSecond2 = ms / 1000 % 60;
                } else {
                    // A fresh positive gap for the first session allows one reload again when it
                    // next reaches zero.
                    mReload1 = false;
                    mDay1 = ms / (1000 * 60 * 60) / 24;
                    mHour1 = ms / (1000 * 60 * 60) % 24;
                    mMin1 = (ms - ms / (1000 * 60 * 60) * 1000 * 60 * 60) / (1000 * 60);
                    mSecond1 = ms / 1000 % 60;
                }
            }
            // Registers this activity as the tick listener; getData can call this once per
            // session.
            timerUtils.startTiming(this);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResultTime() {
        // Runs on every timer tick. The zero test for the first countdown checks only hours,
        // minutes and seconds. At zero, mReload1 allows a single reload until initTime clears it.
        if (mHour1 == 0 && mMin1 == 0 && mSecond1 == 0) {
            if (!mReload1) {
                mReload1 = true;
                presenter.getData("DQG", false, 1, 20);
            }
        } else {
            computeTime();
            tvDay.setText(TextViewUtils.dateAddZero(mDay1));
            tvHour.setText(TextViewUtils.dateAddZero(mHour1));
            tvMinu.setText(TextViewUtils.dateAddZero(mMin1));
            tvSecond.setText(TextViewUtils.dateAddZero(mSecond1));
        }
        // The second countdown runs only while it has a label. When it reaches zero, the label is
        // cleared before the reload, so the reload is asked for only once.
        if (!mDate2Msg.isEmpty()) {
            if (mHour2 == 0 && mMin2 == 0 && mSecond2 == 0) {
                mDate2Msg = "";
                presenter.getData("DQG", false, 1, 20);
            } else {
                computeTime2();
                // The format is prefix, then days followed by "天", then hh:mm:ss, each padded by
                // dateAddZero.
                String behindMsg = mDate2Msg + TextViewUtils.dateAddZero(mDay2) + "天" + TextViewUtils.dateAddZero(mHour2) + ":" + TextViewUtils.dateAddZero(mMin2) + ":" + TextViewUtils.dateAddZero(mSecond2);
                tvNext.setText(behindMsg);
            }
        }

        // The timer stops once the first countdown and any shown second countdown show zero hours,
        // minutes and seconds.
        if ((mDate2Msg.isEmpty() || mHour2 == 0 && mMin2 == 0 && mSecond2 == 0) && mHour1 == 0 && mMin1 == 0 && mSecond1 == 0) {
            timerUtils.removeStart();
        }
    }

    /**
     * Takes one second off with borrowing. For example, 0 h 1 m 0 s becomes 0 h 0 m 59 s. A borrow
     * past hour 0 only lowers the day.
     */
    private void computeTime() {
        mSecond1--;
        if (mSecond1 < 0) {
            mMin1--;
            if (mMin1 < 0) {
                mHour1 = mHour1 - 1;
                if (mHour1 < 0) {
                    mDay1--;
                } else {
                    mMin1 = 59;
                    mSecond1 = 59;
                }
            } else {
                mSecond1 = 59;
            }
        }
    }

    /**
     * Works the same as computeTime, on the second session's counters.
     */
    private void computeTime2() {
        mSecond2--;
        if (mSecond2 < 0) {
            mMin2--;
            if (mMin2 < 0) {
                mHour2 = mHour2 - 1;
                if (mHour2 < 0) {
                    mDay2--;
                } else {
                    mMin2 = 59;
                    mSecond2 = 59;
                }
            } else {
                mSecond2 = 59;
            }
        }
    }

    /**
     * Swaps the highlighted drawable between the two session buttons and moves the pager to page 0
     * or 1 to match.
     */
    @OnClick({R.id.ll_now, R.id.ll_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_now:
                llNow.setBackgroundResource(R.drawable.dra_kx_gray_f1f1f1_radio_2);
                llNext.setBackgroundResource(R.drawable.dra_sx_gray_e0e0e0_radio_2);
                svpSale.setCurrentItem(0);
                break;
            case R.id.ll_next:
                llNext.setBackgroundResource(R.drawable.dra_kx_gray_f1f1f1_radio_2);
                llNow.setBackgroundResource(R.drawable.dra_sx_gray_e0e0e0_radio_2);
                svpSale.setCurrentItem(1);
                break;
        }
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // 获取和插入过渡头view
        mScrollY = scrollY;
        // Once the banner has scrolled out of view, the tab strip moves from the in-content slot
        // llTab1 to the pinned slot llTab2. The parent check keeps each move from running twice.
        // viewPlace stays INVISIBLE, keeping its space, while the strip is pinned.
        if (scrollY >= mHeight && llTab.getParent() == llTab1) {
            llTab1.removeView(llTab);
            llTab2.addView(llTab);
            viewPlace.setVisibility(View.INVISIBLE);
            // Applies the current offset again after the content has changed.
            nslXsqg.scrollTo(scrollX, scrollY);
            nslXsqg.smoothScrollTo(scrollX, scrollY);
        } else if (scrollY < mHeight && llTab.getParent() == llTab2) {
            llTab2.removeView(llTab);
            // Index 1 puts the strip back as the second child of llTab1, where it sits in the
            // scrolling content.
            llTab1.addView(llTab, 1);
            viewPlace.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Later refresh and load-more calls go to this page.
        mPosition = position;
        // If the strip is pinned, the view scrolls back to the banner edge, so the new page starts
        // just below the pinned tabs.
        if (mScrollY >= mHeight) {
            nslXsqg.scrollTo(0, mHeight);
            nslXsqg.smoothScrollTo(0, mHeight);
        }
        //第一次滚动, 获取高度, 初始化svpSale最小高度 超出ScrollView的高度+TAB的高度
        if (isFirtScroll) {
            // Uses the same formula as the layout listener in onCreate.
            int mHeight2 = Config.EXACT_SCREEN_HEIGHT - ablToll.getMeasuredHeight() - llTab.getMeasuredHeight() - mHeight + AppManager.getAndroidBarHeight(FlashSaleActivity.this);
            svpSale.setMinHeight(mHeight2);
            isFirtScroll = false;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Serves the pages straight from fList, so getCount and the page order follow the latest
     * getData.
     */
    public class TabPagerAdapter extends FragmentStatePagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Stores the page index in the stored fragment's arguments before the pager takes it.
            Fragment f = fList.get(position).getFragment();
            Bundle args = new Bundle();
            args.putInt("position", position);
            f.setArguments(args);
            return f;
        }

        @Override
        public int getCount() {
            return fList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return fList.get(position).getName();
        }
    }
}
