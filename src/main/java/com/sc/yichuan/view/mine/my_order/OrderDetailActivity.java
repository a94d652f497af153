/*
 * Shows one order's details. onCreate reads the MallBean intent extra into labels through
 * initList, then asks OrderDetailsPresenter for the goods lines and logistics entries. These
 * arrive in getData and fill the two RecyclerView adapters. For orders with status "1" it shows a
 * pay bar and a countdown: TimerUtils ticks call onResultTime to decrement mSecond, and each
 * onResume asks TimePresenter for server time so that resultSystemTime can recompute the remaining
 * seconds from the order's create time. Adapter clicks go through click(type, position), and
 * results from the pay and review screens come back in onActivityResult.
 */
package com.sc.yichuan.view.mine.my_order;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sc.yichuan.R;
import com.sc.yichuan.adapter.OrderDetailsGoodsAdapter;
import com.sc.yichuan.adapter.OrderKdAdapter;
import com.sc.yichuan.basic.AdapterClickListener;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.basic.view.Loading;
import com.sc.yichuan.bean.goods.MallBean;
import com.sc.yichuan.bean.mine.KdEntity;
import com.sc.yichuan.bean.mine.OrderTrackBean;
import com.sc.yichuan.helper.FunctionHelper;
import com.sc.yichuan.internet.iview.GetTimeView;
import com.sc.yichuan.internet.iview.OrderDetailsView;
import com.sc.yichuan.internet.presenter.OrderDetailsPresenter;
import com.sc.yichuan.internet.presenter.TimePresenter;
import com.sc.yichuan.view.goods.PayActivity;
import com.sc.yichuan.view.goods.ReleaseEvaluateActivity;
import com.sc.yichuan.view.goods.v2.GoodsDetailsActivity;
import com.sc.yichuan.view.main.HomeActivity;
import com.sc.yichuan.view.main.msg.v2.MsgCenterActivity;
import com.sc.yichuan.view.mine.MyCollectionActivity;
import com.sc.yichuan.view.utils.OnTimeResultListener;
import com.sc.yichuan.view.utils.TimerUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.ActivityManager;
import zzsk.com.basic_module.adapter.SkLinearLayoutManager;
import zzsk.com.basic_module.anima.AnimUtils;
import zzsk.com.basic_module.manager.AppManager;
import zzsk.com.basic_module.utils.ShowUtils;

public class OrderDetailActivity extends BaseActivity implements OnTimeResultListener, GetTimeView, OrderDetailsView, AdapterClickListener {

    @BindView(R.id.orderdetail_ddbh)
    TextView orderdetailDdbh;
    @BindView(R.id.orderdetail_xdsj)
    TextView orderdetailXdsj;
    @BindView(R.id.orderdetail_fkzt)
    TextView orderdetailFkzt;
    @BindView(R.id.orderdetail_spqd)
    TextView orderdetailSpqd;
    @BindView(R.id.orderdetail_zffs)
    TextView orderdetailZffs;
    @BindView(R.id.orderdetail_spzj)
    TextView orderdetailSpzj;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.orderdetail_yfkje)
    TextView orderdetailYfkje;
    @BindView(R.id.rv_orderdetail_spqd)
    RecyclerView rvOrderdetailSpqd;
    @BindView(R.id.order_detail_img)
    ImageView orderDetailImg;
    private OrderDetailsPresenter mPresenter;
    private List<OrderTrackBean> mList = new ArrayList<>();
    /**
     * Passed to performAnim2 and then flipped on every tap of the goods-list header, so
     * consecutive taps alternate the animation direction.
     */
    private boolean isShow = false;
    @BindView(R.id.tv_count_time)
    TextView tvCountTime;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.ll_pay)
    LinearLayout llPay;
    /**
     * The payment window in seconds: 30 * 60 = 1800.
     */
    private int mMaxSecond = 30 * 60;  //30分钟
    /**
     * Remaining payment seconds. It starts at the full window, is decremented by onResultTime and
     * is recomputed by resultSystemTime.
     */
    private int mSecond = mMaxSecond;
    private String mDjbh = "";
    private String mEntid = "";
    /**
     * The amount handed to PayActivity. It keeps this initial value if the order amount fails to
     * parse in initList.
     */
    private float mAmount = 10000000000f;
    private TimerUtils tUtils;
    private boolean isShowTime = false;
    private TimePresenter presenter;
    private String mCreateTime;
    /**
     * Request codes that onActivityResult uses to tell a returning pay screen from a returning
     * review screen.
     */
    private final int REQUEST_CODE_PAY = 18;
    private final int REQUEST_CODE_PL = 19;
    /**
     * Index in mList of the goods line whose review screen is open. -1 means no review was
     * started.
     */
    private int mReleasePosition = -1;

    /**
     * Stops the countdown and disables the pay button. It relies on tUtils being set, which holds
     * for both callers because the timer and TimePresenter are created only when isShowTime is
     * true.
     */
    private void overTime() {
        tUtils.TimerDestory();
        tvPay.setEnabled(false);
        tvPay.setText("支付关闭");
        tvCountTime.setText("支付状态：支付超时，订单已取消");
    }

    @Override
    public void onResultTime() {
        // Each tick lowers the count and redraws it. For example, from 2 the ticks show 1 and then
        // 0, and the next tick calls overTime.
        if (mSecond > 0) {
            --mSecond;
            tvCountTime.setText("支付状态" + "　" + tUtils.getCountDown(mSecond));
        } else {
            overTime();
        }
    }

    @Override
    public void resultSystemTime(JSONObject object) throws JSONException {
        JSONObject data = object.getJSONObject("data");
        long serviceTime = data.getLong("t");
        // Subtracts the value getCountDown returns for the create time and server time from the
        // 1800-second window. For example, a returned 600 leaves mSecond at 1200.
        mSecond = mMaxSecond - tUtils.getCountDown(mCreateTime, serviceTime);
        // Any result outside 1..1800 closes payment, whether the time has run out or the count
        // came out above the window.
        if (mSecond <= 0 || mSecond > mMaxSecond)
            overTime();
    }

    /**
     * Presenter callbacks that open and close the Loading indicator around a request.
     */
    @Override
    public void start() {
        Loading.show();
    }

    @Override
    public void stop() {
        Loading.close();
    }

    @Override
    public void error(String msg) {

    }


    @Override
    public void receivingGoods(JSONObject jsonObject) {

    }

    @Override
    public void delete(JSONObject jsonObject) {

    }

    /**
     * True for order status "7". It is handed to the goods adapter to show the review action on
     * each line.
     */
    private boolean isShowPl = false;

    /**
     * The "mallBean" extra must be present, because its getters are called directly. This also
     * fills mDjbh and mEntid, which onCreate needs before it can request the goods lines.
     */
    private void initList() {
        MallBean mallBean = (MallBean) getIntent().getSerializableExtra("mallBean");

        isShowPl = mallBean.getFukuanstatus().equals("7");//订单状态
        isShowTime = mallBean.getFukuanstatus().equals("1");//订单状态
        mDjbh = mallBean.getDingdanbh();//单据编号
        mEntid = mallBean.getEntid();
        mCreateTime = mallBean.getAdd_time();
        // A malformed amount only shows a toast, and mAmount keeps its prior value.
        try {
            mAmount = Float.parseFloat(mallBean.getDingdanjine());
        } catch (NumberFormatException e) {
            ShowUtils.showToast("订单总金额出现异常");
        }
        orderdetailDdbh.setText("单据编号：" + mDjbh);    //订单编号
        orderdetailXdsj.setText("下单时间：" + mCreateTime);    //下单时间
        orderdetailXddz.setText("收货信息：" + mallBean.getName() + " " + mallBean.getPhone() + "\n　　　　　" + mallBean.getAddress());    //订单地址
        orderdetailFkzt.setText("付款状态：" + mallBean.getFukuanName() + "\n订单状态：" + mallBean.getStatus());            //订单状态
        orderdetailZffs.setText("支付方式：" + mallBean.getZffs());                                    //支付方式
        mMallBean = mallBean;
        showPrice(mallBean);
        tvDiscount.setText("优惠：" + mallBean.getDiscount());                         //优惠信息
        orderdetailYfkje.setText("应付金额：" + mAmount);             //应付金额
    }

    private void showPrice(MallBean mallBean) {
        StringBuilder sbPrice = new StringBuilder();
        sbPrice.append("订单金额：" + mallBean.getPrice());
        // A postage of exactly 0 appends the free-shipping note; any other value is printed after
        // the amount. A refund line is added only when mRefundFee is non-zero.
        if (mPostage == 0) {
            sbPrice.append("（包邮）");
        } else {
            sbPrice.append("，邮费：");
            sbPrice.append(mPostage);
        }
        if (mRefundFee != 0) {
            sbPrice.append("\n\n退款金额：" + mRefundFee);
        }
        orderdetailSpzj.setText(sbPrice);    //商品总价
    }

    /**
     * Reads only the first element of "list". Each "orderDt" entry becomes an OrderTrackBean
     * appended to mList without clearing it first. Keys read with getString must be present or a
     * JSONException is thrown, while the opt* reads fall back to defaults.
     */
    @Override
    public void getData(JSONObject jsonObject) throws JSONException {
        JSONArray jsonArray = jsonObject.getJSONArray("list");
        JSONObject jsonObject1 = jsonArray.getJSONObject(0);
        // optDouble yields 0 when the key is absent.
        mPostage = jsonObject1.optDouble("Postage", 0);//邮费
        mRefundFee = jsonObject1.optDouble("RefundFee", 0);//退款金额
        showPrice(mMallBean);
        JSONArray orderDt = jsonObject1.getJSONArray("orderDt");
        for (int i = 0; i < orderDt.length(); i++) {
            JSONObject jsonObject2 = orderDt.getJSONObject(i);
            OrderTrackBean orderTrackBean = new OrderTrackBean();
            orderTrackBean.setId(jsonObject2.getString("Id"));
            orderTrackBean.setShimg(jsonObject2.getString("ImgUrl"));
            orderTrackBean.setShname(jsonObject2.getString("Goods_Title"));
            orderTrackBean.setShgg(jsonObject2.getString("Drug_Spec"));
            orderTrackBean.setShnum(jsonObject2.getString("Quantity"));
            orderTrackBean.setShprice(jsonObject2.getString("Real_Price"));
            orderTrackBean.setGoodid(jsonObject2.getString("Article_Id"));
            // Marks the line as already reviewed when "IsCriticism" equals "Y", ignoring case.
            orderTrackBean.setEvalute(jsonObject2.getString("IsCriticism").equalsIgnoreCase("Y"));
            orderTrackBean.setAmount(jsonObject2.getString("TaxAmount"));
            orderTrackBean.setYouxiaoqi(jsonObject2.optString("Valdate"));//药品有效期
            orderTrackBean.setReturnNum(jsonObject2.optInt("ReturnNum"));//已申请 整件退 数量
            orderTrackBean.setCkNum(jsonObject2.optInt("NetNumber"));
            mList.add(orderTrackBean);
        }
        mAdapter.notifyDataSetChanged();
        //物流信息
        mKdList.clear();
        JSONArray logistics = jsonObject.getJSONArray("list").getJSONObject(0).optJSONArray("Logistics");
        // "Logistics" is optional; when it is absent the tracking list stays empty.
        if (logistics != null)
            for (int i = 0; i < logistics.length(); i++) {
                JSONObject logisticsJSONObject = logistics.getJSONObject(i);
                mKdList.add(new KdEntity(logisticsJSONObject.optString("ExpressName"), logisticsJSONObject.optString("ExpressNum")));
            }
        mKdAdapter.notifyDataSetChanged();
    }


    @BindView(R.id.rv_kd)
    RecyclerView rvKd;
    @BindView(R.id.orderdetail_xddz)
    TextView orderdetailXddz;
    private OrderDetailsGoodsAdapter mAdapter;
    private OrderKdAdapter mKdAdapter;
    private List<KdEntity> mKdList = new ArrayList<>();
    private double mPostage = 0;//邮费;
    private double mRefundFee = 0;//退款金额
    private MallBean mMallBean;

    /**
     * The order matters: views are bound before initList writes to them, and initList runs before
     * the presenter call that needs mDjbh and mEntid. The timer and TimePresenter exist only for
     * orders awaiting payment.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        setToolBar("订单详情");

        initList();

        mPresenter = new OrderDetailsPresenter(this);
        mPresenter.getData(mDjbh, mEntid);
        if (isShowTime) {
            llPay.setVisibility(View.VISIBLE);
            tUtils = new TimerUtils();
            tUtils.startTiming(this);
            presenter = new TimePresenter(this);
        }

        // The adapter shares mList, so lines that getData appends show up after
        // notifyDataSetChanged.
        mAdapter = new OrderDetailsGoodsAdapter(this, mList);
        mAdapter.setClickListener(this);
        mAdapter.setShowPl(isShowPl);
        rvOrderdetailSpqd.setLayoutManager(new SkLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rvOrderdetailSpqd.setAdapter(mAdapter);
        rvOrderdetailSpqd.setHasFixedSize(true);
        rvOrderdetailSpqd.setNestedScrollingEnabled(false);

        // Both adapters report to the same click(type, position) callback, which uses type to pick
        // the list to index.
        mKdAdapter = new OrderKdAdapter(this, mKdList);
        mKdAdapter.setClickListener(this);
        rvKd.setLayoutManager(new SkLinearLayoutManager(this));
        rvKd.setAdapter(mKdAdapter);
        rvKd.setNestedScrollingEnabled(false);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_gooddetail, menu);
        return true;
    }

    /**
     * tUtils is null unless the order was awaiting payment.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (tUtils != null)
            tUtils.TimerDestory();
    }

    /**
     * The "action_huiyuan" item closes any existing HomeActivity, starts a new one with extra
     * "mine" = "4" and finishes this screen. Every item, matched or not, returns true.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_shouye:
                ToActivity(HomeActivity.class);
                break;
            case R.id.action_xiaoxi:
                ToActivity(MsgCenterActivity.class);
                break;
            case R.id.action_shoucang:
                ToActivity(MyCollectionActivity.class);
                break;
            case R.id.action_huiyuan:
                ActivityManager.finishActivity(HomeActivity.class);
                Intent intent = new Intent(this, HomeActivity.class);
                intent.putExtra("mine", "4");
                startActivity(intent);
                finish();
                break;
        }
        return true;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * Resyncs with server time each time the screen comes to the foreground, so mSecond is
     * recomputed rather than relying only on local ticks.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isShowTime && presenter != null)
            presenter.systemTime();
    }

    @Override
    public void click(int type, int position) {
        // Types 0 and 1 index mList and type 2 indexes mKdList. The position must be valid for the
        // matching list.
        switch (type) {
            case 0: {//商品详情
                OrderTrackBean orderTrackBean = mList.get(position);
                Intent intent = new Intent(AppManager.activity, GoodsDetailsActivity.class);
                intent.putExtra("articleid", orderTrackBean.getGoodid());
                startActivity(intent);
                break;
            }
            case 1: {//评论
                OrderTrackBean orderTrackBean = mList.get(position);
                // Remembered so that onActivityResult can update this line when the review screen
                // returns.
                mReleasePosition = position;
                startActivityForResult(new Intent(AppManager.activity, ReleaseEvaluateActivity.class)
                                .putExtra("articleid", orderTrackBean.getGoodid())
                                .putExtra("spname", orderTrackBean.getShname())
                                .putExtra("imageurl", orderTrackBean.getShimg())
                                .putExtra("orderNo", mDjbh)
                                .putExtra("id", orderTrackBean.getId()),
                        REQUEST_CODE_PL);
                break;
            }
            case 2: {//复制物流单号
                FunctionHelper.copy(mKdList.get(position).getDh());
                ShowUtils.showToast("快递单号已复制");
                break;
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from the pay screen finishes this activity, whatever the result code.
        if (requestCode == REQUEST_CODE_PAY)
            finish();
        else if (requestCode == REQUEST_CODE_PL && mReleasePosition != -1) {
            mList.get(mReleasePosition).setEvalute(data != null);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The header text and the arrow image both toggle the goods list.
     */
    @OnClick({R.id.orderdetail_spqd, R.id.order_detail_img, R.id.tv_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.orderdetail_spqd:
            case R.id.order_detail_img:
                // show or hide the goods list
                if (rvOrderdetailSpqd.getVisibility() == View.GONE)
                    rvOrderdetailSpqd.setVisibility(View.VISIBLE);
                AnimUtils.setImageView(orderDetailImg).performAnim2(rvOrderdetailSpqd, isShow);
                isShow = !isShow;
                break;
            case R.id.tv_pay:
                // The pay screen opens only while seconds remain. It receives one second less than
                // the current count, for example 1199 when 1200 remain.
                if (mSecond > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("djbh", mDjbh);
                    bundle.putString("state", "支付成功！");
                    bundle.putString("cjcs", "");
                    bundle.putFloat("amount", mAmount);
                    bundle.putInt("second", mSecond - 1);
                    bundle.putString("entid", mEntid);
                    startActivityForResult(new Intent(this, PayActivity.class).putExtras(bundle), REQUEST_CODE_PAY);
                }
                break;
        }
    }
}
