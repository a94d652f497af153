/*
 * Runs the checkout screen for a goods payload passed in the launching intent. It shows the items,
 * address, payment methods, coupons, red packets and the computed amounts. Requests go through
 * SettlementPresenter, and results come back through the SettlementView callbacks, which fill
 * shared fields. mCoupomId, mHbId, mPayPosition and totalAmount are read by both the amount
 * calculation and the order save. After a save, a timer polls the order status until the server
 * reports success, the status call returns an error message, or twenty ticks pass. On success the
 * screen moves to a pay or result screen chosen by the selected payment name.
 */
package com.sc.yichuan.view.goods.settlement;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sc.yichuan.R;
import com.sc.yichuan.adapter.JsGoodsAdapter;
import com.sc.yichuan.adapter.OrderPayAdapter;
import com.sc.yichuan.basic.AdapterClickListener;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.basic.view.Loading;
import com.sc.yichuan.basic.view.dialog.ShowDialog;
import com.sc.yichuan.basic.view.dialog.ShowMessageDialog;
import com.sc.yichuan.bean.Coupon;
import com.sc.yichuan.bean.MeAddressEntity;
import com.sc.yichuan.bean.SettlementBean;
import com.sc.yichuan.bean.TranType;
import com.sc.yichuan.bean.WdhbEntity;
import com.sc.yichuan.bean.goods.MallBean;
import com.sc.yichuan.helper.SettlementHelper;
import com.sc.yichuan.internet.iview.SettlementView;
import com.sc.yichuan.internet.presenter.SettlementPresenter;
import com.sc.yichuan.receiver.MsgEvent;
import com.sc.yichuan.view.goods.PayActivity;
import com.sc.yichuan.view.goods.SaveOrderSateActivity;
import com.sc.yichuan.view.utils.OnTimeResultListener;
import com.sc.yichuan.view.utils.TimerUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.adapter.SkLinearLayoutManager;
import zzsk.com.basic_module.anima.AnimUtils;
import zzsk.com.basic_module.manager.AppManager;
import zzsk.com.basic_module.utils.DecimalUtil;
import zzsk.com.basic_module.utils.ShowUtils;
import zzsk.com.basic_module.utils.SymbolHelp;
import zzsk.com.basic_module.utils.TextViewUtils;
import zzsk.com.basic_module.view.scroll_picker.CommonPopWindow;
import zzsk.com.basic_module.view.scroll_picker.GetConfigReq;
import zzsk.com.basic_module.view.scroll_picker.PickerScrollView;

/**
 * 结算
 */
public class SettlementV2Activity extends BaseActivity implements SettlementView, AdapterClickListener, CommonPopWindow.ViewClickListener, OnTimeResultListener {
    /**
     * 商品展收
     */
    @BindView(R.id.ivGoodZS)
    ImageView ivGoodZS;
    /**
     * 商品详情
     */
    @BindView(R.id.rvGoods)
    RecyclerView rvGoods;
    /**
     * 可选优惠券
     */
    @BindView(R.id.tv_yhq)
    TextView tvYhq;
    /**
     * 最佳红包
     */
    @BindView(R.id.tv_hb)
    TextView tvHb;
    /**
     * 优惠信息
     */
    @BindView(R.id.tv_order_yh)
    TextView tvOrderYh;
    /**
     * 优惠券额度
     */
    @BindView(R.id.tv_order_yhq)
    TextView tvOrderYhq;
    /**
     * 订单金额
     */
    @BindView(R.id.tv_order_amount)
    TextView tvOrderAmount;
    /**
     * 运费金额
     */
    @BindView(R.id.tv_order_yf)
    TextView tvOrderYf;
    /**
     * 实付金额
     */
    @BindView(R.id.tv_order_pay)
    TextView tvOrderPay;
    @BindView(R.id.tv_dkxd_name)
    TextView tvDkxdName;
    @BindView(R.id.tv_dkxd_phone)
    TextView tvDkxdPhone;
    @BindView(R.id.tv_dkxd_address)
    TextView tvDkxdAddress;
    @BindView(R.id.ll_dkxd)
    LinearLayout llDkxd;
    /**
     * 支付方式
     */
    @BindView(R.id.rvPays)
    RecyclerView rvPays;
    /**
     * 配送方式
     */
    @BindView(R.id.tv_psfs)
    TextView tvPsfs;
    /**
     * 发票类型
     */
    @BindView(R.id.tv_fplx)
    TextView tvFplx;
    /**
     * 备注
     */
    @BindView(R.id.et_remark)
    EditText etRemark;
    /**
     * 客户名称
     */
    @BindView(R.id.tv_khname)
    TextView tvKhname;
    /**
     * 客户地址
     */
    @BindView(R.id.tv_khaddress)
    TextView tvKhaddress;
    /**
     * 拖拽刷新
     */
    @BindView(R.id.srl_settlement)
    SmartRefreshLayout srlSettlement;
    /**
     * 金额
     */
    @BindView(R.id.tv_hz)
    TextView tvHz;
    /**
     * 优惠活动
     */
    @BindView(R.id.ll_yh)
    LinearLayout llYh;
    //选择收货地址
    private final int REQUEST_CODE_ADDRESS = 24;
    //选择红包
    private final int REQUEST_CODE_HB = 25;
    //选择优惠券
    private final int REQUEST_CODE_YHQ = 32;
    //屏幕高度，用于计算弹窗高度
    private int screenHeigh = 0;
    //封装对象
    private SettlementHelper mHelper = new SettlementHelper();
    //presenter 对象
    private SettlementPresenter presenter;
    //公用配送方式
    private String mPsName = "";
    //公用发票类型
    private String mFpName = "";
    //公用派送地址
    private String mAddress = "";
    //公用的电话
    private String mTellPhone = "";
    //公用的姓名
    private String mName = "";
    //商品列表适配器
    private JsGoodsAdapter mGAdapter;
    //商品集合
    private List<MallBean> mGList = new ArrayList<>();
    //支付方式
    private OrderPayAdapter mPayAdapter;
    //支付方式集合
    private List<SettlementBean> mPList = new ArrayList<>();
    //发票类型
    private List<GetConfigReq.DatasBean> mFpList = new ArrayList<>();
    //配送类型
    private List<GetConfigReq.DatasBean> mPsList = new ArrayList<>();
    //可用优惠券列表
    private List<Coupon> mKyList = new ArrayList<>();
    //当前选中的优惠券
    private String mCoupomId = "";
    //当前选中的红包
    private String mHbId = "";
    //是否存在可用红包
    private boolean isExistHb = false;
    //当前选中的支付方式
    private int mPayPosition = 0;
    //用户传递的商品数据
    private String mGoodsList;
    //总金额
    private String totalAmount;
    //单据编号
    private String mDjbh = "";
    //订单状态停止标志
    private boolean mIsEndStatus = false;
    //延迟计时
    private TimerUtils tUtils;
    //提示单独提示框
    private Dialog mTsDialog;
    //最大循环数
    private int maxTime = 1;

    /**
     * 用户选择的支付方式Id
     */
    private String getPayId() {
        // Returns the trimmed id of the first entry flagged selected. It returns an empty string
        // when mPList is empty or nothing is flagged, and that empty id is what save then
        // receives.
        for (SettlementBean bean : mPList) {
            if (bean.isPaySelect())
                return bean.getId().trim();
        }
        return "";
    }

    /**
     * 用户选择的支付方式
     */
    private String getPayName() {
        // Same scan as getPayId, but it returns the trimmed display name that toJieSuanActivity
        // switches on.
        for (SettlementBean bean : mPList) {
            if (bean.isPaySelect())
                return bean.getPayName().trim();
        }
        return "";
    }

    /**
     * 结算金额信息
     */
    private void initAmount() {
        // Sends the current goods payload, coupon id, red packet id and pay id. The pay id is ""
        // while no payment methods are loaded, because get on an empty list would throw.
        // mPayPosition must be a valid index whenever mPList is non-empty.
        presenter.calculation(mGoodsList, mCoupomId, mHbId, mPList.size() == 0 ? "" : mPList.get(mPayPosition).getId());
    }

    /**
     * 展示提示信息
     */
    private void showTsDialog() {
        // The dialog cannot be dismissed by an outside touch. Only a successful status, a
        // non-empty status error or the timeout in onResultTime closes it.
        View contentView = View.inflate(AppManager.activity, R.layout.item_scdd, null);
        mTsDialog = new ShowDialog.Builder(AppManager.activity).setTitle("系统提示").setContentView(contentView).create();
        mTsDialog.setCanceledOnTouchOutside(false);
        mTsDialog.show();
    }

    /**
     * 显示优惠券
     */
    private void showYhq() {
        Bundle bundle = new Bundle();
        // The picker receives the same goods payload this screen was started with. Its choice
        // returns in onActivityResult under REQUEST_CODE_YHQ.
        bundle.putString("goods", mGoodsList);
        startActivityForResult(new Intent(SettlementV2Activity.this, SelectCouponActivity.class).putExtras(bundle), REQUEST_CODE_YHQ);
    }

    /**
     * 跳转支付界面
     */
    private void toJieSuanActivity(String message) {
        Bundle bundle = new Bundle();
        // Posts the refresh event before any navigation, so it is sent whichever branch runs.
        EventBus.getDefault().post(new MsgEvent(MsgEvent.FLAG_ORDER_ADD_REFRESH));
        // Chooses the next screen by the exact selected payment name. Any other name, including ""
        // when nothing is selected, falls to the order result screen.
        switch (getPayName()) {
            case "对公支付":
                bundle.putString("djbh", message);
                // totalAmount must hold a numeric string here, or parseFloat throws. It comes from
                // the intent's "realmount" extra or from the last calculation.
                bundle.putFloat("amount", Float.parseFloat(totalAmount));
                startActivity(new Intent(SettlementV2Activity.this, PayCorporateActivity.class).putExtras(bundle));
                // Finishing keeps Back from returning to a checkout whose order is already
                // submitted.
                finish();
                break;
            case "线上支付":
                bundle.putString("djbh", message);
                bundle.putString("state", "订单提交成功");
                bundle.putString("cjcs", "");
                bundle.putString("payId", getPayId());
                bundle.putFloat("amount", Float.parseFloat(totalAmount));
                startActivity(new Intent(SettlementV2Activity.this, PayActivity.class).putExtras(bundle));
                finish();
                break;
            default:
                // The result screen receives an empty coupon list and a fixed message showing zero
                // coupons.
                List<MallBean> mList = new ArrayList<>();
                bundle.putString("djbh", message);
                bundle.putString("state", "订单提交成功");
                bundle.putString("cjcs", "");
                bundle.putFloat("amount", Float.parseFloat(totalAmount));
                bundle.putString("msg", "收到<font color='#dc143c'><big><big><i>　0　</i></big></font>张优惠券</font>");
                bundle.putSerializable("yhj", (Serializable) mList);
                startActivity(new Intent(SettlementV2Activity.this, SaveOrderSateActivity.class).putExtras(bundle));
                // Only this branch reports RESULT_OK to a caller that started the screen for a
                // result.
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    @Override
    public void calculation(JSONObject jsonObject) throws JSONException {
        // Only the first element of "list" is read. A missing or empty array throws JSONException
        // out of this callback.
        JSONArray dataList = jsonObject.getJSONArray("list");
        JSONObject jb = dataList.getJSONObject(0);
        // Overwrites totalAmount, so the red packet picker, navigation and coupon scoring
        // afterwards use the recalculated payable amount.
        totalAmount = jb.getString("RealAmount");
        String coupon = jb.getString("DiscountAmount");
        String bonusAmount2 = jb.optString("DAAmount", "0");
        String totalPrice = jb.getString("OrdersAmount");
        // Postage defaults to 0 when absent. getInt truncates a fractional value.
        int psAmount = jb.has("Postage") ? jb.getInt("Postage") : 0;
        jb.getString("BonusAmount");
        //实际订单金额
        String sub = String.valueOf(DecimalUtil.sub(totalPrice, psAmount));
        tvOrderAmount.setText(TextViewUtils.homeGoodsPrice(SymbolHelp.rmb + sub));
        //运费
        tvOrderYf.setText(TextViewUtils.homeGoodsPrice(SymbolHelp.rmb + psAmount));

        //优惠总额
        if (Float.parseFloat(coupon) != 0.0f) {
            llYh.setVisibility(View.VISIBLE);
            tvOrderYh.setText(TextViewUtils.removeZero(DecimalUtil.sub(coupon, bonusAmount2)));
            tvOrderYhq.setText(TextViewUtils.homeGoodsPrice(SymbolHelp.rmb + TextViewUtils.removeZero(bonusAmount2)));
        } else {
            llYh.setVisibility(View.GONE);
        }
        //实际支付金额
        tvOrderPay.setText(TextViewUtils.homeGoodsPrice(SymbolHelp.rmb + totalAmount));
        tvHz.setText(TextViewUtils.homeGoodsPrice(SymbolHelp.rmb + totalAmount));
    }

    /**
     * 支付方式选择
     */
    @Override
    public void click(int which, int position) {
        // Only event code 10 from the pay adapter is handled. The old row is cleared before the
        // new one is set, so tapping the already selected row leaves it selected. The amount is
        // then recalculated, because the pay id is a calculation input.
        if (which == 10) {
            //使用集合修改数据
            SettlementBean b = mPList.get(position);
            mPList.get(mPayPosition).setPaySelect(false);
            mPayAdapter.notifyItemChanged(mPayPosition);
            b.setPaySelect(true);
            mPayAdapter.notifyItemChanged(position);
            mPayPosition = position;
            //重新获取金额数据
            initAmount();
        }

    }

    @Override
    public void error(String message) {
        // Ends any pull-to-refresh with a failure state so the header does not keep spinning.
        ShowUtils.showToast(message);
        srlSettlement.finishRefresh(false);
    }

    @Override
    public void errorAddress(String message) {
        ShowUtils.showToast(message);
    }

    @Override
    public void errorCoupon(String message) {
        // mKyList is left as it was, so a coupon list from an earlier success can still be opened
        // from ll_yhq.
        srlSettlement.finishRefresh(false);
        tvYhq.setTextColor(Color.GRAY);
        tvYhq.setText("优惠券查询错误，请尝试刷新！");
    }

    @Override
    public void errorCredit(String message) {
        ShowUtils.showToast(message);
    }

    @Override
    public void errorHb(String message) {
        ShowUtils.showToast(message);
    }

    @Override
    public void errorOrderStatus(String message) {
        // An empty message is ignored and polling continues. A non-empty one stops the timer and
        // closes the waiting dialog.
        if (!message.isEmpty()) {
            ShowUtils.showToast(message);
            if (tUtils != null) {
                tUtils.TimerDestory();
            }
            if (mTsDialog != null) mTsDialog.dismiss();
        }
    }

    @Override
    public void errorPay(String message) {
        ShowUtils.showToast(message);
    }

    @Override
    public void getAddress(JSONObject jsonObject) throws JSONException {
        // Takes the entry with IsDefault "1", or the sole entry when the list has one. The loop
        // does not break, so with several defaults the last one wins. Parts are joined with U+2000
        // spaces in the order Prefecture, City, Province, street.
        JSONArray addresslist = jsonObject.getJSONArray("list");
        for (int i = 0; i < addresslist.length(); i++) {
            JSONObject addr = addresslist.getJSONObject(i);
            if (addr.getString("IsDefault").trim().equals("1") || addresslist.length() == 1) {
                mName = addr.optString("Accept_Name");
                mAddress = addr.optString("Prefecture") + "\u2000" + addr.optString("City") + "\u2000" + addr.optString("Province") + "\u2000" + addr.optString("UserAddress");
                mTellPhone = addr.getString("Telphone");
                tvKhname.setText((mName.isEmpty() ? "未命名" : mName) + "　" + mTellPhone);
                tvKhaddress.setText(mAddress);
            }
        }
    }

    @Override
    public void getCar(JSONObject jsonObject) throws JSONException {
        // Each cart entry becomes a MallBean appended to mGList. The list is not cleared first, so
        // a repeated call adds duplicates.
        JSONArray array = jsonObject.optJSONArray("cartList");
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.getJSONObject(i);
            MallBean bean = new MallBean();
            // The result is discarded. The call only makes a non-numeric quantity throw
            // NumberFormatException before the bean is added.
            Float.parseFloat(object.optString("quantity", "0").trim());
            bean.setShopid(object.optString("cartId").trim());
            bean.setArticleId(object.optString("article_id").trim());
            bean.setShmc(object.optString("GoodsName").trim());
            bean.setSpcd(object.optString("GoodsFactory").trim());
            bean.setShgg(object.optString("GoodsSpec").trim());
            bean.setCxBs(TranType.getCxType(object.optString("GoodsType")));
            bean.setShnum(object.optString("quantity").trim());
            bean.setMinnum(object.optString("Min_Package").trim());
            bean.setShowZbz(object.optString("Zbz"));
            bean.setMaxnum(object.optString("StockQuantity").trim());
            bean.setImgname(object.optString("ImgUrl").trim());
            bean.setPrice(object.optString("price").trim());
            bean.setYouxiaoqi(object.optString("Valdate").trim());
            mGList.add(bean);
        }
        // With more than one item, the list collapses to a single visible row. The ivGoodZS arrow
        // expands it.
        if (mGList.size() > 1) {
            mGAdapter.setSize(1);
        }
        mGAdapter.notifyDataSetChanged();

    }

    @Override
    public void getChildView(PopupWindow popupWindow, View inflate, int layoutResId, int flag) {
        // flag 1 is delivery method and flag 2 is invoice type, matching setFLAG in onViewClicked.
        // Scrolling stores the pick in mPsName or mFpName, and the close button copies it to the
        // label. An empty name leaves the label unchanged, and a stored name stays in place
        // between popups.
        TextView img_guanbi = (TextView) inflate.findViewById(R.id.img_guanbi);
        PickerScrollView address = (PickerScrollView) inflate.findViewById(R.id.address);

        if (flag == 1) {
            address.setDataAndSelect(mPsList, tvPsfs.getText().toString());
            address.setOnSelectListener((GetConfigReq.DatasBean item) -> mPsName = item.getCategoryName());
            img_guanbi.setOnClickListener(v -> {
                popupWindow.dismiss();
                if (!mPsName.isEmpty()) tvPsfs.setText(mPsName);
            });
        } else if (flag == 2) {
            address.setDataAndSelect(mFpList, tvFplx.getText().toString());
            address.setOnSelectListener((GetConfigReq.DatasBean item) -> mFpName = item.getCategoryName());
            img_guanbi.setOnClickListener(v -> {
                popupWindow.dismiss();
                if (!mFpName.isEmpty()) tvFplx.setText(mFpName);
            });
        }
    }

    @Override
    public void getCoupon(JSONObject jsonObject) throws JSONException {
        // A successful coupon load also completes a pull-to-refresh, which only re-queries
        // coupons.
        srlSettlement.finishRefresh();
        mKyList.clear();
        JSONArray coupons = jsonObject.getJSONArray("List");
        //选择默认可用优惠券使用
        float defCouponAmount = 0;
        //当前可用优惠券内容
        String couponDesc = "有优惠券可以使用！";
        // Picks the coupon with the largest saving as the default. Ties keep the earlier one
        // because the comparison is strict. mCoupomId is not cleared before the loop, so it keeps
        // its previous value when no coupon saves more than zero.
        for (int i = 0; i < coupons.length(); i++) {
            JSONObject obj = coupons.getJSONObject(i);
            Coupon coup = new Coupon();
            coup.setCode(obj.optString("UserCouponId").trim());
            coup.setCountid(obj.optString("CouponCode").trim());
            // Keeps the first ten characters, the date part of a timestamp. A shorter string
            // throws StringIndexOutOfBoundsException.
            coup.setStartDate(obj.optString("StartingTime").trim().substring(0, 10));
            coup.setEndDate(obj.optString("EndTime").trim().substring(0, 10));
            coup.setDiscount(obj.optString("Discount").trim());
            coup.setDeduction(obj.optString("Deduction").trim());
            coup.setCouponname(obj.optString("CouponName").trim());
            coup.setMeetCount(TextViewUtils.removeZero(obj.optString("FullAmount")).trim());
            coup.setKxamount(obj.optString("CouponsNumber").trim());
            coup.setYql(obj.optString("CouponsNumber"));
            coup.setLQ(!obj.optString("UserId").trim().isEmpty());
            coup.setTypes(obj.optInt("Types"));
            coup.setMaxPreferentialAmount(obj.optString("MaxPreferentialAmount"));
            //打折券和减免券处理方式不同
            if (coup.getTypes() == 9) {
                float discount = DecimalUtil.multiplyWithScaleFloat(totalAmount, DecimalUtil.sub("1", coup.getDiscount()));
                if (DecimalUtil.sub(discount, coup.getMaxPreferentialAmount()) > 0) {
                    discount = Float.parseFloat(coup.getMaxPreferentialAmount());
                }
                if (discount > defCouponAmount) {
                    defCouponAmount = discount;
                    mCoupomId = coup.getCode();
                }
            } else {
                if (DecimalUtil.sub(coup.getDeduction(), defCouponAmount) > 0) {
                    defCouponAmount = Float.parseFloat(coup.getDeduction());
                    mCoupomId = coup.getCode();
                }
            }
            //如果当前优惠券为默认使用优惠券
            if (mCoupomId.equals(coup.getCode())) {
                couponDesc = coup.getCouponname();
            }
            mKyList.add(coup);
        }
        // Red text names the default coupon or gives the generic hint. Gray text means the list
        // came back empty.
        if (mKyList.size() > 0) {
            tvYhq.setTextColor(Color.RED);
            tvYhq.setText(couponDesc);
        } else {
            tvYhq.setTextColor(Color.GRAY);
            tvYhq.setText("暂无可用优惠券");
        }
    }

    @Override
    public void getCredit(JSONObject jsonObject) {
    }

    @Override
    public void getHb(JSONObject jsonObject) throws JSONException {
        // Only whether the list is non-empty is kept. ll_hb opens the picker only when this is
        // true.
        isExistHb = jsonObject.getJSONArray("list").length() > 0;
        if (isExistHb) {
            tvHb.setTextColor(Color.RED);
            tvHb.setText("有红包可以使用！");
        } else {
            tvHb.setTextColor(Color.GRAY);
            tvHb.setText("暂无可用红包");
        }
    }

    @Override
    public void getOrderStatus(JSONObject jsonObject) {
        // Once success is true, onResultTime stops sending status requests. Navigation also
        // requires an order number from saveResult.
        mIsEndStatus = jsonObject.optBoolean("success");
        if (!mDjbh.isEmpty() && mIsEndStatus) {
            if (tUtils != null) {
                tUtils.TimerDestory();
            }
            // The response message is passed on as the next screen's "djbh" value.
            String message2 = jsonObject.optString("message");
            if (mTsDialog != null)
                mTsDialog.dismiss();
            toJieSuanActivity(message2);
        }
    }

    @Override
    public void getPayState(JSONObject jsonObject) throws JSONException {
        JSONArray payList = jsonObject.getJSONArray("list");
        // Rebuilds the list but keeps the earlier choice when it is still in range. For example, a
        // saved position of 2 with a new two-entry list resets to 0.
        mPList.clear();
        if (mPayPosition >= payList.length()) {
            mPayPosition = 0;
        }
        for (int i = 0; i < payList.length(); i++) {
            JSONObject pObj = payList.getJSONObject(i);
            SettlementBean b = new SettlementBean();
            b.setPayName(pObj.getString("PayType"));
            b.setId(pObj.getString("PayId"));
            b.setRemark("");
            // Re-marks the previously chosen index as selected when the list is reloaded. If the
            // new list is shorter than mPayPosition, the first entry is selected.
            if (i == mPayPosition)
                b.setPaySelect(true);
            else
                b.setPaySelect(false);
            mPList.add(b);
        }
        mPayAdapter.notifyDataSetChanged();
        //重新计算当前金额
        initAmount();
        //获取红包信息
        presenter.getHb(1, 1, totalAmount);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker closed without data leaves every selection unchanged.
        if (null == data) return;
        Bundle bundle = data.getExtras();
        if (null == bundle) return;
        if (requestCode == REQUEST_CODE_ADDRESS) {
            MeAddressEntity entity = (MeAddressEntity) bundle.getSerializable("data");
            /*
             * 界面展示数据
             */
            if (entity != null) {
                mName = entity.getName();
                mAddress = entity.getPrefecture() + "\u2000" + entity.getCity() + "\u2000" + entity.getProvince() + "\u2000" + entity.getUserAddress();
                mTellPhone = entity.getTelphone();
                tvKhname.setText((mName.isEmpty() ? "未命名" : mName) + "　" + mTellPhone);
                tvKhaddress.setText(mAddress);
            }
        } else if (requestCode == REQUEST_CODE_HB) {
            // Only the id is stored here. onResume runs after this callback and calls initAmount,
            // so the amount then includes the new red packet.
            WdhbEntity entity = (WdhbEntity) bundle.getSerializable("hb");
            if (entity != null) {
                mHbId = entity.getId();
            }
        } else if (requestCode == REQUEST_CODE_YHQ) {
            // The picker returns a CouponCode, which is mapped to the matching UserCouponId in
            // mKyList. With no match, the raw value stays. A null or empty value means no coupon,
            // so the id becomes "" and the generic hint is shown.
            mCoupomId = bundle.getString("id");
            for (Coupon coupon : mKyList) {
                if (coupon.getCountid().equals(mCoupomId)) {
                    mCoupomId = coupon.getCode();
                    break;
                }
            }
            if (mCoupomId == null || mCoupomId.isEmpty()) {
                mCoupomId = "";
                tvYhq.setTextColor(Color.RED);
                tvYhq.setText("有优惠券可以使用！");
            } else {
                tvYhq.setTextColor(Color.RED);
                tvYhq.setText(bundle.getString("name"));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settlement_v2);
        ButterKnife.bind(this);
        setToolBar("结算");
        screenHeigh = getResources().getDisplayMetrics().heightPixels;
        presenter = new SettlementPresenter(this);
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            // "message" is the goods payload reused by every presenter call. "realmount" seeds
            // totalAmount until the first calculation arrives.
            mGoodsList = bundle.getString("message");
            totalAmount = bundle.getString("realmount");
            llDkxd.setVisibility(View.GONE);
            String msg = bundle.getString("msg");
            if (msg != null && !msg.isEmpty())
                ShowUtils.showToast(msg);
        }

        //初始化默认数据
        mFpList.addAll(mHelper.getFpDatas());
        mPsList.addAll(mHelper.getPsDatas());
        // Both helper lists must be non-empty, or get(0) throws. Their first entries are the
        // default labels.
        tvPsfs.setText(mPsList.get(0).getCategoryName());
        tvFplx.setText(mFpList.get(0).getCategoryName());
        mGAdapter = new JsGoodsAdapter(this, mGList);
        // mGList is still empty here, so the adapter starts with zero visible rows.
        mGAdapter.setSize(mGList.size() > 0 ? 1 : 0);
        rvGoods.setLayoutManager(new SkLinearLayoutManager(this));
        rvGoods.setAdapter(mGAdapter);
        rvGoods.setNestedScrollingEnabled(false);
        mPayAdapter = new OrderPayAdapter(this, mPList);
        mPayAdapter.setClickListener(this);
        rvPays.setLayoutManager(new SkLinearLayoutManager(this));
        rvPays.setAdapter(mPayAdapter);
        rvPays.setNestedScrollingEnabled(false);
        //刷新
        srlSettlement.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                presenter.getCoupon(mGoodsList);
            }
        });
        // The amount is not requested here, because onResume runs after onCreate and calls
        // initAmount.
        presenter.getCoupon(mGoodsList);
        presenter.getCar(mGoodsList);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the polling timer so no status requests follow a destroyed screen.
        if (tUtils != null)
            tUtils.TimerDestory();
    }

    @Override
    public void onResultTime() {
        // saveResult resets the counter to 1, and each tick adds one. The tick that reaches 20
        // still sends a request and then stops polling, so at most nineteen timer ticks poll.
        maxTime += 1;
        if (!mDjbh.isEmpty() && !mIsEndStatus)
            presenter.getOrderStatus(mDjbh);
        if (maxTime == 20) {
            if (tUtils != null) {
                tUtils.TimerDestory();
            }
            if (mTsDialog != null) mTsDialog.dismiss();
            ShowUtils.showToast("订单生成超时，请稍后重新提交！！！");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the address, coupon or red packet pickers
        // recalculates with the new selections.
        initAmount();
    }

    @OnClick({R.id.rl_address, R.id.ll_yhq, R.id.ll_hb, R.id.teAddcar, R.id.ll_psfs, R.id.ll_fplx, R.id.ivGoodZS,R.id.ll_dkxd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_address:
            case R.id.ll_dkxd:
                //收货地址
                startActivityForResult(new Intent(this, AddressManagerActivity.class), REQUEST_CODE_ADDRESS);
                break;
            case R.id.ll_yhq:
                //优惠券
                if (mKyList.size() <= 0) return;
                // When a red packet is chosen, a confirm dialog asks first; its yes-action clears
                // the red packet and opens the coupon picker.
                if (!mHbId.isEmpty()) {
                    // When a red packet is chosen, a confirm dialog appears first. Its yes action
                    // clears the red packet and opens the coupon picker.
                    ShowMessageDialog.init(this)
                            .setTitle("提示")
                            .setSubTitle("选择优惠券之后，需要重新选择您要使用的红包，是否继续?")
                            .setBtnStr("继续选择优惠券")
                            .setYesOnclickListener(() -> {
                                mHbId = "";
                                tvHb.setText("请重新选择要使用的红包！");
                                showYhq();
                            }).show();
                    return;
                }
                showYhq();
                break;
            case R.id.ll_hb:
                //红包
                if (!isExistHb) return;
                Intent intent = new Intent(this, SelectHbActivity.class);
                intent.putExtra("money", totalAmount);
                startActivityForResult(intent, REQUEST_CODE_HB);
                break;
            case R.id.teAddcar:
                //提交订单
                presenter.save(getPayId(), mName, mTellPhone, mAddress, etRemark.getText().toString(),
                        mCoupomId, "APP", mGoodsList, mHbId);
                break;
            case R.id.ll_psfs:
                //配送方式
                CommonPopWindow.newBuilder().setSize(ViewGroup.LayoutParams.MATCH_PARENT, Math.round(screenHeigh * 0.3f)).setViewOnClickListener(this).setFLAG(1).build(this).showAsBottom(view);
                break;
            case R.id.ll_fplx:
                //发票类型
                CommonPopWindow.newBuilder().setSize(ViewGroup.LayoutParams.MATCH_PARENT, Math.round(screenHeigh * 0.3f)).setViewOnClickListener(this).setFLAG(2).build(this).showAsBottom(view);
                break;
            case R.id.ivGoodZS:
                // Toggles between one visible row and every row, turning the arrow to match.
                if (mGList != null && mGList.size() > 0) {
                    if (mGAdapter.getSize() != 1) {
                        mGAdapter.setSize(1);
                        mGAdapter.notifyDataSetChanged();
                        AnimUtils.setImageView(ivGoodZS).setAnimation(180.0f, 0.0f);
                    } else {
                        mGAdapter.setSize(mGList.size());
                        mGAdapter.notifyDataSetChanged();
                        AnimUtils.setImageView(ivGoodZS).setAnimation(0.0f, 180.0f);
                    }
                }
                break;
            default:

        }
    }

    @Override
    public void saveResult(JSONObject jsonObject) throws JSONException {
        // 获取优惠券数据信息
        List<MallBean> mList = new ArrayList<>();
        // Coupons in the save response, when present, are parsed into MallBeans. getString throws
        // if any listed key is missing.
        if (jsonObject.has("list")) {
            JSONArray yhjs = jsonObject.getJSONArray("list");
            for (int i = 0; i < yhjs.length(); i++) {
                JSONObject yh = yhjs.getJSONObject(i);
                MallBean b = new MallBean();
                b.setId(yh.getString("UserCouponId"));
                b.setStartTime(yh.getString("StartingTime"));
                b.setEndTime(yh.getString("EndTime"));
                b.setMeetcount(yh.getString("TypeName"));
                b.setDiscount(yh.getString("Discount"));
                b.setCouponname(yh.getString("CouponName"));
                mList.add(b);
            }
        }
        // keyId is the order number that the status polling uses. The counter is reset and the
        // waiting dialog shown. One status request goes out at once, and then the timer calls
        // onResultTime on each tick.
        String message = jsonObject.optString("keyId");
        mDjbh = message;
        maxTime = 1;
        showTsDialog();
        presenter.getOrderStatus(mDjbh);
        //定时轮询订单状态
        tUtils = new TimerUtils();
        tUtils.startTiming(SettlementV2Activity.this);
    }

    @Override
    public void start() {
        // The loading overlay is skipped during pull-to-refresh, which already shows its own
        // indicator.
        if (srlSettlement.getState() == RefreshState.None) {
            Loading.show();
        }
    }

    @Override
    public void stop() {
        // Closes the overlay shown by start whenever a request finishes.
        Loading.close();
    }


}
