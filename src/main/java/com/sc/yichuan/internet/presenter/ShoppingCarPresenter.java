/*
 * Carries out the shopping cart actions for a ShoppingCarView: load, price, check, delete, clear,
 * add or change quantity, and prepare for checkout. Each public method posts one JSON body through
 * HttpHelperV2 with the user id from SPUtils, and most add the entity id as well. Every method
 * except deleteXh calls start before sending and stop before the result or error callback.
 * Failures of getData go to error, while failures of every other action go to updateError.
 */
package com.sc.yichuan.internet.presenter;

import com.sc.yichuan.basic.BasePresenter;
import com.sc.yichuan.basic.utils.http.OnLoadResult;
import com.sc.yichuan.basic.utils.http.v2.HttpHelperV2;
import com.sc.yichuan.internet.iview.ShoppingCarView;

import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.utils.share_preference.BaseShare;
import zzsk.com.basic_module.utils.share_preference.SPUtils;

public class ShoppingCarPresenter extends BasePresenter {

    public boolean isLoading = false;

    private ShoppingCarView mView;

    public ShoppingCarPresenter(ShoppingCarView mView) {
        this.mView = mView;
    }

    /**
     * Coupon and bonus ids are always empty here, so the listed goods are priced without
     * discounts.
     */
    public void calculation(String id){
        mView.start();

        HttpHelperV2.setValue("https://m.ycyykx.com/SKB2BApi/Order/OrderCalculate",
                "{\"userId\":\""+ SPUtils.init().getUserId() +"\",\"goodsList\":\""+id+"\"," +
                        "\"couponId\":\"\",\"bonusId\":\"\",\"entId\":\""+SPUtils.init().getEntId()+"\"}")
                .loadDateV2(new OnLoadResult() {
                    @Override
                    public void loadError(String result) {
                        mView.stop();
                        mView.updateError(result);
                    }

                    @Override
                    public void loadValue(JSONObject result) throws JSONException {
                        mView.stop();
                        mView.calculation(result);
                    }
                });
    }

    /**
     * The id string is sent as the list field exactly as given, and the reply goes to checkCar.
     */
    public void check(String id){
            mView.start();

        HttpHelperV2.setValue("https://m.ycyykx.com/SKB2BApi/Cart/CartGoodsCheck",
                "{\"userId\":\""+ SPUtils.init().getUserId() +"\",\"list\":\""+id+"\","
                        + "\"entid\":\""+SPUtils.init().getEntId()+"\"}")
                .loadDateV2(new OnLoadResult() {
                    @Override
                    public void loadError(String result) {
                        mView.stop();
                        mView.updateError(result);
                    }

                    @Override
                    public void loadValue(JSONObject result) {
                        mView.stop();
                        mView.checkCar(result);
                    }
                });
    }

    /**
     * dltType all with an empty cartId asks the server to remove the whole cart for this user and
     * entity. The reply goes to clearCar.
     */
    public void clear(String... car_id){
        mView.start();

        HttpHelperV2.setValue("https://m.ycyykx.com/SKB2BApi/Cart/DeleteCartGoods",
                "{\"userId\":\""+ SPUtils.init().getUserId() +"\",\"dltType\":\"all\"," +
                        "\"cartId\":\"\",\"entid\":\""+SPUtils.init().getEntId()+"\"}")
                .loadDateV2(new OnLoadResult() {
                    @Override
                    public void loadError(String result) {
                        mView.stop();
                        mView.updateError(result);
                    }

                    @Override
                    public void loadValue(JSONObject result) {
                        mView.stop();
                        mView.clearCar(result);
                    }
                });
    }
    /**
     * dltType one with cartId set to id removes a single cart row. Success reports through delCar.
     */
    public void delete(String id){
        mView.start();

        HttpHelperV2.setValue("https://m.ycyykx.com/SKB2BApi/Cart/DeleteCartGoods",
                "{\"userId\":\""+ SPUtils.init().getUserId() +"\",\"dltType\":\"one\"," +
                        "\"cartId\":\""+id+"\",\"entid\":\""+SPUtils.init().getEntId()+"\"}")
                .loadDateV2(new OnLoadResult() {
                    @Override
                    public void loadError(String result) {
                        mView.stop();
                        mView.updateError(result);
                    }

                    @Override
                    public void loadValue(JSONObject result) {
                        mView.stop();
                        mView.delCar(result);
                    }
                });
    }
    /**
     * Sends the same request and uses the same callbacks as delete, but without start and stop, so
     * the row is removed without the view entering or leaving its loading state.
     */
    public void deleteXh(String id){


        HttpHelperV2.setValue("https://m.ycyykx.com/SKB2BApi/Cart/DeleteCartGoods",
                "{\"userId\":\""+ SPUtils.init().getUserId() +"\",\"dltType\":\"one\"," +
                        "\"cartId\":\""+id+"\",\"entid\":\""+SPUtils.init().getEntId()+"\"}")
                .loadDateV2(new OnLoadResult() {
                    @Override
                    public void loadError(String result) {

                        mView.updateError(result);
                    }

                    @Override
                    public void loadValue(JSONObject result) {

                        mView.delCar(result);
                    }
                });
    }
    /**
     * An empty goodsList asks for the whole cart. The price level comes from SPUtils, and the
     * client type and area come from BaseShare under "KhType" and "countyCode".
     */
    public void getData(){
        mView.start();

        HttpHelperV2.setValue("https://m.ycyykx.com/SKB2BApi/Cart/GetPromCart",
                "{\"userId\":\""+ SPUtils.init().getUserId()+"\",\"pricelevel\":\""+SPUtils.init().getPriceLevel()
                        +"\",\"entid\":\""+SPUtils.init().getEntId()+"\",\"goodsList\":\"\","
                        + "\"clientType\":\""+BaseShare.getStringVlue("KhType")+"\",\"clientArea\":"+"\""+ BaseShare.getStringVlue("countyCode")+"\"}")
                .loadDateV2(new OnLoadResult() {
                    @Override
                    public void loadError(String result) {
                        mView.stop();
                        mView.error(result);
                    }

                    @Override
                    public void loadValue(JSONObject result) {
                        mView.stop();
                        mView.getCarData(result);
                    }
                });
    }
    /**
     * Posts to the same endpoint as save, but with price level, client type and client area and no
     * entity id. Save sends the entity id instead. Both report through saveCar, so the view cannot
     * tell which of the two answered.
     */
    public void js(String id){
        mView.start();

        HttpHelperV2.setValue("https://m.ycyykx.com/SKB2BApi/Cart/JsGetCartList",
                "{\"userId\":\""+ SPUtils.init().getUserId()+"\",\"pricelevel\":\""+SPUtils.init().getPriceLevel()
                        +"\",\"goodsList\":\""+id+"\","
                        + "\"clientType\":\""+BaseShare.getStringVlue("KhType")+"\",\"clientArea\":"+"\""+ BaseShare.getStringVlue("countyCode")+"\"}")
                .loadDateV2(new OnLoadResult() {
                    @Override
                    public void loadError(String result) {
                        mView.stop();
                        mView.updateError(result);
                    }

                    @Override
                    public void loadValue(JSONObject result) throws JSONException {
                        mView.stop();
                        mView.saveCar(result);
                    }
                });
    }
    public void save(String id){
        mView.start();

        HttpHelperV2.setValue("https://m.ycyykx.com/SKB2BApi/Cart/JsGetCartList",
                "{\"userId\":\""+ SPUtils.init().getUserId()+"\",\"goodsList\":\""+id+"\",\"entid\":\""+SPUtils.init().getEntId()+"\"}")
                .loadDateV2(new OnLoadResult() {
                    @Override
                    public void loadError(String result) {
                        mView.stop();
                        mView.updateError(result);
                    }

                    @Override
                    public void loadValue(JSONObject result) throws JSONException {
                        mView.stop();
                        mView.saveCar(result);
                    }
                });
    }
    /**
     * Posts to CartAdd. country_id is sent as article_Id, c_id as fabh and shop_id as cartType,
     * and bs is always empty. The float quantity is joined as text, so 3f is sent as "3.0" and
     * 2.5f as "2.5".
     */
    public void update(String country_id,String c_id,String shop_id,float p){
        mView.start();

        HttpHelperV2.setValue("https://m.ycyykx.com/SKB2BApi/Cart/CartAdd",
                "{\"userId\":\""+ SPUtils.init().getUserId() +"\",\"entid\":\""
                        +SPUtils.init().getEntId()+"\",\"article_Id\":\""+country_id+"\",\"bs\":\"\",\"fabh\":\""
                        +c_id+"\",\"cartType\":\""+shop_id+"\",\"quantity\":\""+p+"\"}")
                .loadDateV2(new OnLoadResult() {
                    @Override
                    public void loadError(String result) {
                        mView.stop();
                        mView.updateError(result);
                    }

                    @Override
                    public void loadValue(JSONObject result) {
                        mView.stop();
                        mView.updateCar(result);
                    }
                });
    }
}
