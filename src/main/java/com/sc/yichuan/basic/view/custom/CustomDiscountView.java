/*
 * Shows a tabbed list of timed special-offer sessions, with a countdown for the selected one.
 * setData rebuilds the tabs from the sessions and picks the running session (state "2"), or else
 * the first. initTimeState then copies that session's goods into the list the adapter draws, sets
 * isStartQG and starts the countdown through getTime. The countdown lives in
 * mDay/mHour/mMin/mSecond and mStartCalendar, which onResultTime moves by one second on each timer
 * callback. Reaching zero, or finding the target time already past, asks the current
 * DiscountActivity to refresh; buy buttons open a bottom popup through showPopuWindow.
 */
package com.sc.yichuan.basic.view.custom;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.view.popuwindow.BottomPopuWindowUtils;
import com.sc.yichuan.bean.CustomBean;
import com.sc.yichuan.bean.goods.GoodsBean;
import com.sc.yichuan.view.goods.v2.GoodsDetailsActivity;
import com.sc.yichuan.view.promotion.DiscountActivity;
import com.sc.yichuan.view.utils.OnTimeResultListener;
import com.sc.yichuan.view.utils.TimerUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;
import zzsk.com.basic_module.adapter.SkLinearLayoutManager;
import zzsk.com.basic_module.interfaces.IDialogDissMissListener;
import zzsk.com.basic_module.manager.AppManager;
import zzsk.com.basic_module.utils.DecimalUtil;
import zzsk.com.basic_module.utils.MWindowManager;
import zzsk.com.basic_module.utils.ShowUtils;
import zzsk.com.basic_module.utils.SymbolHelp;
import zzsk.com.basic_module.utils.image.GlideUtils;
import zzsk.com.basic_module.utils.share_preference.SPUtils;
import zzsk.com.basic_module.view.progress.DiscountProgressView;

/**
 * 自定义特价view
 */

public class CustomDiscountView extends RelativeLayout implements OnTimeResultListener, TabLayout.OnTabSelectedListener {
    /**
     * Whether the selected session is running. The adapter reads it on every bind to show the sale
     * progress and choose the button text, so a change only appears after notifyDataSetChanged.
     */
    private boolean isStartQG = false;
    private TabLayout tabLayout;
    private Context context;
    /**
     * All sessions passed to setData; tab positions index into this list.
     */
    private List<CustomBean> mList = new ArrayList<>();
    private RecyclerView recyclerView;
    private LinearLayout lvTime;
    private TextView tv1;
    private TextView tvTime;
    /**
     * Session whose goods and countdown are shown; null until setData or a tab pick sets it.
     */
    private CustomBean mSelectBean;
    /**
     * The adapter's own backing list. initTimeState clears and refills it rather than replacing
     * the reference, so the adapter keeps seeing the current contents.
     */
    private List<CustomBean> list;
    private TimerUtils timerUtils;
    /**
     * Remaining countdown split into units; getTime fills them and computeTime steps them down.
     */
    private long mDay = 0;
    private long mHour = 0;
    private long mMin = 0;
    private long mSecond = 0;
    /**
     * Reference "now" for the countdown. setData sets it from the first session's time, each tick
     * moves it forward one second, and getTime measures the target against it. The device clock is
     * used only when setData never receives a session.
     */
    private Calendar mStartCalendar;

    /**
     * Parses the sessions' current-time strings, which use slashes; start and end times go through
     * dfEnd instead.
     */
    private DateFormat dfStart;
    //结束时间，该实例中是yyyy-MM-dd HH:mm:ss格式
    private DateFormat dfEnd;
    private BottomPopuWindowUtils bottomPopuWindowUtils;

    private PerfectAdapter adapter;

    public CustomDiscountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.custom_promotion, this);
        tabLayout = (TabLayout) findViewById(R.id.anchor_tagContainer);
        recyclerView = (RecyclerView) findViewById(R.id.recycleview);
        lvTime = (LinearLayout) findViewById(R.id.lvTime);
        tv1 = (TextView) findViewById(R.id.tv1);
        tvTime = (TextView) findViewById(R.id.tv2);
        list = new ArrayList<>();
        timerUtils = new TimerUtils();
        mStartCalendar = Calendar.getInstance();
        dfEnd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        dfStart = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        // Binds one goods row of the selected session. Each bind reads the login state and
        // isStartQG again, so refreshing after a login or a session change redraws buttons and
        // prices.
        adapter = new PerfectAdapter(AppManager.activity, R.layout.item_discount_goods, list) {
            @Override
            public void setData(final PerfectViewholder viewholder, Object o) {
                final CustomBean item = (CustomBean) o;
                GlideUtils.setImage(item.getImage_url(), (ImageView) viewholder.getView(R.id.adapter_explosive_img), false);
                viewholder.setText(R.id.tvName, item.getName());
                String text = "";
                text += "规格：" + item.getSpace() + "\n";
                text += "厂家：" + item.getPlace() + "\n";
                // The old expiry text is shown when it is present; an empty one falls back to the
                // current expiry.
                String xiaoqi = item.getOldxiaoqi();
                if (xiaoqi.isEmpty()) {
                    xiaoqi = item.getXiaoqi();
                }
                text += "有效期：" + xiaoqi + "\n";
                text += "活动数量：" + item.getMaxNum() + "\n";
                text += "限购数量：" + item.getXg() + "\n";
                if (Double.parseDouble(item.getXg()) >= Double.parseDouble(item.getStock())) {
                    text += "库存:" + item.getStock();
                } else {
                    text += "库存:" + item.getStock();
                }
                viewholder.setText(R.id.tvMessage, text);
                // The sold-out label tv_sq shows only when the stock parses to zero or less.
                if (Double.parseDouble(item.getStock()) > 0.0) {
                    viewholder.getView(R.id.tv_sq).setVisibility(GONE);
                } else {
                    viewholder.getView(R.id.tv_sq).setVisibility(VISIBLE);
                }
                TextView yPrice = (TextView) viewholder.getView(R.id.tvYPrice);
                // Logged-in users see the offer price and the original price with a
                // strike-through; for others only the members-only button text is set here.
                if (SPUtils.init().isLogin()) {
                    viewholder.setText(R.id.tvGo, "立即抢购");
                    viewholder.setText(R.id.tvPrice, "特惠价：" + item.getPrice());
                    yPrice.setText(SymbolHelp.rmb + item.getYprice());
                    yPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    viewholder.setText(R.id.tvGo, "会员可见");
                }
                final DiscountProgressView spv = (DiscountProgressView) viewholder.getView(R.id.spv);
                // The progress bar is given maxNum as the total and nowNum as the current count.
                spv.setTotalAndCurrentCount(item.getMaxNum(), item.getNowNum());
                viewholder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AppManager.activity.startActivity(new Intent(AppManager.activity, GoodsDetailsActivity.class)
                                .putExtra("articleid", item.getId()));
                    }
                });
                // This block runs after the login branch and only replaces the button text when the
                // user is logged in.
                if (isStartQG) {
                    spv.setVisibility(VISIBLE);
                    if (SPUtils.init().isLogin()) viewholder.setText(R.id.tvGo, "立即抢购");
                } else {
                    spv.setVisibility(GONE);
                    if (SPUtils.init().isLogin()) viewholder.setText(R.id.tvGo, "等待抢购");
                }
                // Buying does nothing when logged out. Otherwise the row is copied into a
                // GoodsBean for the popup, with empty strings for the fields the row lacks,
                // including aut. Because of that, showPopuWindow's N and X checks do not stop it
                // and only the stock check can.
                viewholder.getView(R.id.tvGo).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!SPUtils.init().isLogin()) {
                            return;
                        }
                        GoodsBean bean = new GoodsBean();
                        bean.setGoodsName(item.getGoodsName());
                        bean.setArticleId(item.getId());
                        bean.setPlace(item.getPlace());
                        bean.setSpace(item.getSpace());
                        bean.setApproval("");
                        bean.setsImage(item.getImage_url());
                        bean.setMediumPack(item.getMin_Package());
                        bean.setShowZbz(item.getMin_Package());
                        bean.setPack(item.getBig_Package());
                        bean.setXiaoQi(item.getXiaoqi());
                        bean.setStock(item.getStock());
                        bean.setLimit(item.getXg());
                        bean.setAut("");
                        bean.setPrice(DecimalUtil.quLing(item.getPrice()));
                        bean.setCxType("");
                        bean.setFabh("");
                        bean.setInventory("");
                        bean.setEntid("");
                        bean.setEntname("");
                        bean.setDw("");
                        showPopuWindow(bean);
                    }
                });
            }
        };
        recyclerView.setLayoutManager(new SkLinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
    }

    /**
     * 倒计时减少一秒
     */
    private void computeTime() {
        mSecond--;
        if (mSecond < 0) {
            mMin--;
            mSecond = 59;
            if (mMin < 0) {
                mMin = 59;
                mHour--;
                if (mHour < 0) {
                    mHour = 23;
                    mDay--;
                }
            }
        }
    }

    /**
     * 计算倒计时时间,参数1/时间基准点,参数2/倒计时结束时间
     */
    private void getTime(String nowTime, String endTime) {
        try {
            Date endDate = dfEnd.parse(endTime);
            Date mDate = mStartCalendar.getTime();
            //获取时间差，毫秒为单位
            long diff = endDate.getTime() - mDate.getTime();
            // When the target time is already reached, nothing is counted; the hosting
            // DiscountActivity is asked to refresh instead.
            if (diff <= 0) {
                ((DiscountActivity) AppManager.activity).refresh();
                return;
            } else {
                // Worked example: a diff of 90,061,000 ms is 25 whole hours, so mDay = 1 and mHour
                // = 25 % 24 = 1; mMin = 1501 − 25 × 60 = 1 and mSecond = 90,061 % 60 = 1, which
                // gives 1 day 01:01:01.
                mDay = diff / (60 * 60 * 1000) / 24;
                mHour = (diff / (60 * 60 * 1000)) % 24;
                mMin = diff / (60 * 1000) - (diff / (60 * 60 * 1000)) * 60;
                mSecond = (diff / 1000) % 60;
                // The timer reports back through onResultTime on this view.
                timerUtils.startTiming(this);
            }
        } catch (Exception e) {
            ShowUtils.showLog(e.toString());
        }
    }

    /**
     * type .. 1 未开始  2正在进行 其他 已结束
     */
    private void initTimeState() {
        list.clear();
        list.addAll(mSelectBean.getList());
        // Placeholder shown until the first tick writes the formatted countdown.
        tvTime.setText(new StringBuffer("00:00:00"));
        String time = "";
        switch (mSelectBean.getState()) {
            case "1":
                isStartQG = false;
                lvTime.setVisibility(VISIBLE);
                tv1.setText("距开始");
                time = mSelectBean.getTime();
                getTime(time, mSelectBean.getStartTime());
                break;
            case "2":
                isStartQG = true;
                lvTime.setVisibility(VISIBLE);
                tv1.setText("距结束");
                time = mSelectBean.getTime();
                getTime(time, mSelectBean.getEndTime());
                break;
            default:
                isStartQG = false;
                lvTime.setVisibility(GONE);
                break;
        }
    }

    /**
     * The checks run in order: relationship state N, then pending review X, then stock; the first
     * one that matches shows a toast and returns. The popup is created once and reused, anchored
     * at the bottom of the current activity's R.id.linear view. The window is dimmed after the
     * popup opens.
     */
    private void showPopuWindow(GoodsBean item) {
        if (item.getAut().equals("N")) {
            ShowUtils.showToast("未与" + item.getEntname() + "建立采购关系,请建立采购关系后购买");
            return;
        }
        if (item.getAut().equals("X")) {
            ShowUtils.showToast("采购关系申请待审核,请耐心等待");
            return;
        }
        // The stock is compared numerically, so a value such as "0.0" also counts as sold out.
        if (Double.parseDouble(item.getStock()) <= 0.0) {
            ShowUtils.showToast("此商品已售罄");
            return;
        }
        if (bottomPopuWindowUtils == null)
            bottomPopuWindowUtils = new BottomPopuWindowUtils(AppManager.activity);
        // Lets the popup ask to be dismissed (true) or to be shown again at the same bottom
        // position (false).
        bottomPopuWindowUtils.setDissMissListener(new IDialogDissMissListener() {
            @Override
            public void dismissState(boolean isDiss) {
                if (isDiss) {
                    bottomPopuWindowUtils.dismiss();
                } else {
                    bottomPopuWindowUtils.showAtLocation((View) AppManager.activity.findViewById(R.id.linear), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
            }
        });
        bottomPopuWindowUtils.showAtLocation((View) AppManager.activity.findViewById(R.id.linear), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        bottomPopuWindowUtils.setDate(item);
        MWindowManager.init(AppManager.activity).lightoff();
    }

    /**
     * Pads a value to two digits for display: 5 gives "05" and 12 gives "12".
     */
    public String dataLong(long time) {
        if (time >= 10) {
            return String.valueOf(time);
        } else {
            return "0" + String.valueOf(time);
        }
    }

    @Override
    public void onResultTime() {
        computeTime();
        mStartCalendar.add(Calendar.SECOND, 1);
        tvTime.setText(mDay + "天" + dataLong(mHour) + "时" + dataLong(mMin) + "分" + dataLong(mSecond) + "秒");
        // The day value is also checked, so this fires only when the whole countdown reaches zero.
        if (mDay == 0 && mHour == 0 && mMin == 0 && mSecond == 0) {
            DiscountActivity promotionActivity = (DiscountActivity) AppManager.activity;
            if (promotionActivity != null) {
                promotionActivity.refresh();
            }
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        mSelectBean = mList.get(position);
        initTimeState();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Restarts the countdown for the selected session from the current mStartCalendar; does
     * nothing before a session has been selected.
     */
    public void refreshTime() {
        if (mSelectBean == null) {
            return;
        }
        // This uses the start time while the selected session has not started yet, else the end time.
        getTime(mSelectBean.getTime(), "1".equals(mSelectBean.getState()) ? mSelectBean.getStartTime() : mSelectBean.getEndTime());
    }

    /**
     * Stops the countdown timer, so no further onResultTime callbacks arrive.
     */
    public void removeHandlerAndRun() {
        timerUtils.TimerDestory();
    }

    /**
     * Throws ParseException when the first session's time does not match the slashed format,
     * before any tab is changed. An empty list clears the tabs but keeps the previous mSelectBean
     * and list contents.
     */
    public void setData(List<CustomBean> mList) throws ParseException {
        this.mList = mList;
        isStartQG = false;
        if (this.mList.size() > 0) {
            Date date = dfStart.parse(this.mList.get(0).getTime());
            mStartCalendar.setTime(date);
        }
        lvTime.setVisibility(VISIBLE);
        if (tabLayout.getTabCount() > 0) {
            tabLayout.removeAllTabs();
        }
        for (CustomBean o : this.mList) {
            // Tab label: the state when a session has no start time, the title for a running
            // session, and the start time otherwise.
            if (o.getStartTime() == null) {
                tabLayout.addTab(tabLayout.newTab().setText(o.getState()));
            } else {
                tabLayout.addTab(tabLayout.newTab().setText(o.getState().equals("2") ? o.getTitle() : o.getStartTime()));
            }
        }
        // The loop does not stop at the first running session, so with several running sessions
        // the last one stays selected and drives the countdown.
        for (int i = 0; i < this.mList.size(); i++) {
            CustomBean item = this.mList.get(i);
            if (item.getState().equals("2")) {
                isStartQG = true;
                TabLayout.Tab temp = tabLayout.getTabAt(i);
                if (temp != null) {
                    temp.select();
                }
                mSelectBean = item;
                initTimeState();
            }
        }
        // With no running session the first one is shown, and isStartQG stays false so the rows
        // show the waiting button text.
        if (!isStartQG && !this.mList.isEmpty()) {
            mSelectBean = this.mList.get(0);
            initTimeState();
        }
        adapter.notifyDataSetChanged();
        tabLayout.addOnTabSelectedListener(this);
    }
}
