/*
 * Lists the coupons available to claim, page by page, and lets the user claim one. onCreate sets
 * up pull-to-refresh and load-more on refreshLayout, builds a PerfectAdapter that renders each
 * CouponCenter row, and requests page 1 from CouponPresenter. Responses come back through
 * CouponView: getData parses a page into couponCenterList, error reports a failed page load, and
 * receive or receive_error answer a claim. isRefresh, pageIndex and pageSize are shared between
 * the listeners and these callbacks to decide whether a page replaces the list or extends it.
 */
package com.sc.yichuan.view.mine.coupon;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.basic.view.Loading;
import com.sc.yichuan.bean.mine.CouponCenter;
import com.sc.yichuan.internet.iview.CouponView;
import com.sc.yichuan.internet.presenter.CouponPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;
import zzsk.com.basic_module.adapter.SkLinearLayoutManager;
import zzsk.com.basic_module.utils.ShowUtils;
import zzsk.com.basic_module.utils.SymbolHelp;
import zzsk.com.basic_module.utils.TextViewUtils;
import zzsk.com.basic_module.view.MultiStateView;

public class CouponCenterActivity extends BaseActivity implements CouponView {
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.mulState)
    MultiStateView mulState;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private PerfectAdapter couponCenterAdapter;
    private List<CouponCenter> couponCenterList = new ArrayList<CouponCenter>();
    private CouponPresenter presenter;
    private int pageIndex = 1;
    private int pageSize = 20;
    /**
     * Starts true so the first load from onCreate is handled like a refresh, and a failure then
     * shows the empty state.
     */
    private boolean isRefresh = true;
    /**
     * Button of the last claim tap; receive() restyles it directly.
     */
    private Button btnVoucher;
    /**
     * Coupon of the last claim tap; receive() marks this coupon as claimed.
     */
    private CouponCenter claimCoupon;


    @Override
    public void error(String msg) {
        if (isRefresh) {
            refreshLayout.finishRefresh(false);
        } else {
            refreshLayout.finishLoadMore(false);
        }
        // A failed refresh, or any error with no coupons held, replaces the list with the
        // empty-state view that shows the message; a failed load-more keeps the rows and toasts it.
        if (isRefresh || couponCenterList.isEmpty()) {
            mulState.setImageAndButton(R.mipmap.ic_no_value, "", msg, null);
            mulState.setViewState(2);
        } else ShowUtils.showToast(msg);
    }

    @Override
    public void getData(JSONObject jsonObj) throws JSONException {
        if (isRefresh) {
            couponCenterList.clear();
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        // getJSONArray and getString throw JSONException when "list" or a required key is missing,
        // which stops the parse partway through. Only Deduction and Types use opt calls, which
        // give "" and 0 when absent.
        JSONArray jsonArray = jsonObj.getJSONArray("list");
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject item = (JSONObject) jsonArray.get(i);
            CouponCenter couponCenter = new CouponCenter();
            couponCenter.setCouponCode(item.getString("CouponCode").trim());
            couponCenter.setStartDate(item.getString("StartingTime").trim());
            couponCenter.setEndDate(item.getString("EndTime").trim());
            couponCenter.setDiscount(item.getString("Discount").trim());
            couponCenter.setDeduction(item.optString("Deduction").trim());
            couponCenter.setCouponName(item.getString("CouponName").trim());
            couponCenter.setMeetCount(TextViewUtils.removeZero(item.getString("FullAmount").trim()));
            couponCenter.setKxamount(item.getString("CouponsNumber").trim());
            // CouponsNumber feeds both fields; getYql is the value the row shows as the remaining
            // count.
            couponCenter.setYql(item.getString("CouponsNumber"));
            // A non-empty UserId marks the coupon as already claimed, which the adapter shows as a
            // disabled button.
            couponCenter.setLQ(!item.getString("UserId").trim().isEmpty());
            couponCenter.setTypes(item.optInt("Types"));
            couponCenterList.add(couponCenter);
        }
        if (couponCenterList.size() == 0) {
            mulState.setImageAndButton(R.mipmap.ic_no_value, "",
                    "您没有可领取的优惠券哦~", null);
            mulState.setViewState(2);
        } else {
            mulState.setViewState(0);
        }
        // A full page means more may follow. With pageSize 20 on page 1, 20 rows moves pageIndex
        // to 2, while 15 rows turns load-more off until the next refresh turns it back on.
        if (couponCenterList.size() == pageSize * pageIndex) {
            pageIndex++;
        } else {
            refreshLayout.setNoMoreData(true);
        }
        couponCenterAdapter.notifyDataSetChanged();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_coupon_center);
        ButterKnife.bind(this);
        setToolBar("领券中心");
        presenter = new CouponPresenter(this);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Resets paging and re-enables load-more; the rows are cleared only when the new
                // page arrives in getData.
                isRefresh = true;
                pageIndex = 1;
                refreshlayout.setNoMoreData(false);
                presenter.getData(pageIndex, pageSize);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                isRefresh = false;
                // Requests the current pageIndex, which getData has already advanced after a full
                // page.
                presenter.getData(pageIndex, pageSize);
            }
        });
        couponCenterAdapter = new PerfectAdapter(activity, R.layout.item_coupon_center, couponCenterList) {

            @Override
            public void setData(PerfectViewholder viewholder, Object item) {
                final CouponCenter couponCenter = (CouponCenter) item;
                final Button voucher = (Button) viewholder.getView(R.id.btn_mine_coupon_center_voucher);
                viewholder.setText(R.id.tv_coupon_name, couponCenter.getCouponName());
                String discount = SymbolHelp.rmb + couponCenter.getDeduction();
                String message = "满" + couponCenter.getMeetCount() + "元可用";
                int types = couponCenter.getTypes();
                // Types 0 and 1 keep the default money-off text, and type 7 turns the threshold
                // into an item count. Type 9 shows Discount as a rate: Discount "0.5" gives 0.5 *
                // 10 = 5.0 and the text "5.0折". Any other type shows a zero amount and no message.
                if (types == 0 || types == 1) {
                } else if (types == 7) {
                    message = "满" + couponCenter.getMeetCount() + "件可用";
                } else if (types == 9) {
                    discount = Float.parseFloat(couponCenter.getDiscount()) * 10 + "折";
                    message = "满" + couponCenter.getMeetCount() + "元打" + discount;
                } else {//类型错误
                    discount = SymbolHelp.rmb + "0";
                    message = "";
                }

                viewholder.setText(R.id.tv_coupon_discount, discount);
                viewholder.setText(R.id.tv_coupon_message, message);
                String date = couponCenter.getStartDate() + "至" + couponCenter.getEndDate();
                viewholder.setText(R.id.tv_coupon_date, date);
                viewholder.setText(R.id.tv_num, "剩余数量\n" + couponCenter.getYql());
                // Every bind sets both button states because rows are recycled; otherwise a reused
                // row would keep the previous coupon's look.
                if (couponCenter.isLQ()) {//已领
                    voucher.setBackgroundResource(R.drawable.bk_shixin_qianhuise);
                    voucher.setText("已领");
                    voucher.setEnabled(false);
                } else {
                    voucher.setBackgroundResource(R.drawable.bk_shixin_jianbian_fromred_toolvse_yuanjiao);
                    voucher.setText("去领券");
                    voucher.setEnabled(true);
                }
                // The tap records which button and coupon to update, since receive() gets no
                // reference to them; a later tap replaces both.
                voucher.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        btnVoucher = voucher;
                        claimCoupon = couponCenter;
                        presenter.receive(couponCenter.getCouponCode());
                    }
                });


            }
        };
        recycleview.setLayoutManager(new SkLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

        recycleview.setAdapter(couponCenterAdapter);
        recycleview.setHasFixedSize(true);
        recycleview.setNestedScrollingEnabled(false);
        presenter.getData(pageIndex, pageSize);
    }

    @Override
    public void receive(JSONObject jsonObj) {
        ShowUtils.showToast("领券成功");
        // Restyles the tapped button at once and flags its coupon as claimed, so the row still
        // shows as claimed when the adapter rebinds it.
        btnVoucher.setBackgroundResource(R.color.huise);
        btnVoucher.setBackgroundResource(R.drawable.bk_shixin_qianhuise);
        btnVoucher.setText("已领");
        btnVoucher.setEnabled(false);
        claimCoupon.setLQ(true);
        couponCenterAdapter.notifyDataSetChanged();
    }

    @Override
    public void receive_error(String msg) {
        // A failed claim only shows the message; the button and the coupon keep their unclaimed
        // state.
        ShowUtils.showToast(msg);

    }

    @Override
    public void start() {
        // The loading dialog appears only when no pull refresh or load-more is under way, since
        // those show their own indicator.
        if (refreshLayout.getState() == RefreshState.None) {
            Loading.show();
        }
    }

    @Override
    public void stop() {
        Loading.close();
    }

}
