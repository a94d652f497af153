/*
 * Runs a group-buy order flow for PTuanView: loading the open group list, the delivery address and
 * the payment types, saving a group order, and fetching the order to pay. getAddress always
 * follows up with getPayState at rank 0, whether the address call failed or succeeded, so payment
 * types arrive after the address result. Only getData and save use start and stop. getAddress,
 * getPayState and getPayOrder report without touching the loading state.
 */
package com.sc.yichuan.internet.presenter;

import com.sc.yichuan.basic.BasePresenter;
import com.sc.yichuan.basic.utils.http.OnLoadResult;
import com.sc.yichuan.basic.utils.http.v2.HttpHelperV2;
import com.sc.yichuan.internet.iview.PTuanView;

import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.utils.share_preference.SPUtils;

public class PTuanPresenter extends BasePresenter {
    private PTuanView mView;

    public PTuanPresenter(PTuanView mView) {
        this.mView = mView;
    }

    /**
     * 获取支付方式
     */
    private void getPayState(String entId, int index) {
        // Private and reached only from getAddress. The index is sent as the rank string, so 0
        // goes out as "0". A failure goes to saveError rather than error.
        HttpHelperV2.setValue("https://m.shop.example/SKB2BApi/Order/PaymentType", "{\"entId\":\"" + entId + "\"," +
                "\"rank\":\"" + index + "\"}").loadDateV2(new OnLoadResult() {
            @Override
            public void loadError(String msg) {
                mView.saveError(msg);
            }

            @Override
            public void loadValue(JSONObject jsonObject) throws JSONException {
                mView.getPayState(jsonObject);
            }
        });
    }

    /**
     * 获取地址
     */
    public void getAddress(String entId) {
        // Uses the caller's entId for both the address request and the follow-up payment-type
        // request, while the user id is the stored one.
        HttpHelperV2.setValue("https://m.shop.example/SKB2BApi/Address/GetUserAddress", "{\"userId\":\"" + SPUtils.init().getUserId() + "\"," +
                "\"entId\":\"" + entId + "\"}").loadDateV2(new OnLoadResult() {
            @Override
            public void loadError(String msg) {
                mView.saveError(msg);
                // Payment types are still requested after an address failure. The view therefore
                // gets saveError, followed by either getPayState or a second saveError.
                getPayState(entId, 0);
            }

            @Override
            public void loadValue(JSONObject jsonObject) throws JSONException {
                mView.getAddress(jsonObject);
                getPayState(entId, 0);
            }
        });
    }

    /**
     * 获取拼团开团信息
     */
    public void getData() {
        mView.start();
        // goodsList is always sent as an empty string.
        HttpHelperV2.setValue("https://m.shop.example/SKB2BApi/PinTuan/GetSpellGroupList", "{\"userId\":\"" + SPUtils.init().getUserId() + "\"," +
                "\"entId\":\"" + SPUtils.init().getEntId() + "\"," +
                "\"goodsList\":\"\"}").loadDateV2(new OnLoadResult() {
            @Override
            public void loadError(String msg) {
                mView.stop();
                mView.error(msg);
            }

            @Override
            public void loadValue(JSONObject jsonObject) throws JSONException {
                mView.stop();
                mView.getData(jsonObject);
            }
        });
    }

    /**
     * 获取支付订单
     */
    public void getPayOrder(String rdIndex) {
        // Sends the order number with a fixed orderType of DJC and no user or enterprise id.
        HttpHelperV2.setValue("https://m.shop.example/SKB2BApi/PayApi/GetPayOrder", "{\"orderType\":\"DJC\"," +
                "\"orderNo\":\"" + rdIndex + "\"}").loadDateV2(new OnLoadResult() {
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

    /**
     * 拼团保存
     */
    public void save(String typeId, float count, String orderNo, String payId,
                     String accept_name, String telphone, String addr, String remark) {
        mView.start();
        // count is the only field written unquoted, so the JSON carries a number. Java formats the
        // float, so 2 becomes 2.0 and 1.5 stays 1.5. typeId is sent under the key fabh.
        HttpHelperV2.setValue("https://m.shop.example/SKB2BApi/PinTuan/SaveSpellGroupGoodsNew", "{\"userId\":\"" + SPUtils.init().getUserId() + "\"," +
                "\"fabh\":\"" + typeId + "\"," +
                "\"payId\":\"" + payId + "\"," +
                "\"entId\":\"" + SPUtils.init().getEntId() + "\"," +
                "\"accept_name\":\"" + accept_name + "\"," +
                "\"telphone\":\"" + telphone + "\"," +
                "\"address\":\"" + addr + "\"," +
                "\"remark\":\"" + remark + "\"," +
                "\"quantity\":" + count + "}").loadDateV2(new OnLoadResult() {
            @Override
            public void loadError(String msg) {
                mView.stop();
                mView.saveError(msg);
            }

            @Override
            public void loadValue(JSONObject jsonObject) {
                mView.stop();
                mView.save(jsonObject);
            }
        });
    }
}
