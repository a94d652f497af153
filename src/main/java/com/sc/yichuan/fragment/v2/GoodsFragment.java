/*
 * Shows one product's detail page from the fragment's argument bundle: banner images, name, spec,
 * stock, prices, a key/value attribute list and a quantity stepper capped by stock. For logged-in
 * users with a promotion, it styles the price area and shows a countdown to the promotion's start
 * or end. The countdown runs on a background thread that posts one message per second to a Handler
 * on the UI thread. At zero, that Handler refreshes the hosting GoodsDetailActivity. The host
 * reads the chosen quantity through getBuyNum, which scales it by the case size when the
 * whole-case box is checked and otherwise rounds it up to a multiple of zbzNum.
 */
package com.sc.yichuan.fragment.v2;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sc.yichuan.R;
import com.sc.yichuan.adapter.GoodsCxAdapter;
import com.sc.yichuan.basic.AdapterClickListener;
import com.sc.yichuan.basic.base.BaseFragment;
import com.sc.yichuan.basic.common.GlideImageLoaderGD;
import com.sc.yichuan.basic.common.GlideImageLoaderInt;
import com.sc.yichuan.basic.view.popuwindow.ShowDatasPopuWindow;
import com.sc.yichuan.bean.GoodsCxEntity;
import com.sc.yichuan.bean.goods.GoodsDetailBean;
import com.sc.yichuan.view.goods.GoodsDetailActivity;
import com.sc.yichuan.view.utils.TimerUtils;
import com.alrabex.banner.Banner;
import com.alrabex.banner.Transformer;
import com.alrabex.banner.listener.OnBannerListener;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;
import zzsk.com.basic_module.adapter.SkLinearLayoutManager;
import zzsk.com.basic_module.interfaces.IChangeCoutCallback;
import zzsk.com.basic_module.manager.AppManager;
import zzsk.com.basic_module.utils.MWindowManager;
import zzsk.com.basic_module.utils.ShowUtils;
import zzsk.com.basic_module.utils.SymbolHelp;
import zzsk.com.basic_module.utils.TextViewUtils;
import zzsk.com.basic_module.utils.share_preference.SPUtils;
import zzsk.com.basic_module.view.NumberAddSubView;
import zzsk.com.basic_module.view.image_dialog.ShowImagesDialog;

/**
 * The promotion list adapter reports item clicks through AdapterClickListener, and the whole-case
 * checkbox reports through OnCheckedChangeListener.
 */
public class GoodsFragment extends BaseFragment implements AdapterClickListener, CompoundButton.OnCheckedChangeListener {


    @BindView(R.id.banner_goods)
    Banner banner;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_price)
    TextView tvPrice;//现金价格or价格
    @BindView(R.id.tvKC)
    TextView tvKC;//库存
    @BindView(R.id.tvTimetol)
    TextView tvTimetol;//活动剩余 起始
    @BindView(R.id.tvDay)
    TextView tvDay;
    @BindView(R.id.tvHour)
    TextView tvHour;
    @BindView(R.id.tvMin)
    TextView tvMin;
    @BindView(R.id.tvSec)
    TextView tvSec;
    @BindView(R.id.tv_lsj)
    TextView tvLsj;//原价 零售价

    @BindView(R.id.tv_zhy)
    TextView tvZhhy;//组合优
    @BindView(R.id.ll_hd)
    LinearLayout llHd;
    @BindView(R.id.nasv_goodsnum)
    NumberAddSubView nasvNum;
    @BindView(R.id.rv_gooddetail)
    RecyclerView rvGoods;
    @BindView(R.id.cl_price)
    LinearLayout llPrice;
    @BindView(R.id.ll_cx_state)
    LinearLayout llCxSate;
    @BindView(R.id.rv_cx)
    RecyclerView rvCx;
    @BindView(R.id.ll_cx)
    LinearLayout llCx;
    @BindView(R.id.tv_gg)
    TextView tvGg;
    @BindView(R.id.tv_sq)
    TextView tvSq;
    @BindView(R.id.cBoxZj)
    CheckBox cBoxZj;
    /**
     * Key/value rows for the attribute list, replaced by the bundle's "list". Its size also
     * decides whether zbz and jzl are read.
     */
    private List<GoodsDetailBean> mGList = new ArrayList<>();
    Unbinder unbinder4;
    /**
     * Lower bound of the stepper outside case mode and the rounding unit in getBuyNum. It stays 1
     * unless the bundle's detail list has more than six rows.
     */
    private int zbzNum = 1;//最小增长数

    /**
     * For logged-in users both price strings are set from the bundle's "price"; otherwise they
     * keep "0".
     */
    public String mAddPrice = "0";//商品单价
    public String mPrice = "0";//商品总价
    /**
     * Written by the stepper callback on every change. In case mode it counts cases, not units.
     */
    public float mBuyNum = 0;//购买数量

    private GoodsCxAdapter mCxAdapter;
    private ArrayList<GoodsCxEntity> mCxList = new ArrayList<>();
    private ShowDatasPopuWindow mDataPopuwindows;
    private TimerUtils timerUtils;

    /**
     * Mirrors the whole-case checkbox and is set first in onCheckedChanged.
     */
    private boolean mIsZj = false;//是否选中整件
    /**
     * Units per case. getBuyNum multiplies by it in case mode, and onCheckedChanged divides the
     * stepper maximum by it.
     */
    private int jzlNum = 1;//最小增长数，倍数
    private List<String> baList = new ArrayList<>();
    /**
     * Stock from the bundle's "kc". It drives the out-of-stock label, the initial count and
     * whether case mode is allowed.
     */
    private int kcNum = 0;//商品库存总数
    /**
     * Zero disables the purchase-limit check in the stepper callback.
     */
    private float xgAmount = 0;//限购数量
    /**
     * Cleared after the first limit toast, so that toast appears at most once per fragment
     * instance.
     */
    private boolean isShowXgToast = true;
    /**
     * Upper bound of the stepper. It starts as stock and becomes kxNum when a promotion is shown
     * and kxNum is nonzero.
     */
    private int nCanBuyNum = 0;//可购买的数量

    @Override
    protected void initData2() {
        // initData must run first, because initBanner and setGoodsDetail read baList and mGList,
        // which it loads from the bundle.
        initData();
        initBanner();
        setGoodsDetail();
    }

    private void initBanner() {
        // With no image URLs, a single bundled drawable is shown through the integer-resource
        // loader instead.
        if (baList.size() != 0) {
            banner.setImageLoader(new GlideImageLoaderGD());
            banner.setImages(baList);
        } else {
            banner.setImageLoader(new GlideImageLoaderInt());
            List<Integer> list = new ArrayList<>();
            list.add(R.drawable.ic_picture_logo);
            banner.setImages(list);
        }
        banner.setBannerStyle(2);
        banner.setIndicatorGravity(6);
        banner.setOnBannerListener(new com.alrabex.banner.listener.OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Clicks pass baList directly. With the fallback logo, baList is empty, so
                // there is no URL to show and the click opens nothing.
                if (baList.isEmpty()) {
                    return;
                }
                new ShowImagesDialog(AppManager.activity, baList, position).show();
            }
        });
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        // Autoplay is started after start() has applied the images and loader.
        banner.start();
        banner.startAutoPlay();
    }

    private void initData() {

        // The listener is attached before kcNum and jzlNum are read, so the checkbox checks use
        // whatever values are current when it is toggled.
        cBoxZj.setOnCheckedChangeListener(this);
        mCxAdapter = new GoodsCxAdapter(getContext(), mCxList);
        mCxAdapter.setClickListener(this);
        rvCx.setLayoutManager(new SkLinearLayoutManager(getContext()));
        rvCx.setAdapter(mCxAdapter);
        rvCx.setNestedScrollingEnabled(false);

        Bundle bundle = getArguments();
        if (bundle != null) {
            baList = (List<String>) bundle.getSerializable("balist");
            mGList = (List<GoodsDetailBean>) bundle.getSerializable("list");

            tvGg.setText("药品规格：" + bundle.getString("gg"));
            tvName.setText(bundle.getString("name"));
            kcNum = bundle.getInt("kc");
            tvKC.setText(new StringBuffer("库存：" + bundle.getString("Inventory")));
            // The label is shown only when stock is zero or less.
            tvSq.setVisibility(kcNum > 0 ? View.GONE : View.VISIBLE);
            if (mGList.size() > 6) {
                zbzNum = bundle.getInt("zbz");
                jzlNum = bundle.getInt("jzl");
            }

            // The seconds suffix lets these values parse with the "yyyy-MM-dd HH:mm:ss" pattern in
            // isStartOrEnd and getTime. webTime is used unchanged.
            String startTime = bundle.getString("startTime") + ":00";
            String endTime = bundle.getString("endTime") + ":00";
            String webTime = bundle.getString("webTime");

            String describe = bundle.getString("describe");
            String cxType = bundle.getString("cxType");//是否活动
            xgAmount = bundle.getFloat("xg");
            int kxNum = bundle.getInt("kxNum");//可用的数量
            int kxkc = bundle.getInt("kxKC");

            // The stepper maximum is set here from stock. A later kxNum value reaches the stepper
            // only when onCheckedChanged reapplies nCanBuyNum.
            nCanBuyNum = kcNum;
            nasvNum.setMaxValue(nCanBuyNum);
            nasvNum.setMinValue(zbzNum);
            // Records each new count in mBuyNum. When a limit is set and exceeded, a one-time
            // toast says the excess is treated as a normal quantity.
            nasvNum.setCallback(new IChangeCoutCallback() {
                @Override
                public void change(float count) {//购买的数量
                    if (xgAmount != 0) {
                        if (count > xgAmount && isShowXgToast) {
                            isShowXgToast = false;
                            ShowUtils.showToast("限购:" + xgAmount + "，超出活动数量将按照普通数量处理");
                        }
                    }
                    mBuyNum = count;
                }
            });
            if (SPUtils.init().isLogin()) {
                // The promotion layout is used when either describe or cxType is non-empty.
                if ((describe != null && !describe.isEmpty()) || !Objects.requireNonNull(cxType).isEmpty()) {//满足其中任意一项
                    setShowHdStyle();
                    if (kxNum != 0) {
                        nCanBuyNum = kxNum;
                    }
                    llHd.setVisibility(View.VISIBLE);
                    llCxSate.setVisibility(View.VISIBLE);
                    llCx.setVisibility(View.VISIBLE);
                    // The promotion list holds exactly one entry built from cxType and describe.
                    // It is the same list object the adapter and popup were given.
                    mCxList.clear();
                    mCxList.add(new GoodsCxEntity(cxType, describe));
                    //起始时间没到，则取startTime，否则取endTime
                    if (isStartOrEnd(webTime, startTime)) {
                        llHd.setVisibility(View.VISIBLE);
                        tvTimetol.setText("距离开始仅剩");
                        getTime(webTime, startTime);
                    } else if (isStartOrEnd(webTime, endTime)) {
                        llHd.setVisibility(View.VISIBLE);
                        tvTimetol.setText("距离结束仅剩");
                        getTime(webTime, endTime);
                    } else {
                        llHd.setVisibility(View.GONE);
                    }
                }
                tvLsj.setText("零售价：" + SymbolHelp.rmb + bundle.getString("lshj"));

                String price_zhhy = bundle.getString("price_zhhy");
                if (price_zhhy != null && !price_zhhy.isEmpty()) {
                    tvZhhy.setVisibility(View.VISIBLE);
                    tvZhhy.setText("现金折后约" + SymbolHelp.rmb + bundle.getString("price_zhhy"));
                } else {
                    tvZhhy.setVisibility(View.GONE);
                }

                // mPrice starts equal to the unit price.
                mAddPrice = bundle.getString("price");
                mPrice = mAddPrice;
                tvPrice.setText(TextViewUtils.changLastsize(SymbolHelp.rmb + mPrice));
            } else {
                tvPrice.setText("会员可见");
            }
        }
        // Initial count: 0 with no stock, zbzNum if it fits in stock, otherwise 0. For example,
        // kcNum 5 with zbzNum 10 gives 0, and kcNum 20 gives 10.
        nasvNum.setCountValue(kcNum == 0 ? 0 : zbzNum <= kcNum ? zbzNum : 0);
    }

    private void setGoodsDetail() {
        //设置商品详情
        PerfectAdapter perfectAdapter = new PerfectAdapter(activity,
                R.layout.item_main_goodsdetail, mGList) {

            @Override
            public void setData(PerfectViewholder viewholder, Object item) {
                // Each row is bound from a GoodsDetailBean, showing its key and value side by
                // side.
                GoodsDetailBean goodsDetailBean = (GoodsDetailBean) item;
                viewholder.setText(R.id.goodskey, goodsDetailBean.getKey());
                viewholder.setText(R.id.goodsvalue, goodsDetailBean.getValue());
            }
        };
        rvGoods.setLayoutManager(new SkLinearLayoutManager(getActivity(), OrientationHelper.VERTICAL, false));
        rvGoods.setAdapter(perfectAdapter);
        // Fixed size and disabled nested scrolling let the list lay out once inside the page's own
        // scrolling.
        rvGoods.setHasFixedSize(true);
        rvGoods.setNestedScrollingEnabled(false);
    }

    private void setShowHdStyle() {
        // Applies the promotion look: coloured price background, white price texts and a visible
        // countdown row.
        llPrice.setBackgroundResource(R.drawable.dra_goods_price_background);
        tvPrice.setTextColor(getResources().getColor(R.color.white));
        tvLsj.setTextColor(getResources().getColor(R.color.white));
        tvZhhy.setTextColor(getResources().getColor(R.color.white));
        llHd.setVisibility(View.VISIBLE);
    }

    public static GoodsFragment instance() {
        return new GoodsFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_v2_goods;
    }

    /**
     * 判断目标时间是否晚于当前时间
     */
    private boolean isStartOrEnd(String now, String date) {
        // Returns true only when date is strictly after now. A parse failure is logged and yields
        // false, which hides the countdown.
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            long targetTime = sdf.parse(date).getTime();
            long nowTime = sdf.parse(now).getTime();
            long diff = targetTime - nowTime;
            return diff > 0;
        } catch (Exception e) {
            ShowUtils.showLog(e.toString());
        }
        return false;
    }

    /**
     * Countdown parts, set by getTime and decremented by computeTime on each tick.
     */
    private long mDay = 0;
    private long mHour = 0;
    private long mMin = 0;
    private long mSecond = 0;

    /**
     * 得到活动剩余时间
     *
     * @param now    当前时间
     * @param target 目标时间
     */
    private void getTime(String now, String target) {
        // Splits the millisecond difference into days, hours, minutes and seconds. For example,
        // 90061000 ms gives 1 day, 25 % 24 = 1 hour, 1501 − 1440 − 60 = 1 minute and 90061 % 60 =
        // 1 second.
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            long targetTime = sdf.parse(target).getTime();
            long nowTime = sdf.parse(now).getTime();
            long diff = targetTime - nowTime;
            // A non-positive difference leaves the fields unchanged and starts no timer.
            if (diff <= 0) {
                return;
            }

            mDay = diff / (60 * 60 * 1000 * 24);
            mHour = diff / (60 * 60 * 1000) % 24;
            mMin = diff / (60 * 1000) - mDay * 24 * 60 - mHour * 60;
            mSecond = diff / 1000 % 60;
            startRun();
        } catch (Exception e) {
            ShowUtils.showErrorLog(e);
        }
    }

    /**
     * Shared by startRun, the tick handler and onDestroy. The loop ends when the thread is
     * interrupted.
     */
    private Thread thread;
    private Handler timeHandler;
    private boolean isRun = true;

    /**
     * Creates the handler and thread lazily, so repeated calls reuse the running pair instead of
     * starting a second ticker.
     */
    private void startRun() {
        if (timeHandler == null) {
            // Built without an explicit Looper, so it binds to the calling thread's looper. Here
            // that is the UI thread from initData, which lets it update views.
            timeHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    // Each tick removes one second before showing the four fields.
                    if (msg.what == 1) {
                        try {
                            computeTime();
                            tvDay.setText(mDay + "");
                            tvHour.setText(mHour + "");
                            tvMin.setText(mMin + "");
                            tvSec.setText(mSecond + "");
                            // At zero, the host activity is refreshed, pending ticks are dropped
                            // and the thread is interrupted so it stops posting.
                            if (mDay == 0 && mHour == 0 && mMin == 0 && mSecond == 0) {
                                ((GoodsDetailActivity) (getActivity())).refresh();
                                if (timeHandler != null) {
                                    timeHandler.removeCallbacksAndMessages(null);
                                    timeHandler = null;
                                }
                                if (thread != null) {
                                    thread.interrupt();
                                }
                            }
                        } catch (NullPointerException e) {
                            ShowUtils.showLog(e.toString());
                        }
                    }
                }
            };
        }
        if (thread == null) {
            thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    while (isRun) {
                        try {
                            // The one-second sleep sets the tick rate, and an interrupt during it
                            // ends the thread.
                            Thread.sleep(1000);
                            Message message = Message.obtain();
                            message.what = 1;
                            timeHandler.sendMessage(message);
                        } catch (InterruptedException e) {
                            // interrupted when the countdown ends or the page is destroyed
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
     * Borrows downward through the units. For example, 1 d 0 h 0 m 0 s becomes 0 d 23 h 59 m 59 s.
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

    private void showCxWindow() {
        // The popup is created and filled with mCxList on first use, then reused. setData runs
        // only at creation.
        if (mDataPopuwindows == null) {
            mDataPopuwindows = new ShowDatasPopuWindow(activity);
            // It is anchored to the host activity's view with id linear, at the bottom centre.
            mDataPopuwindows.showAtLocation((View) activity.findViewById(R.id.linear), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            mDataPopuwindows.setData(mCxList);
        } else {
            mDataPopuwindows.showAtLocation((View) activity.findViewById(R.id.linear), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
        // Dims the window behind the popup.
        MWindowManager.init(activity).lightoff();
    }

    /**
     * 活动详情
     */
    @Override
    public void click(int view_id, int position) {
        // Every item click opens the same popup, whatever view_id and position are.
        showCxWindow();
    }

    /**
     * @return 购买的总数量
     */
    public float getBuyNum() {
        // In case mode no rounding is applied. For example, 3 cases with jzlNum 12 give 36 units.
        if (mIsZj) {//如果选择了整件，则不需要再进行计算了
            return mBuyNum * jzlNum;
        }
        float tNum = mBuyNum;
        if (tNum == 0 && zbzNum != 0) {
            return tNum;
        }
        // For example, with zbzNum 5 a count of 7 gives 7 − 2 + 5 = 10, and a toast shows the
        // adjusted value.
        if (tNum % zbzNum != 0) {//不能整除时向上调整为zbzNum的倍数
            tNum = tNum - tNum % zbzNum + zbzNum;
            ShowUtils.showToast("购买数量自动调整为：" + tNum);
        }
        return tNum;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder4 = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops tick delivery and the ticker thread so no countdown work outlives the fragment.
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
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view field, which the tick handler's catch relies on.
        unbinder4.unbind();
    }

    @OnClick(R.id.ll_cx_state)
    public void onViewClicked() {
        showCxWindow();
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        mIsZj = b;
        // Unchecking re-enters this method with false, which applies the non-case limits. After it
        // returns, mIsZj is false, so the else branch runs again here.
        if (kcNum < jzlNum) {
            cBoxZj.setChecked(false);
            ShowUtils.showToast("库存数量小于整件数量，无法启用整件");
        }
        if (mIsZj) {
            nasvNum.setMinValue(1);
            nasvNum.setCountValue(1);
            // Case mode counts whole cases. For example, nCanBuyNum 25 with jzlNum 12 allows at
            // most 2.
            nasvNum.setMaxValue(nCanBuyNum / jzlNum);
        } else {
            nasvNum.setMinValue(zbzNum);
            // Restores the same initial count and limits as initData, counted in units.
            nasvNum.setCountValue(kcNum == 0 ? 0 : zbzNum <= kcNum ? zbzNum : 0);
            nasvNum.setMaxValue(nCanBuyNum);
        }
    }
}
