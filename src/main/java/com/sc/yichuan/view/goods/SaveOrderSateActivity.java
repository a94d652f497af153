/*
 * Shows the result of saving an order. The order number, paid amount and extra text come from the
 * intent extras, and coupons are listed in a RecyclerView. The list starts with any coupons passed
 * under "yhj". CheckCouponsData then posts the order number and amount, and its callback appends
 * returned coupons to the same list and rewrites the coupon headline. The adapter reads mZsList
 * directly, so any change to it needs notifyDataSetChanged. The back button returns RESULT_OK and
 * closes the screen.
 */
package com.sc.yichuan.view.goods;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.basic.utils.http.OnLoadResult;
import com.sc.yichuan.basic.utils.http.v2.HttpHelperV2;
import com.sc.yichuan.bean.goods.MallBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;
import zzsk.com.basic_module.adapter.SkLinearLayoutManager;
import zzsk.com.basic_module.utils.SymbolHelp;
import zzsk.com.basic_module.utils.image.GlideUtils;
import zzsk.com.basic_module.utils.share_preference.SPUtils;

public class SaveOrderSateActivity extends BaseActivity {

    @BindView(R.id.iv_order_state)
    ImageView ivOrderState;
    @BindView(R.id.tv_save_state)
    TextView tvSaveState;
    @BindView(R.id.tv_order_message)
    TextView tvOrderMessage;
    @BindView(R.id.tv_order_coupon)
    TextView tvOrderCoupon;
    @BindView(R.id.rv_coupon)
    RecyclerView rvCoupon;
    /**
     * Filled from the extras in onCreate; without extras the strings stay null and show as "null"
     * in the message text, and mAmount stays 0.
     */
    private String mDjbh;
    private String mState;
    private float mAmount;
    private String mCjcs;
    /**
     * Replaced by the "yhj" extra when present, so the adapter is built after that replacement and
     * shares this same list object with the network callback.
     */
    private List<MallBean> mZsList = new ArrayList<>();
    private PerfectAdapter couponAdapter;
    /**
     * Headline HTML, shown only when passed-in coupons exist; it stays empty when the "msg" extra
     * is absent.
     */
    private String mMsg = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_order_sate);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mDjbh = bundle.getString("djbh");
            mState = bundle.getString("state");
            mAmount = bundle.getFloat("amount");
            mCjcs = bundle.getString("cjcs");
            if(bundle.containsKey("msg")){
                mMsg = bundle.getString("msg");
            }

            if(bundle.containsKey("yhj")) {
                mZsList = (List) bundle.getSerializable("yhj");
            }
        }
        // The state string is both the toolbar title and the status label below.
        setToolBar(mState);
        CheckCouponsData();

        GlideUtils.setImage(R.drawable.ic_saveorder_sucess, ivOrderState);
        tvSaveState.setText(mState);
        // For amount 12.5 the second line reads 支付金额：12.5, between the order number line and the
        // cjcs text.
        String orderMsg = "订单编号：" + mDjbh + "\n"
                + "支付金额：" + mAmount + "\n"
                + mCjcs;
        tvOrderMessage.setText(orderMsg);


        // For meetcount 100 a row's condition reads 满, the rmb symbol, 100, 可用; start and end
        // dates sit on two lines.
        couponAdapter = new PerfectAdapter(activity, R.layout.item_v2_coupon,mZsList) {
            @Override
            public void setData(PerfectViewholder holder, Object item) {
                MallBean bean = (MallBean) item;
                holder.setText(R.id.tv_coupon_title,bean.getCouponname());
                holder.setText(R.id.tv_coupon_discount, SymbolHelp.rmb+bean.getDiscount());
                holder.setText(R.id.tv_coupon_message,"满"+SymbolHelp.rmb+bean.getMeetcount()+"可用");
                holder.setText(R.id.tv_coupon_date,bean.getStartTime()+"至\n"+bean.getEndTime());
            }
        };

        rvCoupon.setLayoutManager(new SkLinearLayoutManager(context, RecyclerView.VERTICAL, false));
        rvCoupon.setAdapter(couponAdapter);
        rvCoupon.setHasFixedSize(true);
        rvCoupon.setNestedScrollingEnabled(false);
        // Only coupons passed in through the intent count here; the request callback handles the
        // ones it adds.
        if(mZsList.size()>0){
            tvOrderCoupon.setText(Html.fromHtml(mMsg));
            tvOrderCoupon.setVisibility(View.VISIBLE);
        }
        else tvOrderCoupon.setVisibility(View.GONE);
        couponAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.btn_order_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_order_back:
                setResult(RESULT_OK);
                finish();break;
        }
    }

    //领取优惠券
    private void CheckCouponsData() {
        String userId = SPUtils.init().getUserId();
        String entId = SPUtils.init().getEntId();
        // The body is built by joining strings, with each value placed between quotes as it is;
        // amount 12.5 becomes "realAmount":"12.5".
        String json = "{\"userId\":\"" + userId +
                "\",\"entId\":\"" + entId +
                "\",\"orderNo\":\"" + mDjbh +
                "\",\"realAmount\":\"" + mAmount +
                "\"}";
        // Toasts are off, so a failed request only closes the loading dialog and leaves the coupon
        // section as onCreate set it.
        HttpHelperV2.setValue("https://shop.example/SKB2BApi/Order/CouponGive", json).setShowToast(false).
                loadDateV2(new OnLoadResult() {
                    @Override
                    public void loadError(String error) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void loadValue(JSONObject json) {
                        dismissLoadingDialog();
                        try {
                            //判断数据
                            json.optString("lucky");
                            // getJSONArray throws when "list" is absent, and the catch below then
                            // just prints the stack trace.
                            JSONArray array = json.getJSONArray("list");
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject object = array.getJSONObject(i);
                                MallBean mallBean = new MallBean();
                                mallBean.setId(object.getString("code"));//优惠券代码
                                // Only the first 10 characters of each date are kept. A shorter
                                // value throws: coupons already appended stay in the list, but the
                                // headline and adapter are not updated.
                                mallBean.setStartTime(object.getString("startdate").substring(0,10));//有效期开始
                                mallBean.setEndTime(object.getString("enddate").substring(0,10));//有效期截至
                                mallBean.setMeetcount(object.getString("meetcount"));//使用条件金额
                                mallBean.setDiscount(object.getString("discount"));//优惠券金额
                                mallBean.setCouponname(object.getString("couponname"));//优惠券描述
                                mZsList.add(mallBean);
                            }

                            String msg = "";
                            // The count includes passed-in coupons too; with 2 coupons the
                            // headline reads 收到 2 张优惠券, with the number enlarged, italic and
                            // colored.
                            if (mZsList.size() > 0) {
                                msg = "收到<font color='#dc143c'>"+
                                        "<big><big><i>" + "　" + mZsList.size() + "　" + "</i></big></font>" +
                                        "张优惠券</font>";
                            }
                            // A non-empty message replaces any headline set from the "msg" extra
                            // in onCreate.
                            if (!msg.isEmpty()) {
                                tvOrderCoupon.setText(Html.fromHtml(msg));
                                tvOrderCoupon.setVisibility(View.VISIBLE);
                            } else {
                                tvOrderCoupon.setVisibility(View.GONE);
                            }
                            couponAdapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }
}
