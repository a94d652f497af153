/*
 * Runs the cart checkout screen: it reads the goods and amounts from the launching intent,
 * collects delivery details, a payment method, an invoice type and an optional coupon, then posts
 * the order and opens the result screen. Each onResume redraws the amounts and reloads the lists,
 * and the payment request's success handler chains into the coupon request. Amounts are decimal
 * strings: oldtotalAmount is the cart total, totalAmount the payable sum and discountList the
 * total discount, and coupon picks move the last two together. The payment and invoice adapters
 * and their listeners share the lists and selected-index fields with this activity.
 */
package com.sc.yichuan.view.goods.settlement;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.basic.utils.http.HttpHelper;
import com.sc.yichuan.basic.utils.http.OnLoadResult;
import com.sc.yichuan.basic.view.dialog.GetRecyclerviewListener;
import com.sc.yichuan.basic.view.dialog.ShowMessageDialog;
import com.sc.yichuan.basic.view.dialog.ShowRecycleViewDialog;
import com.sc.yichuan.bean.Coupon;
import com.sc.yichuan.bean.SettlementBean;
import com.sc.yichuan.bean.goods.MallBean;
import com.sc.yichuan.bean.main.MineBean;
import com.sc.yichuan.view.goods.SaveOrderSateActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;
import zzsk.com.basic_module.adapter.SkLinearLayoutManager;
import zzsk.com.basic_module.anima.AnimUtils;
import zzsk.com.basic_module.utils.DecimalUtil;
import zzsk.com.basic_module.utils.MWindowManager;
import zzsk.com.basic_module.utils.ShowUtils;
import zzsk.com.basic_module.utils.SymbolHelp;
import zzsk.com.basic_module.utils.image.GlideUtils;
import zzsk.com.basic_module.utils.share_preference.BaseShare;
import zzsk.com.basic_module.utils.share_preference.SPUtils;

/**
 * 购物车提交订单
 */

public class SettlementV1Activity extends BaseActivity {

    @BindView(R.id.rvGoods)
    RecyclerView rvGoods;
    @BindView(R.id.teAllprice)
    TextView teAllprice;
    @BindView(R.id.teOldAllprice)
    TextView teOldAllprice;

    @BindView(R.id.rvAddress)
    RecyclerView rvAddress;

    @BindView(R.id.rvSubmit)
    RecyclerView rvSubmit;
    @BindView(R.id.rvSubmitFP)
    RecyclerView rvSubmitFP;
    @BindView(R.id.tvAmount)
    TextView tvAmount;
    @BindView(R.id.tvYS)
    TextView tvYS;
    @BindView(R.id.tvYH)
    TextView tvYH;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tvYHQ)
    TextView tvYHQ;
    @BindView(R.id.ivGoodZS)
    ImageView ivGoodZS;

    @BindView(R.id.ivSubmit)
    ImageView ivSubmit;

    private List<MallBean> goodList; //商品列表
    private List<MineBean> addressList; //地址信息

    private PerfectAdapter goodsAdapter;
    /**
     * Package-private, like invoiceList, mPayPosition, mFpPosition, payid and fpType, because the
     * adapters and click listeners in this package read and write it directly.
     */
    List<SettlementBean> payList; //支付方式
    private PerfectAdapter payAdapter;
    List<SettlementBean> invoiceList; //发票类型
    private PerfectAdapter invoiceAdapter;
    /**
     * Coupon list adapter, built the first time the dialog opens and reused by later dialogs; it
     * reads mKyList itself, so a reloaded list is what the next dialog binds.
     */
    private PerfectAdapter kyAdapter;

    /**
     * Cart total as received from the intent, before shipping and discount are applied; it is sent
     * as order_amount and shown struck through while the discount is non-zero.
     */
    private String oldtotalAmount = "0"; //商品原总价
    /**
     * Starts as the intent total plus shipping minus discount, and is then lowered by the value of
     * the applied coupon.
     */
    private String totalAmount;   //商品总价(折扣后)
    private String ysAmount;  //运费
    /**
     * Total discount held as a decimal string; the selected coupon's value is added to it and
     * removed from it.
     */
    private String discountList;  //优惠金额
    private String memberid;  //用户id
    /**
     * Taken from the intent's message extra and passed unchanged to both the coupon query and the
     * order submission.
     */
    private String QueryCondition;
    private String address;//收货地址

    /**
     * Index into payList of the ticked payment row; it is reset to 0 on each reload, matching the
     * first row being created selected.
     */
    int mPayPosition; //支付下标
    int mFpPosition;//发票下标
    /**
     * Filled only by PayAdapter when it binds the selected row, then sent as payment_id.
     */
    String payid; //支付id
    String fpType = "0";  //发票类型
    private ShowRecycleViewDialog yhqDialog;
    private ShowRecycleViewDialog zqDialog;
    /**
     * Value of the coupon named by coupomId; this is what gets taken back out of discountList and
     * added back to totalAmount when that coupon is dropped or replaced.
     */
    private String mYhqDiscount;//优惠券优惠的钱

    private List<Coupon> mKyList = new ArrayList<>();
    /**
     * Code of the applied coupon, empty when none is applied; it is sent as order_no on submission
     * and used to dim the applied row in the coupon dialog.
     */
    private String coupomId = "";//优惠券的id
    private boolean isRefresh = false; //是否是刷新操作


    private boolean isGoosShow = false; //商品折叠
    private boolean isPayShow = false; //支付方式折叠


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settlement_v1);
        ButterKnife.bind(this);
        setToolBar("结算");

        goodList = new ArrayList<>();
        payList = new ArrayList<>();
        invoiceList = new ArrayList<>();
        teOldAllprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //删除线

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            QueryCondition = bundle.getString("message");
            discountList = bundle.getString("discountList");
            totalAmount = bundle.getString("totalAmount");
            // oldtotalAmount keeps the raw cart total before the next lines fold shipping and
            // discount into totalAmount.
            oldtotalAmount = totalAmount;

            ysAmount = bundle.getString("ysAmount");
            // Payable = (total + shipping) − discount; for example, total 100, shipping 10 and
            // discount 15 give 95.
            totalAmount = String.valueOf(DecimalUtil.sub(String.valueOf(DecimalUtil.add(totalAmount, ysAmount)), discountList));
            memberid = bundle.getString("memberid");
            address = bundle.getString("address");

            //特殊商品提示语
            String msg = bundle.getString("msg");
            if (msg != null && !msg.isEmpty()) {
                ShowUtils.showToast(msg);
            }
        }
        tvAmount.setText(oldtotalAmount);
        // The goods list comes from the same extras and replaces the empty list made above before
        // goodsAdapter is built, so the adapter holds this list.
        goodList = (List<MallBean>) bundle.getSerializable("goods");

        //商品列表
        goodsAdapter = new PerfectAdapter(this, R.layout.item_submitcargoods, goodList) {
            @Override
            public void setData(PerfectViewholder holder, Object item) {
                // Any exception while binding a row is printed and swallowed, leaving the row with
                // whatever fields were set before it.
                try {
                    MallBean bean = (MallBean) item;
                    TextView cxbsView = (TextView) holder.getView(R.id.tv_goods_cxbs);
                    TextView textView = (TextView) holder.getView(R.id.tv_goods_cx_content);
                    holder.setText(R.id.teGoodsName, bean.getShmc());
                    holder.setText(R.id.teGoodsNum, SymbolHelp.cheng + bean.getShnum());
                    // The row total is quantity times unit price via DecimalUtil, prefixed with
                    // the currency symbol from SymbolHelp.
                    holder.setText(R.id.tePrice, "合计：" + SymbolHelp.rmb + DecimalUtil.multiplyWithScale(bean.getShnum(), bean.getPrice()));
                    GlideUtils.setImage(bean.getImgname(), (ImageView) holder.getView(R.id.imageGoods), false);

                    String cxBs = bean.getCxBs();
                    // An empty promotion label hides the badge instead of showing a blank one.
                    if (cxBs.isEmpty()) {
                        cxbsView.setVisibility(View.GONE);
                    } else {
                        cxbsView.setVisibility(View.VISIBLE);
                        cxbsView.setText(cxBs);
                    }

                    // The promotion description shows only for the two gift promotion types, and
                    // not when their rule is FC, compared ignoring case.
                    if ((cxBs.equals("满赠") || cxBs.equals("买赠"))
                            && !bean.getPromRule().equalsIgnoreCase("FC")) {
                        textView.setVisibility(View.VISIBLE);
                        textView.setText(bean.getDecaribe());
                    } else {
                        textView.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        rvGoods.setLayoutManager(new SkLinearLayoutManager(this));
        rvGoods.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvGoods.setAdapter(goodsAdapter);
        // Nested scrolling is turned off on this list and the others, so no list handles nested
        // scroll gestures itself.
        rvGoods.setNestedScrollingEnabled(false);

        //支付方式
        payAdapter = new PayAdapter(this, this, R.layout.item_pay, payList);
        rvSubmit.setLayoutManager(new SkLinearLayoutManager(this));
        rvSubmit.setAdapter(payAdapter);
        rvSubmit.setNestedScrollingEnabled(false);

        //发票类型
        invoiceAdapter = new InvoiceAdapter(this, this, R.layout.item_pay, invoiceList);
        rvSubmitFP.setLayoutManager(new SkLinearLayoutManager(this));
        rvSubmitFP.setAdapter(invoiceAdapter);
        rvSubmitFP.setNestedScrollingEnabled(false);

        //支持下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                isRefresh = true;
                initPayList(); //重新获取支付方式及优惠券
            }
        });


    }

    /**
     * 初始化地址信息
     */
    private void initAddress() {
        // onResume calls this on every resume, so this check keeps the rows and the user's edits
        // from being rebuilt after the first time.
        if (addressList != null) {
            return;
        }
        addressList = new ArrayList<>();
        SPUtils.init();
        // An address passed in the intent wins; otherwise the stored receiving address from shared
        // preferences is used.
        if (address == null) {
            address = BaseShare.getStringVlue("shouhdz").trim();
        }
        // Row order is fixed: 0 address, 1 contact, 2 phone, 3 email, 4 postal code; the submit
        // code reads the values back by these indexes.
        addressList.add(new MineBean("详细地址", address, "*收货地址,必填", 0));
        addressList.add(new MineBean("　联系人", BaseShare.getStringVlue("shouhr").trim(), "收货人昵称，非必填 ", 0));
        addressList.add(new MineBean("联系电话", BaseShare.getStringVlue("mobile").trim(), "收货人的联系电话，非必填 ", 0));
        addressList.add(new MineBean("电子邮箱", BaseShare.getStringVlue("email").trim(), "方便通知订单状态，非必填 ", 0));
        addressList.add(new MineBean("邮政编码", "", "所在地区的邮政编码，非必填 ", 0));

        rvAddress.setLayoutManager(new SkLinearLayoutManager(activity));
        rvAddress.setAdapter(new PerfectAdapter(activity, R.layout.item_settlement_address, addressList) {
            @Override
            public void setData(PerfectViewholder holder, Object item) {
                MineBean bean = (MineBean) item;
                holder.setText(R.id.teName, bean.getName() + "：");

                EditText editValue = (EditText) holder.getView(R.id.editValue);
                ImageView imageRight = (ImageView) holder.getView(R.id.imageRight);
                editValue.setHint(bean.getHint());
                editValue.setText(bean.getValue());
                // The address row cannot be typed into, so its content comes from the intent or
                // from shared preferences.
                if (holder.getPosition() == 0) {
                    editValue.setEnabled(false);
                }

                // Every text change is written back into addressList at this row's position, so
                // the list, not the views, holds what gets submitted.
                editValue.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Icon rules: an empty address shows a red error mark and an empty
                        // optional field hides the icon; a filled address shows a green tick and a
                        // filled optional field shows a clear button.
                        if (s.toString().isEmpty()) {
                            if (holder.getPosition() == 0) {
                                GlideUtils.setImage(R.drawable.ic_error_red_800_24dp, imageRight);
                            } else {
                                imageRight.setVisibility(View.GONE);
                            }
                        } else {
                            imageRight.setVisibility(View.VISIBLE);
                            if (holder.getPosition() == 0) {
                                GlideUtils.setImage(R.drawable.ic_right_green_800_24dp, imageRight);
                            } else {
                                GlideUtils.setImage(R.drawable.ic_clear_grey_600_24dp, imageRight);
                            }
                        }
                        addressList.get(holder.getPosition()).setValue(s.toString());
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });
                // Tapping the icon empties the field, which runs the watcher and blanks the stored
                // value too.
                imageRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        editValue.setText("");
                    }
                });
            }
        });
    }

    /**
     * 初始化商品列表
     */
    private void initGoodsList() {
        // Starts the goods list collapsed: setSize(1) here and setSize(goodList.size()) in the
        // expand toggle below set how many rows the adapter shows.
        if (goodList != null && goodList.size() > 0) {
            goodsAdapter.setSize(1);
            goodsAdapter.notifyItemRangeChanged(0, goodList.size());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume redraws the amount labels from the current fields, so coupon changes made
        // on this screen survive a pause.
        tvAmount.setText(oldtotalAmount);

        tvYS.setText(Html.fromHtml("<html>运费金额：<font color = '#dc143c'>" + ysAmount + "</font></html>"));
        tvYH.setText(Html.fromHtml("<html>优惠金额：<font color = '#dc143c'>" + discountList + "</font></html>"));
        reckonAmount();

        initAddress();
        initGoodsList();
        // Payment methods are reloaded from the server on each resume, while the invoice list is
        // rebuilt locally without a request.
        initPayList();
        initSubmitList();
    }


    /**
     * 重新计算金额
     */
    private void reckonAmount() {
        //若优惠不为0 则显示原价
        if (Float.parseFloat(discountList) != 0) {
            // Float.parseFloat means a discount such as "0.00" also counts as zero and keeps the
            // old price hidden.
            if (teOldAllprice.getVisibility() == View.GONE) {
                teOldAllprice.setVisibility(View.VISIBLE);
            }
            teOldAllprice.setText(oldtotalAmount);
        } else if (teOldAllprice.getVisibility() == View.VISIBLE) {
            teOldAllprice.setVisibility(View.GONE);
        }
        teAllprice.setText(totalAmount);
    }


    /**
     * 初始化支付方式
     */
    private void initPayList() {
        // Any loading dialog still open is closed first, because this request does not show one of
        // its own.
        dismissLoadingDialog();
        SPUtils.init();
        // Asks the server for payment methods using the stored user id; the other fields are fixed
        // at zero.
        HttpHelper.setValue("http://203.0.113.18:8081/jiekou/v2/app_shoppingcar.ashx",
                "{\"type\":\"支付方式\",\"id\":\"0\",\"user_id\":\"" +
                        BaseShare.getStringVlue("id")
                        + "\",\"article_id\":\"0\",\"quantity\":\"0\"}")
                .loadDate(new OnLoadResult() {
                    @Override
                    public void loadError(String error) {
                        dismissLoadingDialog();
                        refreshLayout.finishRefresh(false);
                        ShowUtils.showToast("支付方式加载失败\n失败原因：" + error);
                    }

                    @Override
                    public void loadValue(JSONObject jsonObject) {
                        // The list is cleared and the selection reset before parsing, so a reload
                        // replaces the old rows instead of appending to them.
                        payList.clear();
                        mPayPosition = 0;
                        try {
                            JSONArray jsonArray = jsonObject.getJSONArray("Result");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                // Each field is read with getString, so a missing key throws and
                                // lands in the catch below, leaving the rows parsed so far in the
                                // list.
                                JSONObject object1 = jsonArray.getJSONObject(i);
                                SettlementBean bean = new SettlementBean();
                                bean.setPayName(object1.getString("title"));
                                bean.setId(object1.getString("id"));
                                bean.setRemark(object1.getString("remark"));
                                bean.setType(object1.getString("type"));
                                bean.setPoundage_type(object1.getString("poundage_type"));
                                bean.setPoundage_amount(object1.getString("poundage_amount"));
                                bean.setSort_id(object1.getString("sort_id"));
                                bean.setIs_mobile(object1.getString("is_mobile"));
                                bean.setIs_lock(object1.getString("is_lock"));
                                bean.setApi_path(object1.getString("api_path"));

                                bean.setPayContent("总价：" + totalAmount + "　优惠价：" + discountList + "　运费：" + ysAmount);
                                // Only the first method starts selected, matching mPayPosition =
                                // 0; PayAdapter then sets payid from it when binding.
                                if (i == 0) {
                                    bean.setPaySelect(true);
                                } else {
                                    bean.setPaySelect(false);
                                }
                                payList.add(bean);
                            }
                            dismissLoadingDialog();
                            if (payList.size() > 0) {
                                // A successful reload collapses the payment list to its first row.
                                payAdapter.setSize(1);
                                payAdapter.notifyItemRangeChanged(0, payList.size());
                            } else {
                                payAdapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            ShowUtils.showToast("支付方式加载失败\n失败原因：接收参数格式错误");
                            e.printStackTrace();
                        } finally {
                            // Coupons are fetched after every response that reaches this handler,
                            // even one that fails to parse; a network error skips them.
                            getYouHuiQuan();
                        }
                    }
                });
    }

    /**
     * 发票类型
     */
    private void initSubmitList() {
        // Invoice types are fixed on the client and rebuilt on each resume, which also resets the
        // choice to the first, ordinary invoice.
        invoiceList.clear();
        mFpPosition = 0;
        invoiceList.add(new SettlementBean("普通发票", true, "0"));
        invoiceList.add(new SettlementBean("增值税发票", false, "1"));

        if (invoiceList.size() > 0) {
            invoiceAdapter.notifyItemRangeChanged(0, invoiceList.size());
        } else {
            invoiceAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 选择优惠券
     */
    @OnClick(R.id.tvYHQ)
    public void onViewClicked() {
        // With no usable coupons the tap does nothing.
        if (mKyList.size() <= 0)
            return;
        // A new dialog is created on each tap while kyAdapter is reused, so the dialog always
        // shows the current mKyList.
        yhqDialog = ShowRecycleViewDialog.init(this);

        yhqDialog.getRecyclerView(new GetRecyclerviewListener() {
            @Override
            public void result(RecyclerView recyclerView) {
                if (kyAdapter == null) {
                    kyAdapter = new PerfectAdapter(activity, R.layout.item_dialog_v2_coupon, mKyList) {
                        @Override
                        public void setData(PerfectViewholder holder, Object item) {
                            Coupon coupon = (Coupon) item;

                            // The applied coupon's row is drawn at 30% opacity; the click handler
                            // checks that opacity to tell a deselect from a new pick.
                            if (coupomId.equals(coupon.getCode())) {
                                holder.itemView.setAlpha(0.3f);
                            } else {
                                holder.itemView.setAlpha(1f);
                            }
                            holder.setText(R.id.tv_coupon_title, coupon.getCouponname());
                            holder.setText(R.id.tv_coupon_discount, SymbolHelp.rmb + coupon.getDiscount());
                            holder.setText(R.id.tv_coupon_message, coupon.getCouponname());
                            holder.getView(R.id.ll_coupon_date).setVisibility(View.GONE);
                            holder.itemView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Tapping the applied coupon removes it: its value comes off
                                    // discountList and goes back onto totalAmount. With discount
                                    // 20 and total 90 after a 5 coupon, this gives 15 and 95.
                                    if (holder.itemView.getAlpha() == 0.3f) {
                                        coupomId = "";
                                        tvYHQ.setTextColor(0xffff0000);
                                        tvYHQ.setText("有优惠券可以使用！");

                                        if (discountList != null && !discountList.isEmpty() && coupon.getDiscount() != null && !coupon.getDiscount().isEmpty()) {
                                            discountList = DecimalUtil.sub(discountList, mYhqDiscount);
                                            totalAmount = String.valueOf(DecimalUtil.add(totalAmount, mYhqDiscount));
                                            tvYS.setText(Html.fromHtml("<html>运费金额：<font color = '#dc143c'>" + ysAmount + "</font></html>"));
                                            tvYH.setText(Html.fromHtml("<html>优惠金额：<font color = '#dc143c'>" + discountList + "</font></html>"));
                                            mYhqDiscount = "0";
                                        }
                                        reckonAmount();
                                        yhqDialog.dismiss();
                                        return;
                                    }
                                    // Switching coupons first undoes the old one; for example,
                                    // discount 20 and total 90 with a 5 coupon become 15 and 95,
                                    // and an 8 coupon then makes them 23 and 87.
                                    if (!coupomId.isEmpty()) {//判断是否修改了优惠券
                                        //总优惠减原优惠券优惠的钱
                                        discountList = DecimalUtil.sub(discountList, mYhqDiscount);
                                        totalAmount = String.valueOf(DecimalUtil.add2(totalAmount, mYhqDiscount));
                                    }

                                    // The new coupon's code and value are stored before the sums
                                    // change, so the next switch or removal can undo exactly this
                                    // value.
                                    coupomId = coupon.getCode();
                                    mYhqDiscount = coupon.getDiscount();
                                    tvYHQ.setTextColor(0xffff0000);
                                    tvYHQ.setText(coupon.getCouponname());

                                    // Both sums change only when the discount and the coupon value
                                    // are non-empty strings; otherwise the coupon is recorded but
                                    // the amounts stay as they are.
                                    if (discountList != null && !discountList.isEmpty() && coupon.getDiscount() != null && !coupon.getDiscount().isEmpty()) {
                                        //总优惠加新优惠券的钱
                                        discountList = DecimalUtil.add2(discountList, coupon.getDiscount());
                                        totalAmount = String.valueOf(DecimalUtil.sub(totalAmount, mYhqDiscount));

                                        tvYS.setText(Html.fromHtml("<html>运费金额：<font color = '#dc143c'>" + ysAmount + "</font></html>"));
                                        tvYH.setText(Html.fromHtml("<html>优惠金额：<font color = '#dc143c'>" + discountList + "</font></html>"));
                                    }


                                    reckonAmount();
                                    yhqDialog.dismiss();

                                }
                            });
                        }
                    };
                }
                // Each new dialog's list gets its own layout manager but the shared kyAdapter.
                recyclerView.setLayoutManager(new SkLinearLayoutManager(activity));
                recyclerView.setAdapter(kyAdapter);
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setHasFixedSize(true);
            }

        }).show();
        MWindowManager.init(activity).lightoff();
    }


    /*****获取优惠券*****/
    public void getYouHuiQuan() {
        // Requests usable coupons for this order using QueryCondition and the id extra from the
        // launching intent; each branch of both handlers ends any running pull-to-refresh.
        HttpHelper.setValue("http://203.0.113.18:8081/jiekou/app_shoppingcar_coupon.ashx",
                "{\"type\":\"获取可用优惠券\",\"QueryCondition\":\"" + QueryCondition + "\"," +
                        "\"login_id\":\"" + getIntent().getStringExtra("id") + "\"}").loadDate(new OnLoadResult() {
            @Override
            public void loadError(String error) {
                refreshLayout.finishRefresh(false);
                tvYHQ.setTextColor(0xff888888);
                tvYHQ.setText("优惠券查询错误，请尝试刷新！");

            }

            @Override
            public void loadValue(JSONObject jsonObject) {
                try {
                    JSONArray jsonArray = jsonObject.getJSONArray("Result");
                    mKyList.clear();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        mKyList.add(new Coupon(object.getString("code"), object.getString("meetcount"),
                                object.getString("TypeName"), object.getString("couponname")));
                    }
                    //刷新成功
                    refreshLayout.finishRefresh(true);
                    // The label is red when coupons exist and grey otherwise; onViewClicked
                    // ignores taps while the list is empty.
                    if (mKyList.size() > 0) {
                        tvYHQ.setTextColor(0xffff0000);
                        tvYHQ.setText("有优惠券可以使用！");
                    } else {
                        tvYHQ.setTextColor(0xff888888);
                        tvYHQ.setText("暂无可用优惠券");

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    // A malformed response empties the list, so the coupon dialog stays closed
                    // until a later reload succeeds.
                    mKyList.clear();
                    refreshLayout.finishRefresh(false);
                    tvYHQ.setTextColor(0xff888888);
                    tvYHQ.setText("优惠券查询错误，请尝试刷新！");
                }

            }
        });

    }


    @OnClick({R.id.ivGoodZS, R.id.ivSubmit, R.id.teAddcar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Submits the order: the address row must hold non-whitespace text, while the other
            // delivery fields may be blank.
            case R.id.teAddcar: {
                //创建订单
                if (addressList.get(0).getValue().trim().isEmpty()) {
                    ShowUtils.showToast("请输入详细地址~");
                    return;
                }
                // The body is built by hand: user-typed fields go through JSONObject.quote, which
                // adds the quotes and escapes the text, while ids and amounts go between literal
                // quotes. The body is left open with a trailing comma so one of the two user
                // branches below can finish it.
                String body = "{\"type\":\"提交订单\",\"payment_id\":\"" + payid + "\"," +
                        "\"accept_name\":" + JSONObject.quote(addressList.get(1).getValue()) + "," +
                        "\"post_code\":" + JSONObject.quote(addressList.get(4).getValue()) + "," +
                        "\"email\":" + JSONObject.quote(addressList.get(3).getValue()) + "," +
                        "\"mobile\":" + JSONObject.quote(addressList.get(2).getValue()) + "," +
                        "\"area\":\"\"," +
                        "\"address\":" + JSONObject.quote(addressList.get(0).getValue()) + "," +
                        "\"remark\":\"\"," +
                        "\"order_no\":\"" + coupomId + "\"," +
                        "\"is_invoice\":\"" + fpType + "\"," +
                        "\"invoice_title\":\"\"," +
                        "\"invoice_taxes\":\"0\"," +
                        "\"payment_fee\":\"" + discountList + "\"," +
                        "\"payable_amount\":\"" + totalAmount + "\"," +
                        "\"real_amount\":\"" + totalAmount + "\"," +
                        "\"order_amount\":\"" + oldtotalAmount + "\"," +
                        "\"point\":\"0\"," +
                        "\"companyid\":\"" + BaseShare.getStringVlue("companyid") + "\"," +
                        "\"QueryCondition\":\"" + QueryCondition + "\"," ;

                // When the stored saleman flag is true, user_id is memberid from the intent and
                // login_id is the stored id; otherwise user_id is the stored id and login_id is 0.
                if (BaseShare.getBooleanVlue("saleman")) {
                    body += "\"user_id\":\"" + memberid + "\"," +
                            "\"login_id\":\"" + BaseShare.getStringVlue("id") + "\"}";

                } else {
                    body += "\"user_id\":\"" + BaseShare.getStringVlue("id") + "\"," +
                            "\"login_id\":\"0\"}";
                }

                // The loading dialog is closed in the error handler and in the finally block of
                // the success handler.
                showLoadingDialog();
                HttpHelper.setValue("http://203.0.113.18:8081/jiekou/app_shoppingcar_save.ashx", body).loadDate(new OnLoadResult() {
                    @Override
                    public void loadError(String error) {
                        dismissLoadingDialog();
                        ShowUtils.showToast("订单提交失败\n失败原因：" + error);
                    }

                    @Override
                    public void loadValue(JSONObject jsonObject) {
                        try {
                            JSONArray jsonArray = jsonObject.getJSONArray("Result");

                            // The order status sits in the first object of the array at index 1 of
                            // Result; a shorter response throws JSONException and shows the parse
                            // error dialog.
                            JSONArray array_1 = jsonArray.getJSONArray(1);
                            JSONObject object = array_1.getJSONObject(0);
                            String ztm = object.getString("ts");  //状态码
                            String djbh = object.getString("order_no");  //订单号
                            String cjcs = object.getString("cjcs");

                            Bundle bundle = new Bundle();
                            bundle.putString("djbh", djbh);
                            bundle.putString("state", ztm);
                            bundle.putString("cjcs", cjcs);
                            bundle.putString("amount", totalAmount);

                            // On success the result screen gets the order number, status code,
                            // cjcs and payable amount, and this screen reports RESULT_OK and
                            // closes.
                            startActivity(new Intent(SettlementV1Activity.this, SaveOrderSateActivity.class).putExtras(bundle));
                            setResult(RESULT_OK);

                            finish();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ShowMessageDialog.init(activity).setTitle("数据解析错误")
                                    .setMessage("可能是返回数据不全造成,参考：\n" + e.toString()).show();
                        } finally {
                            dismissLoadingDialog();
                        }
                    }
                });
                break;
            }
            case R.id.ivGoodZS:
                // Toggles the goods list between its first row and all rows, rotating the arrow
                // 180 degrees each way; isGoosShow tracks which state is shown.
                if (goodList != null && goodList.size() > 0) {
                    if (isGoosShow) {
                        goodsAdapter.setSize(1);
                        goodsAdapter.notifyDataSetChanged();
                        AnimUtils.setImageView(ivGoodZS).setAnimation(180f, 0f);
                    } else {
                        goodsAdapter.setSize(goodList.size());
                        goodsAdapter.notifyDataSetChanged();
                        AnimUtils.setImageView(ivGoodZS).setAnimation(0f, 180f);
                    }
                    isGoosShow = !isGoosShow;

                }
                break;
            case R.id.ivSubmit:
                // Same toggle for the payment list, tracked by isPayShow.
                if (payList != null && payList.size() > 0) {
                    if (isPayShow) {
                        payAdapter.setSize(1);
                        payAdapter.notifyDataSetChanged();
                        AnimUtils.setImageView(ivSubmit).setAnimation(180f, 0f);
                    } else {
                        payAdapter.setSize(payList.size());
                        payAdapter.notifyDataSetChanged();
                        AnimUtils.setImageView(ivSubmit).setAnimation(0f, 180f);
                    }
                    isPayShow = !isPayShow;

                }
                break;

        }
    }
}
