/*
 * Payment screen for an order. It reads the order number, amount and related extras, asks the
 * presenter for the available payment channels, and lets the user pick one in a list. It then
 * starts a WeChat or Alipay payment for the chosen channel id. A countdown driven by TimerUtils
 * callbacks closes the screen when it runs out. Whichever success signal arrives first (the
 * PayUtils result, the Alipay state reply or a WeChat state poll made on resume) opens
 * SaveOrderSateActivity with the same four extras and finishes this screen.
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

public class JCaiPayActivity extends BaseActivity implements OnResultPaySateListener, OnTimeResultListener, PayView, AdapterClickListener {
  @BindView(R.id.tv_amount)
  TextView tvAmount;
  @BindView(R.id.tv_time)
  TextView tvTime;
  @BindView(R.id.rv_pay)
  RecyclerView rvPay;

  /**
   * mSlectPay starts empty, so the pay button does nothing until style() or a list tap stores a
   * channel id. mDjbh, mState and mCjcs stay null when the intent has no extras.
   */
  private String mDjbh, mState, mSlectPay = "", mCjcs;
  private float mAmount;
  /**
   * Countdown value, decremented once per onResultTime call, so it takes 1800 calls to reach zero.
   */
  private int mSecond = 1800;
  private PayUtils payUtils;
  private PayPresenter presenter;
  private TimerUtils tUtils;

  private ArrayList<PayEntity> mPayList = new ArrayList<>();
  private RechargePayAdapter mPayAdapter;

  /**
   * Set when a WeChat order is started. A non-empty value makes every onResume poll the payment
   * state for that order.
   */
  private String mWxOrderNo = "";
  /**
   * Index of the checked list row. It starts at 0 to match style(), which selects the first kept
   * entry.
   */
  private int mLastPosition = 0;

  @Override
  public void aliPay(JSONObject objects) throws JSONException {
    payUtils.aliPay(objects.getString("qrCode"));
  }

  @Override
  public void aliPayState(JSONObject objects) {
    Bundle bundle = new Bundle();
    bundle.putString("djbh", mDjbh);
    bundle.putString("state", "支付成功！");
    bundle.putString("cjcs", mCjcs);
    bundle.putFloat("amount", mAmount);
    startActivity(new Intent(this, SaveOrderSateActivity.class).putExtras(bundle));
    JCaiPayActivity.this.finish();
  }

  @Override
  public void click(int whichBtn, int index) {
    if (mLastPosition != index) {
      mPayList.get(mLastPosition).setCheck(false);
      mPayList.get(index).setCheck(true);
      mSlectPay = mPayList.get(index).getPayId();
    }
    mPayAdapter.notifyItemChanged(mLastPosition);
    mPayAdapter.notifyItemChanged(index);
    mLastPosition = index;
  }

  @Override
  public void error(String msg) {
    ShowUtils.showToast(msg);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_pay);
    ButterKnife.bind(this);
    setToolBar("选择支付方式");
    presenter = new PayPresenter(this);
    payUtils = new PayUtils(this);
    payUtils.setOnChangeListener(this);
    tUtils = new TimerUtils();
    // The timer starts before the extras are read. mSecond is 1800 either way, since both the
    // field initializer and the extras branch set it.
    tUtils.startTiming(this);

    Bundle bundle = getIntent().getExtras();
    if (bundle != null) {
      mDjbh = bundle.getString("djbh");
      mState = bundle.getString("state");
      mAmount = bundle.getFloat("amount");
      mCjcs = bundle.getString("cjcs");
      mSecond = 1800;
    }

    // With no extras the amount keeps its float default and shows as 0.0.
    tvAmount.setText(String.valueOf(mAmount));
    tvTime.setText("支付剩余时间　" + tUtils.getCountDown(mSecond));
    mPayAdapter = new RechargePayAdapter(this, mPayList);
    mPayAdapter.setClickListener(this);

    rvPay.setLayoutManager(new SkLinearLayoutManager(this));
    rvPay.setAdapter(mPayAdapter);
    // 获取支付渠道样式
    presenter.style(getIntent().getStringExtra("payId"));
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    tUtils.TimerDestory();
  }

  @Override
  public void onResultPay(int pay, boolean state, String result) {
    if (state) {
      Bundle bundle = new Bundle();
      bundle.putString("djbh", mDjbh);
      bundle.putString("state", "支付成功！");
      bundle.putString("cjcs", mCjcs);
      bundle.putFloat("amount", mAmount);
      startActivity(new Intent(this, SaveOrderSateActivity.class).putExtras(bundle));
      setResult(17);
      finish();
    } else {
      ShowUtils.showToast(result);
    }
  }

  @Override
  public void onResultTime() {
    // Example: a call at 1 shows 0 remaining; the next call, at 0, shows the timeout toast and
    // finishes.
    if (mSecond > 0) {
      mSecond--;
      tvTime.setText("支付剩余时间　" + tUtils.getCountDown(mSecond));
    } else {
      ShowUtils.showToast("支付超时！订单已取消，请前往【我的>我的订单】中查看");
      finish();
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Skips the poll until wxPay has stored an order number.
    if (mWxOrderNo != null && !mWxOrderNo.isEmpty()) presenter.getWxPayState(mWxOrderNo, mSlectPay);
  }

  @OnClick(R.id.tv_pay)
  public void onViewClicked(View view) {
    // Only two channel ids start a payment: 100002 goes to the WeChat call and 100001 to the
    // Alipay one. Any other selection, including the empty starting value, does nothing.
    if (view.getId() == R.id.tv_pay) {
      if (mSlectPay.equals("100002")) presenter.wxPay(mDjbh, mSlectPay);
      if (mSlectPay.equals("100001")) presenter.aliPayJCai(mDjbh, mSlectPay);
    }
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
  public void style(JSONObject objects) throws JSONException {
    // A reply without a list array leaves the channel list empty and nothing selected.
    JSONArray array = objects.optJSONArray("list");
    if (array == null) return;

    for (int i = 0; i < array.length(); i++) {
      JSONObject object = array.getJSONObject(i);
      PayEntity entity = new PayEntity();
      // The first entry kept after filtering is marked checked.
      entity.setCheck(mPayList.isEmpty());
      entity.setExplain("支付方式说明");
      entity.setPayId(object.getString("PayId"));
      entity.setPayName(object.getString("PayType"));
      entity.setPayImageUrl(object.getString("LogoUrl"));
      // Entries named 线下支付 are not offered.
      if (!entity.getPayName().equals("线下支付")) {
        mPayList.add(entity);
      }
    }

    // Selects the first kept entry, matching mLastPosition 0.
    if (mPayList.size() > 0) mSlectPay = mPayList.get(0).getPayId();
    mPayAdapter.notifyDataSetChanged();
  }

  @Override
  public void wxPay(JSONObject objects) throws JSONException {
    try {
      // The order number is stored before PayUtils runs, so onResume polls for it even if the call
      // below fails.
      mWxOrderNo = objects.getString("orderNo");
      payUtils.wxPay(objects);
    } catch (XmlPullParserException | IOException e) {
      ShowUtils.showToast("支付失败");
    }
  }

  @Override
  public void wxPayState(JSONObject objects) throws JSONException {
    int code = objects.getInt("code");
    // Code 1 shows the server message and code 2 opens the success screen. Other codes are
    // ignored, so the next onResume polls again.
    switch (code) {
      case 1:
        ShowUtils.showToast(objects.getString("message"));
        break;
      case 2:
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

}
