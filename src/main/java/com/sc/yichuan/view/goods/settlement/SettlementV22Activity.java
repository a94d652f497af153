/*
 * Runs the checkout screen for goods handed in through the launching Intent. It shows the order
 * amounts, picks default delivery and invoice options, and queries coupons through the presenter.
 * It also takes the payment list, red packets, credit details, default address and save result
 * back as callbacks. Coupon, red packet and payment choices all feed shared string amounts that
 * initAmount recomputes into the payable total. Address and red packet choices come back from
 * child activities by request code, and saving opens either PayActivity or SaveOrderSateActivity
 * before this screen finishes.
 */
package com.sc.yichuan.view.goods.settlement;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sc.yichuan.R;
import com.sc.yichuan.adapter.KyYHQAdapter;
import com.sc.yichuan.adapter.OrderGoodsAdapter;
import com.sc.yichuan.adapter.OrderPayAdapter;
import com.sc.yichuan.basic.AdapterClickListener;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.basic.view.Loading;
import com.sc.yichuan.basic.view.dialog.GetRecyclerviewListener;
import com.sc.yichuan.basic.view.dialog.ShowMessageDialog;
import com.sc.yichuan.basic.view.dialog.ShowRecycleViewDialog;
import com.sc.yichuan.bean.Coupon;
import com.sc.yichuan.bean.MeAddressEntity;
import com.sc.yichuan.bean.SettlementBean;
import com.sc.yichuan.bean.WdhbEntity;
import com.sc.yichuan.bean.goods.MallBean;
import com.sc.yichuan.helper.SettlementHelper;
import com.sc.yichuan.internet.iview.SettlementView;
import com.sc.yichuan.internet.presenter.SettlementPresenter;
import com.sc.yichuan.view.goods.PayActivity;
import com.sc.yichuan.view.goods.SaveOrderSateActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.adapter.SkLinearLayoutManager;
import zzsk.com.basic_module.anima.AnimUtils;
import zzsk.com.basic_module.utils.DecimalUtil;
import zzsk.com.basic_module.utils.ShowUtils;
import zzsk.com.basic_module.utils.SymbolHelp;
import zzsk.com.basic_module.utils.TextViewUtils;
import zzsk.com.basic_module.view.scroll_picker.CommonPopWindow;
import zzsk.com.basic_module.view.scroll_picker.GetConfigReq;
import zzsk.com.basic_module.view.scroll_picker.PickerScrollView;

/**
 * @Describe 2.2结算界面
 */
public class SettlementV22Activity extends BaseActivity implements SettlementView, AdapterClickListener, CommonPopWindow.ViewClickListener {


    //地址选择请求码
    private final int REQUEST_CODE_ADDRESS = 24;

    /**
     * Request code for SelectHbActivity; onActivityResult matches it to read the chosen red packet
     * from the "hb" extra.
     */
    private final int REQUEST_CODE_HB = 25;

    @BindView(R.id.rvGoods)
    RecyclerView rvGoods;
    @BindView(R.id.rvPays)
    RecyclerView rvPays;
    @BindView(R.id.teOldAllprice)
    TextView teOldAllprice;
    @BindView(R.id.tv_order_amount)
    TextView tvOrderAmount;
    @BindView(R.id.tv_order_yh)
    TextView tvOrderYh;
    @BindView(R.id.tv_order_yf)
    TextView tvOrderYf;
    @BindView(R.id.tv_order_pay)
    TextView tvOrderPay;
    @BindView(R.id.srl_settlement)
    SmartRefreshLayout srlSettlement;
    @BindView(R.id.ivGoodZS)
    ImageView ivGoodZS;
    @BindView(R.id.tv_psfs)
    TextView tvPsfs;
    @BindView(R.id.tv_fplx)
    TextView tvFplx;
    @BindView(R.id.tv_hb)
    TextView tvHb;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_dkxd_name)
    TextView tvDkxdName;
    @BindView(R.id.tv_dkxd_phone)
    TextView tvDkxdPhone;
    @BindView(R.id.tv_dkxd_address)
    TextView tvDkxdAddress;
    @BindView(R.id.ll_dkxd)
    LinearLayout llDkxd;
    @BindView(R.id.tv_khname)
    TextView tvKhname;
    @BindView(R.id.tv_khaddress)
    TextView tvKhaddress;
    @BindView(R.id.ll_yh)
    LinearLayout llYh;
    @BindView(R.id.tv_yhq)
    TextView tvYhq;

    /**
     * Built lazily on the first showYhq and then reused by every later dialog. It keeps the same
     * mKyList instance, which getCoupon clears and refills in place, so the adapter always sees
     * the latest coupons.
     */
    private KyYHQAdapter kyAdapter;
    private ShowRecycleViewDialog yhqDialog;// 优惠劵弹窗
    /**
     * Pixel height of the display, read once in onCreate; the delivery and invoice pickers use 30%
     * of it as their popup height.
     */
    private int screenHeigh = 0;//屏幕的高

    private SettlementHelper mHelper = new SettlementHelper();
    private OrderGoodsAdapter mGAdapter;
    private OrderPayAdapter mPayAdapter;

    /**
     * Passed unchanged to both presenter.getCoupon and presenter.save, so the coupon query and the
     * saved order describe the same goods.
     */
    private String mGoodsList;//直接购买的商品ID，整个的json
    private List<MallBean> mGList = new ArrayList<>();//购买商品的list
    private List<SettlementBean> mPList = new ArrayList<>();//支付方式list
    private List<GetConfigReq.DatasBean> mFpList = new ArrayList<>();
    private List<GetConfigReq.DatasBean> mPsList = new ArrayList<>();
    private List<Coupon> mKyList = new ArrayList<>();//可用优惠券

    private SettlementPresenter presenter;

    /**
     * All money fields are kept as decimal strings and combined with DecimalUtil. They are only
     * parsed to float for the zero check and for the amount passed on after saving.
     */
    private String oldtotalAmount = "0";//未加入/未折扣前总金额
    private String totalAmount;//实付金额

    //优惠总金额,随所选优惠券改变
    private String discountList = "0";
    //优惠券的折扣金额
    private String mYhqDiscount = "0";
    //已选优惠券id
    private String mCoupomId = "";

    //已选红包id
    private String mHbId = "";
    //红包金额
    private String mHbDiscount = "0";

    //已选配送方式
    private String mPsName = "";
    //已选发票类型
    private String mFpName = "";
    //已选地址、客户
    private String mAddress = "";
    /**
     * Filled either from the default address in getAddress or from the address picked in
     * AddressManagerActivity. The last of the two to arrive wins.
     */
    private String mTellPhone = "";
    private String mName = "";

    //是否存在红包
    private boolean isExistHb = false;
    //选中支付方式
    private int mPayPosition;
    //当前支付方式是否是余额支付
    private boolean isYe = false;

    /**
     * Sets up the screen in order: bind views, read the amounts and goods from the extras, show
     * the defaults, wire both lists, then start the coupon query. The first entries of the
     * helper's delivery and invoice lists become the shown defaults, so those lists must not be
     * empty.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settlement_v2);
        ButterKnife.bind(this);

        setToolBar("结算");

        screenHeigh = getResources().getDisplayMetrics().heightPixels;
        presenter = new SettlementPresenter(this);

        // The amounts come in as strings under "discount", "realmount" and "amount", and the goods
        // JSON under "message". An optional "msg" extra is shown once as a toast.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mGoodsList = bundle.getString("message");
            discountList = bundle.getString("discount");
            totalAmount = bundle.getString("realmount");
            oldtotalAmount = bundle.getString("amount");
            llDkxd.setVisibility(View.GONE);
            String msg = bundle.getString("msg");
            if (msg != null && !msg.isEmpty()) {
                ShowUtils.showToast(msg);
            }
        }

        mFpList.addAll(mHelper.getFpDatas());
        mPsList.addAll(mHelper.getPsDatas());

        // These texts are provisional; onResume calls initAmount, which recomputes the payable
        // total from oldtotalAmount and discountList and rewrites the same views.
        tvOrderAmount.setText(TextViewUtils.homeGoodsPrice(SymbolHelp.rmb + oldtotalAmount));
        tvOrderYh.setText(TextViewUtils.homeGoodsPrice(SymbolHelp.rmb + discountList));
        tvOrderPay.setText(TextViewUtils.homeGoodsPrice(SymbolHelp.rmb + totalAmount));

        //默认
        tvPsfs.setText(mPsList.get(0).getCategoryName());
        tvFplx.setText(mFpList.get(0).getCategoryName());

        mGList = (List<MallBean>) bundle.getSerializable("goods");

        mGAdapter = new OrderGoodsAdapter(this, mGList);
        // Starts the goods list collapsed to a single row, or to none when the list is empty.
        // ivGoodZS later toggles between one row and the full size.
        mGAdapter.setSize(mGList.size() > 0 ? 1 : 0);
        rvGoods.setLayoutManager(new SkLinearLayoutManager(this));
        rvGoods.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvGoods.setAdapter(mGAdapter);
        rvGoods.setNestedScrollingEnabled(false);

        mPayAdapter = new OrderPayAdapter(this, mPList);
        mPayAdapter.setClickListener(this);
        rvPays.setLayoutManager(new SkLinearLayoutManager(this));
        rvPays.setAdapter(mPayAdapter);
        rvPays.setNestedScrollingEnabled(false);

        // Pulling to refresh only repeats the coupon query; getCoupon or errorCoupon ends the
        // refresh animation.
        srlSettlement.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.getCoupon(mGoodsList);
            }
        });

        presenter.getCoupon(mGoodsList);
    }

    /**
     * Runs after onCreate and again after every return from a child activity, once
     * onActivityResult has updated the red packet. The total therefore always reflects the current
     * coupon, red packet and payment choice.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initAmount();
    }

    /**
     * Returns the trimmed id of the first selected payment method, or "" when none is selected or
     * the list has not arrived yet.
     */
    private String getPayId() {
        for (SettlementBean p : mPList) {
            if (p.isPaySelect()) {
                return p.getId().trim();
            }
        }
        return "";
    }

    /**
     * Rebuilds the payment list from the "list" array and marks only the first entry selected. The
     * balance flag isYe is set from that entry, so the red packet hint turns red only when the
     * default method is balance.
     */
    @Override
    public void getPayState(JSONObject obj) throws JSONException {
        JSONArray payList = obj.getJSONArray("list");

        mPList.clear();
        for (int i = 0; i < payList.length(); i++) {
            JSONObject item = payList.getJSONObject(i);
            SettlementBean bean = new SettlementBean();
            bean.setPayName(item.getString("PayType"));
            bean.setId(item.getString("PayId"));
            bean.setRemark("");
            if (i == 0) {
                isYe = bean.getPayName().trim().equals("余额");
                tvHb.setTextColor(isYe ? Color.RED : Color.GRAY);
                bean.setPaySelect(true);
            } else {
                bean.setPaySelect(false);
            }
            mPList.add(bean);
        }
        mPayAdapter.notifyDataSetChanged();

        // The red packet query is chained here, so it runs only after a payment list has been
        // parsed. It sends the current payable total.
        presenter.getHb(1, 1, totalAmount);
    }

    @Override
    public void errorPay(String msg) {
        ShowUtils.showToast(msg);
    }

    //查询到可用红包
    @Override
    public void getHb(JSONObject object) throws JSONException {
        JSONArray array = object.getJSONArray("list");
        isExistHb = array.length() > 0;

        if (isExistHb) {
            tvHb.setTextColor(Color.RED);
            tvHb.setText("选择余额支付可以使用红包！");
        } else {
            tvHb.setTextColor(Color.GRAY);
            tvHb.setText("暂无可用红包");
        }
    }

    @Override
    public void errorHb(String msg) {
        ShowUtils.showToast(msg);
    }

    @Override
    public void errorCredit(String msg) {
        ShowUtils.showToast(msg);
    }
    @Override
    public void getAddress(JSONObject obj) throws JSONException {
        JSONArray array = obj.getJSONArray("list");
        for (int i = 0;i<array.length();i++){
            JSONObject json = array.getJSONObject(i);
            if (!json.getString("IsDefault").trim().equals("1")){
                continue;
            }
            mName = json.getString("Accept_Name");
            mAddress = json.getString("Prefecture") + "\u2000" + json.getString("City") + "\u2000" + json.getString("Province") + "\u2000" + json.getString("UserAddress");
            mTellPhone = json.getString("Telphone");

            tvKhname.setText((mName.isEmpty() ? "未命名" : mName) + "　" + mTellPhone);
            tvKhaddress.setText(mAddress);
        }
    }

    @Override
    public void errorAddress(String msg) {
        ShowUtils.showToast(msg);
    }

    /**
     * Attaches the debt figures from "debt" as a multi-line remark to every payment entry whose id
     * is exactly "100000". The adapter is then refreshed so that row shows them.
     */
    @Override
    public void getCredit(JSONObject obj) throws JSONException {
        JSONObject debt = obj.getJSONObject("debt");

        for (SettlementBean bean : mPList) {
            if (bean.getId().equals("100000")) {
                String mnellText = "\n信贷期　　" + debt.getString("Xdq")
                        + "\n信贷额　　" + debt.getString("Xde")
                        + "\n欠款天数　" + debt.getString("DebtDays")
                        + "\n欠款金额　" + debt.getString("DebtMoney");
                bean.setRemark(mnellText);
            }
        }
        mPayAdapter.notifyDataSetChanged();
    }

    /**
     * Fills the picker popup: flag 1 shows delivery methods, and flag 2 shows invoice types. The
     * picker preselects the text now on screen. A scroll selection is only held in mPsName or
     * mFpName, and it is written to the screen when the close button dismisses the popup.
     */
    @Override
    public void getChildView(PopupWindow popupWindow, View view, int layoutResId, int flag) {
        TextView mCancel = view.findViewById(R.id.img_guanbi);
        PickerScrollView mPage = view.findViewById(R.id.address);
        switch (flag) {
            case 1://配送方式
                mPage.setDataAndSelect(mPsList, tvPsfs.getText().toString());
                mPage.setOnSelectListener(new PickerScrollView.onSelectListener() {

                    @Override
                    public void onSelect(GetConfigReq.DatasBean pickers) {
                        mPsName = pickers.getCategoryName();
                    }
                });
                mCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupWindow.dismiss();
                        // Empty means nothing was scrolled yet, so the shown choice is kept. A
                        // name set in an earlier popup stays set and is reapplied on close.
                        if (!mPsName.isEmpty()) {
                            tvPsfs.setText(mPsName);
                        }
                    }
                });
                break;
            case 2://发票类型
                mPage.setDataAndSelect(mFpList, tvFplx.getText().toString());
                mPage.setOnSelectListener(new PickerScrollView.onSelectListener() {

                    @Override
                    public void onSelect(GetConfigReq.DatasBean pickers) {
                        mFpName = pickers.getCategoryName();
                    }
                });
                mCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupWindow.dismiss();
                        if (!mFpName.isEmpty()) {
                            tvFplx.setText(mFpName);
                        }
                    }
                });
                break;
        }
    }

    @OnClick({R.id.ivGoodZS, R.id.ll_psfs, R.id.ll_fplx, R.id.ll_hb, R.id.teAddcar, R.id.rl_address, R.id.ll_dkxd, R.id.ll_yhq})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivGoodZS://展开
                if (mGList != null && mGList.size() > 0) {
                    // A size of 1 means collapsed: expanding shows every goods row and turns the
                    // arrow from 0 to 180 degrees, and collapsing reverses both.
                    if (mGAdapter.getSize() == 1) {//展开
                        mGAdapter.setSize(mGList.size());
                        mGAdapter.notifyDataSetChanged();
                        AnimUtils.setImageView(ivGoodZS).setAnimation(0f, 180f);
                    } else {//收起
                        mGAdapter.setSize(1);
                        mGAdapter.notifyDataSetChanged();
                        AnimUtils.setImageView(ivGoodZS).setAnimation(180f, 0f);
                    }
                }
                break;
            case R.id.ll_fplx:
                // For example, a 1920-pixel screen gives Math.round(576.0) = 576 pixels of popup
                // height. Flag 2 makes getChildView fill the popup with invoice types.
                CommonPopWindow.newBuilder().setSize(RelativeLayout.LayoutParams.MATCH_PARENT, Math.round(screenHeigh * 0.3f))
                        .setViewOnClickListener(this).setFLAG(2).build(this).showAsBottom(view);
                break;
            case R.id.ll_psfs:
                CommonPopWindow.newBuilder().setSize(RelativeLayout.LayoutParams.MATCH_PARENT, Math.round(screenHeigh * 0.3f))
                        .setViewOnClickListener(this).setFLAG(1).build(this).showAsBottom(view);
                break;
            case R.id.ll_hb:
                // The current payable total is passed as "money", so the picker sees the amount
                // after coupon discounts.
                if (isExistHb) {
                    Intent intent = new Intent(this, SelectHbActivity.class)
                            .putExtra("money", totalAmount);
                    startActivityForResult(intent, REQUEST_CODE_HB);
                }
                break;
            case R.id.ll_yhq://使用优惠券
                // With no usable coupons the tap is ignored, and since this returns, the rest of
                // the handler is skipped.
                if (mKyList.size() <= 0) {
                    return;
                }
                //已使用红包
                if (!mHbId.isEmpty()) {
                    ShowMessageDialog.init(this)
                            .setTitle("提示")
                            .setSubTitle("选择优惠券之后，需要重新选择您要使用的红包，是否继续?")
                            .setBtnStr("继续选择优惠券")
                            .setYesOnclickListener(new ShowMessageDialog.OnYesOnclickListener() {
                                @Override
                                public void onYesClick() {
                                    mHbId = "";
                                    mHbDiscount = "0";
                                    tvHb.setText("请重新选择要使用的红包！");
                                    showYhq();
                                }
                            }).show();
                    break;
                }
                //使用优惠券
                showYhq();
                break;
            case R.id.teAddcar:
                //提交订单
                presenter.save(
                        getPayId(),
                        mName, mTellPhone, mAddress,
                        etRemark.getText().toString(),
                        mCoupomId,
                        "APP",
                        mGoodsList,
                        mHbId);
                break;
            case R.id.ll_dkxd:
            case R.id.rl_address:
                Intent intent1 = new Intent(this, AddressManagerActivity.class);
                startActivityForResult(intent1, REQUEST_CODE_ADDRESS);
                break;
            default:
                break;
        }
    }


    //查询到可用优惠券
    @Override
    public void getCoupon(JSONObject object) throws JSONException {
        srlSettlement.finishRefresh();
        mKyList.clear();

        JSONArray array = object.getJSONArray("List");
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            Coupon bean = new Coupon(item.getString("UserCouponId"),
                    item.getString("Deduction"),
                    item.getString("TypeName"),
                    item.getString("CouponName"));

            mKyList.add(bean);
        }

        if (mKyList.size() > 0) {
            tvYhq.setTextColor(Color.RED);
            tvYhq.setText("有优惠券可以使用！");
        } else {
            tvYhq.setTextColor(Color.GRAY);
            tvYhq.setText("暂无可用优惠券");
        }
    }

    @Override
    public void errorCoupon(String msg) {
        // Passing false marks the refresh as failed. The coupon row text asks the user to pull
        // again, which reruns getCoupon.
        srlSettlement.finishRefresh(false);
        tvYhq.setTextColor(Color.GRAY);
        tvYhq.setText("优惠券查询错误，请尝试刷新！");
    }

    @Override
    public void error(String msg) {
        ShowUtils.showToast(msg);
        srlSettlement.finishRefresh(false);
    }

    /**
     * Reads any coupons earned by the order into MallBean items and takes the order number from
     * "message". Payment id "100009" goes to PayActivity with that id. Any other id goes to
     * SaveOrderSateActivity with the coupon count and list, and sets RESULT_OK. Both paths finish
     * this screen.
     */
    @Override
    public void saveResult(JSONObject object) throws JSONException {
        List<MallBean> yhj = new ArrayList<>();
        if (object.has("list")) {
            JSONArray array = object.getJSONArray("list");
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                MallBean bean = new MallBean();
                bean.setId(item.getString("UserCouponId"));
                bean.setStartTime(item.getString("StartingTime"));
                bean.setEndTime(item.getString("EndTime"));
                bean.setMeetcount(item.getString("TypeName"));
                bean.setDiscount(item.getString("Discount"));
                bean.setCouponname(item.getString("CouponName"));
                yhj.add(bean);
            }
        }
        String djbh = object.getString("message");
        Bundle bundle = new Bundle();
        if (getPayId().equals("100009")) {
            bundle.putString("djbh", djbh);
            bundle.putString("state", "订单提交成功");
            bundle.putString("cjcs", "");
            bundle.putString("payId", getPayId());
            // totalAmount is parsed as a float here, so it must hold a plain numeric string at
            // save time.
            bundle.putFloat("amount", Float.parseFloat(totalAmount));

            startActivity(new Intent(this, PayActivity.class).putExtras(bundle));
            this.finish();
        } else {
            // HTML text that shows the received coupon count enlarged, in italics and colored; the
            // next activity renders it.
            String msg = "收到" + "<" + " font color='#dc143c'><big><big><i>　" + yhj.size() + "　</i></big></font>张优惠券" + "</font>";

            bundle.putString("djbh", djbh);
            bundle.putString("state", "订单提交成功");
            bundle.putString("cjcs", "");
            bundle.putFloat("amount", Float.parseFloat(totalAmount));
            bundle.putString("msg", msg);
            bundle.putSerializable("yhj", (Serializable) yhj);

            startActivity(new Intent(this, SaveOrderSateActivity.class).putExtras(bundle));
            this.setResult(RESULT_OK);
            this.finish();
        }
    }

    /**
     * These SettlementView callbacks take no action on this screen.
     */
    @Override
    public void getCar(JSONObject object) {
    }

    @Override
    public void calculation(JSONObject object) {

    }

    @Override
    public void errorOrderStatus(String msg) {

    }

    @Override
    public void getOrderStatus(JSONObject object) {

    }

    /**
     * Shows the loading dialog only when no pull-to-refresh is running, so a refresh-triggered
     * request does not show two progress indicators.
     */
    @Override
    public void start() {
        if (srlSettlement.getState() == RefreshState.None) {
            Loading.show();
        }
    }

    @Override
    public void stop() {
        Loading.close();
    }

    /**
     * Results without data or extras are ignored, and a cancelled picker leaves the address and
     * red packet unchanged. The resultCode itself is not checked; only the presence of the extra
     * decides.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data == null) {
            return;
        }

        Bundle bundle = data.getExtras();
        if (bundle == null) {
            return;
        }

        if (requestCode == REQUEST_CODE_ADDRESS) {
            MeAddressEntity address = (MeAddressEntity) bundle.getSerializable("data");
            if (address != null) {
                mName = address.getName();
                mAddress = address.getPrefecture() + "\u2000" + address.getCity() + "\u2000" + address.getProvince() + "\u2000" + address.getUserAddress();
                mTellPhone = address.getTelphone();

                tvKhname.setText((mName.isEmpty() ? "未命名" : mName) + "　" + mTellPhone);
                tvKhaddress.setText(mAddress);
            }
        } else if (requestCode == REQUEST_CODE_HB) {
            WdhbEntity wdhbEntity = (WdhbEntity) bundle.getSerializable("hb");
            if (wdhbEntity != null) {
                // getFee is turned into a string so DecimalUtil.sub can take it off the total in
                // initAmount.
                mHbDiscount = String.valueOf(wdhbEntity.getFee());
                mHbId = wdhbEntity.getId();
                tvHb.setText("红包-" + mHbDiscount);
                initAmount();
            }
        }

    }

    //初始化支付价格
    private void initAmount() {
        totalAmount = DecimalUtil.sub(oldtotalAmount, discountList);//总金额中，减掉总优惠金额

        if (isYe && !mHbId.isEmpty()) {
            totalAmount = DecimalUtil.sub(totalAmount, mHbDiscount);//减掉红包金额
        }
        tvOrderYh.setText(TextViewUtils.homeGoodsPrice(SymbolHelp.rmb + discountList));
        tvOrderPay.setText(TextViewUtils.homeGoodsPrice(SymbolHelp.rmb + totalAmount));

        // The crossed-out original price is shown only while some discount applies. A discountList
        // of "0" hides it again.
        if (Float.parseFloat(discountList) != 0) {
            if (teOldAllprice.getVisibility() == View.GONE) {
                teOldAllprice.setVisibility(View.VISIBLE);
            }
            teOldAllprice.setText(oldtotalAmount);
        } else if (teOldAllprice.getVisibility() == View.VISIBLE) {
            teOldAllprice.setVisibility(View.GONE);
        }
    }

    /**
     * pos is the action code and position is an index into mPList for pos 10, or into mKyList
     * otherwise. Every branch ends in initAmount, so the shown total follows each choice
     * immediately.
     */
    @Override
    public void click(int pos, int position) {
        //1是取消使用当前优惠券，10是选择了支付方式，其余为选择优惠券
        if (pos == 10) {
            SettlementBean pay = mPList.get(position);

            // mPayPosition starts at 0, the entry getPayState selects by default, so the first tap
            // correctly clears that default before selecting the new one.
            mPList.get(mPayPosition).setPaySelect(false);
            mPayAdapter.notifyItemChanged(mPayPosition);

            pay.setPaySelect(true);
            mPayAdapter.notifyItemChanged(position);

            mPayPosition = position;
            // Switching away from balance keeps mHbId, but initAmount then stops subtracting it.
            // Switching back restores the deduction.
            isYe = pay.getPayName().trim().equals("余额");
            tvHb.setTextColor(isYe ? Color.RED : Color.GRAY);
            initAmount();
            return;
        }

        Coupon coupon = mKyList.get(position);

        if (pos == 1) {//取消使用当前优惠券
            mCoupomId = "";
            tvYhq.setTextColor(Color.RED);
            tvYhq.setText("有优惠券可以使用！");

            // Removes the applied coupon's amount from the total discount. For example,
            // discountList 15 with an applied coupon worth 10 becomes 5, and mYhqDiscount is reset
            // so it cannot be subtracted twice.
            if (discountList != null && !discountList.isEmpty() && coupon.getDiscount() != null && !coupon.getDiscount().isEmpty()) {
                discountList = DecimalUtil.sub(discountList, mYhqDiscount);
                mYhqDiscount = "0";
            }

            initAmount();

            yhqDialog.dismiss();

            return;
        }

        //先取消上一张优惠券的优惠
        if (!mCoupomId.isEmpty()) {
            discountList = DecimalUtil.sub(discountList, mYhqDiscount);
        }
        //使用当前优惠券
        mCoupomId = coupon.getCode();
        mYhqDiscount = coupon.getDiscount();

        tvYhq.setTextColor(Color.RED);
        tvYhq.setText(coupon.getCouponname());

        if (discountList != null && !discountList.isEmpty() && coupon.getDiscount() != null && !coupon.getDiscount().isEmpty()) {
            discountList = DecimalUtil.add2(discountList, coupon.getDiscount());
        }

        initAmount();

        yhqDialog.dismiss();
    }

    //显示可用优惠券列表
    private void showYhq() {
        yhqDialog = ShowRecycleViewDialog.init(this);
        yhqDialog.getRecyclerView(new GetRecyclerviewListener() {
                    @Override
                    public void result(RecyclerView rv) {
                        if (kyAdapter == null) {
                            kyAdapter = new KyYHQAdapter(SettlementV22Activity.this, mKyList);
                            kyAdapter.setClickListener(SettlementV22Activity.this);
                        }
                        rv.setLayoutManager(new SkLinearLayoutManager(activity));
                        rv.setAdapter(kyAdapter);
                        rv.setNestedScrollingEnabled(false);
                        rv.setHasFixedSize(true);
                    }
                }).show();
    }


}
