/*
 * Builds a points-mall home screen: a header, a four-column module grid that opens other screens,
 * and a tab strip with a pager whose pages come from getData. mHeight is the header height,
 * measured once after the first layout. onScrollChange moves the tab strip between rlTloll1 and
 * rlTloll2 as the scroll crosses mHeight, and onPageSelected reads the stored mScrollY.
 * Pull-to-refresh posts an EventBus event naming the current page. onEventBus ends the spinner
 * when a refresh event arrives with a null msg, and redraws the points text on an integral event.
 */
package com.sc.yichuan.view.integraimall.v2;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.ui_ilbrary.view.vertical_textview.AutoVerticalScrollTextView;
import com.app.ui_ilbrary.view.vertical_textview.AutoVerticalScrollTextViewUtil;
import com.sc.yichuan.R;
import com.sc.yichuan.adapter.TabPagerAdapter;
import com.sc.yichuan.adapter.mine.Moudle1Adapter;
import com.sc.yichuan.basic.AdapterClickListener;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.basic.utils.manager.ExampleApplicatio;
import com.sc.yichuan.bean.FragmentEntity;
import com.sc.yichuan.bean.v2.MoudleEntity;
import com.sc.yichuan.fragment.v2.MineFragment;
import com.sc.yichuan.fragment.v3.IntegraLbFragment;
import com.sc.yichuan.helper.IntegraHelper;
import com.sc.yichuan.internet.iview.JFhomeView;
import com.sc.yichuan.internet.presenter.JFHomePresenter;
import com.sc.yichuan.receiver.MsgEvent;
import com.sc.yichuan.view.mine.MySignActivity;
import com.sc.yichuan.view.mine.recharge.IntegralFlowActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.utils.DensityUtil;
import zzsk.com.basic_module.utils.SmartRefreshUtils;
import zzsk.com.basic_module.utils.TextViewUtils;
import zzsk.com.basic_module.utils.image.GlideUtils;
import zzsk.com.basic_module.utils.tablelayout.SlidingTabLayout;
import zzsk.com.basic_module.view.image_dialog.Config;
import zzsk.com.basic_module.view.scroll.HomeNestScrollView;
import zzsk.com.basic_module.view.scroll.ScrollViewPager;

public class IntegraMallActivity extends BaseActivity implements AutoVerticalScrollTextViewUtil.OnMyClickListener,
        JFhomeView, NestedScrollView.OnScrollChangeListener, ViewPager.OnPageChangeListener, AdapterClickListener {

    @BindView(R.id.ll_toll)
    LinearLayout llToll;
    @BindView(R.id.ll_tollbar)
    LinearLayout llTollBar;
    @BindView(R.id.iv_user)
    ImageView ivUser;
    @BindView(R.id.avst_xx)
    AutoVerticalScrollTextView avstXx;
    @BindView(R.id.tv_jf)
    TextView tvJf;
    @BindView(R.id.rv_moudle)
    RecyclerView rvMoudle;
    @BindView(R.id.tl_goods)
    SlidingTabLayout tlGoods;
    @BindView(R.id.vp_mine_order)
    ScrollViewPager vpMineOrder;
    @BindView(R.id.rslHome)
    HomeNestScrollView rslHome;
    @BindView(R.id.rl_tloll_2)
    RelativeLayout rlTloll2;
    @BindView(R.id.rl_tloll_1)
    RelativeLayout rlTloll1;
    @BindView(R.id.view_place)
    View viewPlace;
    @BindView(R.id.srl_jf)
    SmartRefreshLayout srlJf;

    private JFHomePresenter presenter;

    private Moudle1Adapter mMoudleAdapter;
    private ArrayList<MoudleEntity> mMoudlerList = new ArrayList<>();
    private ArrayList<FragmentEntity> fList = new ArrayList<>();

    /**
     * Stays -1 until the first layout pass, so before that every scrollY of 0 or more counts as
     * past the header.
     */
    private int mHeight = -1;
    private int mScrollY = 0;
    /**
     * Set to -1 until a page is selected; the refresh listener treats any index outside fList as
     * no page.
     */
    private int mPosition = -1;
    /**
     * Guards the one-time pager minimum height set in onPageSelected.
     */
    private boolean isFirtScroll = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integra_mall);
        ButterKnife.bind(this);

        SmartRefreshUtils.installDark();
        // The top padding equals the status-bar height BAR_HEIGHT, and the bottom padding is 15dp
        // converted to pixels for this screen's density.
        llTollBar.setPadding(0, ExampleApplicatio.BAR_HEIGHT, 0, DensityUtil.dip2px(this, 15));
        presenter = new JFHomePresenter(this);
        GlideUtils.setUserImage(R.drawable.userimage,ivUser);
        tvJf.setText(TextViewUtils.changJf(MineFragment.INTEGRAL+""));
        AutoVerticalScrollTextViewUtil util = new AutoVerticalScrollTextViewUtil(avstXx, IntegraHelper.getCharList());
        util.setTextColor(getResources().getColor(R.color.white_E4E4ED)).setTextSize(10).start();
        util.setOnMyClickListener(this);
        // The listener removes itself on its first call, so mHeight is measured only once; later
        // layout changes do not update the threshold.
        llToll.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                llToll.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mHeight = llToll.getMeasuredHeight();
            }
        });
        vpMineOrder.addOnPageChangeListener(this);
        mMoudlerList.addAll(IntegraHelper.getMoudleList());
        mMoudleAdapter = new Moudle1Adapter(this, mMoudlerList);
        mMoudleAdapter.setClickListener(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        rvMoudle.setLayoutManager(gridLayoutManager);
        rvMoudle.setAdapter(mMoudleAdapter);
        rslHome.setOnScrollChangeListener(this);

        // getData(JSONObject) below is the view callback that turns the floor list into tab pages.
        presenter.getData("", 1);

        // When a valid page is selected, the refresh is handed off by posting FLAG_JFSCH_REFRESH
        // with that page's name, and the spinner keeps running until onEventBus sees a matching
        // event. Otherwise, for example before getData has run while mPosition is still -1, the
        // spinner stops at once.
        srlJf.setOnRefreshListener(v -> {
            if (mPosition >= 0 && mPosition < fList.size()) {
                EventBus.getDefault().post(new MsgEvent(MsgEvent.FLAG_JFSCH_REFRESH, fList.get(mPosition).getName()));
            } else {
                srlJf.finishRefresh();
            }
        });
    }

    /**
     * The two checks are independent. Only a refresh event whose msg is null ends the spinner; a
     * refresh event that carries a non-null msg leaves it running.
     */
    @Subscribe
    public void onEventBus(MsgEvent event) {
        if (event.flag == MsgEvent.FLAG_JFSCH_REFRESH && event.msg == null)
            srlJf.finishRefresh();
        if (event.flag == MsgEvent.FLAG_INTEGRAL_REFRESH)
            tvJf.setText(TextViewUtils.changJf(MineFragment.INTEGRAL+""));
    }

    /**
     * Both ids are bound to this method, but only iv_back has a case, so a click on ll_ruler
     * matches nothing and does nothing.
     */
    @OnClick({R.id.iv_back, R.id.ll_ruler})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Rebuilds fList from the "list" array: each element's FloorType becomes both the fragment's
     * "type" argument and the entry's name. getJSONArray throws JSONException when "list" is
     * absent, and optString yields an empty string when FloorType is absent. For example, three
     * floors give three pages and an offscreen limit of 3.
     */
    @Override
    public void getData(JSONObject obj) throws JSONException {
        fList.clear();
        JSONArray jsonArray = obj.getJSONArray("list");
        String str;
        for (int i = 0; i < jsonArray.length(); i++) {
            str = ((JSONObject) jsonArray.get(i)).optString("FloorType");
            IntegraLbFragment fragment = IntegraLbFragment.instance();
            Bundle bundle = new Bundle();
            bundle.putString("type", str);
            fragment.setArguments(bundle);
            fList.add(new FragmentEntity(fragment, str));
        }

        vpMineOrder.setOffscreenPageLimit(fList.size());
        vpMineOrder.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fList));
        tlGoods.setViewPager(vpMineOrder);
        vpMineOrder.setCurrentItem(0);
        // Called directly so that mPosition becomes 0 and the first-time pager height is applied,
        // whether or not the pager fires its own selection callback here.
        onPageSelected(0);
    }

    @Override
    public void add(JSONObject obj) {

    }

    @Override
    public void error(String msg) {

    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void onMyClickListener(int position, CharSequence charSequence) {

    }

    @Override
    public void addError(String msg) {

    }

    /**
     * Only position decides the target; type is ignored, and a position outside 0 to 3 starts
     * nothing. The cases follow the order of items in mMoudlerList as the grid shows them.
     */
    @Override
    public void click(int type, int position) {

        switch (position) {
            case 0:
                startActivity(new Intent(IntegraMallActivity.this, MySignActivity.class));
                break;
            case 1:
                startActivity(new Intent(IntegraMallActivity.this, ShoppingCarActivity.class));
                break;
            case 2:
                startActivity(new Intent(IntegraMallActivity.this, IntegraExchangeActivity.class));
                break;
            case 3:
                startActivity(new Intent(IntegraMallActivity.this, IntegralFlowActivity.class));
                break;
        }
    }

    /**
     * Switching pages while the strip is pinned snaps the scroll back to exactly mHeight, so the
     * new page starts right under the pinned tabs rather than partway down.
     */
    @Override
    public void onPageSelected(int position) {
        this.mPosition = position;
        if (mScrollY >= mHeight) {
            rslHome.scrollTo(0, mHeight);
            rslHome.smoothScrollTo(0, mHeight);
        }
        if (isFirtScroll) {
            // Fills the screen below the toolbar and tab strip, less 2dp. For example, with a
            // screen height of 1920, a toolbar of 200, a strip of 120 and 2dp equal to 6px at
            // density 3, the minimum height is 1594.
            int h = Config.EXACT_SCREEN_HEIGHT - llTollBar.getMeasuredHeight() - tlGoods.getMeasuredHeight()
                    - DensityUtil.dip2px(this, 2);
            vpMineOrder.setMinHeight(h);
            isFirtScroll = false;
        }
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Kept for onPageSelected, which decides from it whether to snap the scroll back.
        mScrollY = scrollY;
        // Move the tab strip into the pinned container once scrolled past the header, and back again
        if ((scrollY >= mHeight) && (tlGoods.getParent() == rlTloll1)) {
            // The parent checks make each move happen once per crossing. Pinning reparents the
            // strip, and viewPlace goes from GONE to INVISIBLE so it takes up layout space while
            // hidden; the scroll offset is then applied again after the move.
            rlTloll1.removeView(tlGoods);
            rlTloll2.addView(tlGoods);
            viewPlace.setVisibility(View.INVISIBLE);
            rslHome.scrollTo(scrollX, scrollY);
            rslHome.smoothScrollTo(scrollX, scrollY);
        } else if ((scrollY < mHeight) && (tlGoods.getParent() == rlTloll2)) {
            rlTloll2.removeView(tlGoods);
            // Index 1 puts the strip back as the second child of rlTloll1. viewPlace returns to
            // GONE and gives up its space.
            rlTloll1.addView(tlGoods, 1);
            viewPlace.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
