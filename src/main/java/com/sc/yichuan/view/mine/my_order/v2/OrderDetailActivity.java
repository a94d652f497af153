/*
 * Shows one order loaded by its order number and offers the follow-up actions that fit its status.
 * onCreate reads the "djbh" extra, wires the goods list and hands itself to OrderDetailsPresenter
 * as the OrderDetailsView, whose start, stop, error, getData, delete and receivingGoods methods
 * receive the results. getData parses the first entry of the response "list" into the header,
 * amount rows, goods rows, express list and outbound numbers, then initButton chooses the status
 * text and visible buttons from the stored status. onViewClicked reuses those stored fields and
 * mDjbh, so each action depends on getData having run.
 */
package com.sc.yichuan.view.mine.my_order.v2;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sc.yichuan.R;
import com.sc.yichuan.adapter.order.OrderDetailsGoodsAdapter;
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
import com.sc.yichuan.view.mine.my_order.QualificationsDownloadActivity;

import java.util.ArrayList;
import java.util.List;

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

    @BindView(R.id.tv_state_title)
    TextView tvStateTitle;
    @BindView(R.id.tv_state_content)
    TextView tvStateContent;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_shr)
    TextView tvShr;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.tv_spzj)
    TextView tvSpzj;
    @BindView(R.id.tv_yf)
    TextView tvYf;
    @BindView(R.id.tv_yhq)
    TextView tvYhq;
    @BindView(R.id.ll_yhq)
    LinearLayout llYhq;
    @BindView(R.id.tv_zk)
    TextView tvZk;
    @BindView(R.id.ll_zk)
    LinearLayout llZk;
    @BindView(R.id.tv_mj)
    TextView tvMj;
    @BindView(R.id.ll_mj)
    LinearLayout llMj;
    @BindView(R.id.tv_qg)
    TextView tvQg;
    @BindView(R.id.ll_qg)
    LinearLayout llQg;
    @BindView(R.id.tv_zh)
    TextView tvZh;
    @BindView(R.id.ll_zh)
    LinearLayout llZh;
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
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_location_time)
    TextView tvLocationTime;
    @BindView(R.id.rl_location)
    RelativeLayout rlLocation;
    @BindView(R.id.btn_delete)
    TextView tvDelete;
    @BindView(R.id.btn_wlcx)
    TextView btnWlcx;
    @BindView(R.id.btn_qrsh)
    TextView btnQrsh;
    @BindView(R.id.btn_fpxz)
    TextView btnFpxz;
    @BindView(R.id.btn_zzxz)
    TextView btnZzxz;
    @BindView(R.id.btn_jxzf)
    TextView btnJxzf;
    @BindView(R.id.btn_plth)
    TextView btnPlth;

    /**
     * Created in onCreate with this activity as its view; the load, delete and sign-for requests
     * all go through it.
     */
    private OrderDetailsPresenter presenter;
    /**
     * Built over mList, so rows appended to that list appear after notifyDataSetChanged.
     */
    private OrderDetailsGoodsAdapter mAdapter;

    /**
     * 订单状态
     */
    private int mStatus;
    /**
     * Holds "" when the response has no InvoicePath or a JSON null there; an empty path both hides
     * btnFpxz and stops the download click.
     */
    private String mInvoicePath;
    /**
     * Read from PaymentId and passed on only when the displayed payment name is 线上支付.
     */
    private String mPayId = "";
    /**
     * 订单总额
     */
    private float mAmount = 0;
    /**
     * 实付款
     */
    private float mPayAmount = 0;
    /**
     * 红包
     */
    private float mHbAmount = 0;
    /**
     * 优惠券
     */
    private float mYhqAmount = 0;
    /**
     * 优惠总额
     */
    private float mYhAmount = 0;
    /**
     * Order number from the "djbh" extra; getStringExtra yields null when the extra is absent,
     * replacing this default. It keys the load, delete, sign-for, pay and return requests and is
     * what tv_copy copies.
     */
    private String mDjbh = "";
    private String mAddress = "";
    /**
     * Kept alongside mAddress for the logistics screens' extras; it also fills both the create and
     * sign date texts.
     */
    private String mAddTime = "";
    /**
     * Rebuilt by getData from WuLiuList; its size decides which logistics screen opens and, with
     * the status, whether btnWlcx shows.
     */
    private ArrayList<ExpressEntity> mKdList = new ArrayList<ExpressEntity>();
    /**
     * Filled from OutboundOrderNo; an empty list hides btnZzxz.
     */
    private ArrayList<String> mZzList = new ArrayList<String>();

    private List<OrderTrackBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail_v2);
        // Must follow setContentView so the bound ids resolve against activity_order_detail_v2.
        ButterKnife.bind(this);
        setToolBarWhite("订单详情");
        presenter = new OrderDetailsPresenter(this);
        mDjbh = getIntent().getStringExtra("djbh");

        mAdapter = new OrderDetailsGoodsAdapter(this, mList);
        mAdapter.setClickListener(this);
        rvGoods.setLayoutManager(new SkLinearLayoutManager(context));
        rvGoods.setAdapter(mAdapter);
        rvGoods.setHasFixedSize(true);
        rvGoods.setNestedScrollingEnabled(false);

        // The request goes out last, after the adapter and click listener exist, so a result
        // always has a list to fill.
        presenter.getData(mDjbh);
    }

    /**
     * Required keys use getString, getInt or getJSONArray, so a missing one throws JSONException
     * and parsing stops partway with the fields set so far; amounts use optString with "0" before
     * Float.parseFloat.
     */
    @Override
    public void getData(JSONObject data) throws JSONException {
        JSONArray ja = data.getJSONArray("list");
        // Only the first order in "list" is read; an empty array makes getJSONObject(0) throw.
        JSONObject jb = ja.getJSONObject(0);
        mStatus = jb.getInt("Status");
        // For example Real_Amount "128.5" gives 128.5f, and an absent key falls back to "0" and
        // gives 0.
        mPayAmount = Float.parseFloat(jb.optString("Real_Amount", "0"));
        mAddTime = jb.getString("AddTime");
        mAddress = jb.getString("Address");
        // isNull is true both for a missing key and for a JSON null, and either case becomes "".
        mInvoicePath = jb.isNull("InvoicePath") ? "" : jb.optString("InvoicePath");
        btnFpxz.setVisibility(mInvoicePath.isEmpty() ? View.GONE : View.VISIBLE);
        tvAddress.setText(mAddress);
        tvPhone.setText(jb.getString("Telphone"));
        tvShr.setText(jb.getString("Accept_Name"));
        mAmount = Float.parseFloat(jb.optString("Order_Amount", "0"));
        tvSpzj.setText(SymbolHelp.rmb + mAmount);
        tvYf.setText(SymbolHelp.rmb + jb.getString("Postage"));
        // The chained assignment stores Discount_Amount in m, mYhqAmount and mYhAmount at once; m
        // is then reused for each discount row.
        float m = mYhqAmount = mYhAmount = Float.parseFloat(jb.optString("Discount_Amount", "0"));  //优惠券总额
        llYhq.setVisibility(m == 0 ? View.GONE : View.VISIBLE);
        tvYhq.setText(TextViewUtils.yhPrice(m));
        m = Float.parseFloat(jb.optString("GhAmount", "0"));    //高会扣减金额
        m = Float.parseFloat(jb.optString("ZKAmount", "0")); //折扣
        // Each discount row is hidden only when its value parses to exactly 0; for example
        // ZKAmount "5.5" shows llZk with TextViewUtils.yhPrice(5.5f), while "0" or a missing key
        // hides it.
        llZk.setVisibility(m == 0 ? View.GONE : View.VISIBLE);
        tvZk.setText(TextViewUtils.yhPrice(m));
        m = Float.parseFloat(jb.optString("MJAmount", "0")); //满减
        llMj.setVisibility(m == 0 ? View.GONE : View.VISIBLE);
        tvMj.setText(TextViewUtils.yhPrice(m));
        m = Float.parseFloat(jb.optString("QGAmount", "0"));
        llQg.setVisibility(m == 0 ? View.GONE : View.VISIBLE);
        tvQg.setText(TextViewUtils.yhPrice(m));
        m = Float.parseFloat(jb.optString("ZHAmount", "0")); //组合优惠
        llZh.setVisibility(m == 0 ? View.GONE : View.VISIBLE);
        tvZh.setText(TextViewUtils.yhPrice(m));
        mHbAmount = Float.parseFloat(jb.optString("BonusAmount", "0"));   //红包
        tvHb.setText(SymbolHelp.rmb + mHbAmount);
        tvDdzj.setText(SymbolHelp.rmb + mPayAmount);
        tvSfk.setText(SymbolHelp.rmb + mPayAmount);

        tvDjbh.setText(jb.getString("Order_No"));
        tvDjstate.setText(jb.getString("StatusName"));
        mPayId = jb.optString("PaymentId");
        tvPaystate.setText(jb.getString("PaymentName"));
        tvCreateDate.setText(mAddTime);
        tvSignDate.setText(mAddTime);

        // Each orderDt entry becomes one OrderTrackBean; IsCriticism counts as evaluated only for
        // "Y" in either case, any other value gives false.
        JSONArray orderDt = jb.getJSONArray("orderDt");
        for (int j = 0; j < orderDt.length(); j++) {
            JSONObject jo = orderDt.getJSONObject(j);
            OrderTrackBean o = new OrderTrackBean();
            o.setId(jo.getString("Id"));
            o.setShimg(jo.getString("ImgUrl"));
            o.setShname(jo.getString("Goods_Title"));
            o.setShgg(jo.getString("Drug_Spec"));
            o.setShnum(jo.getString("Quantity"));
            o.setShprice(jo.getString("Real_Price"));
            o.setGoodid(jo.getString("Article_Id"));
            o.setEvalute(jo.getString("IsCriticism").equalsIgnoreCase("Y"));
            o.setAmount(jo.getString("TaxAmount"));
            o.setAddress(jo.getString("Drug_Factory"));
            o.setStatus(jo.getString("Tag"));
            mList.add(o);
        }
        // A single refresh after the loop redraws all appended rows at once.
        mAdapter.notifyDataSetChanged();

        JSONArray kdArray = jb.getJSONArray("WuLiuList");
        // Cleared first so the list holds only this response's entries; optString gives "" for a
        // missing number or name.
        mKdList.clear();
        for (int j = 0; j < kdArray.length(); j++) {
            JSONObject k = kdArray.getJSONObject(j);
            mKdList.add(new ExpressEntity(k.optString("WuLiuNum"), k.optString("WuLiuName")));
        }
        JSONArray zzArray = jb.getJSONArray("OutboundOrderNo");
        for (int i = 0; i < zzArray.length(); i++) {
            mZzList.add(zzArray.getString(i));
        }
        btnZzxz.setVisibility(mZzList.size() <= 0 ? View.GONE : View.VISIBLE);

        // Runs last because it reads mStatus and mKdList, both set above.
        initButton();
    }

    /**
     * Runs after the presenter reports a successful delete; the screen closes since the order no
     * longer exists.
     */
    @Override
    public void delete(JSONObject data) {
        ShowUtils.showToast("删除成功");
        finish();
    }

    @Override
    public void receivingGoods(JSONObject data) {
        // Posts the status loaded before signing, as text (for example "6"), so EventBus
        // subscribers for FLAG_MY_ORDER can refresh before this screen closes.
        EventBus.getDefault().post(new MsgEvent(MsgEvent.FLAG_MY_ORDER, mStatus + ""));
        ShowUtils.showToast("签收成功！");
        finish();
    }

    @Override
    public void start() {
        // Paired with stop so the loading indicator covers each presenter request.
        Loading.show();
    }

    @Override
    public void stop() {
        Loading.close();
    }

    @Override
    public void error(String data) {
        // Failures only show the message; the screen stays open with whatever was shown before.
        ShowUtils.showToast(data);
    }

    @Override
    public void click(int post, int what) {

    }

    /**
     * One handler for all bound buttons plus tv_copy, dispatched by view id.
     */
    @OnClick({R.id.btn_delete, R.id.btn_wlcx, R.id.btn_qrsh, R.id.btn_fpxz, R.id.btn_zzxz, R.id.btn_jxzf, R.id.btn_plth, R.id.tv_copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_delete://删除
                MessageDialog.create(this, "确定要删除订单么", "删除", "取消", new MessageDialog.MessageClickListener() {
                    @Override
                    public void click(int type) {
                        // Only the 删除 button (1) deletes. On success, delete() closes this screen.
                        if (type == 1) presenter.delOrder(mDjbh);
                    }
                }).show();
                break;
            case R.id.btn_wlcx://物流查询
                Bundle b = new Bundle();
                // Exactly one express entry opens LogisticsQueryActivity with a MallBean; zero or
                // several entries take the else branch and pass the whole list to
                // ExpressDhActivity.
                if (mKdList.size() == 1) {//单个快递
                    MallBean bean = new MallBean();
                    bean.setAdd_time(mAddTime);
                    bean.setAddress(mAddress);
                    bean.setExpressCode(mKdList.get(0).getKdDj());
                    bean.setExpressNum(mKdList.get(0).getKdDj());
                    bean.setExpressName(mKdList.get(0).getKdName());
                    b.putSerializable("mallBean", bean);
                    startActivity(new Intent(this, LogisticsQueryActivity.class).putExtras(b));
                } else {//多个快递
                    b.putString("add_time", mAddTime);
                    b.putString("address", mAddress);
                    b.putSerializable("list", mKdList);
                    startActivity(new Intent(this, ExpressDhActivity.class).putExtras(b));
                }
                break;
            case R.id.btn_qrsh://签收
                presenter.receivingGoods(mDjbh);
                break;
            case R.id.btn_fpxz://发票下载
                // mInvoicePath holds "" when there is no path, and the toast then replaces opening
                // the download screen.
                if (mInvoicePath.isEmpty()) {
                    ShowUtils.showToast("下载地址空，无法下载");
                    return;
                }
                startActivity(new Intent(this, FpDownloadActivity.class).putExtra("path", mInvoicePath));
                break;
            case R.id.btn_zzxz://资质下载
                // b is declared in the logistics case, and switch cases share one scope, so each
                // later case must assign a new Bundle before using it.
                b = new Bundle();
                b.putSerializable("list", mZzList);
                startActivity(new Intent(this, QualificationsDownloadActivity.class).putExtras(b));
                break;
            case R.id.btn_jxzf://继续支付
                b = new Bundle();
                // The pay route follows the payment name getData put on screen: 对公支付 opens
                // PayCorporateActivity, 线上支付 opens PayActivity with mPayId, and any other text
                // opens SaveOrderSateActivity. The first two pass amount as a float and the last
                // as a string, so 99.9f is sent as "99.9".
                switch (tvPaystate.getText().toString()) {
                    case "对公支付":
                        b.putString("djbh", mDjbh);
                        b.putFloat("amount", mPayAmount);
                        startActivity(new Intent(this, PayCorporateActivity.class).putExtras(b));
                        break;
                    case "线上支付":
                        b.putString("djbh", mDjbh);
                        b.putString("state", "订单提交成功");
                        b.putString("cjcs", "");
                        b.putString("payId", mPayId);
                        b.putFloat("amount", mPayAmount);
                        startActivity(new Intent(this, PayActivity.class).putExtras(b));
                        break;
                    default:
                        ArrayList<Object> list = new ArrayList<>();
                        b.putString("djbh", mDjbh); //单据编号
                        b.putString("state", "订单提交成功"); //单据状态
                        b.putString("cjcs", "");
                        b.putString("amount", String.valueOf(mPayAmount)); //实付金额
                        b.putString("msg", "收到<font color='#dc143c'><big><big><i>　0　</i></big></font>张优惠券</font>");
                        b.putSerializable("yhj", list);
                        startActivity(new Intent(AppManager.activity, SaveOrderSateActivity.class).putExtras(b));
                        break;
                }
                break;
            case R.id.btn_plth:
                // The return screen receives the order number and the raw status int.
                startActivity(new Intent(this, ReturnGoods1Activity.class).putExtra("djbh", mDjbh).putExtra("status", mStatus));
                break;
            case R.id.tv_copy:
                FunctionHelper.copy(mDjbh);
                ShowUtils.showToast("已复制");
                break;
        }
    }

    /**
     * 处理按钮显示/隐藏
     */
    private void initButton() {
        // Maps mStatus to the header: 1 keeps the content line with the 30-minute note, 2 and 4
        // share one title, and any status not listed, such as 3 or 0, hides both texts.
        switch (mStatus) {
            case 1:
                tvStateTitle.setText("等待买家付款");
                tvStateContent.setText("请在下单后30分钟内支付");
                break;
            case 2:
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

        // btnWlcx is hidden only when the status is 5 or lower and no express entry exists; status
        // 5 with one entry shows it, and so does status 7 with none.
        btnWlcx.setVisibility(mStatus <= 5 && mKdList.size() <= 0 ? View.GONE : View.VISIBLE);
        // Signing for goods appears only at status 6, while continuing payment and deleting appear
        // only at status 1.
        btnQrsh.setVisibility(mStatus == 6 ? View.VISIBLE : View.GONE);
        btnJxzf.setVisibility(mStatus == 1 ? View.VISIBLE : View.GONE);
        tvDelete.setVisibility(mStatus == 1 ? View.VISIBLE : View.GONE);
    }

}
