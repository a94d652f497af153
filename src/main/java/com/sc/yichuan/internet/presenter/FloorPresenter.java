/*
 * Loads one page of a floor's goods for a FloorView, sending the floor id with the SPUtils user
 * and enterprise ids. It passes the reply to getFloorData or the message to error, and makes no
 * start or stop call on the view.
 */
package com.sc.yichuan.internet.presenter;

import com.sc.yichuan.basic.BasePresenter;
import com.sc.yichuan.basic.utils.http.OnLoadResult;
import com.sc.yichuan.basic.utils.http.v2.HttpHelperV2;
import com.sc.yichuan.internet.iview.FloorView;

import org.json.JSONObject;

import zzsk.com.basic_module.utils.share_preference.SPUtils;

public class FloorPresenter extends BasePresenter {
    private FloorView mView;

    public FloorPresenter(FloorView mView) {
        this.mView = mView;
    }

    public void getData(String categoryId, int curIndex, int pagesize) {
        // categoryId is sent as floorId, and paging goes out as quoted numbers, so curIndex 3 with
        // pagesize 10 becomes "pageIndex":"3","pageSize":"10".
        HttpHelperV2.setValue("https://m.shop.example/SKB2BApi/Goods/FloorMoreGoods", "{\"floorId\":" + JSONObject.quote(categoryId) + ","
                + "\"userId\":\"" + SPUtils.init().getUserId() + "\","
                + "\"entId\":\"" + SPUtils.init().getEntId() + "\","
                + "\"pageIndex\":\"" + curIndex + "\","
                + "\"pageSize\":\"" + pagesize + "\"}")
                .loadDateV2(new OnLoadResult() {
                    @Override
                    public void loadError(String error) {
                        mView.error(error);
                    }

                    @Override
                    public void loadValue(JSONObject jsonObject) {
                        mView.getFloorData(jsonObject);
                    }
                });
    }
}
