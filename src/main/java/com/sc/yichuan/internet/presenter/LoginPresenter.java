/*
 * Sends each login-screen request to the shop server's Users and Article endpoints and hands the
 * parsed JSON reply to the LoginView given at construction. Every public method builds a JSON body
 * by string concatenation, or sends none, and passes it with an endpoint URL to HttpHelperV2 along
 * with an OnLoadResult callback that routes the reply or error text to the matching view method.
 * Methods that show progress call mView.start() before sending and mView.stop() first in both
 * callbacks, so the view always sees stop before the data or the error. The three login overloads
 * choose among the AppLogin, SwitchUserLogin and UserLogin endpoints, while wxLogin, wxOpenid and
 * bindingWx neither start nor stop progress.
 */
package com.sc.yichuan.internet.presenter;

import com.sc.yichuan.basic.BasePresenter;
import com.sc.yichuan.basic.utils.http.OnLoadResult;
import com.sc.yichuan.basic.utils.http.v2.HttpHelperV2;
import com.sc.yichuan.internet.iview.LoginView;

import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.utils.ShowUtils;
import zzsk.com.basic_module.utils.share_preference.SPUtils;

public class LoginPresenter extends BasePresenter {

    /**
     * Receives every result; it is set once by the constructor and never reassigned here.
     */
    private LoginView mView;

    public LoginPresenter(LoginView iView) {
        mView = iView;
    }

    /**
     * Sends no body. Errors are only logged through ShowUtils, so on failure the view gets no
     * callback, and start/stop are never called.
     */
    public void getAppid(){
        HttpHelperV2.setValue("https://m.shop.example/SKB2BApi/Users/GetAppId")
                .loadDateV2(new OnLoadResult() {
                    @Override
                    public void loadError(String error) { ShowUtils.showLog(error); }
                    @Override
                    public void loadValue(JSONObject json){
                        mView.getAppid(json);
                    }
                });
    }

    /**
     * Fetches one article in Detail form for channel 11 of the enterprise stored in SPUtils, which
     * is read when the body is built.
     */
    public void getYszcData(){
        mView.start();
        HttpHelperV2.setValue("https://m.shop.example/SKB2BApi/Article/GetArticle",
                "{\"channel_Id\":\"11\",\"entid\":\""+SPUtils.init().getEntId()+"\",\"type\":\"Detail\"}")
                .loadDateV2(new OnLoadResult() {
                    @Override
                    public void loadError(String error) {
                        mView.stop();
                        mView.error(error);
                    }
                    @Override
                    public void loadValue(JSONObject json) throws JSONException {
                        mView.stop();
                        mView.update(json);
                    }
                });
    }

    /**
     * Returns at once when either credential is empty, sending nothing and leaving the view
     * untouched; a null argument throws NullPointerException from isEmpty before any request.
     * JSONObject.quote wraps each value in quotes and escapes it, so a password like pa"ss is sent
     * as "pa\"ss" and the body stays valid JSON.
     */
    public void login(String userCode, String userPassword, String loginType){
        if (userPassword.isEmpty() || userCode.isEmpty()) return;
        mView.start();
        HttpHelperV2.setValue("https://m.shop.example/SKB2BApi/Users/AppLogin",
                "{\"UserName\":"+JSONObject.quote(userCode)+",\"loginType\":"+JSONObject.quote(loginType)+"," +
                        "\"PassWord\":"+JSONObject.quote(userPassword)+"}")
                .loadDateV2(new OnLoadResult() {
                    @Override
                    public void loadError(String error) {
                        mView.stop();
                        mView.error(error);
                    }
                    @Override
                    public void loadValue(JSONObject json) throws JSONException{
                        mView.stop();
                        mView.login(json);
                    }
                });
    }

    /**
     * Two-argument overload for SwitchUserLogin, with loginType fixed to account and the same
     * empty-credential guard. The reply goes to mView.login like the other overloads, so the view
     * cannot tell from the callback which endpoint answered.
     */
    public void login(String userCode, String userPassword){
        if (userPassword.isEmpty() || userCode.isEmpty()) return;
        mView.start();
        HttpHelperV2.setValue("https://m.shop.example/SKB2BApi/Users/SwitchUserLogin",
                "{\"UserName\":"+JSONObject.quote(userCode)+",\"PassWord\":"+JSONObject.quote(userPassword)+",\"loginType\":\"account\"}")
                .loadDateV2(new OnLoadResult() {
                    @Override
                    public void loadError(String error) {
                        mView.stop();
                        mView.error(error);
                    }
                    @Override
                    public void loadValue(JSONObject json) throws JSONException{
                        mView.stop();
                        mView.login(json);
                    }
                });
    }

    /**
     * Asks the server to send a note to the given phone number. There is no empty check here, so
     * an empty string is still sent as "phoneNumber":"".
     */
    public void send(String userCode){
        mView.start();
        HttpHelperV2.setValue("https://m.shop.example/SKB2BApi/Users/SendNote",
                "{\"phoneNumber\":"+JSONObject.quote(userCode)+"}")
                .loadDateV2(new OnLoadResult() {
                    @Override
                    public void loadError(String error) {
                        mView.stop();
                        mView.error(error);
                    }
                    @Override
                    public void loadValue(JSONObject json){
                        mView.stop();
                        mView.send(json);
                    }
                });
    }

    /**
     * Four-argument overload for UserLogin: userPassword is sent twice, as both loginCode and
     * PassWord, and entId goes out under the key cookid. The same empty-credential guard applies.
     */
    public void login(String userCode, String userPassword, String loginType, String entId){
        if (userPassword.isEmpty() || userCode.isEmpty()) return;
        mView.start();
        HttpHelperV2.setValue("https://m.shop.example/SKB2BApi/Users/UserLogin",
                "{\"UserName\":"+JSONObject.quote(userCode)+",\"loginType\":"+JSONObject.quote(loginType)+"," +
                        "\"loginCode\":"+JSONObject.quote(userPassword)+",\"cookid\":"+JSONObject.quote(entId)+"," +
                        "\"PassWord\":"+JSONObject.quote(userPassword)+"}")
                .loadDateV2(new OnLoadResult() {
                    @Override
                    public void loadError(String error) {
                        mView.stop();
                        mView.error(error);
                    }
                    @Override
                    public void loadValue(JSONObject json) throws JSONException{
                        mView.stop();
                        mView.login(json);
                    }
                });
    }

    /**
     * Sends an openId to WxUserLogin. No start/stop calls are made, so any progress indicator is
     * left as the caller set it; failures go to mView.error.
     */
    public void wxLogin(String openId){
        HttpHelperV2.setValue("https://m.shop.example/SKB2BApi/Users/WxUserLogin",
                "{\"openId\":"+JSONObject.quote(openId)+"}")
                .loadDateV2(new OnLoadResult() {
                    @Override
                    public void loadError(String error) { mView.error(error); }
                    @Override
                    public void loadValue(JSONObject json){
                        mView.wxLogin(json);
                    }
                });
    }

    /**
     * Sends the given code to SetCoded and passes the reply to wxOpenid. Errors are only logged,
     * so a failure leaves the view without any callback.
     */
    public void wxOpenid(String wxCode){
        HttpHelperV2.setValue("https://m.shop.example/SKB2BApi/Users/SetCoded",
                "{\"WxCode\":"+JSONObject.quote(wxCode)+"}")
                .loadDateV2(new OnLoadResult() {
                    @Override
                    public void loadError(String error) { ShowUtils.showLog(error); }
                    @Override
                    public void loadValue(JSONObject json){
                        mView.wxOpenid(json);
                    }
                });
    }

    /**
     * Links the given user id to an openId. The reply goes to bindingWx and failures to error,
     * with no progress calls.
     */
    public void bindingWx(String userId, String openId){
        HttpHelperV2.setValue("https://m.shop.example/SKB2BApi/Users/BindUserWx",
                "{\"userId\":"+JSONObject.quote(userId)+",\"openId\":"+JSONObject.quote(openId)+"}")
                .loadDateV2(new OnLoadResult() {
                    @Override
                    public void loadError(String error) { mView.error(error); }
                    @Override
                    public void loadValue(JSONObject json){
                        mView.bindingWx(json);
                    }
                });
    }

}
