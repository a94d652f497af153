/*
 * Drives the order settlement screen for a SettlementView: cart pricing, order totals, coupons,
 * addresses, payment methods, credit, red envelopes and order submission. Each of these is one
 * HttpHelperV2 post whose reply goes to a matching view callback. getCoupon starts a fixed chain:
 * coupons, then getAddress, then getPayState(0), then getCredit. Each step begins the next on both
 * success and failure, so the start called in getCoupon is matched only by the stop inside
 * getCredit at the end. User and entity ids come from SPUtils on every call, and getCar also reads
 * client type and area from BaseShare.
 */
package com.sc.yichuan.internet.presenter;

import com.sc.yichuan.basic.BasePresenter;
import com.sc.yichuan.basic.utils.http.OnLoadResult;
import com.sc.yichuan.basic.utils.http.v2.HttpHelperV2;
import com.sc.yichuan.internet.iview.SettlementView;

import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.utils.share_preference.BaseShare;
import zzsk.com.basic_module.utils.share_preference.SPUtils;

public class SettlementPresenter extends BasePresenter {
    private SettlementView mView;

    public SettlementPresenter(SettlementView mView) {
        this.mView = mView;
    }

    /**
     * JSONObject.quote escapes the value and wraps it in quotes, and the substring strips them
     * because the body template supplies its own. A null value becomes the string "null". In this
     * class only save uses it.
     */
    private static String jsonText(String s) {
        if (s == null) {
            return "null";
        }
        String quoted = JSONObject.quote(s);
        return quoted.substring(1, quoted.length() - 1);
    }

    /**
     * An empty id returns without a request or any view callback, and a null id throws
     * NullPointerException at isEmpty. There is no start or stop here, so recomputing totals
     * leaves the loading state alone. The ids and pay type are inserted as given, not through
     * jsonText.
     */
    public void calculation(String id,String coupon,String hb,String pay_type){
        if(id.isEmpty()){
            return;
        }
        HttpHelperV2.setValue("https://m.ycyykx.com/SKB2BApi/Order/OrderCalculate",
                "{\"userId\":\""+ SPUtils.init().getUserId() +"\",\"goodsList\":\""+id+"\","
                        + "\"couponId\":\""+coupon+"\",\"bonusId\":\""+hb+"\",\"payType\":\""+pay_type+"\"" +
                ",\"entId\":\""+SPUtils.init().getEntId()+"\"}")
                .loadDateV2(new OnLoadResult() {
                    @Override
                    public void loadError(String result) {
                        mView.error(result);
                    }

                    @Override
                    public void loadValue(JSONObject result) throws JSONException {
                        mView.calculation(result);
                    }
                });
    }
    /**
     * Loads the promotion-priced cart for the chosen goods list, using the price level from
     * SPUtils and the client type and area stored in BaseShare under "KhType" and "countyCode".
     */
    public void getCar(String id){
        mView.start();

        HttpHelperV2.setValue("https://m.ycyykx.com/SKB2BApi/Cart/GetPromCart",
                "{\"userId\":\""+ SPUtils.init().getUserId()+"\",\"pricelevel\":\""+SPUtils.init().getPriceLevel()
                        +"\",\"entid\":\""+SPUtils.init().getEntId()+"\",\"goodsList\":\""+id+"\",\"clientType\""
                    +":\""+BaseShare.getStringVlue("KhType")+"\",\"clientArea\":"+"\""+ BaseShare.getStringVlue("countyCode")+"\"}")
                .loadDateV2(new OnLoadResult() {
                    @Override
                    public void loadError(String result) {
                        mView.stop();
                        mView.error(result);
                    }

                    @Override
                    public void loadValue(JSONObject result) throws JSONException {
                        mView.stop();
                        mView.getCar(result);
                    }
                });
    }

    /**
     * Fetches page 1 of up to 20 usable coupons for the goods list, sending the user id both as
     * userId and as login_id. Both outcomes go on to getAddress, so the view stays in its loading
     * state until getCredit finishes the chain.
     */
    public void getCoupon(String id){
        mView.start();

        HttpHelperV2.setValue("https://m.ycyykx.com/SKB2BApi/Coupon/UsableCoupon",
                "{\"userId\":\""+ SPUtils.init().getUserId() +"\",\"entid\":\""+SPUtils.init().getEntId()
                        +"\",\"pageIndex\":\"1\",\"pageSize\":\"20\",\"channelName\":\"安卓端\",\"goodsList\":\""+id+"\","
                    +"\"login_id\":\""+ SPUtils.init().getUserId()+"\"}")
                .loadDateV2(new OnLoadResult() {
                    @Override
                    public void loadError(String result) {
                        mView.errorCoupon(result);
                        // The chain continues even when coupons fail, so the address, payment and
                        // credit data still load.
                        getAddress();
                    }

                    @Override
                    public void loadValue(JSONObject result) throws JSONException {
                        mView.getCoupon(result);
                        getAddress();
                    }
                });
    }

    /**
     * This is the last link of the chain from getCoupon. stop is called after the credit data or
     * error is delivered, which ends the loading started there. It is public, so a direct call
     * also triggers a stop without a matching start from this method.
     */
    public void getCredit(){


        HttpHelperV2.setValue("https://m.ycyykx.com/SKB2BApi/Users/DebtInfo",
                "{\"userId\":\""+ SPUtils.init().getUserId()+"\",\"entId\":\""+SPUtils.init().getEntId()+"\"}")
                .loadDateV2(new OnLoadResult() {
                    @Override
                    public void loadError(String result) {
                        mView.errorCredit(result);
                        mView.stop();
                    }

                    @Override
                    public void loadValue(JSONObject result) throws JSONException {
                        mView.getCredit(result);
                        mView.stop();
                    }
                });
    }

    /**
     * Loads a page of red envelopes with target fixed to unused and money set to hb. Neither getHb
     * overload calls start, but both call stop on each outcome.
     */
    public void getHb(int p, int s, String hb){
        HttpHelperV2.setValue("https://m.ycyykx.com/SKB2BApi/Users/RedEnvelopes",
                "{\"userId\":\""+ SPUtils.init().getUserId() +"\",\"entId\":\""+SPUtils.init().getEntId()
                        +"\",\"pageIndex\":\""+p+"\",\"pageSize\":\""+s+"\",\"target\":\"unused\",\"money\":\""+hb+"\"}")
                .loadDateV2(new OnLoadResult() {
                    @Override
                    public void loadError(String result) {
                        mView.stop();
                        mView.errorHb(result);
                    }

                    @Override
                    public void loadValue(JSONObject result) throws JSONException {
                        mView.stop();
                        mView.getHb(result);
                    }
                });
    }

    /**
     * Same endpoint and callbacks as the other overload, but the caller picks target and the body
     * carries no money field.
     */
    public void getHb(int p, int s, String hb,String target){
        HttpHelperV2.setValue("https://m.ycyykx.com/SKB2BApi/Users/RedEnvelopes",
                "{\"userId\":\""+ SPUtils.init().getUserId() +"\",\"entId\":\""+SPUtils.init().getEntId()
                        +"\",\"pageIndex\":\""+p+"\",\"pageSize\":\""+s+"\",\"target\":\""+target+"\"}")
                .loadDateV2(new OnLoadResult() {
                    @Override
                    public void loadError(String result) {
                        mView.stop();
                        mView.errorHb(result);
                    }

                    @Override
                    public void loadValue(JSONObject result) throws JSONException {
                        mView.stop();
                        mView.getHb(result);
                    }
                });
    }

    /**
     * Queries the save status of a queued order by its key. It has no start or stop, and the
     * result goes to getOrderStatus or errorOrderStatus only.
     */
    public void getOrderStatus(String key){
        HttpHelperV2.setValue("https://m.ycyykx.com/SKB2BApi/Order/OrderSaveStatus",
                "{\"keyId\":\""+ key +"\"}")
                .loadDateV2(new OnLoadResult() {
                    @Override
                    public void loadError(String result) {
                        mView.errorOrderStatus(result);
                    }

                    @Override
                    public void loadValue(JSONObject result) {
                        mView.getOrderStatus(result);
                    }
                });
    }
    /**
     * The body is built before start, so a null address throws NullPointerException before the
     * view enters loading. replaceAll removes every U+2000 character from the address, and every
     * caller-supplied field then passes through jsonText. The reply goes to saveResult, while a
     * failure goes to the general error callback.
     */
    public void save(String payId,String contact,String mobile,String address,String comment,
                     String couponId,String defalutPaltform,String prodetil,String bonusId){
        String data = "{\"userId\":\""+ SPUtils.init().getUserId()+"\",\"entid\":\""
                +SPUtils.init().getEntId()+"\",\"payId\":\""+jsonText(payId)+"\",\"contact\":\""
                +jsonText(contact)+"\",\"phone\":\""+jsonText(mobile)+"\",\"address\":\""+jsonText(address.replaceAll("\\u2000",""))+  "\"," +
                "\"remarks\":\""+jsonText(comment)+"\",\"couponId\":\""+jsonText(couponId)+"\",\"bonusId\":\""+jsonText(bonusId)+"\"," +
                "\"orderSource\":\""+jsonText(defalutPaltform)+"\",\"goodsList\":\""+jsonText(prodetil)+"\"}";
        mView.start();

        HttpHelperV2.setValue("https://m.ycyykx.com/SKB2BApi/Order/OrderSaveQueue",
                data)
                .loadDateV2(new OnLoadResult() {
                    @Override
                    public void loadError(String result) {
                        mView.stop();
                        mView.error(result);
                    }

                    @Override
                    public void loadValue(JSONObject result) throws JSONException {
                        mView.stop();
                        mView.saveResult(result);
                    }
                });
    }

    /**
     * This is the second step of the chain from getCoupon. Success or failure both lead to
     * getPayState with rank 0, so payment methods always load next.
     */
    private void getAddress(){

        HttpHelperV2.setValue("https://m.ycyykx.com/SKB2BApi/Address/GetUserAddress",
                "{\"userId\":\""+ SPUtils.init().getUserId()
                        +"\",\"entId\":\""+SPUtils.init().getEntId()+"\"}")
                .loadDateV2(new OnLoadResult() {
                    @Override
                    public void loadError(String result) {
                        mView.errorAddress(result);
                        getPayState(0);
                    }

                    @Override
                    public void loadValue(JSONObject result) throws JSONException {
                        mView.getAddress(result);
                        getPayState(0);
                    }
                });
    }

    /**
     * On failure getCredit is started before errorPay is called. On success it is started after
     * getPayState delivers the data. Either way the credit request that ends the chain is always
     * sent.
     */
    private void getPayState(int id){
        HttpHelperV2.setValue("https://m.ycyykx.com/SKB2BApi/Order/PaymentType",
                "{\"entId\":\""+ SPUtils.init().getEntId()+"\",\"rank\":\""+id+"\"}")
                .loadDateV2(new OnLoadResult() {
                    @Override
                    public void loadError(String result) {
                        getCredit();
                        mView.errorPay(result);
                    }

                    @Override
                    public void loadValue(JSONObject result) throws JSONException {
                        mView.getPayState(result);
                        getCredit();
                    }
                });
    }
}
