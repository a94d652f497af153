/*
 * Shows the details of one order, picked by the order number passed in the "djbh" intent extra,
 * and offers the actions that order's status allows. onCreate binds the views, sets up a
 * horizontal goods strip over mList and asks OrderDetailsPresenter for the data. As the
 * OrderDetailsView, the activity gets the answer in getData, which fills the fields, lists and
 * text, then calls initButton to show buttons by status. onViewClicked starts other screens using
 * the fields getData stored. Deleting and confirming receipt go through the presenter and end in
 * delete or receivingGoods, which close the screen.
 */
package com.sc.yichuan.view.mine.my_order.v3;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sc.yichuan.R;
import com.sc.yichuan.adapter.order.GoodsImgAdapter;
import com.sc.yichuan.basic.AdapterClickListener;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.basic.view.Loading;
import com.sc.yichuan.basic.view.dialog.MessageDialog;
import com.sc.yichuan.bean.ExpressEntity;
import com.sc.yichuan.bean.goods.MallBean;
import com.sc.yichuan.bean.mine.OrderTrackBean;
import com.sc.yichuan.helper.FunctionHelper;
import com.sc.yichuan.internet.iview.OrderDetailsView;
import com.sc.yichuan.internet.presenter.OrderDetailsPresenter;
import com.sc.yichuan.receiver.MsgEvent;
import com.sc.yichuan.view.goods.PayActivity;
import com.sc.yichuan.view.goods.ReturnGoods1Activity;
import com.sc.yichuan.view.goods.SaveOrderSateActivity;
import com.sc.yichuan.view.goods.settlement.PayCorporateActivity;
import com.sc.yichuan.view.mine.LogisticsQueryActivity;
import com.sc.yichuan.view.mine.my_order.ExpressDhActivity;
import com.sc.yichuan.view.mine.my_order.FpDownloadActivity;
import com.sc.yichuan.view.mine.my_order.OrderGoodsActivity;
import com.sc.yichuan.view.mine.my_order.QualificationsDownloadActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.adapter.SkLinearLayoutManager;
import zzsk.com.basic_module.manager.AppManager;
import zzsk.com.basic_module.utils.ShowUtils;
import zzsk.com.basic_module.utils.SymbolHelp;
import zzsk.com.basic_module.utils.TextViewUtils;

/**
 * 订单详情
 */
public class OrderDetailActivity extends BaseActivity implements OrderDetailsView, AdapterClickListener {

    /**
     * Views bound by ButterKnife.bind in onCreate; they stay null until that call, so nothing may
     * touch them before it.
     */
    @BindView(R.id.tv_state_title)
    TextView tvStateTitle;
    @BindView(R.id.tv_state_content)
    TextView tvStateContent;
    @BindView(R.id.rl_location)
    RelativeLayout rlLocation;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_location_time)
    TextView tvLocationTime;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_shr)
    TextView tvShr;
    @BindView(R.id.tv_goods_num)
    TextView tvGoodsNum;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.tv_spzj)
    TextView tvSpzj;
    @BindView(R.id.tv_yf)
    TextView tvYf;
    @BindView(R.id.ll_yhq)
    LinearLayout llYhq;
    @BindView(R.id.tv_yhq)
    TextView tvYhq;
    @BindView(R.id.ll_zk)
    LinearLayout llZk;
    @BindView(R.id.tv_zk)
    TextView tvZk;
    @BindView(R.id.ll_mj)
    LinearLayout llMj;
    @BindView(R.id.tv_mj)
    TextView tvMj;
    @BindView(R.id.ll_qg)
    LinearLayout llQg;
    @BindView(R.id.tv_qg)
    TextView tvQg;
    @BindView(R.id.ll_zh)
    LinearLayout llZh;
    @BindView(R.id.tv_zh)
    TextView tvZh;
    @BindView(R.id.tv_hb)
    TextView tvHb;
    @BindView(R.id.tv_ddzj)
    TextView tvDdzj;
    @BindView(R.id.tv_sfk)
    TextView tvSfk;
    @BindView(R.id.tv_djbh)
    TextView tvDjbh;
    @BindView(R.id.tv_djstate)
    TextView tvDjstate;
    @BindView(R.id.tv_paystate)
    TextView tvPaystate;
    @BindView(R.id.tv_create_date)
    TextView tvCreateDate;
    @BindView(R.id.tv_sign_date)
    TextView tvSignDate;
    @BindView(R.id.btn_wlcx)
    TextView btnWlcx;
    @BindView(R.id.btn_fpxz)
    TextView btnFpxz;
    @BindView(R.id.btn_zzxz)
    TextView btnZzxz;
    @BindView(R.id.btn_qrsh)
    TextView btnQrsh;
    @BindView(R.id.btn_plth)
    TextView btnPlth;
    @BindView(R.id.btn_jxzf)
    TextView btnJxzf;
    @BindView(R.id.btn_delete)
    TextView tvDelete;

    /**
     * Created in onCreate with this activity as its view, so its results come back through the
     * OrderDetailsView methods below.
     */
    private OrderDetailsPresenter presenter;
    private GoodsImgAdapter mAdapter;
    /**
     * Order status code from getData; initButton and the return-goods extras read it, with 1 as
     * awaiting payment and 6 as shipped.
     */
    private int mStatus;
    private String mPayId = "";

    private String mDjbh;// 订单编号
    /**
     * Real_Amount from getData; shown as both order total and amount paid, and sent as the amount
     * to every continue-payment screen.
     */
    private float mAmount = 0;
    private float mPayAmount = 0;
    private float mHbAmount = 0;
    private float mYhqAmount = 0;
    private float mYhAmount = 0;
    /**
     * Stays null until getData sets it, then is never null, since a missing or null value becomes
     * "".
     */
    private String mInvoicePath;// 发票地址

    /**
     * Cleared and refilled by each getData; its size decides which logistics screen opens and
     * helps show the logistics button.
     */
    private ArrayList<ExpressEntity> mKdList = new ArrayList<>();// 快递单号
    private ArrayList<String> mZzList = new ArrayList<>();// 资质下载
    /**
     * The adapter is built over this same list object, so getData appends to it and only needs
     * notifyDataSetChanged.
     */
    private ArrayList<OrderTrackBean> mList = new ArrayList<>();
    private String mAddress = "";
    private String mAddTime = "";

    /**
     * 根据状态显示不同按钮
     */
    private void initButton() {
        // Statuses 1, 2, 4, 5, 6 and 7 set a title; any other value, 3 included, falls to default
        // and hides both texts. Only status 1 keeps the content line, with its 30-minute payment
        // hint.
        switch (mStatus) {
            case 1:
                tvStateTitle.setText("等待买家付款");
                tvStateContent.setText("请在下单后30分钟内支付");
                break;
            case 2:
                tvStateTitle.setText("等待卖家发货");
                tvStateContent.setVisibility(View.GONE);
                break;
            case 4:
                tvStateTitle.setText("等待卖家发货");
                tvStateContent.setVisibility(View.GONE);
                break;
            case 5:
                tvStateTitle.setText("商品已出库");
                tvStateContent.setVisibility(View.GONE);
                break;
            case 6:
                tvStateTitle.setText("商品已发货");
                tvStateContent.setVisibility(View.GONE);
                break;
            case 7:
                tvStateTitle.setText("商品已收货");
                tvStateContent.setVisibility(View.GONE);
                break;
            default:
                tvStateTitle.setVisibility(View.GONE);
                tvStateContent.setVisibility(View.GONE);
                break;
        }

        // Shown when status is above 5 or any tracking number exists; e.g. status 5 with one
        // number shows it, status 4 with none hides it.
        btnWlcx.setVisibility(mStatus > 5 || mKdList.size() > 0 ? View.VISIBLE : View.GONE);// 物流查询
        // Each action button is tied to one status: confirm receipt only at 6, continue payment
        // and delete only at 1.
        btnQrsh.setVisibility(mStatus == 6 ? View.VISIBLE : View.GONE);// 收货
        btnJxzf.setVisibility(mStatus == 1 ? View.VISIBLE : View.GONE);// 继续支付
        tvDelete.setVisibility(mStatus == 1 ? View.VISIBLE : View.GONE);// 删除订单
    }

    @Override
    public void delete(JSONObject data) {
        // Called after a successful delete; the screen closes because the order no longer exists.
        ShowUtils.showToast("删除成功");
        finish();
    }

    @Override
    public void error(String error) {
        ShowUtils.showToast(error);
    }

    @Override
    public void getData(JSONObject data) throws JSONException {
        // Only the first entry of "list" is read; an empty array makes getJSONObject(0) throw
        // JSONException, which this method passes on.
        JSONArray array = data.getJSONArray("list");
        JSONObject object = array.getJSONObject(0);
        mStatus = object.getInt("Status");
        // optString with a "0" fallback makes a missing key parse as 0; a present value that is
        // not a number makes parseFloat throw NumberFormatException.
        mPayAmount = Float.parseFloat(object.optString("Real_Amount", "0"));// 支付金额
        mAddTime = object.getString("AddTime");
        mAddress = object.getString("Address");// 地址
        // isNull is checked first so that a missing or JSON null value becomes ""; on Android
        // optString alone would turn a JSON null into the text "null" and show the download
        // button.
        mInvoicePath = object.isNull("InvoicePath") ? "" : object.optString("InvoicePath");// 发票地址
        btnFpxz.setVisibility(mInvoicePath.isEmpty() ? View.GONE : View.VISIBLE);
        tvAddress.setText(mAddress);
        tvPhone.setText(object.getString("Telphone"));// 电话
        tvShr.setText(object.getString("Accept_Name"));// 收货人
        mAmount = Float.parseFloat(object.optString("Order_Amount", "0"));// 商品总价
        // The float is joined to the currency symbol with Java's float-to-text form, so 10 shows
        // as "10.0" and 12.5 as "12.5".
        tvSpzj.setText(SymbolHelp.rmb + mAmount);
        tvYf.setText(SymbolHelp.rmb + object.getString("Postage"));// 邮费
        // One parsed value goes into both fields; the coupon row is hidden only when it is exactly
        // 0.
        mYhqAmount = mYhAmount = Float.parseFloat(object.optString("Discount_Amount", "0"));// 优惠券
        llYhq.setVisibility(mYhqAmount == 0 ? View.GONE : View.VISIBLE);
        tvYhq.setText(TextViewUtils.yhPrice(mYhqAmount));

        float ghAmount = Float.parseFloat(object.optString("GhAmount", "0"));

        // Each discount type below follows the same rule: the row is hidden when the parsed amount
        // equals 0 and shown for any other value, negatives included.
        float zkAmount = Float.parseFloat(object.optString("ZKAmount", "0"));// 折扣
        llZk.setVisibility(zkAmount == 0 ? View.GONE : View.VISIBLE);
        tvZk.setText(TextViewUtils.yhPrice(zkAmount));

        float mjAmount = Float.parseFloat(object.optString("MJAmount", "0"));// 满减
        llMj.setVisibility(mjAmount == 0 ? View.GONE : View.VISIBLE);
        tvMj.setText(TextViewUtils.yhPrice(mjAmount));

        float qgAmount = Float.parseFloat(object.optString("QGAmount", "0"));// 抢购
        llQg.setVisibility(qgAmount == 0 ? View.GONE : View.VISIBLE);
        tvQg.setText(TextViewUtils.yhPrice(qgAmount));

        float zhAmount = Float.parseFloat(object.optString("ZHAmount", "0"));// 组合
        llZh.setVisibility(zhAmount == 0 ? View.GONE : View.VISIBLE);
        tvZh.setText(TextViewUtils.yhPrice(zhAmount));

        mHbAmount = Float.parseFloat(object.optString("BonusAmount", "0"));// 红包
        tvHb.setText(SymbolHelp.rmb + mHbAmount);
        // Order total and amount paid both show Real_Amount, not Order_Amount.
        tvDdzj.setText(SymbolHelp.rmb + mPayAmount);
        tvSfk.setText(SymbolHelp.rmb + mPayAmount);
        tvDjbh.setText(object.getString("Order_No"));// 编号
        tvDjstate.setText(object.getString("StatusName"));// 订单状态
        mPayId = object.optString("PaymentId");// 支付方式id
        tvPaystate.setText(object.getString("PaymentName"));// 支付方式
        tvCreateDate.setText(mAddTime);// 创建时间
        tvSignDate.setText(mAddTime);// 创建时间

        // Each orderDt entry becomes one OrderTrackBean; getString throws on any missing key,
        // leaving the fields set above already updated and the lists below untouched.
        JSONArray fpArray = object.getJSONArray("orderDt");
        for (int i = 0; i < fpArray.length(); i++) {
            JSONObject fpObj = fpArray.getJSONObject(i);
            OrderTrackBean orderTrackBean = new OrderTrackBean();
            orderTrackBean.setId(fpObj.getString("Id"));
            orderTrackBean.setShimg(fpObj.getString("ImgUrl"));
            orderTrackBean.setShname(fpObj.getString("Goods_Title"));
            orderTrackBean.setShgg(fpObj.getString("Drug_Spec"));
            orderTrackBean.setShnum(fpObj.getString("Quantity"));
            orderTrackBean.setShprice(fpObj.getString("Real_Price"));
            orderTrackBean.setGoodid(fpObj.getString("Article_Id"));
            // Matched without regard to case, so "Y" or "y" marks the line as reviewed and
            // anything else does not.
            orderTrackBean.setEvalute(fpObj.getString("IsCriticism").equalsIgnoreCase("Y"));
            orderTrackBean.setAmount(fpObj.getString("TaxAmount"));
            orderTrackBean.setAddress(fpObj.getString("Drug_Factory"));
            orderTrackBean.setStatus(fpObj.getString("Tag"));
            mList.add(orderTrackBean);
        }

        JSONArray ddArray = object.getJSONArray("WuLiuList");// 快递单号
        // Cleared first so the list mirrors this response; optString gives "" for a missing number
        // or carrier name.
        mKdList.clear();
        for (int i = 0; i < ddArray.length(); i++) {
            JSONObject ddObj = ddArray.getJSONObject(i);
            ExpressEntity expressEntity = new ExpressEntity(ddObj.optString("WuLiuNum"), ddObj.optString("WuLiuName"));
            mKdList.add(expressEntity);
        }

        // Entries are appended to mZzList, and the button below shows only if at least one id came
        // back.
        JSONArray idArray = object.getJSONArray("OutboundOrderNo");// 资质下载id
        for (int i = 0; i < idArray.length(); i++) {
            mZzList.add(idArray.getString(i));
        }
        btnZzxz.setVisibility(mZzList.size() > 0 ? View.VISIBLE : View.GONE);// 资质下载

        // Called after mList is filled so the goods strip redraws with the new lines.
        mAdapter.notifyDataSetChanged();

        // The count is order lines, not units: two lines of quantity 5 each read as 2.
        tvGoodsNum.setText("查看清单\n共" + mList.size() + "件商品");
        // Runs last because it reads mStatus and mKdList, which are only set above.
        initButton();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail_v3);
        // Must follow setContentView so ButterKnife finds the views in the inflated layout.
        ButterKnife.bind(this);
        setToolBarWhite("订单详情");
        presenter = new OrderDetailsPresenter(this);

        // Null when the extra is absent; it is passed as-is to the presenter, copy and every
        // follow-up screen.
        mDjbh = getIntent().getStringExtra("djbh");
        mAdapter = new GoodsImgAdapter(this, mList);
        mAdapter.setClickListener(this);
        LinearLayoutManager manager = new SkLinearLayoutManager(context);
        // Goods thumbnails are laid out side by side in one row.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvGoods.setLayoutManager(manager);
        rvGoods.setAdapter(mAdapter);
        rvGoods.setHasFixedSize(true);
        // Nested scrolling is off and the strip is disabled, so it does not handle its own scroll
        // gestures.
        rvGoods.setNestedScrollingEnabled(false);
        rvGoods.setEnabled(false);
        // Requested last, after the adapter is attached, so getData can notify it.
        presenter.getData(mDjbh);
    }

    /**
     * One handler for all nine clickable ids; each case is chosen by the clicked view's id.
     */
    @OnClick({R.id.btn_delete, R.id.tv_copy, R.id.btn_plth, R.id.btn_zzxz, R.id.btn_jxzf, R.id.ll_goods, R.id.btn_wlcx, R.id.btn_fpxz, R.id.btn_qrsh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_delete:
                // The order is deleted only after the dialog is confirmed; the position the dialog
                // passes back is not used.
                MessageDialog.create(this, "确定要删除订单么", "删除", new MessageDialog.MessageClickListener() {
                    @Override
                    public void click(int position) {
                        presenter.delOrder(mDjbh);
                    }
                }).show();
                break;
            case R.id.btn_fpxz:// 发票下载
                // Guards against an empty path and shows a toast instead of opening the download
                // screen.
                if (mInvoicePath.isEmpty()) {
                    ShowUtils.showToast("下载地址空，无法下载");
                    return;
                }
                startActivity(new Intent(this, FpDownloadActivity.class).putExtra("path", mInvoicePath));
                break;
            case R.id.ll_goods:// 商品详情
                startActivity(new Intent(this, OrderGoodsActivity.class).putExtra("djbh", mDjbh));
                break;
            case R.id.btn_wlcx:// 物流查询
                Bundle wlBundle = new Bundle();
                // Exactly one tracking number opens the single-parcel screen with a MallBean; zero
                // or several open the list screen with the whole mKdList.
                if (mKdList.size() == 1) {
                    MallBean bean = new MallBean();
                    bean.setAdd_time(mAddTime);
                    bean.setAddress(mAddress);
                    wlBundle.putSerializable("mallBean", bean);
                    bean.setExpressCode(mKdList.get(0).getKdDj());
                    bean.setExpressNum(mKdList.get(0).getKdDj());
                    bean.setExpressName(mKdList.get(0).getKdName());
                    startActivity(new Intent(this, LogisticsQueryActivity.class).putExtras(wlBundle));
                } else {
                    wlBundle.putString("add_time", mAddTime);
                    wlBundle.putString("address", mAddress);
                    wlBundle.putSerializable("list", mKdList);
                    startActivity(new Intent(this, ExpressDhActivity.class).putExtras(wlBundle));
                }
                break;
            case R.id.btn_zzxz:// 资质下载
                Bundle zzBundle = new Bundle();
                zzBundle.putSerializable("list", mZzList);
                startActivity(new Intent(this, QualificationsDownloadActivity.class).putExtras(zzBundle));
                break;
            case R.id.btn_plth:// 退货
                // Passes the order number and current status to the return screen.
                startActivity(new Intent(this, ReturnGoods1Activity.class)
                        .putExtra("djbh", mDjbh)
                        .putExtra("status", mStatus));
                break;
            case R.id.btn_qrsh:// 确认收货
                // The result arrives in receivingGoods.
                presenter.receivingGoods(mDjbh);
                break;
            case R.id.btn_jxzf:// 继续支付
                Bundle bundle = new Bundle();
                // The route is picked by the displayed PaymentName text: corporate transfer gets a
                // float amount, online payment also gets mPayId, and any other name gets the
                // amount as a String plus an empty coupon list. So each target reads a different
                // type.
                switch (tvPaystate.getText().toString()) {
                    case "对公支付":
                        bundle.putString("djbh", mDjbh);
                        bundle.putFloat("amount", mPayAmount);
                        startActivity(new Intent(this, PayCorporateActivity.class).putExtras(bundle));
                        break;
                    case "线上支付":
                        bundle.putString("djbh", mDjbh);
                        bundle.putString("state", "订单提交成功");
                        bundle.putString("cjcs", "");
                        bundle.putString("payId", mPayId);
                        bundle.putFloat("amount", mPayAmount);
                        startActivity(new Intent(this, PayActivity.class).putExtras(bundle));
                        break;
                    default:
                        ArrayList yhjList = new ArrayList<>();
                        bundle.putString("djbh", mDjbh);
                        bundle.putString("state", "订单提交成功");
                        bundle.putString("cjcs", "");
                        bundle.putString("amount", String.valueOf(mPayAmount));
                        bundle.putString("msg", "收到<font color='#dc143c'><big><big><i>　0　</i></big></font>张优惠券</font>");
                        bundle.putSerializable("yhj", yhjList);
                        startActivity(new Intent(AppManager.activity, SaveOrderSateActivity.class).putExtras(bundle));
                        break;
                }
                break;
            case R.id.tv_copy:// 订单号复制
                // Copies mDjbh from the intent, not the Order_No text shown on screen.
                FunctionHelper.copy(mDjbh);
                ShowUtils.showToast("已复制");
                break;
        }
    }

    @Override
    public void receivingGoods(JSONObject data) {
        // Posts the status from before receipt, which is 6 because the confirm button only shows
        // then, then closes the screen.
        EventBus.getDefault().post(new MsgEvent(MsgEvent.FLAG_MY_ORDER, "" + mStatus));
        ShowUtils.showToast("签收成功！");
        finish();
    }

    @Override
    public void start() {
        // start and stop wrap presenter requests with a loading indicator.
        Loading.show();
    }

    @Override
    public void stop() {
        Loading.close();
    }

    @Override
    public void click(int position, int subPosition) {

    }
}
