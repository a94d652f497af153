/*
 * Posts a new message-board entry and lists existing entries for a LiuYanView. addData sends a
 * JSON body to AddMessageBoard without calling start or stop. getData calls start before the
 * request and calls stop in each callback.
 */
package com.sc.yichuan.internet.presenter;

import com.sc.yichuan.basic.BasePresenter;
import com.sc.yichuan.basic.utils.http.OnLoadResult;
import com.sc.yichuan.basic.utils.http.v2.HttpHelperV2;
import com.sc.yichuan.internet.iview.LiuYanView;

import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.utils.share_preference.SPUtils;

public class LiuYanPresenter extends BasePresenter {
    private LiuYanView mView;

    public LiuYanPresenter(LiuYanView mView) {
        this.mView = mView;
    }

    /**
     * The keys here are lowercase entid and userid, unlike the entId and userId used by the other
     * requests. type is inserted inside quotes exactly as passed.
     */
    public void addData(String type,String context){
        // the message text is quoted and escaped so it cannot break the JSON body
        String  json = "{\"entid\":\"" + SPUtils.init().getEntId() +
                "\",\"userid\":\"" + SPUtils.init().getUserId() +
                "\",\"type\":\"" + type + "\",\"content\":" + JSONObject.quote(context) + "}";
        HttpHelperV2.setValue("https://m.store.example/SKB2BApi/Messageboard/AddMessageBoard",json).loadDateV2(new OnLoadResult() {
            @Override
            public void loadError(String s) {
                mView.error(s);
            }
            @Override
            public void loadValue(JSONObject jsonObject)  {
                mView.addData(jsonObject);
            }
        });
    }

    /**
     * Parameters go in the query string and the body is empty. For example, pageIndex 1 and
     * pageSize 10 produce "?pageIndex=1&pageSize=10&user_id=" followed by the user id, appended to
     * the GetMessageList path.
     */
    public void getData(int pageIndex,int pageSize){
        mView.start();
        String json="?pageIndex="+pageIndex+"&pageSize="+pageSize+"&user_id="+SPUtils.init().getUserId();
        HttpHelperV2.setValue("https://m.store.example/SKB2BApi/Messageboard/GetMessageList"+json,"").loadDateV2(new OnLoadResult() {
            @Override
            public void loadError(String s) {
                mView.stop();
                mView.error(s);
            }
            @Override
            public void loadValue(JSONObject jsonObject) throws JSONException {
                mView.stop();
                mView.getData(jsonObject);
            }
        });
    }
}
