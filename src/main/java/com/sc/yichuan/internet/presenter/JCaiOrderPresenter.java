/*
 * Requests order lists, order details and payment info and hands the JSON to a JCaiOrderView. The
 * list and detail calls wrap the request in mView.start() and mView.stop() and report through
 * getHzData. getPayOrder reports through getPayOrder and leaves the loading state untouched.
 */
package com.sc.yichuan.internet.presenter;

import com.sc.yichuan.basic.BasePresenter;
import com.sc.yichuan.basic.utils.http.OnLoadResult;
import com.sc.yichuan.basic.utils.http.v2.HttpHelperV2;
import com.sc.yichuan.internet.iview.JCaiOrderView;

import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.utils.TimeUtil;
import zzsk.com.basic_module.utils.share_preference.SPUtils;

public class JCaiOrderPresenter extends BasePresenter {
    private JCaiOrderView mView;

    public JCaiOrderPresenter(JCaiOrderView view) {
        mView = view;
    }

    /**
     * Full filter form: ksNo is sent as status, fabh as sqlValue and type as orderType. The time
     * range and the page values are copied into the body as given.
     */
    public void getData(String ksNo, String fabh, String startTime, String endTime,int pageIndex,int pageSize,String type) {
        mView.start();
        HttpHelperV2.setValue("https://api.shop.example/SKB2BApi/Order/GetDJCOrder"
                , "{\"userId\":\"" + SPUtils.init().getUserId() + "\",\"pageIndex\":\"" + pageIndex + "\",\"pageSize\":\"" + pageSize + "\",\"sqlValue\":\"" + fabh + "\",\"orderType\":\"" + type + "\",\"startTime\":\"" + startTime + "\",\"endTime\":\"" + endTime + "\",\"status\":\"" + ksNo + "\"}").loadDateV2(new OnLoadResult() {
            @Override
            public void loadError(String msg) {
                mView.stop();
                mView.error(msg);
            }

            @Override
            public void loadValue(JSONObject jsonObject) throws JSONException {
                mView.stop();
                mView.getHzData(jsonObject);
            }
        });
    }
    /**
     * Short form for paging by status alone. orderType is fixed to FJC and sqlValue is empty. The
     * start date is a constant in the body, and the end date is today's date from
     * TimeUtil.getStringDateShort(), so the range widens each day.
     */
    public void getData(String ksNo,int pageIndex,int pageSize) {
        mView.start();
        HttpHelperV2.setValue("https://api.shop.example/SKB2BApi/Order/GetDJCOrder"
                , "{\"userId\":\"" + SPUtils.init().getUserId() + "\",\"pageIndex\":\"" + pageIndex + "\",\"pageSize\":\"" + pageSize + "\",\"sqlValue\":\"\",\"orderType\":\"FJC\",\"startTime\":\"2021-01-01\",\"endTime\":\""+ TimeUtil.getStringDateShort()+"\",\"status\":\""+ksNo+"\"}").loadDateV2(new OnLoadResult() {
            @Override
            public void loadError(String msg) {
                mView.stop();
                mView.error(msg);
            }

            @Override
            public void loadValue(JSONObject jsonObject) throws JSONException {
                mView.stop();
                mView.getHzData(jsonObject);
            }
        });
    }
    /**
     * Fetches one order's detail by orderNo. The result goes to getHzData just as the list results
     * do, so the view must tell list and detail responses apart itself.
     */
    public void getMxData(String orderNo) {
        mView.start();
        HttpHelperV2.setValue("https://api.shop.example/SKB2BApi/Order/GetQtDJCPayOrder"
                , "{\"userId\":\"" + SPUtils.init().getUserId() + "\",\"orderNo\":\""+orderNo+"\"}").loadDateV2(new OnLoadResult() {
            @Override
            public void loadError(String msg) {
                mView.stop();
                mView.error(msg);
            }

            @Override
            public void loadValue(JSONObject jsonObject) throws JSONException {
                mView.stop();
                mView.getHzData(jsonObject);
            }
        });
    }
    /**
     * Asks the payment API for the order's payment data. payType is sent under the key orderType,
     * and neither start() nor stop() is called.
     */
    public void getPayOrder(String orderNo,String payType){
        HttpHelperV2.setValue("https://api.shop.example/SKB2BApi/PayApi/GetPayOrder"
                , "{\"orderType\":\"" + payType + "\",\"orderNo\":\"" + orderNo + "\"}").loadDateV2(new OnLoadResult() {
            @Override
            public void loadError(String msg) {
                mView.error(msg);
            }

            @Override
            public void loadValue(JSONObject jsonObject) {
                mView.getPayOrder(jsonObject);
            }
        });
    }

}
