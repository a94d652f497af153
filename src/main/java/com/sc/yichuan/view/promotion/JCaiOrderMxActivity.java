/*
 * Shows one group order: a header built from the MallBean passed in the intent, and a list of its
 * payment records loaded by JCaiOrderPresenter. onCreate reads the extras, fills the header, then
 * requests the records for the bill number; the presenter answers through getHzData. A row tap and
 * the pay button both end in toPayActivity. The pay button first asks the presenter for a pay
 * order and continues in getPayOrder.
 */
package com.sc.yichuan.view.promotion;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sc.yichuan.R;
import com.sc.yichuan.adapter.jicai.JCaiOrderMxAdapter;
import com.sc.yichuan.basic.AdapterClickListener;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.basic.view.Loading;
import com.sc.yichuan.bean.JCaiEntity;
import com.sc.yichuan.bean.goods.MallBean;
import com.sc.yichuan.helper.FunctionHelper;
import com.sc.yichuan.internet.iview.JCaiOrderView;
import com.sc.yichuan.internet.presenter.JCaiOrderPresenter;
import com.sc.yichuan.view.goods.JCaiPayActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.adapter.SkLinearLayoutManager;
import zzsk.com.basic_module.utils.ShowUtils;

public class JCaiOrderMxActivity extends BaseActivity implements JCaiOrderView, AdapterClickListener {

  @BindView(R.id.rv_jcai)
  RecyclerView   rvJcai;
  @BindView(R.id.tv_ddbh)
  TextView       tvDdbh;
  @BindView(R.id.tv_status)
  TextView       tvStatus;
  @BindView(R.id.tv_message)
  TextView       tvMessage;
  @BindView(R.id.tv_rq)
  TextView       tvRq;
  @BindView(R.id.btn_mine_order_chakan)
  Button         btnMineOrderChakan;
  @BindView(R.id.btn_pay)
  Button         btnPay;
  private JCaiOrderPresenter   presenter;
  private ArrayList<JCaiEntity> jcList    = new ArrayList<>();
  private int                  mPosition = 0;
  /**
   * Bill number of the whole order, taken from the MallBean. click uses a local variable of the
   * same name that holds a row's OrderId instead.
   */
  private String               orderNo   = "";
  private String               mFaType   = "";
  private JCaiOrderMxAdapter   mAdapter;
  /**
   * Comes from the "entity" extra and must be present, because onCreate and initTitle dereference
   * it right away.
   */
  private MallBean             jCaiEntity;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_jcaiorder_mx);
    ButterKnife.bind(this);
    setToolBar("订单详情");
    jCaiEntity = (MallBean) getIntent().getSerializableExtra("entity");
    mFaType = getIntent().getStringExtra("faType");
    orderNo = jCaiEntity.getBillNo();
    initTitle();
    presenter = new JCaiOrderPresenter(this);
    mAdapter = new JCaiOrderMxAdapter(this, jcList);
    mAdapter.setClickListener(this);
    rvJcai.setLayoutManager(new SkLinearLayoutManager(this));
    rvJcai.setAdapter(mAdapter);
    presenter.getMxData(orderNo);
  }

  @Override
  public void start() {
    Loading.show();
  }

  @Override
  public void click(int mode, int pos) {
    mPosition = pos;
    String orderNo = jcList.get(mPosition).getOrderId();
    switch (mode) {
      case 3://支付
        toPayActivity(orderNo, jcList.get(mPosition).getPayFree());
        break;
      case 4://复制
        FunctionHelper.copy(orderNo);
        ShowUtils.showToast("单号已复制");
        break;
    }
  }

  @Override
  public void error(String msg) {
    ShowUtils.showToast(msg);
  }

  @Override
  public void stop() {
    Loading.close();
  }

  @Override
  public void getHzData(JSONObject object) throws JSONException {
    jcList.clear();
    JSONArray array = object.getJSONArray("list");
    for (int i = 0; i < array.length(); i++) {
      JSONObject obj = array.getJSONObject(i);
      JCaiEntity entity = new JCaiEntity();
      entity.setOrderId(obj.optString("OrderId"));
      entity.setOrderno(obj.optString("OrderNo"));
      entity.setPayId(obj.optString("PayId"));
      // optString gives the text "null" for a JSON null, so that text is stored as an empty
      // string.
      entity.setPayType(obj.optString("PayType").equals("null") ? "" : obj.optString("PayType"));
      entity.setPayFree(obj.optLong("PayFree"));
      entity.setPayStatus(obj.optString("PayStatus"));
      entity.setPayTime(obj.optString("Addtime"));
      jcList.add(entity);
    }
    // Hides the pay button when the type is "FGT" and at least one payment record came back;
    // otherwise the visibility set in initTitle stays.
    if (mFaType.equals("FGT") && jcList.size() > 0) btnPay.setVisibility(View.GONE);
    mAdapter.notifyDataSetChanged();
  }

  @Override
  public void getPayOrder(JSONObject object) {
    // Pays the order id returned by the server. Wpay must parse as a float, or
    // NumberFormatException is thrown.
    toPayActivity(object.optString("orderId"), Float.parseFloat(jCaiEntity.getWpay()));
  }

  private void initTitle() {
    btnMineOrderChakan.setVisibility(View.GONE);
    // Payment is offered only while the status text is 未支付 or 未完成.
    if (jCaiEntity.getStatus().equals("未支付") || jCaiEntity.getStatus().equals("未完成")) btnPay.setVisibility(View.VISIBLE);
    else btnPay.setVisibility(View.GONE);
    tvDdbh.setText("订单编号：" + jCaiEntity.getBillNo());
    tvStatus.setText(jCaiEntity.getStatus());
    // Amounts are coloured with font tags inside an HTML string. Goods details come from the first
    // item of the bean's list, so that list must not be empty.
    String message = "已支付金额：<html><font color='#C60001'>" + jCaiEntity.getYpay()
        + "</html><br>待支付金额：<html><font color='#C60001'>" + jCaiEntity.getWpay()
        + "</html><br>订单总金额：<html><font color='#C60001'>" + jCaiEntity.getAmount()
        + "</html><br>商品名称：" + jCaiEntity.getList().get(0).getShname()
        + "<br>商品规格：" + jCaiEntity.getList().get(0).getShgg()
        + "<br>生产厂家：" + jCaiEntity.getList().get(0).getAddress();
    tvMessage.setText(Html.fromHtml(message));
    tvRq.setText(jCaiEntity.getAdd_time());
  }

  @OnClick(R.id.btn_pay)
  public void onClick() {
    // Asks the server for a pay order first; the pay screen opens later, in getPayOrder.
    presenter.getPayOrder(jCaiEntity.getBillNo(), mFaType);
  }

  /**
   * A payment row passes its own amount; the pay button passes the entity's unpaid total, which
   * must parse as a float.
   */
  private void toPayActivity(String orderNo, float amount) {
    Bundle bundle = new Bundle();
    bundle.putString("djbh", orderNo);
    bundle.putString("state", "订单提交成功！");
    bundle.putString("cjcs", "");
    // payId is the same fixed value on every call; only the order number and the amount vary.
    bundle.putString("payId", "100009");
    bundle.putFloat("amount", amount);
    startActivity(new Intent(this, JCaiPayActivity.class).putExtras(bundle));
  }

}
