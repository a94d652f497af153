/*
 * Requests flash-sale listings and adds sale items to the cart for a DiscountView. Both methods
 * call start and post a JSON body built from the SPUtils user and enterprise ids and their
 * arguments. Each then calls stop in either callback before handing over the error text or the
 * reply. Listings come back through getData and cart adds through getDjdl, and failures from both
 * share error.
 */
package com.sc.yichuan.internet.presenter;

import com.sc.yichuan.basic.BasePresenter;
import com.sc.yichuan.basic.utils.http.OnLoadResult;
import com.sc.yichuan.basic.utils.http.v2.HttpHelperV2;
import com.sc.yichuan.internet.iview.DiscountView;

import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.utils.share_preference.SPUtils;

public class DiscountPresenter extends BasePresenter {
    private DiscountView mView;

    public DiscountPresenter(DiscountView mView) {
        this.mView = mView;
    }

    /**
     * state picks "Y" or "N" for isStart. curIndex and pagesize are floats, and concatenating a
     * float writes a decimal part, so curIndex 1 with pagesize 20 is sent as
     * "pageIndex":"1.0","pageSize":"20.0".
     */
    public void getData(String categoryId, boolean state, float curIndex, float pagesize) {
        mView.start();
        HttpHelperV2.setValue("https://m.shop.example/SKB2BApi/Prom/FlashSale", "{\"userId\":\"" + SPUtils.init().getUserId() + "\","
                + "\"entid\":\"" + SPUtils.init().getEntId() + "\","
                + "\"promType\":" + JSONObject.quote(categoryId) + ","
                + "\"isStart\":\"" + (state ? "Y" : "N") + "\","
                + "\"pageIndex\":\"" + curIndex + "\","
                + "\"pageSize\":\"" + pagesize + "\"}")
                .loadDateV2(new OnLoadResult() {
                    @Override
                    public void loadError(String error) {
                        mView.stop();
                        mView.error(error);
                    }

                    @Override
                    public void loadValue(JSONObject jsonObject) throws JSONException {
                        mView.stop();
                        mView.getData(jsonObject);
                    }
                });
    }

    public void addGoods(String artcileid, String fabh, Object num) {
        mView.start();
        // bs and cartType are fixed here, unlike the cart add in GoodsDetailsPresenter, which
        // takes cartType from its caller. The quantity can be any object: it is turned into text
        // with String.valueOf and then quoted, so an Integer 3 goes out as "3".
        HttpHelperV2.setValue("https://m.shop.example/SKB2BApi/Cart/CartAdd", "{\"userId\":\"" + SPUtils.init().getUserId() + "\","
                + "\"entid\":\"" + SPUtils.init().getEntId() + "\","
                + "\"article_Id\":" + JSONObject.quote(artcileid) + ","
                + "\"bs\":\"XQ\","
                + "\"fabh\":" + JSONObject.quote(fabh) + ","
                + "\"cartType\":\"APP\","
                + "\"quantity\":" + JSONObject.quote(String.valueOf(num)) + "}")
                .loadDateV2(new OnLoadResult() {
                    @Override
                    public void loadError(String error) {
                        mView.stop();
                        mView.error(error);
                    }

                    @Override
                    public void loadValue(JSONObject jsonObject) throws JSONException {
                        mView.stop();
                        mView.getDjdl(jsonObject);
                    }
                });
    }


}
