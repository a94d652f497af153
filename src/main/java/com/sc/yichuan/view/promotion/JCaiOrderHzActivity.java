/*
 * Hosts a tabbed list of group orders split by status. onCreate reads the "rukou" extra for the
 * title and the order kind, and stores a default time range in static fields. It then builds the
 * status list and hands both the tab titles and that list to MyJCaiPagerAdapter. The two lists are
 * matched by position, so their order must stay the same.
 */
package com.sc.yichuan.view.promotion;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.sc.yichuan.R;
import com.sc.yichuan.adapter.jicai.MyJCaiPagerAdapter;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.bean.mine.MyOrderBean;
import com.sc.yichuan.view.utils.GetTime;

import java.util.ArrayList;

import zzsk.com.basic_module.view.APSTSViewPager;

public class JCaiOrderHzActivity extends BaseActivity {

  @BindView(R.id.tl_order)
  SlidingTabLayout mineOrderTabs;
  @BindView(R.id.vp_mine_order)
  APSTSViewPager   vpMineOrder;

  /**
   * Tab labels; index i pairs with entry i of mTitleList.
   */
  private String[]                mTitles    = {"全部", "未支付", "未完成", "未收货", "已完成", "已取消"};
  private ArrayList<MyOrderBean> mTitleList = new ArrayList<>();
  /**
   * Public and static, so other classes read the range set by the latest onCreate of any instance.
   */
  public  static String          mStart     = "";
  public  static String          mEnd       = "";
  private String                 mRuKou     = "";
  private String                 mFaType    = "";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_jcaiorder_hz);
    ButterKnife.bind(this);
    mRuKou = getIntent().getStringExtra("rukou");
    setToolBar(mRuKou + "订单");
    // Only the exact text 集采 gives FJC; any other entry gives FTG. The intent must carry "rukou",
    // because equals is called on it.
    if (mRuKou.equals("集采")) mFaType="FJC"; else mFaType="FTG";
    mStart = GetTime.getTimeNomal();
    mEnd = GetTime.getTime();
    getTitleStatus();
    // A limit equal to the tab count keeps all six pages in memory once they are created.
    vpMineOrder.setOffscreenPageLimit(mTitles.length);
    vpMineOrder.setAdapter(new MyJCaiPagerAdapter(getSupportFragmentManager(), mTitles, mTitleList, mFaType));
    mineOrderTabs.setViewPager(vpMineOrder, mTitles);
    vpMineOrder.setCurrentItem(0);
  }

  /**
   * The status codes sent per tab are 99 for all, then 1, 2, 3, 5 and 0, in the same order as
   * mTitles.
   */
  private void getTitleStatus() {
    mTitleList.clear();
    final MyOrderBean orderBeanAll = new MyOrderBean();
    orderBeanAll.setStatus("99");
    orderBeanAll.setStname("全部");
    final MyOrderBean orderBeanWpay = new MyOrderBean();
    orderBeanWpay.setStatus("1");
    orderBeanWpay.setStname("未支付");
    final MyOrderBean orderBeanWcomp = new MyOrderBean();
    orderBeanWcomp.setStatus("2");
    orderBeanWcomp.setStname("未完成");
    final MyOrderBean orderBeanWget = new MyOrderBean();
    orderBeanWget.setStatus("3");
    orderBeanWget.setStname("未收货");
    final MyOrderBean orderBeanComp = new MyOrderBean();
    orderBeanComp.setStatus("5");
    orderBeanComp.setStname("已完成");
    final MyOrderBean orderBeanNo = new MyOrderBean();
    orderBeanNo.setStatus("0");
    orderBeanNo.setStname("已取消");
    mTitleList.add(orderBeanAll);
    mTitleList.add(orderBeanWpay);
    mTitleList.add(orderBeanWcomp);
    mTitleList.add(orderBeanWget);
    mTitleList.add(orderBeanComp);
    mTitleList.add(orderBeanNo);
  }

}
