/*
 * Serves the order screens: listing orders and group orders page by page, fetching order details,
 * reordering a past bill, deleting an order, confirming receipt and requesting delayed receipt,
 * each forwarding the JSON reply to a MyOrderView. Every request except ysshOrder calls start
 * before sending and stop first in either callback. getOrder, getPtOrder and againBuy also set the
 * inherited isLoading field to true before sending and back to false in both callbacks, after the
 * view has been updated. Reorder and delete failures go to buy_error rather than error.
 */
package com.sc.yichuan.internet.presenter;

import com.sc.yichuan.basic.BasePresenter;
import com.sc.yichuan.basic.utils.http.OnLoadResult;
import com.sc.yichuan.basic.utils.http.v2.HttpHelperV2;
import com.sc.yichuan.internet.iview.MyOrderView;

import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.utils.share_preference.SPUtils;

public class MyOrderPresenter extends BasePresenter {

    private MyOrderView mView;

    public MyOrderPresenter(MyOrderView mView) {
        this.mView = mView;
    }

    /**
     * Sends no body with the request; the reply goes to the same getData callback that the order
     * lists use.
     */
    public void getOrderDetails(){
        mView.start();
        HttpHelperV2.setValue("https://m.shop.example/SKB2BApi/Order/OrderQueryDt")
                .loadDateV2(new OnLoadResult() {
                    @Override
                    public void loadError(String error) {
                        mView.stop();
                        mView.error(error);
                    }
                    @Override
                    public void loadValue(JSONObject json) throws JSONException {
                        mView.stop();
                        mView.getData(json);
                    }
                });
    }

    /**
     * isLoading is cleared only after againBuy or buy_error has run, so any check made inside
     * those view callbacks still sees true.
     */
    public void againBuy(String billNo){
        mView.start();
        isLoading = true;
        HttpHelperV2.setValue("https://m.shop.example/SKB2BApi/Cart/OnceAgain",
                "{\"userId\":\""+SPUtils.init().getUserId()+"\"," +
                        "\"entId\":\""+SPUtils.init().getEntId()+"\"," +
                        "\"billNo\":"+JSONObject.quote(billNo)+"," +
                        "\"cartType\":\"APP\"}")
                .loadDateV2(new OnLoadResult() {
                    @Override
                    public void loadError(String error) {
                        mView.stop();
                        mView.buy_error(error);
                        isLoading = false;
                    }
                    @Override
                    public void loadValue(JSONObject json) throws JSONException {
                        mView.stop();
                        mView.againBuy(json);
                        isLoading = false;
                    }
                });
    }

    /**
     * Deletes one order. Its failure path reuses buy_error and leaves isLoading untouched.
     */
    public void delOrder(String orderNo){
        mView.start();
        HttpHelperV2.setValue("https://m.shop.example/SKB2BApi/Order/DltOrder",
                "{\"userId\":\""+SPUtils.init().getUserId()+"\"," +
                        "\"entId\":\""+SPUtils.init().getEntId()+"\"," +
                        "\"orderNo\":"+JSONObject.quote(orderNo)+"," +
                        "\"cartType\":\"APP\"}")
                .loadDateV2(new OnLoadResult() {
                    @Override
                    public void loadError(String error) {
                        mView.stop();
                        mView.buy_error(error);
                    }
                    @Override
                    public void loadValue(JSONObject json) {
                        mView.stop();
                        mView.del(json);
                    }
                });
    }

    /**
     * Lists orders in the given status for the stored user, with days fixed at 0 and an empty
     * strWhere. Page values are sent as strings, so page 3 of size 10 becomes
     * "pageIndex":"3","pageSize":"10".
     */
    public void getOrder(String status, int pageNum, int pageSize){
        mView.start();
        isLoading = true;
        HttpHelperV2.setValue("https://m.shop.example/SKB2BApi/Order/OrderQuery",
                "{\"userId\":\""+SPUtils.init().getUserId()+"\"," +
                        "\"entid\":\""+SPUtils.init().getEntId()+"\"," +
                        "\"days\":\"0\"," +
                        "\"status\":"+JSONObject.quote(status)+"," +
                        "\"strWhere\":\"\"," +
                        "\"pageIndex\":\""+ pageNum +"\",\"pageSize\":\""+pageSize+"\"}")
                .loadDateV2(new OnLoadResult() {
                    @Override
                    public void loadError(String error) {
                        mView.stop();
                        mView.error(error);
                        isLoading = false;
                    }
                    @Override
                    public void loadValue(JSONObject json) throws JSONException {
                        mView.stop();
                        mView.getData(json);
                        isLoading = false;
                    }
                });
    }

    /**
     * Sends the same query as getOrder with an extra fixed ywyId field. Results reach the same
     * getData callback, so the view has to remember which list it asked for.
     */
    public void getPtOrder(String status, int pageNum, int pageSize){
        mView.start();
        isLoading = true;
        HttpHelperV2.setValue("https://m.shop.example/SKB2BApi/Order/OrderQuery",
                "{\"userId\":\""+SPUtils.init().getUserId()+"\"," +
                        "\"entid\":\""+SPUtils.init().getEntId()+"\"," +
                        "\"days\":\"0\"," +
                        "\"status\":"+JSONObject.quote(status)+"," +
                        "\"ywyId\":\"拼团\"," +
                        "\"strWhere\":\"\"," +
                        "\"pageIndex\":\""+ pageNum +"\",\"pageSize\":\""+pageSize+"\"}")
                .loadDateV2(new OnLoadResult() {
                    @Override
                    public void loadError(String error) {
                        mView.stop();
                        mView.error(error);
                        isLoading = false;
                    }
                    @Override
                    public void loadValue(JSONObject json) throws JSONException {
                        mView.stop();
                        mView.getData(json);
                        isLoading = false;
                    }
                });
    }

    /**
     * Overload that fixes the page size at 10: getOrder("2", 1) sends pageIndex "1" and pageSize
     * "10" through the three-argument version.
     */
    public void getOrder(String status, int pageNum){
        getOrder(status, pageNum, 10);
    }

    /**
     * Confirms receipt of one order. The keys here are lowercase userid and entid, unlike the
     * userId and entId used in the delete and reorder bodies.
     */
    public void receivingGoods(String orderId) {
        mView.start();
        HttpHelperV2.setValue("https://m.shop.example/SKB2BApi/Order/UpOrderStatus",
                "{\"userid\":\""+SPUtils.init().getUserId()+"\"," +
                        "\"entid\":\""+SPUtils.init().getEntId()+"\"," +
                        "\"orderId\":"+JSONObject.quote(orderId)+"}")
                .loadDateV2(new OnLoadResult() {
                    @Override
                    public void loadError(String error) {
                        mView.stop();
                        mView.error(error);
                    }
                    @Override
                    public void loadValue(JSONObject json) {
                        mView.stop();
                        mView.receivingGoods(json);
                    }
                });
    }

    /**
     * Requests delayed receipt with Delay fixed to Y. No progress calls are made; the reply goes
     * to yssh and failures go to error.
     */
    public void ysshOrder(String orderNo){
        HttpHelperV2.setValue("https://m.shop.example/SKB2BApi/Order/DelayedReceipt",
                "{\"userId\":\""+SPUtils.init().getUserId()+"\"," +
                        "\"entId\":\""+SPUtils.init().getEntId()+"\"," +
                        "\"orderNo\":"+JSONObject.quote(orderNo)+"," +
                        "\"Delay\":\"Y\"}")
                .loadDateV2(new OnLoadResult() {
                    @Override
                    public void loadError(String error) {
                        mView.error(error);
                    }
                    @Override
                    public void loadValue(JSONObject json) {
                        mView.yssh(json);
                    }
                });
    }
}
