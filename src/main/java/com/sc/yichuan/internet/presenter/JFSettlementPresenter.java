/*
 * Handles points-store checkout for a JFSettlementView: it loads the user's saved address and
 * submits the settlement with contact details. Both methods read userId and entId from
 * SPUtils.init() when building the body, and call start before posting through HttpHelperV2. Each
 * callback calls stop before forwarding the response or the error text.
 */
package com.sc.yichuan.internet.presenter;

import com.sc.yichuan.basic.BasePresenter;
import com.sc.yichuan.basic.utils.http.OnLoadResult;
import com.sc.yichuan.basic.utils.http.v2.HttpHelperV2;
import com.sc.yichuan.internet.iview.JFSettlementView;

import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.utils.share_preference.SPUtils;

public class JFSettlementPresenter extends BasePresenter {
    private JFSettlementView mView;
    public JFSettlementPresenter(JFSettlementView mView) {
        this.mView = mView;
    }
    /**
     * num arrives as a String and is inserted inside quotes unchanged, while total is an int
     * turned into text. So num "2" and total 40 give "num":"2","total":"40". Success goes to
     * saveResult rather than save.
     */
    public void save(String goodsid, String num,int total, String contact, String phone, String remark, String address){
        // user-entered text is quoted and escaped so it cannot break the JSON body
        String json="{\"userId\":\""+SPUtils.init().getUserId()
                +"\",\"entId\":\""+ SPUtils.init().getEntId()+
                "\",\"goodsid\":\""+goodsid+"\"" +
                ",\"num\":\""+num+"\"" +
                ",\"total\":\""+total+"\"" +
                ",\"contact\":"+JSONObject.quote(contact)+
                ",\"phone\":"+JSONObject.quote(phone) +
                ",\"remarks\":"+JSONObject.quote(remark) +
                ",\"address\":"+JSONObject.quote(address)+"}";
        mView.start();
        HttpHelperV2.setValue("https://m.store.example/SKB2BApi/IntegralStore/SettleAccounts", json).loadDateV2(new OnLoadResult() {
            @Override
            public void loadError(String s) {
                mView.stop();
                mView.error(s);
            }

            @Override
            public void loadValue(JSONObject jsonObject) throws JSONException {
                mView.stop();
                mView.saveResult(jsonObject);
            }
        });
    }
    /**
     * Sends only userId and entId to the GetUserAddress endpoint, and the reply goes to
     * mView.getAddress.
     */
    public void getAddress(){
        mView.start();
        String json = "{\"userId\":\"" + SPUtils.init().getUserId()
                + "\",\"entId\":\"" + SPUtils.init().getEntId() + "\"}";
        HttpHelperV2.setValue("https://m.store.example/SKB2BApi/Address/GetUserAddress", json).loadDateV2(new OnLoadResult() {
            @Override
            public void loadError(String s) {
                mView.stop();
                mView.error(s);
            }

            @Override
            public void loadValue(JSONObject jsonObject) throws JSONException {
                mView.stop();
                mView.getAddress(jsonObject);
            }
        });
    }
}
