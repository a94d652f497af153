/*
 * Shows one goods item from its arguments bundle: the image banner, the name, the stock, a list of
 * key/value spec rows and a quantity stepper. For logged-in users it also shows prices and, when
 * an activity description is present, a countdown. For the countdown, `getTime` splits the gap
 * between the server time and the target time into day, hour, minute and second fields. A
 * background thread then posts a message each second to a `Handler`, which decrements those fields
 * and redraws them. When all four fields reach zero, the handler calls `refresh` on the hosting
 * `GoodsDetailActivity` and stops both the handler and the thread. `getBuyNum` rounds the chosen
 * quantity up to the step stored in spec row 5.
 */
package com.sc.yichuan.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.base.BaseFragment;
import com.sc.yichuan.basic.common.GlideImageLoaderGD;
import com.sc.yichuan.bean.goods.GoodsDetailBean;
import com.sc.yichuan.view.goods.GoodsDetailActivity;
import com.alrabex.banner.Banner;
import com.alrabex.banner.Transformer;
import com.alrabex.banner.listener.OnBannerListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;
import zzsk.com.basic_module.adapter.SkLinearLayoutManager;
import zzsk.com.basic_module.interfaces.IChangeCoutCallback;
import zzsk.com.basic_module.manager.AppManager;
import zzsk.com.basic_module.utils.ShowUtils;
import zzsk.com.basic_module.utils.SymbolHelp;
import zzsk.com.basic_module.utils.share_preference.SPUtils;
import zzsk.com.basic_module.view.CustomTvEvView;
import zzsk.com.basic_module.view.NumberAddSubView;
import zzsk.com.basic_module.view.image_dialog.ShowImagesDialog;

public class GoodsFragment extends BaseFragment {
    @BindView(R.id.banner_goods)
    Banner banner;
    @BindView(R.id.gooddetail_goodname)
    TextView gooddetailGoodname;
    @BindView(R.id.cte_price)
    CustomTvEvView cte_price;
    @BindView(R.id.tvKC)
    TextView tvKC;
    @BindView(R.id.tvHD)
    TextView tvHD;
    @BindView(R.id.tvTimetol)
    TextView tvTimetol;
    @BindView(R.id.tvDay)
    TextView tvDay;
    @BindView(R.id.tvHour)
    TextView tvHour;
    @BindView(R.id.tvMin)
    TextView tvMin;
    @BindView(R.id.tvSec)
    TextView tvSec;
    @BindView(R.id.lvTime)
    LinearLayout lvTime;
    @BindView(R.id.nasv_goodsnum)
    NumberAddSubView nasvNum;
    @BindView(R.id.tv_llprice)
    TextView tvLlprice;
    @BindView(R.id.tv_goodXg)
    TextView tvGoodXg;
    @BindView(R.id.rv_gooddetail)
    RecyclerView rvGoods;
    /**
     * Key/value spec rows taken from the bundle's "list" entry. `initData` and `getBuyNum` both
     * read row index 5 as the minimum and step quantity.
     */
    private List<GoodsDetailBean> goodsList = new ArrayList<>();
    /**
     * Minimum purchase quantity. It stays 1 when the list has six rows or fewer.
     */
    private int zbzNum = 1;
    /**
     * Price strings. They are set from the bundle only for logged-in users; otherwise they keep
     * "0".
     */
    public String mAddPrice = "0", mPrice = "0";
    /**
     * Last quantity reported by the stepper callback. It stays 0 until the callback fires.
     */
    public float mBuyNum = 0;
    private List<String> baList = new ArrayList<>();
    private int kcNum = 0, nCanBuyNum = 0;
    private long mDay = 0, mHour = 0, mMin = 0, mSecond = 0;// 天，小时，分钟，秒
    /**
     * Ticker thread. `startRun` creates it at most once; the countdown end or `onDestroy`
     * interrupts it.
     */
    private Thread thread;
    private Handler timeHandler;
    /**
     * Loop condition of the ticker. In practice the thread leaves the loop through an interrupt,
     * which makes the sleep throw.
     */
    private boolean isRun = true;

    public static GoodsFragment instance() {
        return new GoodsFragment();
    }

    /**
     * `baList` must already hold the bundle's image list, so this runs after `initData`. A click
     * on any position opens the dialog with the whole list.
     */
    private void initBanner() {
        banner.setImageLoader(new GlideImageLoaderGD());
        banner.setImages(baList);
        banner.setBannerStyle(2);
        banner.setIndicatorGravity(6);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                new ShowImagesDialog(AppManager.activity, baList)
                        .show();
            }
        });
        banner.setBannerAnimation(Transformer.Default);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
        banner.startAutoPlay();
    }

    /**
     * Reads every value from the arguments. With no bundle, only the final stepper line runs; it
     * uses `kcNum` 0, which sets the count to 0.
     */
    private void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            baList = (List<String>) bundle.getSerializable("balist");
            goodsList = (List<GoodsDetailBean>) bundle.getSerializable("list");
            gooddetailGoodname.setText(bundle.getString("name"));
            kcNum = bundle.getInt("kc");
            tvKC.setText(new StringBuffer("库存：" + kcNum));
            // Row 5 holds the minimum quantity: a value of "10" makes 10 the stepper minimum.
            // `parseInt` throws on text that is not an integer.
            if (goodsList.size() > 5)
                zbzNum = Integer.parseInt(goodsList.get(5).getValue());
            // Adds seconds so a "yyyy-MM-dd HH:mm" value matches the "yyyy-MM-dd HH:mm:ss" pattern
            // that `getTime` and `isStartOrEnd` parse.
            String mStartTime = bundle.getString("startTime") + ":00";
            String mEndTime = bundle.getString("endTime") + ":00";
            String mWebTime = bundle.getString("webTime");
            String cxPrice = bundle.getString("cxPrice");
            String describe = bundle.getString("describe");
            int kxNum = bundle.getInt("kxNum");
            bundle.getInt("kxKC");
            // `requireNonNull` throws if "Limit" is missing. Only the exact value "Y" shows the
            // limit label.
            if (Objects.requireNonNull(bundle.getString("Limit")).equals("Y")) {
                tvGoodXg.setVisibility(View.VISIBLE);
            } else {
                tvGoodXg.setVisibility(View.GONE);
            }
            // The stepper is bounded by the stock (maximum) and by `zbzNum` (minimum).
            nCanBuyNum = kcNum;
            nasvNum.setMaxValue(nCanBuyNum);
            nasvNum.setMinValue(zbzNum);
            nasvNum.setCallback(new IChangeCoutCallback() {
                @Override
                public void change(float f) {
                    mBuyNum = f;
                }
            });

            // Logged-out users see the members-only text in place of a price, and no activity or
            // countdown.
            if (SPUtils.init().isLogin()) {
                if (describe != null && !describe.isEmpty()) {
                    if (kxNum != 0)
                        nCanBuyNum = kxNum;
                    lvTime.setVisibility(View.VISIBLE);
                    tvHD.setVisibility(View.VISIBLE);
                    tvHD.setText("活动：\n　　" + bundle.getString("describe"));
                    // `isStartOrEnd(web, start)` is true while the server time is before the
                    // start, so the countdown targets the start. After the start, the end time is
                    // tried. Once both have passed, the timer row is hidden.
                    if (isStartOrEnd(mWebTime, mStartTime)) {
                        lvTime.setVisibility(View.VISIBLE);
                        tvTimetol.setText("距开始：");
                        getTime(mWebTime, mStartTime);
                    } else if (isStartOrEnd(mWebTime, mEndTime)) {
                        lvTime.setVisibility(View.VISIBLE);
                        tvTimetol.setText("距结束：");
                        getTime(mWebTime, mEndTime);
                    } else
                        lvTime.setVisibility(View.GONE);
                }
                tvLlprice.setVisibility(View.VISIBLE);
                tvLlprice.setText("建议零售价" + SymbolHelp.rmb + cxPrice);
                mAddPrice = bundle.getString("price");
                mPrice = mAddPrice;
                cte_price.setTeText(SymbolHelp.rmb + mPrice);
            } else {
                cte_price.setTeText("会员可见");
            }
        }
        // The initial quantity is the minimum only when stock is nonzero and covers it. For
        // example, stock 3 with minimum 5 gives 0, and stock 8 with minimum 5 gives 5.
        nasvNum.setCountValue(kcNum != 0 && zbzNum <= kcNum ? (float) zbzNum : 0);
    }

    /**
     * 计算两个时间差，返回的是的 天、小时、分钟、秒间隔
     */
    private void getTime(String sSmallTime, String sMaxTime) {
        // Both strings must match this pattern. If parsing fails, the error is logged and no
        // countdown starts.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date yhrqMax = format.parse(sMaxTime);
            Date yhrqMin = format.parse(sSmallTime);
            long diff = yhrqMax.getTime() - yhrqMin.getTime();
            // A gap of zero or less leaves the fields unchanged and starts no ticker.
            if (diff <= 0)
                return;
            // Example: a gap of 90061000 ms gives 1 day; 25 whole hours mod 24 gives 1 hour; the
            // 61000 ms left over past the whole hours gives 1 minute; 90061 s mod 60 gives 1
            // second.
            mDay = diff / (1000 * 60 * 60 * 24);
            mHour = (diff / (1000 * 60 * 60)) % 24;
            mMin = (diff - ((diff / (1000 * 60 * 60)) * (1000 * 60 * 60))) / (1000 * 60);
            mSecond = (diff / 1000) % 60;
            startRun();
        } catch (Exception e) {
            ShowUtils.showErrorLog(e);
        }
    }

    /**
     * 时间运算
     */
    private void computeTime() {
        // Each tick borrows downward. For example, 1d 0h 0m 0s becomes 0d 23h 59m 59s: seconds
        // wrap to 59, minutes wrap to 59, hours wrap to 23, and the day count drops by one.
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
     * 如果当前时间小于start时间返回true，否则返回false
     */
    private boolean isStartOrEnd(String sStartTime, String sEndTime) {
        // The first argument is the reference time and the second is the target. The result is
        // true only when the target is strictly later; a parse failure also gives false.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date yhrqBegin = df.parse(sEndTime);
            Date yhrqEnd = df.parse(sStartTime);
            long diff = yhrqBegin.getTime() - yhrqEnd.getTime();
            if (diff <= 0)
                return false;
            else
                return true;
        } catch (Exception e) {
            ShowUtils.showLog(e.toString());
        }
        return false;
    }

    /**
     * 获取商品详情
     */
    private void setGoodsDetail() {
        // Binds each spec row's key and value into one item view, in list order.
        PerfectAdapter mainAdapter = new PerfectAdapter(
                activity,
                R.layout.item_main_goodsdetail,
                goodsList
        ) {
            @Override
            public void setData(PerfectViewholder viewholder, Object item) {
                GoodsDetailBean mainmenu = (GoodsDetailBean) item;
                viewholder.setText(R.id.goodskey, mainmenu.getKey());
                viewholder.setText(R.id.goodsvalue, mainmenu.getValue());
            }
        };
        rvGoods.setLayoutManager(new SkLinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false));
        rvGoods.setAdapter(mainAdapter);
        rvGoods.setHasFixedSize(true);
        rvGoods.setNestedScrollingEnabled(false);
    }

    private void startRun() {
        if (timeHandler == null) {
            // A `Handler` built this way uses the looper of the calling thread, which here is the
            // one running `initData`. The view updates in `handleMessage` therefore run on that
            // thread.
            timeHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    switch (msg.what) {
                        case 1: {
                            try {
                                // One decrement happens per message, and the display is updated
                                // after it. When all fields reach zero, the hosting activity must
                                // be a `GoodsDetailActivity` for the cast to work.
                                computeTime();
                                tvDay.setText("" + mDay);
                                tvHour.setText("" + mHour);
                                tvMin.setText("" + mMin);
                                tvSec.setText("" + mSecond);
                                if (mDay == 0 && mHour == 0 && mMin == 0 && mSecond == 0) {
                                    ((GoodsDetailActivity) getActivity()).refresh();
                                    if (timeHandler != null) {
                                        timeHandler.removeCallbacksAndMessages(null);
                                        timeHandler = null;
                                    }
                                    if (thread != null)
                                        thread.interrupt();
                                }
                            } catch (NullPointerException e) {
                                ShowUtils.showLog(e.toString());
                            }
                        }
                    }
                }
            };
        }
        // Only one ticker thread is created. Each loop waits one second and then posts a what=1
        // message.
        if (thread == null) {
            thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    while (isRun) {
                        try {
                            Thread.sleep(1000); //sleep 1000ms
                            Message message = Message.obtain();
                            message.what = 1;
                            timeHandler.sendMessage(message);
                        } catch (InterruptedException e) {
                            // interrupted by the countdown end or onDestroy: stop ticking
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
            thread.start();
        }
    }

    /**
     * Rounds the stepper value up to a multiple of row 5's value. With a step of 10, 23 becomes 23
     * - 3 + 10 = 30 and a toast is shown, while 20 stays 20. The list must have at least six rows.
     */
    public float getBuyNum() {
        float f = Float.parseFloat(goodsList.get(5).getValue());
        if (mBuyNum != 0 || f == 0) {
            float iComputeNum = mBuyNum;
            if (iComputeNum % f != 0) {
                iComputeNum = iComputeNum - (iComputeNum % f) + f;
                ShowUtils.showToast("购买数量自动调整为：" + iComputeNum);
            }
            return iComputeNum;
        } else {
            return mBuyNum;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops queued ticks and interrupts the thread so its sleep throws and the thread returns.
        // The fields are nulled so a later `startRun` builds new ones.
        if (timeHandler != null) {
            timeHandler.removeCallbacksAndMessages(null);
            timeHandler = null;
        }
        if (thread != null) {
            thread.interrupt();
            thread = null;
        }
    }

    @Override
    protected void initData2() {
        // `initData` fills `baList` and `goodsList`, so it must run before the banner and the list
        // adapter read them.
        initData();
        initBanner();
        setGoodsDetail();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods;
    }

}
