/*
 * A RelativeLayout that shows promotion sections as a tab strip above a vertical list, filled by
 * seData from a list of CustomBean sections. Each row shows a section title, an optional "more"
 * button and a two-column grid of that section's items, and each tab matches one row by index.
 * Picking a tab jumps the list to that row, and once the user touches the list, scroll-state
 * changes move the tab indicator to the first visible row; tagFlag decides which of the two
 * directions is active. A handler counts down day, hour, minute and second fields on timer
 * messages and refreshes the promotion activity at zero, and setRemoveHandlerAndThread stops that
 * timer. isShowMore is read each time a row or item is bound, so a change affects only rows bound
 * after it.
 */
package com.sc.yichuan.basic.view.custom;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.view.dialog.ShowDialog;
import com.sc.yichuan.basic.view.popuwindow.BottomPopuWindowUtils;
import com.sc.yichuan.bean.CustomBean;
import com.sc.yichuan.bean.goods.GoodsBean;
import com.sc.yichuan.view.goods.v2.GoodsDetailsActivity;
import com.sc.yichuan.view.promotion.PromotionActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;
import zzsk.com.basic_module.adapter.SkLinearLayoutManager;
import zzsk.com.basic_module.interfaces.IDialogDissMissListener;
import zzsk.com.basic_module.interfaces.OnClickLoadMoreListener;
import zzsk.com.basic_module.manager.AppManager;
import zzsk.com.basic_module.utils.MWindowManager;
import zzsk.com.basic_module.utils.ShowUtils;
import zzsk.com.basic_module.utils.SymbolHelp;
import zzsk.com.basic_module.utils.image.GlideUtils;
import zzsk.com.basic_module.utils.share_preference.SPUtils;

public class CustomSalesView extends RelativeLayout {

    private Context context;
    private TabLayout tabLayout;

    /**
     * Set true when the user touches the list and false when a tab is selected; the scroll
     * listener only moves the tab indicator while it is true, so the jump caused by a tab click
     * does not move the tabs.
     */
    private boolean tagFlag = false;

    private RecyclerView recyclerView;

    /**
     * Index of the last selected tab, which is also the row scrolled to, because tabs are added in
     * the same order as the rows of list.
     */
    private int mToPosition;

    private TextView tvDays, tvHours, tvMin, tvSec;//天、时、分、秒
    private BottomPopuWindowUtils bottomPopuWindowUtils;
    /**
     * Defaults to true; when false, every "more" button is hidden and each item's button text
     * becomes "立即购买".
     */
    private boolean isShowMore = true;

    /**
     * Sections set by seData; row i of the outer list and tab i both come from entry i.
     */
    private List<CustomBean> list;
    /**
     * Countdown parts that computeTime lowers by one second per tick, borrowing from the next
     * larger unit.
     */
    private long mDay = 0, mHour = 0, mMin = 0, mSecond = 0;//天、小时、分钟、秒

    /**
     * Loop condition of the timer thread; setRemoveHandlerAndThread clears it so the loop ends.
     */
    private boolean isRun = true;
    private Thread thread;
    /**
     * Handles message 1 from the timer thread: steps the countdown by one second, then writes the
     * four parts into the text views.
     */
    private Handler timeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                try {
                    computeTime();
                    tvDays.setText("" + mDay);
                    tvHours.setText("" + mHour);
                    tvMin.setText("" + mMin);
                    tvSec.setText("" + mSecond);
                    // At all zeros it drops pending messages and nulls the handler, so this branch
                    // runs once. It then interrupts the thread and refreshes the page, which needs
                    // AppManager.activity to be a PromotionActivity for the cast.
                    if (mDay == 0 && mHour == 0 && mMin == 0 && mSecond == 0){
                        if (timeHandler!=null){
                            timeHandler.removeCallbacksAndMessages(null);
                            timeHandler = null;
                        }
                        if (thread!=null){
                            thread.interrupt();
                        }
                        // 刷新促销界面
                        ((PromotionActivity)AppManager.activity).refresh();

                    }
                } catch (NullPointerException e) {
                    ShowUtils.showLog(e.toString());
                }
            }
        }
    };

    //倒计时计算
    private void computeTime() {
        mSecond -= 1;
        if (mSecond < 0) {
            mMin -= 1;
            mSecond = 59;
            if (mMin < 0) {
                mMin = 59;
                mHour = mHour - 1;
                if (mHour < 0) {
                    mHour = 23;
                    mDay = mDay - 1;
                }
            }
        }
    }

    //时间预处理
    private void getTime(String time) {
        SimpleDateFormat myFmt2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = myFmt2.parse(time);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(date);
        calendar2.setFirstDayOfWeek(Calendar.MONDAY);
        int currentDay = calendar2.get(Calendar.DAY_OF_WEEK) - 1;
        int currentHour = calendar2.get(Calendar.HOUR_OF_DAY);
        int currentMin = calendar2.get(Calendar.MINUTE);
        int currentSecond = calendar2.get(Calendar.SECOND);

        mDay = 7 - currentDay;
        mHour = 24 - currentHour - 1;
        mMin = 60 - currentMin - 1;
        mSecond = 60 - currentSecond;
        //开启
        startRun();
    }

    private OnClickLoadMoreListener onClickListener;

    /**
     * Inflates custom_promotion into this view and finds the tab strip and list; nothing is shown
     * until seData supplies sections.
     */
    public CustomSalesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.custom_promotion, this);

        tabLayout = findViewById(R.id.anchor_tagContainer);

        recyclerView = findViewById(R.id.recycleview);
    }

    /**
     * The listener receives the outer row position of the section whose "more" button was clicked;
     * it must be set before any such click.
     */
    public void setOnClickLoadMore(OnClickLoadMoreListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    private void showPopuWindow(final GoodsBean data) {
        if (data.getAut().equals("N")) {
            ShowUtils.showToast("未与" + data.getEntname() + "建立采购关系,请建立采购关系后购买");
            return;
        } else if (data.getAut().equals("X")) {
            ShowUtils.showToast("采购关系申请待审核,请耐心等待");
            return;
        }
        if (data.getStock().equals("0")) {
            ShowUtils.showToast("此商品已售罄");
            return;
        }
        if (bottomPopuWindowUtils == null)
            bottomPopuWindowUtils = new BottomPopuWindowUtils(AppManager.activity);
        bottomPopuWindowUtils.setDissMissListener(new IDialogDissMissListener() {
            @Override
            public void dismissState(boolean isDiss) {
                if (isDiss)
                    bottomPopuWindowUtils.dismiss();
                else
                    bottomPopuWindowUtils.showAtLocation((View) AppManager.activity.findViewById(R.id.linear), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        bottomPopuWindowUtils.showAtLocation((View) AppManager.activity.findViewById(R.id.linear), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        bottomPopuWindowUtils.setDate(data);
        MWindowManager.init(AppManager.activity).lightoff();
    }

    /**
     * Jumps so the row at position sits at the top with offset 0. The list's layout manager must
     * be the SkLinearLayoutManager that seData installs, or the cast fails.
     */
    private void smoothMoveToPosition(RecyclerView mRecyclerView, int position) {
        SkLinearLayoutManager mLinearLayoutManager = (SkLinearLayoutManager)
                mRecyclerView.getLayoutManager();
        mLinearLayoutManager.scrollToPositionWithOffset(position, 0);
        mLinearLayoutManager.setStackFromEnd(true);
    }

    /**
     * to set Data
     *
     * @param list
     */
    public void seData(List<CustomBean> list) {
        this.list = list;
        recyclerView.setLayoutManager(new SkLinearLayoutManager(context));
        recyclerView.setAdapter(new PerfectAdapter(context, R.layout.item_custom_sales, this.list) {
            @Override
            public void setData(final PerfectViewholder holder, Object o) {
                CustomBean customBean = (CustomBean) o;
                ((TextView) holder.getView(R.id.tv_1)).setText(customBean.getTitle());
                Button btnMore = (Button) holder.getView(R.id.tvMore);
                LinearLayout lvTime = (LinearLayout) holder.getView(R.id.lvTime);
                // The time row is hidden in every section row.
                lvTime.setVisibility(GONE);
                // Visibility is set on every bind because holders are reused; the else branch
                // below shows the button again for a non-empty row when isShowMore is true.
                if (!isShowMore) {
                    btnMore.setVisibility(GONE);
                }
                // Items of this section, looked up by the holder's position in the view's own
                // list.
                final List<CustomBean> list1 = CustomSalesView.this.list.get(holder.getPosition()).getList();
                // An empty section shows the tvMsg text, hides the "more" button, and builds no
                // grid.
                if (list1.size() == 0) {
                    btnMore.setVisibility(GONE);
                    holder.getView(R.id.tvMsg).setVisibility(View.VISIBLE);
                } else {
                    if (isShowMore) {
                        btnMore.setVisibility(View.VISIBLE);
                    }
                    holder.getView(R.id.tvMsg).setVisibility(View.GONE);
                    btnMore.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Uses the holder's position when clicked rather than when bound.
                            onClickListener.result(holder.getPosition());
                        }
                    });

                    RecyclerView rv_drug = (RecyclerView) holder.getView(R.id.rv_drug);
                    // Each bind gives the row a new two-column grid and adapter over that
                    // section's items.
                    rv_drug.setLayoutManager(new GridLayoutManager(CustomSalesView.this.context, 2));
                    rv_drug.setAdapter(new PerfectAdapter(CustomSalesView.this.context, R.layout.item_custom_sales_goods, list1) {
                        @Override
                        public void setData(PerfectViewholder viewholder, Object o1) {
                            final CustomBean goodsBean = (CustomBean) o1;
                            GlideUtils.setImage(goodsBean.getImage_url(), (ImageView) viewholder.getView(R.id.adapter_explosive_img), false);
                            viewholder.setText(R.id.tvTitle, goodsBean.getName());
                            // One text block with spec, stock and expiry on three lines.
                            viewholder.setText(R.id.tvSpace, goodsBean.getSpace() + "\n库存　" + goodsBean.getStock() + "\n效期　" + goodsBean.getXiaoqi());
                            viewholder.setText(R.id.tvCJ, goodsBean.getPlace());
                            LinearLayout lvHD = (LinearLayout) viewholder.getView(R.id.lvHD);
                            // The promotion row is shown only when the sale text is neither null
                            // nor empty.
                            if (goodsBean.getSale() != null && !goodsBean.getSale().isEmpty()) {
                                lvHD.setVisibility(View.VISIBLE);
                                viewholder.setText(R.id.tvHD, goodsBean.getSale());
                            }else lvHD.setVisibility(View.GONE);
                            // Tapping the promotion text opens a dialog with the full sale text
                            // and a close button.
                            viewholder.getView(R.id.tvHD).setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ShowDialog.Builder builder = new ShowDialog.Builder(AppManager.activity);
                                    builder.setTitle("活动描述")
                                            .setMessage(goodsBean.getSale())
                                            .setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                                            .create().show();
                                }
                            });
                            // Price and retail price are filled only when logged in; the old price
                            // line shows only when the retail price is neither null nor empty.
                            if (SPUtils.init().isLogin()) {
                                viewholder.setText(R.id.tvPrice, SymbolHelp.rmb + goodsBean.getPrice());
                                TextView tv_oldprice = (TextView) viewholder.getView(R.id.tv_oldprice);
                                if (goodsBean.getYprice() != null && !goodsBean.getYprice().isEmpty()) {
                                    tv_oldprice.setText("零售价：" + SymbolHelp.rmb + goodsBean.getYprice());
                                    tv_oldprice.setVisibility(View.VISIBLE);
                                } else
                                    tv_oldprice.setVisibility(View.GONE);
                            }
                            if (!isShowMore) {
                                viewholder.setText(R.id.tvQG, "立即购买");
                            }
                            // Tapping an item opens its details page, passing the item id as
                            // "articleid".
                            viewholder.itemView.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    AppManager.activity.startActivity(new Intent(AppManager.activity, GoodsDetailsActivity.class)
                                            .putExtra("articleid", goodsBean.getId()));
                                }
                            });
                        }
                    });
                    // Nested scrolling is turned off so the inner grid does not scroll on its own
                    // inside the outer list.
                    rv_drug.setNestedScrollingEnabled(false);
                }
            }
        });
        // Old tabs are removed so repeated calls do not duplicate them, and new tabs follow list
        // order so tab index equals row index.
        if (tabLayout.getTabCount() > 0)
            tabLayout.removeAllTabs();
        for (CustomBean bean : this.list) {
            tabLayout.addTab(tabLayout.newTab().setText(bean.getTitle()));
        }
        // Returns false so the touch still reaches the list; it only records that the user is
        // scrolling.
        recyclerView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                CustomSalesView.this.tagFlag = true;
                return false;
            }
        });

        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Clearing tagFlag before the jump stops the resulting scroll from moving the
                // indicator back.
                CustomSalesView.this.tagFlag = false;
                mToPosition = tab.getPosition();
                smoothMoveToPosition(recyclerView, mToPosition);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // While the user is scrolling, each scroll-state change moves the tab indicator to the
        // first visible row; for example, row 3 at the top highlights tab 3.
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                //实现锚点并移动至中心
                if (tagFlag) {
                    SkLinearLayoutManager mLayoutManager;
                    mLayoutManager = (SkLinearLayoutManager) recyclerView.getLayoutManager();
                    int firstItem = mLayoutManager.findFirstVisibleItemPosition();
                    tabLayout.setScrollPosition(firstItem, 0, true);
                }
            }
        });
    }

    private void startRun() {
        if (thread == null) {
            thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    while (isRun) {
                        try {
                            Thread.sleep(1000);
                            Message message = Message.obtain();
                            message.what = 1;
                            timeHandler.sendMessage(message);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
            thread.start();
        }
    }

    //页面销毁，释放资源
    public void setRemoveHandlerAndThread() {
        if (isRun)
            isRun = false;
        if (timeHandler != null)
            timeHandler.removeCallbacksAndMessages(null);
        if (thread != null) {
            thread.interrupt();
        }
    }

    /**
     * Only rows and items bound after this call use the new value.
     */
    public void setShowMore(boolean showMore) {
        isShowMore = showMore;
    }
}
