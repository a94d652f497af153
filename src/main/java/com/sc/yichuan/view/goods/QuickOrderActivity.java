/*
 * Shows two tabbed pages in one ViewPager: the quick order page and the order history page. The
 * toolbar title comes from the "title" extra and defaults to 快速下单. When the title is 订货历史, the tab
 * strip is hidden and the pager opens on the history page; otherwise the tabs are linked to the
 * pager and the first page shows. The cart icon opens the shopping cart screen.
 */
package com.sc.yichuan.view.goods;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.sc.yichuan.R;
import com.sc.yichuan.adapter.TabPagerAdapter;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.bean.FragmentEntity;
import com.sc.yichuan.fragment.CgqdFragment;
import com.sc.yichuan.fragment.KsxdFragment;
import com.sc.yichuan.view.goods.v2.ShoppingCarActivity;

import java.util.ArrayList;

import zzsk.com.basic_module.view.APSTSViewPager;

/**
 * 快速下单
 */
public class QuickOrderActivity extends BaseActivity {

    @BindView(R.id.tl_order)
    SlidingTabLayout tlOrder;
    @BindView(R.id.vp_order)
    APSTSViewPager vpOrder;

    private ArrayList<FragmentEntity> fList = new ArrayList<>();
    private String title="快速下单";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quick_order);
        ButterKnife.bind(this);
        // A missing extra keeps the default title, and the title also chooses the starting page
        // below.
        if (getIntent().getStringExtra("title")!=null){
            title=getIntent().getStringExtra("title");
        }
        setToolBar(title);

        //添加快速下单 采购清单
        fList.add(new FragmentEntity(KsxdFragment.instance(), "快速下单"));
        fList.add(new FragmentEntity(CgqdFragment.instance(), "订货历史"));
        // A limit of 2 keeps both pages alive while either one is shown, so switching tabs does
        // not rebuild them.
        vpOrder.setOffscreenPageLimit(2);
        vpOrder.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fList));
        // The match is exact: any other title, including the default, takes the tab branch and
        // opens page 0.
        if (title.equals("订货历史")){
            tlOrder.setVisibility(View.GONE);
            vpOrder.setCurrentItem(1);
        }else {
            tlOrder.setViewPager(vpOrder);
            vpOrder.setCurrentItem(0);
        }
    }

    @OnClick(R.id.iv_car)
    public void onViewClicked() {
        startActivity(new Intent(this, ShoppingCarActivity.class));
    }
}
