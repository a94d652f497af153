/*
 * Shows promotion groups as a vertical list with one tab per group. Each row shows a group title
 * over a two-column staggered grid of that group's goods. seData must run first, because it
 * installs the layout manager that the scroll code casts to, along with the adapters, tabs and
 * listeners. Picking a tab jumps the list to that group. After the user touches the list, tagFlag
 * makes scroll-state changes move the tab indicator to the first visible group, until the next tab
 * pick clears it.
 */
package com.sc.yichuan.basic.view.custom;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.sc.yichuan.R;
import com.sc.yichuan.bean.CustomBean;
import com.sc.yichuan.view.goods.v2.GoodsDetailsActivity;

import java.util.List;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;
import zzsk.com.basic_module.adapter.SkLinearLayoutManager;
import zzsk.com.basic_module.manager.AppManager;
import zzsk.com.basic_module.utils.image.GlideUtils;
import zzsk.com.basic_module.utils.share_preference.SPUtils;

/**
 * 自定义促销View
 */

public class CustomPromotionView extends RelativeLayout {
    private TabLayout tabLayout;
    private Context context;
    private RecyclerView recyclerView;
    /**
     * Set by any touch on the list and cleared by a tab pick, so the tab indicator follows only
     * scrolling that a touch started.
     */
    private boolean tagFlag = false;
    private int mToPosition;
    private List<CustomBean> list;

    public CustomPromotionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.custom_promotion, this);
        tabLayout = (TabLayout) findViewById(R.id.anchor_tagContainer);
        recyclerView = (RecyclerView) findViewById(R.id.recycleview);
    }

    /**
     * Jumps without animation, placing the group at the top with offset 0, then turns on
     * stack-from-end. It relies on the SkLinearLayoutManager that seData installs.
     */
    private void smoothMoveToPosition(RecyclerView recyclerView, int toPosition) {
        SkLinearLayoutManager linearLayoutManager = (SkLinearLayoutManager) recyclerView.getLayoutManager();
        linearLayoutManager.scrollToPositionWithOffset(toPosition, 0);
        linearLayoutManager.setStackFromEnd(true);
    }

    public void seData(List<CustomBean> list) {
        this.list = list;
        recyclerView.setLayoutManager(new SkLinearLayoutManager(context));
        recyclerView.setAdapter(new PerfectAdapter(context, R.layout.item_custom_promotion, this.list) {
            @Override
            public void setData(final PerfectViewholder viewholder, Object item) {
                CustomBean promotion = (CustomBean) item;
                viewholder.setText(R.id.tv_1, promotion.getTitle());
                final RecyclerView recyclerView = (RecyclerView) viewholder.getView(R.id.rv_drug);
                StaggeredGridLayoutManager mStaggeredLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                recyclerView.setLayoutManager(mStaggeredLayoutManager);
                // The nested goods come from the outer list at the holder's position, which is the
                // same index the tabs use.
                PerfectAdapter promotionAdapter = new PerfectAdapter(CustomPromotionView.this.context, R.layout.item_explosiveproduct, (CustomPromotionView.this.list.get(viewholder.getPosition()).getList())) {
                    @Override
                    public void setData(PerfectViewholder viewholder, Object item) {
                        final CustomBean pitem = (CustomBean) item;
                        GlideUtils.setImage(pitem.getImage_url(), (ImageView) viewholder.getView(R.id.adapter_explosive_img), false);
                        viewholder.setText(R.id.adapter_explosive_goodname, pitem.getName());
                        viewholder.setText(R.id.adapter_explosive_gg, pitem.getSpace() + "\n库存：" + pitem.getStock() + "\n效期：" + pitem.getXiaoqi());
                        viewholder.setText(R.id.adapter_explosive_cd, pitem.getPlace());
                        // Prices are shown only to logged-in users; everyone else sees a login
                        // prompt.
                        if (SPUtils.init().isLogin()) {
                            viewholder.setText(R.id.adapter_explosive_hdjiage, pitem.getSale());
                        } else {
                            viewholder.setText(R.id.adapter_explosive_hdjiage, "价格登录可见");
                        }
                        viewholder.itemView.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                AppManager.activity.startActivity(new Intent(AppManager.activity, GoodsDetailsActivity.class)
                                        .putExtra("articleid", pitem.getId()));
                            }
                        });
                    }
                };
                recyclerView.setAdapter(promotionAdapter);
            }
        });
        // Old tabs are removed so that repeated seData calls still give one tab per group, in list
        // order.
        if (tabLayout.getTabCount() > 0) {
            tabLayout.removeAllTabs();
        }
        for (CustomBean o : this.list) {
            tabLayout.addTab(tabLayout.newTab().setText(o.getTitle()));
        }
        recyclerView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                tagFlag = true;
                // Returning false passes the touch on to the list, so it still scrolls.
                return false;
            }
        });
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Clearing the flag first means scroll-state changes after a tab pick leave the
                // indicator alone until the list is touched again.
                tagFlag = false;
                int position = tab.getPosition();
                mToPosition = position;
                smoothMoveToPosition(recyclerView, mToPosition);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Tab positions equal list positions, so the index of the first visible group
                // moves the tab indicator to that group's tab.
                if (tagFlag) {
                    SkLinearLayoutManager linearLayoutManager = (SkLinearLayoutManager) recyclerView.getLayoutManager();
                    int firstItem = linearLayoutManager.findFirstVisibleItemPosition();
                    tabLayout.setScrollPosition(firstItem, 0, true);
                }
            }
        });
    }
}
