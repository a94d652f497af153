/*
 * Queries pages of orders for the current user and passes each JSON response to a MyOrderView,
 * setting the inherited isLoading flag around every request. Both query methods send an OrderQuery
 * body with days fixed at 0 and an empty strWhere; the private one also sends the user id as
 * ywyId.
 */
package com.sc.yichuan.internet.presenter;

import com.sc.yichuan.basic.BasePresenter;
import com.sc.yichuan.basic.utils.http.OnLoadResult;
import com.sc.yichuan.basic.utils.http.v2.HttpHelperV2;
import com.sc.yichuan.internet.iview.MyOrderView;

import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.utils.share_preference.SPUtils;

public class IntegraExchangeOrderPresenter extends BasePresenter {
    /**
     * SPUtils.init() runs once, when the presenter is created, and every request reads the ids
     * from that instance.
     */
    private SPUtils spUtils = SPUtils.init();
    private MyOrderView mView;

    public IntegraExchangeOrderPresenter(MyOrderView mView) {
        this.mView = mView;
    }
    /**
     * Same query as getOrder, but ywyId is also set to the current user id. Because the method is
     * private, only this class can call it.
     */
    private void getOrderYwy(String status, int pageIndex, int pageSize) {
        mView.start();
        // isLoading stays true from here until one of the callbacks clears it, after either
        // success or error.
        isLoading = true;
        HttpHelperV2.setValue("https://api.shop.example/SKB2BApi/Order/OrderQuery"
                , "{\"userId\":\"" + spUtils.getUserId() + "\",\"ywyId\":\"" + spUtils.getUserId() + "\",\"entId\":\"" + spUtils.getEntId() + "\",\"days\":\"0\",\"status\":\"" + status + "\",\"strWhere\":\"\",\"pageIndex\":\"" + pageIndex + "\",\"pageSize\":\"" + pageSize + "\"}").loadDateV2(new OnLoadResult() {
            @Override
            public void loadError(String msg) {
                mView.stop();
                mView.error(msg);
                isLoading = false;
            }

            @Override
            public void loadValue(JSONObject jsonObject) throws JSONException {
                mView.stop();
                mView.getData(jsonObject);
                isLoading = false;
            }
        });
    }


    /**
     * status, pageIndex and pageSize go into the body as quoted strings; status "1", page 2 and
     * size 10 give "status":"1","pageIndex":"2","pageSize":"10".
     */
    public void getOrder(String status, int pageIndex, int pageSize) {
        isLoading = true;
        mView.start();

        HttpHelperV2.setValue("https://api.shop.example/SKB2BApi/Order/OrderQuery"
                , "{\"userId\":\"" + spUtils.getUserId() + "\",\"entId\":\"" + spUtils.getEntId() + "\",\"days\":\"0\",\"status\":\"" + status + "\",\"strWhere\":\"\",\"pageIndex\":\"" + pageIndex + "\",\"pageSize\":\"" + pageSize + "\"}").loadDateV2(new OnLoadResult() {
            @Override
            public void loadError(String msg) {
                mView.stop();
                mView.error(msg);
                isLoading = false;
            }

            @Override
            public void loadValue(JSONObject jsonObject) throws JSONException {
                mView.stop();
                mView.getData(jsonObject);
                isLoading = false;
            }
        });
    }
}
