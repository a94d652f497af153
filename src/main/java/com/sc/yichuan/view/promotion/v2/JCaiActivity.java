/*
 * Shows a list of entries fetched through JCaiPresenter and lets the user submit one of them.
 * onCreate styles the header from the colour and banner stored in ZhqSPUtils, then hands jcList to
 * the adapter and asks the presenter for data. The presenter answers through the JCaiView
 * callbacks. getData rebuilds jcList and switches the MultiStateView between content and empty. A
 * row click calls save; a successful save reloads the whole list, and pull-to-refresh reloads it
 * the same way.
 */
package com.sc.yichuan.view.promotion.v2;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sc.yichuan.R;
import com.sc.yichuan.adapter.jicai.v2.JCaiAdapter;
import com.sc.yichuan.basic.AdapterClickListener;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.basic.view.Loading;
import com.sc.yichuan.bean.JCaiEntity;
import com.sc.yichuan.helper.ColorHelper;
import com.sc.yichuan.helper.XmlDrawableHelper;
import com.sc.yichuan.internet.iview.JCaiView;
import com.sc.yichuan.internet.presenter.JCaiPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.adapter.SkLinearLayoutManager;
import zzsk.com.basic_module.utils.DecimalUtil;
import zzsk.com.basic_module.utils.ShowUtils;
import zzsk.com.basic_module.utils.SmartRefreshUtils;
import zzsk.com.basic_module.utils.image.GlideUtils;
import zzsk.com.basic_module.utils.share_preference.ZhqSPUtils;
import zzsk.com.basic_module.view.MultiStateView;

public class JCaiActivity extends BaseActivity implements JCaiView, AdapterClickListener {

    @BindView(R.id.rv_jcai)
    RecyclerView rvJcai;
    @BindView(R.id.msv_jcai)
    MultiStateView msvJcai;
    @BindView(R.id.srl_jcai)
    SmartRefreshLayout srlJcai;
    @BindView(R.id.abl_toll)
    AppBarLayout ablToll;
    @BindView(R.id.iv_banner)
    ImageView ivBanner;
    @BindView(R.id.ll_color)
    LinearLayout llColor;

    private JCaiPresenter mPresenter;

    private JCaiAdapter mAdapter;
    /**
     * The adapter holds this same instance, so getData refills it in place and then notifies the
     * adapter instead of replacing it.
     */
    private ArrayList<JCaiEntity> jcList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jcai);
        ButterKnife.bind(this);
        SmartRefreshUtils.installWhite();

        // The app bar gets a gradient from the stored colour to a brighter version of it.
        // Color.parseColor throws IllegalArgumentException if the stored string is not a colour it
        // can parse.
        ablToll.setBackground(XmlDrawableHelper.getGradientDrawable(Color.parseColor(ZhqSPUtils.getJczhqColor()),
                ColorHelper.getBrighterColor(Color.parseColor(ZhqSPUtils.getJczhqColor()))));
        String banner = ZhqSPUtils.getJczhqBanner();
        // With an empty banner URL the image view is hidden, so it takes no space in the header.
        if(!banner.isEmpty()){
            GlideUtils.setImage(banner,ivBanner);
        }else{
            ivBanner.setVisibility(View.GONE);
        }
        llColor.setBackgroundColor(Color.parseColor(ZhqSPUtils.getJczhqColor()));

        setToolBar("集采");
        mPresenter = new JCaiPresenter(this);

        mAdapter = new JCaiAdapter(this, jcList);
        mAdapter.setClickListener(this);

        rvJcai.setLayoutManager(new SkLinearLayoutManager(this));
        rvJcai.setAdapter(mAdapter);
        // The RecyclerView stops dispatching nested-scroll events to its parents.
        rvJcai.setNestedScrollingEnabled(false);

        // The first load. The refresh listener below and the save callback issue this same
        // request.
        mPresenter.getData();

        srlJcai.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refresh) {
                mPresenter.getData();
            }
        });
    }

    /**
     * Callback that shows the shared Loading indicator; stop closes it.
     */
    @Override
    public void start() {
        Loading.show();
    }

    @Override
    public void stop() {
        Loading.close();
    }



    /**
     * Rebuilds the list from results.list. Any missing key throws JSONException to the caller
     * after jcList has already been cleared, which leaves it partly filled.
     */
    @Override
    public void getData(JSONObject results) throws JSONException {
        jcList.clear();
        JSONArray list = results.getJSONArray("list");
        for (int i = 0; i < list.length(); i++) {
            JSONObject obj = list.getJSONObject(i);

            JCaiEntity entity = new JCaiEntity();
            entity.setImgUrl(obj.getString("ImgUrl"));
            entity.setPrice(obj.getLong("Price"));
            entity.setFabh(obj.getString("Fabh"));
            entity.setTitle(obj.getString("FaName"));
            entity.setName(obj.getString("Sub_Title"));
            entity.setCj(obj.getString("Drug_Factory"));
            entity.setJgou(obj.getString("EntName"));
            entity.setGg(obj.getString("Drug_Spec"));
            entity.setKc(obj.getString("Stock_Quantity"));
            entity.setZbz(obj.getString("Min_Package"));
            entity.setMinnum(obj.getString("Min_Goods_Num"));
            // Deposit arrives as a string. Float.parseFloat throws NumberFormatException if it is
            // not numeric.
            entity.setDeposit(Float.parseFloat(obj.getString("Deposit")));
            // The value is trimmed before comparing, so " 1" still counts as "1". Values other
            // than "1" and "2" give an empty type.
            if(obj.getString("Target_Type").trim().equals("1")){
                entity.setType("商品");
            }else if(obj.getString("Target_Type").trim().equals("2")){
                entity.setType("客户");
            }else{
                entity.setType("");
            }
            entity.setDate("集采时间："+obj.getString("StartTime").substring(0,10)+"\u2000至\u2000"+obj.getString("Endtime").substring(0,10));
            entity.setRemark(obj.getString("Remarks"));
            entity.setNum(obj.getLong("HisQuantity"));
            entity.setNumber(obj.getLong("Number"));
            // Bl is HisQuantity as a percentage of Number, and zero in either skips the division.
            // For example, 30 of 120 calls divide_float(3000, 120, 2), which gives 25.
            if(entity.getNum() == 0 || entity.getNumber() == 0 ){
                entity.setBl(0f);
            }else{
                entity.setBl(DecimalUtil.divide_float(entity.getNum() * 100,entity.getNumber(),2));
            }

            jcList.add(entity);
        }

        mAdapter.notifyDataSetChanged();

        if (jcList.size() > 0) {
            msvJcai.showContent();
        } else {
            msvJcai.showEmpaty("没有集采商品");
        }
        // Ends the pull-to-refresh animation as a success. error passes false instead to mark it
        // as failed.
        srlJcai.finishRefresh();
    }

    /**
     * Shows the message in the empty state but leaves jcList and the adapter as they were.
     */
    @Override
    public void error(String message) {
        msvJcai.showEmpaty(message);
        srlJcai.finishRefresh(false);
    }

    /**
     * Set on each click and read only by click itself.
     */
    private int mPosition = 0;

    /**
     * The tag is ignored. The request sends the row's Fabh, its getChangNum quantity and its
     * price.
     */
    @Override
    public void click(int tag, int position) {
        mPosition = position;

        JCaiEntity entity = jcList.get(mPosition);
        mPresenter.save(entity.getFabh(),entity.getChangNum(),entity.getPrice());
    }

    /**
     * A full reload follows, so counts such as HisQuantity and the Bl percentage show the new
     * state.
     */
    @Override
    public void save(JSONObject results) {
        ShowUtils.showToast("已加入集采");
        mPresenter.getData();
    }

    /**
     * A failed save only shows a toast. The list is neither reloaded nor changed.
     */
    @Override
    public void saveError(String message) {
        ShowUtils.showToast(message);
    }
}
