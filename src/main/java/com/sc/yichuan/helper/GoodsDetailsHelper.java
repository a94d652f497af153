/*
 * Runs a sale countdown and also parses goods JSON and splits goods into grid pages. init stores
 * the start, end and reference times. start compares the reference time against the start time and
 * then the end time, loads the remaining-time fields and starts a TimeThread. That thread sends
 * message 0 to mHandler about once a second, and the handler counts the fields down and reports
 * each value to OnTimeChangeListener until they reach zero or clear is called.
 */
package com.sc.yichuan.helper;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.sc.yichuan.adapter.CptjV2Adapter;
import com.sc.yichuan.bean.goods.GoodsBean;
import com.sc.yichuan.bean.goods.MallBean;
import com.sc.yichuan.helper.rv_helper.GridItemDecorator;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.utils.DecimalUtil;
import zzsk.com.basic_module.utils.ShowUtils;

public class GoodsDetailsHelper {

    /**
     * The running thread reads this on each loop. When start replaces it, any older TimeThread
     * sees it is no longer current and exits.
     */
    private volatile TimeThread timeThread;

    /**
     * Set true by clear, by the handler once every unit is zero, or by start when no time lies
     * ahead; the thread loop stops once it sees true.
     */
    private boolean isFinished = false;

    private String startTime;
    private String endTime;
    private String webTime;

    private long mDay = 0;

    private long mHour = 0;

    private long mMin = 0;

    private long mSecond = 0;


    private OnTimeChangeListener onTimeChangeListener;

    public GoodsDetailsHelper(OnTimeChangeListener onTimeChangeListener) {
        this.onTimeChangeListener = onTimeChangeListener;
    }

    /**
     * Built with the constructing thread's Looper, so ticks and listener calls run on that thread
     * even though TimeThread sends them from the background.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            if (msg.what == 0) {
                mSecond--;
                if (mSecond < 0) {
                    // Borrowing cascades upward, e.g. 0d 1h 0m 0s becomes 0d 0h 59m 59s. When
                    // every larger unit is already zero, the second is not reset.
                    if (mMin > 0 || mHour > 0 || mDay > 0) {
                        mMin--;
                        mSecond = 59;
                        if (mMin < 0 && (mHour > 0 || mDay > 0)) {
                            mMin = 59;
                            mHour--;
                            if (mHour < 0 && mDay > 0) {
                                mDay--;
                                mHour = 23;
                            }
                        }
                    }
                }

                isFinished = mSecond == 0 && mMin == 0 && mHour == 0 && mDay == 0;

                onTimeChangeListener.timeResult(isFinished, complementZero(mDay), complementZero(mHour), complementZero(mMin), complementZero((mSecond)));

            }

            return false;
        }
    });

    /**
     * Only the first element is read, and an empty array yields a bean with no setter called.
     * Unlike the list parser, RaveReviews also passes through quLing.
     */
    public static GoodsBean getGoodsData(JSONArray data) throws JSONException {

        GoodsBean bean = new GoodsBean();

        if (data.length() == 0) {
            return bean;
        }
        JSONObject object = data.getJSONObject(0);
        bean.setGoodsName(object.optString("Sub_Title").trim());
        bean.setArticleId(object.optString("Article_Id"));
        bean.setPlace(object.optString("Drug_Factory"));
        bean.setSpace(object.optString("Drug_Spec"));
        bean.setApproval(object.optString("ApprovalNumber"));
        bean.setsImage(object.optString("ImgUrl"));
        bean.setMediumPack(object.optString("Min_Package"));
        bean.setShowZbz(object.optString("Zbz"));
        bean.setPack(object.optString("Big_Package"));
        bean.setXiaoQi(object.optString("Valdate"));
        bean.setStock(object.optString("Stock_Quantity"));
        bean.setPrice(DecimalUtil.quLing(object.optString("Price")));
        bean.setRaveReviews(DecimalUtil.quLing(object.optString("RaveReviews")));
        bean.setCxType(object.optString("Cxbs"));
        bean.setFabh(object.optString("Fabh"));
        bean.setLimit(object.optString("Limit"));
        bean.setInventory(object.optString("Inventory"));
        bean.setEntid(object.optString("EntId").trim());
        bean.setEntname(object.optString("EntName").trim());
        bean.setAut(object.optString("Aut").trim());
        bean.setDw(object.optString("Package_Unit").trim());
        bean.setLshj(object.optString("ProposalPrice").trim());

        return bean;
    }


    /**
     * 获取分页数据
     *
     * @param activity  context
     * @param pageSize  一页多少数据
     * @param isTgll    是否可以替购
     * @param pageArray 数据源
     * @return 分页view
     */
    public static ArrayList<RecyclerView> getPage(Activity activity, ArrayList<MallBean> pageArray, int pageSize, boolean isTgll) {

        ArrayList<RecyclerView> pageViews = new ArrayList<>();

        // Ceiling division: 10 items with pageSize 3 give 3 full pages plus 1, so 4 pages. A
        // pageSize of 0 throws ArithmeticException.
        int pageCount = pageArray.size() % pageSize == 0 ? pageArray.size() / pageSize : pageArray.size() / pageSize + 1;

        for (int i = 0; i < pageCount; i++) {
            RecyclerView recyclerView = new RecyclerView(activity);
            int firstItem = i * pageSize;
            int lastItem = firstItem + pageSize;

            ArrayList<MallBean> arrayJson = new ArrayList<>();
            // Takes items from firstItem up to but not including lastItem, stopping at the list
            // end, so in that example the fourth page holds only item 9.
            for (int j = firstItem; j < pageArray.size(); j++) {
                if (j < lastItem) {
                    arrayJson.add(pageArray.get(j));
                } else {
                    break;
                }
            }
            CptjV2Adapter adapter = new CptjV2Adapter(activity, arrayJson, isTgll);
            recyclerView.setTag(i);
            recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
            recyclerView.addItemDecoration(new GridItemDecorator(0));
            recyclerView.setAdapter(adapter);
            recyclerView.setNestedScrollingEnabled(false);
            pageViews.add(recyclerView);
        }

        return pageViews;
    }


    /**
     * 解析商品列表
     */

    public static ArrayList<MallBean> getTj(JSONArray jsonArray) throws JSONException {

        ArrayList<MallBean> arrayList = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject object = (JSONObject) jsonArray.get(i);
            MallBean bean = new MallBean();
            // getString throws JSONException on any missing key, and the cast above fails on a
            // non-object element, so one bad record aborts the whole list.
            bean.setPrice(object.getString("Price"));
            bean.setImage_url(object.getString("ImgUrl"));
            bean.setName(object.getString("Sub_Title"));
            bean.setGg(object.getString("Drug_Spec"));
            bean.setId(object.getString("Article_Id"));
            bean.setCxBs(object.getString("Cxbs"));
            arrayList.add(bean);
        }

        return arrayList;
    }


    /**
     * end 是否晚于 tiem，是则计算剩余时间并启动倒计时
     */
    private boolean isEndGreaterthanStart(String tiem, String end) {
        SimpleDateFormat dfs = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        long between = 0;
        try {
            Date begin = dfs.parse(end);
            Date endData = dfs.parse(tiem);
            between = (begin.getTime() - endData.getTime());
            if (between > 0) {
                // For between = 90,061,000 ms: 1 day; 25 hours mod 24 gives 1 hour; the 61,000 ms
                // left over give 1 minute; 61 seconds mod 60, plus 1, give 2 seconds. The extra
                // second is used up by the first tick, which TimeThread sends before it first
                // sleeps.
                mDay = between / (24 * 60 * 60 * 1000);
                mHour = (between / (60 * 60 * 1000) % 24);
                mMin = (between - between / (60 * 60 * 1000) * (60 * 60 * 1000)) / (60 * 1000);
                mSecond = (between / 1000 % 60 + 1);
                // A Thread can start only once. start creates a fresh TimeThread first, and only
                // one of its two calls can reach this line, because the second runs only after the
                // first returned false.
                timeThread.start();
                isFinished = false;
            }
            return between > 0;
        } catch (Exception e) {
            ShowUtils.showLog(e.toString());
            return false;
        }
    }

    /**
     * Ends the thread loop at its next check and drops ticks already queued, so no further
     * timeResult comes from earlier messages.
     */
    public void clear() {
        isFinished = true;
        mHandler.removeCallbacks(timeThread);
        mHandler.removeCallbacksAndMessages(null);
    }


    private class TimeThread extends Thread {
        @Override
        public void run() {
            super.run();

            while (!isFinished && timeThread == this) {
                mHandler.sendEmptyMessage(0);// 发送消息
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

        }
    }

    public String complementZero(long i) {
        if (i < 10) {
            return "0" + i;
        }

        return i + "";
    }

    /**
     * Must come before start, which reads these times. It also clears isFinished, so a helper
     * stopped by clear can count again.
     */
    public void init(String startTime, String endTime, String webTime) {
        isFinished = false;
        this.startTime = startTime;
        this.endTime = endTime;
        this.webTime = webTime;
    }

    public void start() {

        timeThread = new TimeThread();

        // webTime serves as the current time: before the start time the countdown runs to the
        // start, otherwise to the end. Once both have passed, the sale is reported finished at
        // once.
        if (isEndGreaterthanStart(webTime, startTime)) {
            onTimeChangeListener.msgResult("距离开始仅剩");
        } else if (isEndGreaterthanStart(webTime, endTime)) {
            onTimeChangeListener.msgResult("距离结束仅剩");
        } else {//已结束
            isFinished = true;
            onTimeChangeListener.timeResult(true, complementZero(mDay), complementZero(mHour), complementZero(mMin), complementZero(mSecond));
        }
    }

    /**
     * timeResult fires on every tick and once when start finds the sale over; msgResult fires at
     * most once per start call, with the phase label.
     */
    public interface OnTimeChangeListener {
        /**
         * 时间回调
         *
         * @param isFinished 是否结束
         */
        void timeResult(boolean isFinished, String mDay, String mHour, String mMin, String mSecond);

        /**
         * 消息回调
         */
        void msgResult(String msg);
    }

}
