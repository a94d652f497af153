/*
 * Loads paged, date-bounded account history for a TagView; the two methods differ only in which
 * history they request. Both build the same fields from the stored user and enterprise ids plus
 * the caller's page numbers and dates, post through HttpHelperV2, and report with tag 0, so a view
 * that uses both cannot tell the replies apart by tag.
 */
package com.sc.yichuan.internet.presenter;

import com.sc.yichuan.basic.BasePresenter;
import com.sc.yichuan.basic.utils.http.OnLoadResult;
import com.sc.yichuan.basic.utils.http.v2.HttpHelperV2;
import com.sc.yichuan.internet.iview.TagView;

import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.utils.share_preference.SPUtils;

public class BalancePresenter extends BasePresenter{
    /**
     * Declared final, so the presenter stays bound to the view it was built with.
     */
    private final TagView mView;

    public BalancePresenter(TagView mView) {
        this.mView=mView;
    }

    /**
     * Requests the expense history. start and end are escaped with JSONObject.quote, sqlValue is
     * always sent empty, and the page numbers become strings, so pageindex 2 and pagesize 20 go
     * out as "pageIndex":"2","pageSize":"20".
     */
    public void getBalance(int pageindex,int pagesize,String start,String end){
        mView.start();
        HttpHelperV2.setValue("https://m.shop.example/SKB2BApi/Order/ExpenseCalendar", "{\"userId\":\"" + SPUtils.init().getUserId() + "\",\"entId\":\"" + SPUtils.init().getEntId() +
                "\",\"startDate\":" + JSONObject.quote(start) + ",\"sqlValue\":\"" + "" + "\",\"endDate\":" + JSONObject.quote(end) + ",\"pageIndex\":\"" + pageindex + "\",\"pageSize\":\"" + pagesize + "\"}")
                .loadDateV2(new OnLoadResult() {
                    @Override
                    public void loadError(String error) {
                        mView.stop();
                        mView.error(0,error);
                    }

                    @Override
                    public void loadValue(JSONObject jsonObject) throws JSONException {
                        mView.stop();
                        mView.sucess(0,jsonObject);
                    }
                });
    }

    /**
     * Requests the coupon amount history with the same body fields as getBalance; only the order
     * of the fields differs, with endDate placed before sqlValue.
     */
    public void getBalanceV2(int pageindex,int pagesize,String start,String end){
        mView.start();
        HttpHelperV2
                .setValue("https://m.shop.example/SKB2BApi/Member/GetUserCouponAmountHis",
                        "{\"userId\":\"" + SPUtils.init().getUserId() + "\",\"entId\":\"" + SPUtils.init().getEntId() +
                                "\",\"startDate\":" + JSONObject.quote(start) + ",\"endDate\":" + JSONObject.quote(end) + ",\"sqlValue\":\"" + "" + "\",\"pageIndex\":\"" + pageindex + "\",\"pageSize\":\"" + pagesize + "\"}")
                .loadDateV2(new OnLoadResult() {
                    @Override
                    public void loadError(String error) {
                        mView.stop();
                        mView.error(0,error);
                    }

                    @Override
                    public void loadValue(JSONObject jsonObject) throws JSONException {
                        mView.stop();
                        mView.sucess(0,jsonObject);
                    }
                });
    }


}
