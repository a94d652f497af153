/*
 * Shows a ranked product page with four sections inside one scroll view and a TabLayout of anchors
 * that stays in step with the scroll in both directions. onCreate binds the views, builds the tabs
 * and installs the listeners, then fills each section's RecyclerView from the same list. Tapping a
 * tab scrolls the body to that section's top. Touching and scrolling the body moves the tab
 * indicator to the section under the scroll position. The tagFlag field is set on touch and
 * cleared on tab selection, and it decides which direction is active so the two never drive each
 * other; the "more" buttons open MoreExplosiveproActivity with a title.
 */
package com.sc.yichuan.view.explosiveproducts;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.bean.goods.MallBean;
import com.sc.yichuan.view.goods.v2.GoodsDetailsActivity;

import java.util.ArrayList;
import java.util.List;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;
import zzsk.com.basic_module.adapter.SkLinearLayoutManager;
import zzsk.com.basic_module.utils.DividerGridItemDecoration;
import zzsk.com.basic_module.utils.image.GlideUtils;
import zzsk.com.basic_module.view.ScrollChangedScrollView;

/**
 * 功能：爆品排行activity
 */

public class ExplosiveProductActivity extends BaseActivity {
    /**
     * Tab labels in section order; index i here must match section index i in
     * scrollRefreshNavigationTag and onTabSelected.
     */
    private String[] navigationTag = {"药品", "独家控销", "医疗器械", "生活用品"};

    //锚点容器
    @BindView(R.id.anchor_bodyContainer)
    ScrollChangedScrollView anchorBodyContainer;
    //锚点tab
    @BindView(R.id.anchor_tagContainer)
    TabLayout anchorTagContainer;
    @BindView(R.id.rv_djkx)
    RecyclerView rvDjkx;
    @BindView(R.id.rv_drug)
    RecyclerView rvDrug;
    @BindView(R.id.rv_ylqx)
    RecyclerView rvYlqx;
    @BindView(R.id.rv_shyp)
    RecyclerView rvShyp;
    @BindView(R.id.more_drug)
    Button drugBtn;
    /**
     * Section containers: the tops of rv2, rv3 and rv4 are both the scroll targets for tabs 1 to 3
     * and the thresholds that pick the current tab, while section 0 always starts at offset 0.
     */
    @BindView(R.id.rv1)
    RelativeLayout rv1;
    @BindView(R.id.rv2)
    RelativeLayout rv2;
    @BindView(R.id.rv3)
    RelativeLayout rv3;
    @BindView(R.id.rv4)
    RelativeLayout rv4;
    @BindView(R.id.more_djkx)
    Button moreDjkx;
    @BindView(R.id.more_ylqx)
    Button moreYlqx;
    @BindView(R.id.more_shyp)
    Button moreShyp;



    /**
     * True only after a finger lands on the scroll body, false again once a tab is selected; while
     * false, body scrolling does not move the tab indicator, so a tab-driven smoothScrollTo does
     * not drag the indicator through every section it passes.
     */
    private boolean tagFlag = false;
    /**
     * Section index last reported by the scroll listener, compared on the next call to detect a
     * section change.
     */
    private int lastTagIndex = 0;
    /**
     * Set once the current section index has been handled and cleared when the index changes, so
     * setScrollPosition runs at most once per section change instead of on every scrolled pixel.
     */
    private boolean content2NavigateFlagInnerLock = false;

    /**
     * One list instance reused by initDrugList; every section's adapter ends up holding this same
     * object, so changing it for one section changes all four.
     */
    private List<MallBean> drugList=new ArrayList<>();

    /**
     * Clears the shared list and refills it with four identical items built from fixed values,
     * then returns that same list rather than a new one.
     */
    private List<MallBean> initDrugList() {
        drugList.clear();
        for (int i=0;i<4;i++) {
            MallBean bean=new MallBean();
            bean.setImgname("http://img2.imgtn.bdimg.com/it/u=4113901756,795653876&fm=27&gp=0.jpg");
            bean.setShmc("三黄片");
            bean.setSpcd("山西新宝源制药有限公司");
            bean.setShgg("120ml");
            bean.setActivity("买2赠1");
            drugList.add(bean);
        }
        return drugList;
    }


    /**
     * 方法描述：刷新内容区到导航滑动事件，内容区滑动时，定位到对应内容区的导航上
     */
    private void refreshContent2NavigationFlag(int lastTagIndex) {

        // A new index releases the lock; e.g. scrolling from section 1 into 2 with lastTagIndex 1
        // clears it, the block below handles index 2 and locks again, and further scroll events
        // still inside section 2 skip the block.
        if (this.lastTagIndex != lastTagIndex) {
            content2NavigateFlagInnerLock = false;
        }

        if (!content2NavigateFlagInnerLock) {

            content2NavigateFlagInnerLock = true;
            // The lock is taken even when tagFlag is false, so after a tab-driven scroll the
            // indicator is not moved again until the section index changes.
            if (tagFlag) {
                anchorTagContainer.setScrollPosition(lastTagIndex, 0, true);
            }
        }
        // Stored after the check so the next call compares against this call's index.
        this.lastTagIndex = lastTagIndex;
    }

    /**
     * 方法描述：刷新导航栏根据滑动的scrollY监听
     */
    private void scrollRefreshNavigationTag(ScrollView scrollView) {
        if (scrollView == null) {
            return;
        }
        int scrollY = scrollView.getScrollY();
        // Checked from the lowest section upward so the deepest section whose top is less than 20
        // px below the scroll position wins; with tops 800, 1600 and 2400, scrollY 790 fails 2380
        // and 1580 but passes 780, giving index 1, while scrollY 700 falls through to 0.
        if (scrollY > rv4.getTop() - 20) {
            refreshContent2NavigationFlag(3);
        } else if (scrollY > rv3.getTop() - 20) {
            refreshContent2NavigationFlag(2);
        } else if (scrollY > rv2.getTop() -20) {
            refreshContent2NavigationFlag(1);
        } else {
            refreshContent2NavigationFlag(0);
        }
    }




    /**
     * Fills the exclusive-sales section with the same steps as setDrugValue; each call adds one
     * more divider decoration to rvDjkx, so calling it twice doubles the dividers.
     */
    private void setDJKXValue() {
        drugList= initDrugList();
        rvDjkx.addItemDecoration(new DividerGridItemDecoration(this));
        PerfectAdapter adapter = new PerfectAdapter<MallBean>(activity, R.layout.item_explosiveproduct, drugList) {
            @Override
            public void setData(PerfectViewholder viewholder, final MallBean item) {
                GlideUtils.setImage(item.getImgname(), (ImageView) viewholder.getView(R.id.adapter_explosive_img), false);
                viewholder.setText(R.id.adapter_explosive_goodname, item.getShmc());
                viewholder.setText(R.id.adapter_explosive_gg, item.getShgg());
                viewholder.setText(R.id.adapter_explosive_cd, item.getSpcd());
                viewholder.setText(R.id.adapter_explosive_hdjiage, item.getActivity());
                viewholder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ToActivity(GoodsDetailsActivity.class);
                    }
                });

            }
        };
        rvDjkx.setLayoutManager(new SkLinearLayoutManager(context));
        rvDjkx.setAdapter(adapter);
        rvDjkx.setHasFixedSize(true);//保持大小不变
        rvDjkx.setNestedScrollingEnabled(false);//禁止嵌套滑动
    }

    /**
     * Fills the drug section: reloads the shared list, adds a divider and attaches an adapter that
     * binds each MallBean's image URL and four text fields into item_explosiveproduct; the three
     * other setters repeat these steps for their own RecyclerView.
     */
    private void setDrugValue() {
        drugList= initDrugList();
        rvDrug.addItemDecoration(new DividerGridItemDecoration(this));
        PerfectAdapter adapter = new PerfectAdapter<MallBean>(activity, R.layout.item_explosiveproduct, drugList) {
            @Override
            public void setData(PerfectViewholder viewholder, final MallBean item) {
                GlideUtils.setImage(item.getImgname(), (ImageView) viewholder.getView(R.id.adapter_explosive_img), false);
                viewholder.setText(R.id.adapter_explosive_goodname, item.getShmc());
                viewholder.setText(R.id.adapter_explosive_gg, item.getShgg());
                viewholder.setText(R.id.adapter_explosive_cd, item.getSpcd());
                viewholder.setText(R.id.adapter_explosive_hdjiage, item.getActivity());
                // A tap on any row opens GoodsDetailsActivity through the base-class helper; the
                // tapped item is not passed along.
                viewholder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ToActivity(GoodsDetailsActivity.class);
                    }
                });

            }
        };
        rvDrug.setLayoutManager(new SkLinearLayoutManager(context));
        rvDrug.setAdapter(adapter);
        rvDrug.setHasFixedSize(true);//保持大小不变
        // With nested scrolling off, the list does not take scroll gestures for itself and the
        // outer ScrollView scrolls the whole page, which is where the anchor tracking listens.
        rvDrug.setNestedScrollingEnabled(false);//禁止嵌套滑动
    }



    /**
     * Fills the daily-goods section with the same steps as setDrugValue.
     */
    private void setSHYPValue() {
        drugList= initDrugList();
        rvShyp.addItemDecoration(new DividerGridItemDecoration(this));
        PerfectAdapter adapter = new PerfectAdapter<MallBean>(activity, R.layout.item_explosiveproduct, drugList) {
            @Override
            public void setData(PerfectViewholder viewholder, final MallBean item) {
                GlideUtils.setImage(item.getImgname(), (ImageView) viewholder.getView(R.id.adapter_explosive_img), false);
                viewholder.setText(R.id.adapter_explosive_goodname, item.getShmc());
                viewholder.setText(R.id.adapter_explosive_gg, item.getShgg());
                viewholder.setText(R.id.adapter_explosive_cd, item.getSpcd());
                viewholder.setText(R.id.adapter_explosive_hdjiage, item.getActivity());
                viewholder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ToActivity(GoodsDetailsActivity.class);
                    }
                });

            }
        };
        rvShyp.setLayoutManager(new SkLinearLayoutManager(context));
        rvShyp.setAdapter(adapter);
        rvShyp.setHasFixedSize(true);//保持大小不变
        rvShyp.setNestedScrollingEnabled(false);//禁止嵌套滑动
    }

    /**
     * Fills the medical-device section with the same steps as setDrugValue.
     */
    private void setYLQXValue() {
        drugList= initDrugList();
        rvYlqx.addItemDecoration(new DividerGridItemDecoration(this));
        PerfectAdapter adapter = new PerfectAdapter<MallBean>(activity, R.layout.item_explosiveproduct, drugList) {
            @Override
            public void setData(PerfectViewholder viewholder, final MallBean item) {
                GlideUtils.setImage(item.getImgname(), (ImageView) viewholder.getView(R.id.adapter_explosive_img), false);
                viewholder.setText(R.id.adapter_explosive_goodname, item.getShmc());
                viewholder.setText(R.id.adapter_explosive_gg, item.getShgg());
                viewholder.setText(R.id.adapter_explosive_cd, item.getSpcd());
                viewholder.setText(R.id.adapter_explosive_hdjiage, item.getActivity());
                viewholder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ToActivity(GoodsDetailsActivity.class);
                    }
                });

            }
        };
        rvYlqx.setLayoutManager(new SkLinearLayoutManager(context));
        rvYlqx.setAdapter(adapter);
        rvYlqx.setHasFixedSize(true);//保持大小不变
        rvYlqx.setNestedScrollingEnabled(false);//禁止嵌套滑动



    }


    /**
     * Wires both directions of the anchor sync: body touch and scroll feed the indicator, and tab
     * selection feeds the body scroll.
     */
    public void installListener() {
        anchorBodyContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_DOWN is checked, so the flag turns on as soon as a finger lands,
                // before any scroll that finger causes.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    tagFlag = true;
                }
                // Returning false leaves the event to the ScrollView, which still scrolls
                // normally.
                return false;
            }
        });
        anchorBodyContainer.setScrollViewListener(new ScrollChangedScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ScrollView scrollView, int x, int y, int oldx, int oldy) {

                // Runs for every scroll change, whether from a finger, a fling or smoothScrollTo;
                // tagFlag decides whether the indicator follows.
                scrollRefreshNavigationTag(scrollView);
            }

            @Override
            public void onScrollStop(boolean stopped) {

            }
        });
        anchorTagContainer.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Cleared first so the scroll events produced by smoothScrollTo below do not move
                // the indicator.
                tagFlag = false;
                int pos = tab.getPosition();


                // Tab 0 maps to the top of the content and any position above 3 also keeps 0;
                // getTop is measured from the parent, so these values equal scroll offsets only
                // while rv2 to rv4 sit directly in the ScrollView's content child.
                int top = 0;
                if (pos == 0) {

                    top = 0;
                } else if (pos == 1) {

                    top = rv2.getTop();
                } else if (pos == 2) {

                    top = rv3.getTop() ;
                }else if (pos == 3) {

                    top = rv4.getTop();
                }

                anchorBodyContainer.smoothScrollTo(0, top);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    @OnClick({R.id.more_drug, R.id.more_djkx, R.id.more_ylqx, R.id.more_shyp})
    public void onClick(View view) {
        // Every "more" button opens the same activity and only the title extra differs; the drug
        // button passes 更多药品 while the others reuse their tab label.
        switch (view.getId()) {
            case R.id.more_djkx:
                toActivity(MoreExplosiveproActivity.class,"独家控销");
                break;
            case R.id.more_drug:
                toActivity(MoreExplosiveproActivity.class,"更多药品");
                break;
            case R.id.more_shyp:
                toActivity(MoreExplosiveproActivity.class,"生活用品");
                break;
            case R.id.more_ylqx:
                toActivity(MoreExplosiveproActivity.class,"医疗器械");
                break;
            default:
                break;
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_explosive_product);
        // Binding must come first because every step below reads the bound fields.
        ButterKnife.bind(this);
        setToolBar("爆品排行");
        // Tabs are added before installListener; adding the first tab selects it, and with no
        // listener attached yet that selection triggers no smoothScrollTo.
        refreshView();
        installListener();
        // Each setter reloads the shared list, so after these four calls all adapters show the
        // same four items.
        setDrugValue();//药品
        setDJKXValue();//独家控销
        setYLQXValue();//医疗器械
        setSHYPValue();//生活用品

    }


    public void refreshView() {
        //设置锚点导航
        for (String tag : navigationTag) {
            anchorTagContainer.addTab(anchorTagContainer.newTab().setText(tag));
        }
    }

    /**
     * The extra keys title and flag are what the started activity receives; flag is always 0 from
     * this page.
     */
    public void toActivity(Class mClass,String title){
        Intent intent=new Intent(ExplosiveProductActivity.this,mClass);
        intent.putExtra("title",title);
        intent.putExtra("flag",0);
        startActivity(intent);
    }
}
