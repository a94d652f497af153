/*
 * Shows a list of bundled set offers, each row with its set price, original price, remaining
 * count, a nested list of the goods in the set, and either a quantity picker with an add-to-cart
 * button or a login button. MealPresenter drives loading: start and stop wrap a loading dialog,
 * getData refills the shared list and switches the MultiStateView, and error shows the message
 * instead. The login flag read in onResume decides which row form the adapter binds. The
 * add-to-cart click sends the group code and chosen count to the presenter, whose add result comes
 * back as a toast.
 */
package com.sc.yichuan.view.promotion;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sc.yichuan.R;
import com.sc.yichuan.adapter.TcGoodsAdapter;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.basic.view.Loading;
import com.sc.yichuan.bean.MealGoods;
import com.sc.yichuan.bean.SetMealBean;
import com.sc.yichuan.helper.ColorHelper;
import com.sc.yichuan.helper.PromotionHelper;
import com.sc.yichuan.helper.XmlDrawableHelper;
import com.sc.yichuan.internet.iview.MealView;
import com.sc.yichuan.internet.presenter.MealPresenter;
import com.sc.yichuan.view.goods.v2.ShoppingCarActivity;
import com.sc.yichuan.view.main.LogInActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;
import zzsk.com.basic_module.adapter.SkLinearLayoutManager;
import zzsk.com.basic_module.interfaces.IChangeCoutCallback;
import zzsk.com.basic_module.utils.DecimalUtil;
import zzsk.com.basic_module.utils.ShowUtils;
import zzsk.com.basic_module.utils.SmartRefreshUtils;
import zzsk.com.basic_module.utils.image.GlideUtils;
import zzsk.com.basic_module.utils.share_preference.SPUtils;
import zzsk.com.basic_module.utils.share_preference.ZhqSPUtils;
import zzsk.com.basic_module.view.MultiStateView;
import zzsk.com.basic_module.view.NumberAddSubView;

public class SetMealActivity extends BaseActivity implements MealView {

    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.msv_set_meal)
    MultiStateView msvSetMeal;
    @BindView(R.id.srl_set_meal)
    SmartRefreshLayout srlSetMeal;

    @BindView(R.id.iv_banner)
    ImageView ivBanner;
    @BindView(R.id.rl_color)
    RelativeLayout rlColor;
    @BindView(R.id.abl_toll)
    AppBarLayout ablToll;

    private int UP_MSG = 18;
    private MealPresenter presenter;
    /**
     * Backing list of mSetMealAdapter; getData refills this same instance in place, so
     * notifyDataSetChanged is enough for the adapter to see new rows.
     */
    private ArrayList<SetMealBean> mSetMealList;
    private PerfectAdapter mSetMealAdapter;

    /**
     * Copied from the clicked row just before the limit check: mLimit is its remaining count and
     * mAddNum its chosen count.
     */
    private float mLimit, mAddNum;
    private int mAddPosition = 0;
    private ArrayList<MealGoods> mGList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_meal);
        ButterKnife.bind(this);
        setToolBar("套餐组合");
        SmartRefreshUtils.installWhite();
        // The app bar gets a gradient from the stored color to a brighter shade of it, and rlColor
        // below is filled with the plain color so both areas match; Color.parseColor throws
        // IllegalArgumentException if the stored string is not a valid color.
        ablToll.setBackground(XmlDrawableHelper.getGradientDrawable(Color.parseColor(ZhqSPUtils.getZhzhqColor()), ColorHelper.getBrighterColor(Color.parseColor(ZhqSPUtils.getZhzhqColor()))));
        String banner = ZhqSPUtils.getZhzhqBanner();
        // An empty banner address hides the image view rather than leaving blank space.
        if(!banner.isEmpty())
            GlideUtils.setImage(banner, ivBanner);
        else
            ivBanner.setVisibility(View.GONE);
        rlColor.setBackgroundColor(Color.parseColor(ZhqSPUtils.getZhzhqColor()));

        presenter = new MealPresenter(this);
        mSetMealList = new ArrayList<>();
        // Each row binds one SetMealBean, and the branch taken depends on isLogin at bind time, so
        // onResume rebinds every row after it reads the login state.
        mSetMealAdapter = new PerfectAdapter(this,R.layout.item_setmeal,mSetMealList) {
            @Override
            public void setData(PerfectViewholder holder, Object item) {
                SetMealBean bean = (SetMealBean) item;

                RecyclerView recycleview = (RecyclerView) holder.getView(R.id.recycleview);
                NumberAddSubView nasv_sm = (NumberAddSubView) holder.getView(R.id.nasv_sm);
                TextView btn_sm_addcar = (TextView) holder.getView(R.id.btn_sm_addcar);
                if(isLogin) {// 判断是否登录
                    {
                        // The prices shown are the bean's display strings, which the count
                        // callback below overwrites with totals, so a row bound again shows the
                        // last computed totals.
                        holder.setText(R.id.tv_sm_tcamount, Html.fromHtml("<html>搭配价　<font color = '#ED1F0E'>" + bean.getTcAmountS() + "</font></html>"));
                        holder.setText(R.id.tv_sm_amount,"原价　"+bean.getyAmountS());
                        holder.setText(R.id.tv_sm_tcnum,"剩余数量　"+bean.getSy_num());
                        ((TextView) holder.getView(R.id.tv_sm_amount)).setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    }
                    // Caps the picker at the quantity still available.
                    nasv_sm.setMaxValue(bean.getSy_num());//设置最大数量
                    nasv_sm.setVisibility(View.VISIBLE);
                    nasv_sm.setCallback(new IChangeCoutCallback() { //监听数量改变
                        @Override
                        public void change(float count) {
                            // Totals are the count times the unit price; e.g. a set price of 25.5
                            // with count 2 gives 51.0, and the original price is multiplied the
                            // same way.
                            bean.setNum(count);
                            double tamount = DecimalUtil.multiplyWithScale(bean.getTcAmount(), count);
                            double yamount = DecimalUtil.multiplyWithScale(bean.getyAmount(), count);
                            bean.setyAmountS(yamount);
                            bean.setTcAmountS(tamount);

                            holder.setText(R.id.tv_sm_tcamount, Html.fromHtml("<html>搭配价　<font color = '#ff0000'>" + DecimalUtil.divide(tamount, 1.0) + "</font></html>"));
                            holder.setText(R.id.tv_sm_amount, "原价　"+DecimalUtil.divide(yamount, 1.0));
                        }
                    });
                    // Starts at 1 when any sets remain and at 0 when none do; e.g. sy_num 0 gives
                    // 0, and sy_num 4 gives 1.
                    nasv_sm.setCountValue(bean.getSy_num()<1?0:1);
                    btn_sm_addcar.setText("加入购物车");
                    btn_sm_addcar.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The chosen count is read from the bean, where the picker callback
                            // stores it, not from the view.
                            mLimit = bean.getSy_num();
                            mAddNum = bean.getNum();
                            mGList = bean.getgList();
                            mAddPosition=0;
                            // A count above the remaining quantity is refused with a toast and no
                            // request is sent; e.g. 4 chosen with 3 left stops here, while 3 with
                            // 3 left is sent.
                            if(mAddNum > mLimit) {
                                ShowUtils.showToast("超出最大限购数量(最大限额：（"+mLimit+"%)");
                                return;
                            }
                            presenter.add(bean.getGroup_code(),mAddNum);
                        }
                    });
                } else {
                    // Logged-out rows hide the picker and turn the button into a shortcut to the
                    // login screen.
                    nasv_sm.setVisibility(View.GONE);
                    btn_sm_addcar.setText("　登录　");
                    btn_sm_addcar.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(SetMealActivity.this,LogInActivity.class));
                        }
                    });
                }
                // A new adapter and layout manager are made on every bind, so a recycled row shows
                // only the goods of the set it now holds.
                ArrayList<MealGoods> data = bean.getgList();
                TcGoodsAdapter goodsAdapter = new TcGoodsAdapter(SetMealActivity.this,data);
                recycleview.setLayoutManager(new SkLinearLayoutManager(SetMealActivity.this));
                recycleview.setAdapter(goodsAdapter);
            }
        };
        recycleview.setLayoutManager(new SkLinearLayoutManager(this));
        recycleview.setAdapter(mSetMealAdapter);
        srlSetMeal.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh repeats the same request as the first load below.
                presenter.getData("GZH");
            }
        });
        presenter.getData("GZH");
    }

    /**
     * Set in onResume; until then it is false, so any row bound earlier shows the logged-out form.
     */
    private boolean isLogin=false;
    @Override
    protected void onResume() {
        super.onResume();
        isLogin = SPUtils.init().isLogin();// 判断是否登录
        // Rebinding every row makes a login done on the login screen show prices and the picker
        // when the user returns.
        if(mSetMealAdapter!=null)
            mSetMealAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.iv_car)
    public void onViewClicked(View view) {
        if(view.getId() == R.id.iv_car)
            startActivity(new Intent(SetMealActivity.this,ShoppingCarActivity.class));
    }

    @Override
    public void start() {
        Loading.show();
    }

    @Override
    public void stop() {
        Loading.close();
    }

    @Override
    public void getData(JSONObject result) throws JSONException {
        // Cleared before parsing so a refresh replaces the rows instead of appending to them.
        mSetMealList.clear();
        mSetMealList.addAll(PromotionHelper.getMealData(result.getJSONArray("list")));
        // State 0 shows the list; state 2 shows the placeholder image with the no-offers message.
        if(mSetMealList.size()>0) {
            msvSetMeal.setViewState(0);
            mSetMealAdapter.notifyDataSetChanged();
        }
        else {
            msvSetMeal.setImageAndButton(R.mipmap.ic_no_value,"没有套餐活动可以参与");
            msvSetMeal.setViewState(2);
        }
        // Ends the pull-to-refresh indicator in both branches.
        srlSetMeal.finishRefresh();
    }

    @Override
    public void error(String log) {
        msvSetMeal.setImageAndButton(R.mipmap.ic_no_value,log);
        msvSetMeal.setViewState(2);
        // Passing false marks the refresh as failed.
        srlSetMeal.finishRefresh(false);
    }

    @Override
    public void add(JSONObject result) throws JSONException {
        // The server's message field is shown whatever the outcome; getString throws JSONException
        // if it is absent.
        ShowUtils.showToast(result.getString("message"));
    }

    @Override
    public void add_error(String log) {
        ShowUtils.showToast(log);
    }
}
