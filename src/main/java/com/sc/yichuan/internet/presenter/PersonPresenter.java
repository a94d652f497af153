/*
 * Sends the signed-in user's requests through HttpHelperV2 and hands each JSON reply or error
 * string to the PersonView: profile, menu, company record, out-of-stock list and registration,
 * customer referral and image upload. Each request body is built by string concatenation. The user
 * and company ids are read from SPUtils on every call, and free-text arguments are wrapped with
 * JSONObject.quote so they stay valid JSON. getData chains two requests: however the profile call
 * ends, it starts getMineData. The view then gets code 0 for the profile reply and later code 1
 * for the menu reply, and only the menu reply ends the loading state.
 */
package com.sc.yichuan.internet.presenter;

import com.sc.yichuan.basic.BasePresenter;
import com.sc.yichuan.basic.utils.http.OnLoadResult;
import com.sc.yichuan.basic.utils.http.v2.HttpHelperV2;
import com.sc.yichuan.internet.iview.PersonView;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.utils.share_preference.SPUtils;

public class PersonPresenter extends BasePresenter {
    /**
     * Receives every callback of this presenter; it is set only in the constructor.
     */
    private PersonView mView;

    public PersonPresenter(PersonView view) {
        mView = view;
    }

    /**
     * Starts the loading state but leaves stop to the reply of the getMineData request that each
     * callback below starts.
     */
    public void getData() {
        mView.start();
        //个人信息获取 userId
        String url = "https://m.shop.example/SKB2BApi/Img/GerPerModult";
        // The ids are inserted inside quotes without escaping, e.g. userId 12 and entId 3 give
        // {"userId":"12","entId":"3"}.
        String para = "{\"userId\":\"" + SPUtils.init().getUserId() + "\",\"entId\":\"" + SPUtils.init().getEntId() + "\"}";
        HttpHelperV2.setValue(url, para).loadDateV2(new OnLoadResult() {
            @Override
            public void loadError(String error) {
                // getMineData runs before the error is reported, so the menu request is still made
                // when the profile request fails.
                getMineData();
                mView.error(error);
            }

            @Override
            public void loadValue(JSONObject obj) throws JSONException {
                // The menu request starts before the profile reply reaches the view, so the view
                // can receive the two replies in either order; the codes 0 and 1 tell them apart.
                getMineData();
                mView.getData(0,obj);
            }
        });

    }
    /**
     * Sends the same profile request as getData, but it neither starts nor stops the loading state
     * and makes no follow-up menu request.
     */
    public void getDataOne() {
        String url = "https://m.shop.example/SKB2BApi/Img/GerPerModult";
        String para = "{\"userId\":\"" + SPUtils.init().getUserId() + "\",\"entId\":\"" + SPUtils.init().getEntId() + "\"}";
        HttpHelperV2.setValue(url, para).loadDateV2(new OnLoadResult() {
            @Override
            public void loadError(String error) {
                mView.error(error);
            }

            @Override
            public void loadValue(JSONObject obj) throws JSONException {
                mView.getData(0,obj);
            }
        });

    }

    /**
     * Sends all given files in one upload request, and stops loading before reporting either
     * outcome.
     */
    public void updateImg(ArrayList<File> files) {
        mView.start();
        String url = "https://m.shop.example/SKB2BApi/Users/EnclosureUpload";
        HttpHelperV2.setValue(url, files).loadDateV2(new OnLoadResult() {
            @Override
            public void loadError(String error) {
                mView.stop();
                mView.error(error);
            }

            @Override
            public void loadValue(JSONObject obj) {
                mView.stop();
                mView.updateImg(obj);
            }
        });
    }


    public void updateTjkh(String name, String phone, String enclosure) {
        //推荐客户
        String url = "https://m.shop.example/SKB2BApi/Users/Cooperation";
        // The type value is fixed, and only the three caller strings are quoted, e.g. a name of
        // a"b is sent as "a\"b".
        String para = "{\"type\":\"客户\",\"name\":" + JSONObject.quote(name) + ",\"phone\":" + JSONObject.quote(phone) + ",\"enclosure\":" + JSONObject.quote(enclosure) + "}";
        HttpHelperV2.setValue(url,para).loadDateV2(new OnLoadResult() {
            @Override
            public void loadError(String error) {
                mView.error(error);
            }

            @Override
            public void loadValue(JSONObject obj) {
                mView.updateTjkh(obj);
            }
        });

    }


    /**
     *
     * 获取我的信息
     */
    public void getMineData() {
        // Asks for navigation entries with navType APPFun and status 2; the reply reaches the view
        // as code 1 through the same getData callback that receives the profile as code 0.
        String url = "https://m.shop.example/SKB2BApi/Navigation/GetNavigationAll";
        String para = "{\"userId\":\"" + SPUtils.init().getUserId() + "\",\"navType\":\"APPFun\",\"status\":\"2\",\"entId\":\"" + SPUtils.init().getEntId() + "\"}";
        HttpHelperV2.setValue(url, para).loadDateV2(new OnLoadResult() {
            @Override
            public void loadError(String error) {
                mView.stop();
                mView.error(error);
            }

            @Override
            public void loadValue(JSONObject obj) throws JSONException {
                mView.stop();
                mView.getData(1,obj);
            }
        });


    }


    /**
     * 获取企业基础信息
     */
    public void getJcData() {
        mView.start();
        String url = "https://m.shop.example/SKB2BApi/Member/GetEntDoc";
        // Uses the same body shape as the profile request; only the URL differs.
        String para = "{\"userId\":\"" + SPUtils.init().getUserId() + "\",\"entId\":\"" + SPUtils.init().getEntId() + "\"}";
        HttpHelperV2.setValue(url, para).loadDateV2(new OnLoadResult() {
            @Override
            public void loadError(String error) {
                mView.error(error);
            }

            @Override
            public void loadValue(JSONObject obj) throws JSONException {
                mView.getJcData(obj);
            }
        });
    }

    /**
     * 设置企业基础信息
     *
     */
    public void setJcData(String detail) {
        String url = "https://m.shop.example/SKB2BApi/Member/SaveMerchants";
        // Besides the user id and the fixed status "1", the quoted detail text is the only value
        // sent, under the entId key.
        String para = "{\"userId\":\"" + SPUtils.init().getUserId() + "\",\"status\":\"1\",\"entId\":" + JSONObject.quote(detail) + "}";
        HttpHelperV2.setValue(url,para).loadDateV2(new OnLoadResult() {
            @Override
            public void loadError(String error) {
                mView.error(error);
            }

            @Override
            public void loadValue(JSONObject obj) {
                mView.setJcData(obj);
            }
        });
    }

    /**
     * 获取缺货登记信息
     */
    public void getJgQhData(int pageIndex, int pageSize) {
        //缺货登记信息
        String url = "https://m.shop.example/SKB2BApi/Goods/SeachDeclare";
        // strWhere, mold and whetherReply go out as empty strings; the page numbers become
        // strings, e.g. 2 and 20 give "pageIndex":"2","pageSize":"20".
        String para = "{\"userId\":\"" + SPUtils.init().getUserId() + "\",\"strWhere\":\"\",\"mold\":\"\",\"whetherReply\":\"\",\"pageIndex\":\"" +
                pageIndex + "\",\"pageSize\":\"" + pageSize + "\",\"entId\":\"" + SPUtils.init().getEntId() + "\"}";
        HttpHelperV2.setValue(url,para).loadDateV2(new OnLoadResult() {
            @Override
            public void loadError(String error) {
                mView.error(error);
            }

            @Override
            public void loadValue(JSONObject obj) throws JSONException {
                mView.getJgQhData(obj);
            }
        });
    }

    /**
     * 设置缺货登记
     *
     * @param mold    登记类型
     * @param option  登记描述
     */
    public void setJgQhData(String detail, String id, String mold, String option) {
        //缺货登记
        String url = "https://m.shop.example/SKB2BApi/Goods/AddGoodsArrival";
        // The id is sent under article_Id, and mold and option are quoted, while the user and
        // company ids come from SPUtils.
        String para = "{\"userId\":\"" + SPUtils.init().getUserId() + "\",\"article_Id\":" + JSONObject.quote(id) + ",\"mold\":" + JSONObject.quote(mold) + ",\"option\":" + JSONObject.quote(option) + ",\"entId\":\"" + SPUtils.init().getEntId() + "\"}";

        HttpHelperV2.setValue(url,para).loadDateV2(new OnLoadResult() {
            @Override
            public void loadError(String error) {
                mView.error(error);
            }

            @Override
            public void loadValue(JSONObject obj) throws JSONException {
                mView.setJgQhData(obj);
            }
        });
    }



}
