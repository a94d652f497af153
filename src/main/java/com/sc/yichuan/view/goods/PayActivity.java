/*
 * Drives the order payment screen. It reads the order number, amount and related values from the
 * launching extras, starts a countdown, and asks PayPresenter for the payment methods, which come
 * back through style() and fill the RecyclerView. The pay button sends the selected method to the
 * presenter for WeChat or Alipay, and the presenter's callbacks hand the returned data to
 * PayUtils. Each success path opens SaveOrderSateActivity with the same order values and closes
 * this screen. A WeChat order is confirmed by querying its state in onResume.
 */
package com.sc.yichuan.view.goods;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjyy.alilibrary.OnResultPaySateListener;
import com.sc.yichuan.R;
import com.sc.yichuan.adapter.RechargePayAdapter;
import com.sc.yichuan.basic.AdapterClickListener;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.basic.view.Loading;
import com.sc.yichuan.bean.PayEntity;
import com.sc.yichuan.internet.iview.PayView;
import com.sc.yichuan.internet.presenter.PayPresenter;
import com.sc.yichuan.view.utils.OnTimeResultListener;
import com.sc.yichuan.view.utils.PayUtils;
import com.sc.yichuan.view.utils.TimerUtils;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParserException;

import zzsk.com.basic_module.adapter.SkLinearLayoutManager;
import zzsk.com.basic_module.utils.ShowUtils;

/**
 * 付款页面
 */

public class PayActivity extends BaseActivity implements OnResultPaySateListener, OnTimeResultListener, PayView, AdapterClickListener {
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rv_pay)
    RecyclerView rvPay;
    private PayPresenter presenter;
    /**
     * Selected method id and name. style() sets them to the first kept method and click() changes
     * them. They stay empty until the list loads, so tapping pay before then matches neither
     * branch in onViewClicked.
     */
    private String mSlectPayId = "";
    private String mSlectPayName = "";
    private PayUtils payUtils;
    /**
     * Remaining count, 30 * 60 = 1800. Each timer callback in onResultTime removes one, so 1800
     * callbacks pass before the timeout branch runs.
     */
    private int mSecond = 30 * 60;
    private TimerUtils tUtils;
    private ArrayList<PayEntity> mPayList = new ArrayList<PayEntity>();
    private RechargePayAdapter mPayAdapter;
    /**
     * Order number from the last WeChat pay request. Once it is non-empty, every onResume asks the
     * presenter for that order's payment state.
     */
    private String mWxOrderNo = "";
    /**
     * Order values taken from the extras in onCreate and copied unchanged into the bundle for the
     * success screen.
     */
    private String mDjbh, mState, mCjcs;
    private float mAmount;
    /**
     * Index of the currently checked row. It starts at 0 because style() checks the first kept
     * entry.
     */
    private int mLastPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        ButterKnife.bind(this);
        setToolBar("选择支付方式");
        presenter = new PayPresenter(this);
        payUtils = new PayUtils(this);
        // Registers this activity to receive onResultPay from PayUtils.
        payUtils.setOnChangeListener(this);
        //启动计时
        tUtils = new TimerUtils();
        // The timer starts before the extras are read. mSecond is 1800 either way, since the
        // bundle branch also sets 1800.
        tUtils.startTiming(this);
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            mDjbh = bundle.getString("djbh");
            mState = bundle.getString("state");
            mAmount = bundle.getFloat("amount");
            mCjcs = bundle.getString("cjcs");
            mSecond = 1800;
        }
        tvAmount.setText(String.valueOf(mAmount));
        tvTime.setText("支付剩余时间　" + tUtils.getCountDown(mSecond));
        mPayAdapter = new RechargePayAdapter(this, mPayList);
        mPayAdapter.setClickListener(this);
        rvPay.setLayoutManager(new SkLinearLayoutManager(this));
        rvPay.setAdapter(mPayAdapter);
        // Requests the payment method list for the payId extra; the reply arrives in style().
        presenter.style(getIntent().getStringExtra("payId"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so it no longer calls onResultTime after the activity is destroyed.
        tUtils.TimerDestory();
    }

    /**
     * Result from PayUtils. On success it forwards the order values to SaveOrderSateActivity,
     * returns result code 17 and closes. On failure it only shows msg and leaves the page open for
     * another try. requestCode is not read.
     */
    @Override
    public void onResultPay(int requestCode, boolean state, String msg) {
        if (state) {
            Bundle bundle = new Bundle();
            bundle.putString("djbh", mDjbh);
            bundle.putString("state", "支付成功！");
            bundle.putString("cjcs", mCjcs);
            bundle.putFloat("amount", mAmount);
            startActivity(new Intent(this, SaveOrderSateActivity.class).putExtras(bundle));
            // setResult is called before finish() so the result code reaches the caller.
            setResult(17);
            finish();
        } else {
            ShowUtils.showToast(msg);
        }
    }

    @Override
    public void onResultTime() {
        // Example: with mSecond at 1, this branch drops it to 0 and shows the countdown for 0. The
        // next callback takes the else branch, shows the timeout toast and closes the page.
        if (mSecond > 0) {
            mSecond--;
            tvTime.setText("支付剩余时间　" + tUtils.getCountDown(mSecond));
        } else {
            ShowUtils.showToast("支付超时！订单已取消，请前往【我的>我的订单】中查看");
            finish();
        }
    }

    @OnClick(R.id.tv_pay)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Only the names 微信 and 支付宝 start a payment; any other selected name does nothing.
            case R.id.tv_pay:
                //微信支付
                if (mSlectPayName.equals("微信"))
                    presenter.wxPay(mDjbh, mSlectPayId);
                //支付宝支付
                if (mSlectPayName.equals("支付宝"))
                    presenter.aliPay(mDjbh, mSlectPayId);
                break;
        }
    }

    @Override
    public void error(String message) {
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
    public void style(JSONObject jsonObject) throws JSONException {
        // optJSONArray gives null when "list" is missing or not an array, and in that case the
        // list and the selection stay as they were.
        JSONArray jsonArray = jsonObject.optJSONArray("list");
        if (jsonArray == null) {
            return;
        }
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject obj = jsonArray.getJSONObject(i);
            PayEntity entity = new PayEntity();
            // Only the first kept entry is checked, matching the default selection below.
            entity.setCheck(mPayList.isEmpty());
            entity.setExplain("支付方式说明");
            entity.setPayId(obj.getString("PayId"));
            entity.setPayName(obj.getString("PayType"));
            entity.setPayImageUrl(obj.getString("LogoUrl"));
            // Entries named 线下支付 are built but not kept, so they never show and cannot be
            // selected.
            if (!entity.getPayName().equals("线下支付")){
                mPayList.add(entity);
            }

        }
        if (mPayList.size() > 0) {
            mSlectPayId = mPayList.get(0).getPayId();
            mSlectPayName = mPayList.get(0).getPayName();
        }
        // A full refresh, since any number of rows may have been appended.
        mPayAdapter.notifyDataSetChanged();
    }

    @Override
    public void aliPay(JSONObject jsonObject) throws JSONException {
        // Hands the order string under "data" to PayUtils; the outcome comes back through
        // onResultPay.
        payUtils.aliPay(jsonObject.getString("data"));
    }

    /**
     * Opens the success screen with the order values and closes, without setting a result code.
     */
    @Override
    public void aliPayState(JSONObject jsonObject) {
        Bundle bundle = new Bundle();
        bundle.putString("djbh", mDjbh);
        bundle.putString("state", "支付成功！");
        bundle.putString("cjcs", mCjcs);
        bundle.putFloat("amount", mAmount);
        startActivity(new Intent(this, SaveOrderSateActivity.class).putExtras(bundle));
        finish();
    }

    @Override
    public void wxPay(JSONObject jsonObject) throws JSONException {
        try {
            // The order number is stored before PayUtils runs, so onResume can query it when this
            // activity resumes after the payment step.
            mWxOrderNo = jsonObject.getString("orderNo");
            payUtils.wxPay(jsonObject);
        } catch (XmlPullParserException | IOException e) {
            // Only XML or I/O failures from PayUtils land here. A missing orderNo throws
            // JSONException to the caller instead.
            ShowUtils.showToast("支付失败");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The empty check keeps the query from running before any WeChat order has been made.
        if (mWxOrderNo != null && !mWxOrderNo.isEmpty()) {
            presenter.getWxPayState(mWxOrderNo, mSlectPayId);
        }
    }

    @Override
    public void wxPayState(JSONObject jsonObject) throws JSONException {
        // Code 1 leaves the page open, so the next resume queries again. Code 2 finishes with the
        // success screen. Any other code does nothing.
        int tradestate = jsonObject.getInt("code");
        switch (tradestate) {
            case 1:
                //未支付
                break;
            case 2:
                //已支付
                Bundle bundle = new Bundle();
                bundle.putString("djbh", mDjbh);
                bundle.putString("state", "支付成功！");
                bundle.putString("cjcs", mCjcs);
                bundle.putFloat("amount", mAmount);
                startActivity(new Intent(this, SaveOrderSateActivity.class).putExtras(bundle));
                finish();
                break;
        }
    }

    @Override
    public void click(int type, int position) {
        // Switching rows clears the old check, sets the new one and updates the selected id and
        // name. Tapping the checked row again only redraws it.
        if (mLastPosition != position) {
            mPayList.get(mLastPosition).setCheck(false);
            mPayList.get(position).setCheck(true);
            mSlectPayId = mPayList.get(position).getPayId();
            mSlectPayName = mPayList.get(position).getPayName();
        }
        mPayAdapter.notifyItemChanged(mLastPosition);
        mPayAdapter.notifyItemChanged(position);
        // Saved so the next tap knows which row to uncheck.
        mLastPosition = position;
    }
}
