/*
 * Shows the top-up screen: a list of payment channels and a three-column grid of top-up amounts,
 * each with single selection, and starts a payment for the chosen pair. onCreate wires both
 * adapters to the shared lists and asks the presenter for data. The presenter answers through
 * type() and recharge(), which fill the lists, check the first entry and set mSelectPe and
 * mSelectRe. The recharge button sends the selected amount's fields to presenter.pay(). Its answer
 * reaches pay(), which hands the returned string to PayUtils, and onResultPay then opens
 * RechargeStateActivity with the outcome. start() and stop() show and hide the loading indicator.
 */
package com.sc.yichuan.view.mine.recharge;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjyy.alilibrary.OnResultPaySateListener;
import com.sc.yichuan.R;
import com.sc.yichuan.adapter.RechargeAdapter;
import com.sc.yichuan.adapter.RechargePayAdapter;
import com.sc.yichuan.basic.AdapterClickListener;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.basic.view.Loading;
import com.sc.yichuan.bean.PayEntity;
import com.sc.yichuan.bean.RechargeEntity;
import com.sc.yichuan.internet.iview.RechargeView;
import com.sc.yichuan.internet.presenter.RechargePresenter;
import com.sc.yichuan.view.utils.PayUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.adapter.SkLinearLayoutManager;
import zzsk.com.basic_module.utils.ShowUtils;

public class RechargeActivity extends BaseActivity implements RechargeView, AdapterClickListener ,OnResultPaySateListener {


    @BindView(R.id.tvTlRight)
    TextView tvTlRight;
    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_pay)
    RecyclerView rvPay;
    @BindView(R.id.rv_recharge)
    RecyclerView rvRecharge;
    private RechargePresenter presenter;

    private RechargePayAdapter mPayAdapter;
    private RechargeAdapter mReAdapter;

    // 支付渠道列表
    private ArrayList<PayEntity> mPayList = new ArrayList<>();
    // 充值列表
    private ArrayList<RechargeEntity> mRechargeList = new ArrayList<>();
    // 选择的一条数据
    private PayEntity mSelectPe;
    private RechargeEntity mSelectRe;
    /**
     * Built in onCreate with this activity registered as its listener, so the payment outcome
     * comes back through onResultPay.
     */
    private PayUtils payUtils;


    /**
     * Handles taps in the channel list only; the amount grid has its own listener. Every channel
     * is unchecked before the tapped one is checked, so one row shows as selected. groupPosition
     * is not used.
     */
    @Override
    public void click(int groupPosition, int position) {
        for (PayEntity entity : mPayList) {
            entity.setCheck(false);
        }
        mSelectPe = mPayList.get(position);
        mSelectPe.setCheck(true);
        // A full refresh is used because both the old and the new selected rows change.
        mPayAdapter.notifyDataSetChanged();
    }

    @Override
    public void error(String message) {
        ShowUtils.showToast(message);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        ButterKnife.bind(this);

         payUtils = new PayUtils(this);
         payUtils.setOnChangeListener(this);

        setToolBar("充值");
        tvTlRight.setVisibility(View.VISIBLE);
        tvTlRight.setText("充值明细");

        // 设置支付渠道列表
        mPayAdapter = new RechargePayAdapter(this, mPayList);
        mPayAdapter.setClickListener(this);
        rvPay.setLayoutManager(new SkLinearLayoutManager(this));
        rvPay.setAdapter(mPayAdapter);

        // 设置充值列表
        mReAdapter = new RechargeAdapter(this, mRechargeList);
        // Same single-selection rule as click(), applied to the amount list and mSelectRe.
        mReAdapter.setClickListener(new AdapterClickListener() {
            @Override
            public void click(int groupPosition, int position) {
                for (RechargeEntity entity : mRechargeList) {
                    entity.setCheck(false);
                }
                mSelectRe = mRechargeList.get(position);
                mSelectRe.setCheck(true);
                mReAdapter.notifyDataSetChanged();
            }
        });
        // Amounts are laid out three per row.
        rvRecharge.setLayoutManager(new GridLayoutManager(this, 3));
        rvRecharge.setAdapter(mReAdapter);

        // The presenter is created after both adapters exist, so the callbacks that call
        // notifyDataSetChanged find them ready.
        presenter = new RechargePresenter(this);
        presenter.recharge();
    }

    @Override
    public void onResultPay(int code, boolean b, String msg) {
        ShowUtils.showLog("啥情况："+b+","+msg);
        startActivity(new Intent(this,RechargeStateActivity.class).putExtra("issucess",b));
    }

    @OnClick({R.id.tvTlRight, R.id.tv_recharge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvTlRight:
                startActivity(new Intent(this,RechargeHistoryActivity.class));
                break;
            case R.id.tv_recharge:
                // mSelectPe and mSelectRe are only set once type() or recharge() has returned at
                // least one item. Before that, or when a list came back empty, the tap is ignored.
                if (mSelectPe == null || mSelectRe == null)
                {
                    break;
                }
                // Only the channel whose name equals this label starts a payment; any other
                // channel only shows a not-supported toast.
                if (mSelectPe.getPayName().equals("支付宝"))
                {
                    // An amount of zero or less is refused before any request. return and break
                    // end the tap the same way here.
                    if (mSelectRe.getRechargeAmount() <= 0)
                    {
                        ShowUtils.showToast("充值金额不能为0");
                        return;
                    }
                    // The server's answer to this call arrives in pay() below.
                    presenter.pay(mSelectRe.getRechargeAmount(),mSelectRe.getRuleId(),mSelectRe.getProductId(),mSelectRe.getRechargeType());
                }
                else
                {

                    ShowUtils.showToast("暂不支持"+mSelectPe.getPayName()+"支付");
                }

                break;
        }
    }

    @Override
    public void history(JSONObject json) {

    }

    @Override
    public void pay(JSONObject json) throws JSONException {
        payUtils.aliPay(json.getString("data"));

    }

    @Override
    public void recharge(JSONObject json) throws JSONException {
        // optJSONArray gives null when "list" is absent, so a reply without it adds nothing.
        // Unlike type(), this method does not clear the list first, so entries are appended to any
        // already held.
        JSONArray list = json.optJSONArray("list");
        if (list != null)
        {
            for (int i = 0; i < list.length(); i++) {
                JSONObject object = list.getJSONObject(i);
                RechargeEntity entity = new RechargeEntity();
                // The first parsed entry is checked to match mSelectRe, which is set to index 0
                // below.
                if (i == 0)
                {
                    entity.setCheck(true);
                }
                else
                {
                    entity.setCheck(false);
                }
                entity.setTitle(object.getString("Title"));
                // Fee is read as a string and parsed to float, and the same value becomes the
                // recharge amount. For example, "50" gives 50.0f for both. A non-numeric Fee
                // throws NumberFormatException.
                entity.setFee(Float.parseFloat(object.getString("Fee")));
                entity.setBonusAmount(object.getLong("BonusAmount"));
                entity.setBonusNum(object.getInt("BonusNum"));
                entity.setRechargeAmount(Float.parseFloat(object.getString("Fee")));
                entity.setRuleId(object.getString("RuleId"));
                entity.setProductId(object.getString("ProductId"));
                entity.setRechargeType(object.getString("Type"));

                // Bonus text is built only when BonusNum is positive. For example, BonusNum 2 and
                // BonusAmount 5 give "送2个5元红包". Otherwise the text is empty.
                if (entity.getBonusNum() > 0)
                {
                    entity.setDiscount("送"+entity.getBonusNum()+"个"+entity.getBonusAmount()+"元红包");
                }
                else
                {
                    entity.setDiscount("");
                }

                mRechargeList.add(entity);
            }
        }
        // With no entries, mSelectRe keeps its earlier value, which is null on the first load.
        if (mRechargeList.size()>0)
        {
            mSelectRe = mRechargeList.get(0);
        }
        mReAdapter.notifyDataSetChanged();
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
    public void type(JSONObject json) throws JSONException {
        // getJSONArray throws when "list" is missing, unlike recharge(). The list is cleared
        // first, so each reply replaces the channels.
        JSONArray array = json.getJSONArray("list");
        mPayList.clear();
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.getJSONObject(i);
            PayEntity entity = new PayEntity();
            if (i == 0) {
                entity.setCheck(true);
            } else {
                entity.setCheck(false);
            }
            // Every channel gets the same fixed explanation text.
            entity.setExplain("支付方式说明");
            entity.setPayId(object.getString("PayId"));
            entity.setPayName(object.getString("PayType"));
            entity.setPayImageUrl(object.getString("LogoUrl"));

            mPayList.add(entity);
        }
        if (mPayList.size() > 0) {
            mSelectPe = mPayList.get(0);
        }
        mPayAdapter.notifyDataSetChanged();

    }
}
