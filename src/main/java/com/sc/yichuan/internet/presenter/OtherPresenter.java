/*
 * Fetches advert and expert navigation lists, app update info, a cart item count and a coupon.
 * Each result goes to one TagView through sucess or error with an integer tag: 0 for update, 1 for
 * adverts, 2 for the expert list, 3 for the cart count and 4 for the coupon. getAdvertise chains
 * into getZqMap from both of its callbacks, so one call issues two requests in sequence. None of
 * these methods calls start, while the callbacks for tags 2, 3 and 4 call stop, so the view must
 * accept stop without a matching start.
 */
package com.sc.yichuan.internet.presenter;

import com.sc.yichuan.basic.BasePresenter;
import com.sc.yichuan.basic.utils.http.OnLoadResult;
import com.sc.yichuan.basic.utils.http.v2.HttpHelperV2;
import com.sc.yichuan.internet.iview.TagView;

import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.utils.share_preference.SPUtils;

public class OtherPresenter extends BasePresenter {
    /**
     * The single view for every request here. Callers tell results apart only by the integer tag.
     */
    private TagView mView;

    public OtherPresenter(TagView mView) {
        this.mView = mView;
    }

    /**
     * 获取广告栏信息，完成后再获取 ExpertList 导航数据
     */
    public void getAdvertise() {
        // Both navigation requests share one address and status 2, and differ only in navType.
        HttpHelperV2.setValue("https://m.shop.example/SKB2BApi/Navigation/GetNavigationAll", "{\"userId\":\"" + SPUtils.init().getUserId() + "\"," +
                "\"navType\":\"AdvertList\"," +
                "\"status\":\"2\"," +
                "\"entId\":\"" + SPUtils.init().getEntId() + "\"}").loadDateV2(new OnLoadResult() {
            @Override
            public void loadError(String msg) {
                // The expert-list request starts before the result is reported, so it runs whether
                // the advert request failed or succeeded. It is issued before tag 1 reaches the
                // view.
                getZqMap();
                mView.error(1, msg);
            }

            @Override
            public void loadValue(JSONObject jsonObject) throws JSONException {
                getZqMap();
                mView.sucess(1, jsonObject);
            }
        });
    }

    /**
     * 获取 ExpertList 导航数据
     */
    public void getZqMap() {
        HttpHelperV2.setValue("https://m.shop.example/SKB2BApi/Navigation/GetNavigationAll", "{\"userId\":\"" + SPUtils.init().getUserId() + "\"," +
                "\"navType\":\"ExpertList\"," +
                "\"status\":\"2\"," +
                "\"entId\":\"" + SPUtils.init().getEntId() + "\"}").loadDateV2(new OnLoadResult() {
            @Override
            public void loadError(String msg) {
                // Error comes before stop here, the reverse of the order on the success path.
                mView.error(2, msg);
                mView.stop();

            }

            @Override
            public void loadValue(JSONObject jsonObject) throws JSONException {
                mView.stop();
                mView.sucess(2, jsonObject);
            }
        });
    }

    /**
     * app 更新
     */
    public void update() {
        // Sends no body. Results use tag 0, and the view's stop is not called for this request.
        HttpHelperV2.setValue("https://m.shop.example/SKB2BApi/Img/AppUpdateEdition").loadDateV2(new OnLoadResult() {
            @Override
            public void loadError(String msg) {
                mView.error(0, msg);
            }

            @Override
            public void loadValue(JSONObject jsonObject) throws JSONException {
                mView.sucess(0, jsonObject);
            }
        });
    }

    /**
     * 获取购物车数量
     */
    public void getCarCount() {
        HttpHelperV2.setValue("https://m.shop.example/SKB2BApi/Cart/NumberOfItems", "{\"userId\":\"" + SPUtils.init().getUserId() + "\"," +
                "\"entId\":\"" + SPUtils.init().getEntId() + "\"}").loadDateV2(new OnLoadResult() {
            @Override
            public void loadError(String msg) {
                mView.stop();
                mView.error(3, msg);
            }

            @Override
            public void loadValue(JSONObject jsonObject) throws JSONException {
                mView.stop();
                mView.sucess(3, jsonObject);
            }
        });
    }

    /**
     * 获取 XF 优惠券
     */
    public void getXfCoupon() {
        HttpHelperV2.setValue("https://m.shop.example/SKB2BApi/Coupon/GetXFCoupon", "{\"userId\":\"" + SPUtils.init().getUserId() + "\"," +
                "\"entId\":\"" + SPUtils.init().getEntId() + "\"}").loadDateV2(new OnLoadResult() {
            @Override
            public void loadError(String msg) {
                mView.stop();
                mView.error(4, msg);
            }

            @Override
            public void loadValue(JSONObject jsonObject) throws JSONException {
                mView.stop();
                mView.sucess(4, jsonObject);
            }
        });
    }
}
