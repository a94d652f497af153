/*
 * Drives a goods detail screen. Each method posts one JSON request built from the SPUtils user and
 * enterprise ids and its arguments, then routes the reply to a GoodsDetailsView. Every method
 * calls start first and calls stop in both callbacks before handing anything over. Reads report
 * failure through error, while the cart, favourites and arrival-notice writes report through
 * add_error. The view's getData is shared by the detail and category search loads, which are told
 * apart by its first argument, and getProData is shared by the activity and group-buy loads.
 */
package com.sc.yichuan.internet.presenter;

import com.sc.yichuan.basic.BasePresenter;
import com.sc.yichuan.basic.utils.http.OnLoadResult;
import com.sc.yichuan.basic.utils.http.v2.HttpHelperV2;
import com.sc.yichuan.internet.iview.GoodsDetailsView;

import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.utils.share_preference.SPUtils;

public class GoodsDetailsPresenter extends BasePresenter {
    /**
     * Set once by the constructor and used by every callback without a null check.
     */
    private GoodsDetailsView mView;

    public GoodsDetailsPresenter(GoodsDetailsView mView) {
        this.mView = mView;
    }


    public void getData(String articleid) {
        mView.start();
        HttpHelperV2.setValue("https://m.shop.example/SKB2BApi/Goods/GoodsDetails", "{\"userId\":\"" + SPUtils.init().getUserId() + "\","
                + "\"entid\":\"" + SPUtils.init().getEntId() + "\","
                + "\"articleId\":" + JSONObject.quote(articleid) + "}")
                .loadDateV2(new OnLoadResult() {
                    @Override
                    public void loadError(String error) {
                        mView.stop();
                        mView.error(error);
                    }

                    @Override
                    public void loadValue(JSONObject jsonObject) throws JSONException {
                        mView.stop();
                        // Code 0 tells the view this is the detail reply; getTjData calls the same
                        // method with 1.
                        mView.getData(0, jsonObject);
                    }
                });
    }

    //加入购物车
    public void addGoods(String artcileid, String fabh, String type, Object num) {
        // The cart type comes from the caller here, and the quantity can be any object: it is
        // turned into text with String.valueOf and then quoted, so 2 goes out as "2". Success goes
        // to add and failure to add_error.
        mView.start();
        HttpHelperV2.setValue("https://m.shop.example/SKB2BApi/Cart/CartAdd", "{\"userId\":\"" + SPUtils.init().getUserId() + "\","
                + "\"entid\":\"" + SPUtils.init().getEntId() + "\","
                + "\"article_Id\":" + JSONObject.quote(artcileid) + ","
                + "\"bs\":\"XQ\","
                + "\"fabh\":" + JSONObject.quote(fabh) + ","
                + "\"cartType\":" + JSONObject.quote(type) + ","
                + "\"quantity\":" + JSONObject.quote(String.valueOf(num)) + "}")
                .loadDateV2(new OnLoadResult() {
                    @Override
                    public void loadError(String error) {
                        mView.stop();
                        mView.add_error(error);
                    }

                    @Override
                    public void loadValue(JSONObject jsonObject) throws JSONException {
                        mView.stop();
                        mView.add(jsonObject);
                    }
                });
    }

    public void getPromData(String id, String articleid) {
        mView.start();
        // The enterprise id is read once into a local so it can be tested: if the stored id is
        // empty, a fixed fallback id is sent instead. Only this request does that.
        String entId = SPUtils.init().getEntId();
        // The id argument travels as fabh and the article as articleId. The reply goes to
        // getProData, the same method getPtData uses.
        HttpHelperV2.setValue("https://m.shop.example/SKB2BApi/Goods/GetActivity", "{\"userId\":\"" + SPUtils.init().getUserId() + "\","
                + "\"entid\":\"" + (entId.isEmpty() ? "123456" : entId) + "\","
                + "\"fabh\":" + JSONObject.quote(id) + ","
                + "\"articleId\":" + JSONObject.quote(articleid) + "}")
                .loadDateV2(new OnLoadResult() {
                    @Override
                    public void loadError(String error) {
                        mView.stop();
                        mView.error(error);
                    }

                    @Override
                    public void loadValue(JSONObject jsonObject) throws JSONException {
                        mView.stop();
                        mView.getProData(jsonObject);
                    }
                });
    }

    public void getZhData(String id) {
        mView.start();
        // Sends only the user id, the id argument as fabh and a fixed promType of GZH; unlike the
        // other requests here, it includes no enterprise id.
        HttpHelperV2.setValue("https://m.shop.example/SKB2BApi/Prom/GetGroup", "{\"userId\":\"" + SPUtils.init().getUserId() + "\","
                + "\"fabh\":" + JSONObject.quote(id) + ","
                + "\"promType\":\"GZH\"}")
                .loadDateV2(new OnLoadResult() {
                    @Override
                    public void loadError(String error) {
                        mView.stop();
                        mView.error(error);
                    }

                    @Override
                    public void loadValue(JSONObject jsonObject) throws JSONException {
                        mView.stop();
                        mView.getZhData(jsonObject);
                    }
                });
    }

    public void getTjData(String categoryId) {
        mView.start();
        // Searches goods under one category with paging fixed at page 1 of size 20, isKc set to Y,
        // source set to PC and every other filter empty.
        HttpHelperV2.setValue("https://m.shop.example/SKB2BApi/Goods/SearchGoodsList", "{\"userId\":\"" + SPUtils.init().getUserId() + "\","
                + "\"entId\":\"" + SPUtils.init().getEntId() + "\","
                + "\"Login_Id\":\"\","
                + "\"searchValue\":\"\","
                + "\"letter\":\"\","
                + "\"isKc\":\"Y\","
                + "\"tags\":\"\","
                + "\"source\":\"PC\","
                + "\"CategoryId\":" + JSONObject.quote(categoryId) + ","
                + "\"pageIndex\":\"1\","
                + "\"pageSize\":\"20\"}")
                .loadDateV2(new OnLoadResult() {
                    @Override
                    public void loadError(String error) {
                        mView.stop();
                        mView.error(error);
                    }

                    @Override
                    public void loadValue(JSONObject jsonObject) throws JSONException {
                        mView.stop();
                        // Code 1 separates this search reply from the detail load, which shares
                        // getData with code 0.
                        mView.getData(1, jsonObject);
                    }
                });
    }

    public void addCollect(String id) {
        mView.start();
        // Adds the article to favourites under the key article_Id. Success reaches addCollect, and
        // failure goes to add_error like the other write requests.
        HttpHelperV2.setValue("https://m.shop.example/SKB2BApi/Goods/AddGoodsCollection", "{\"userId\":\"" + SPUtils.init().getUserId() + "\","
                + "\"entid\":\"" + SPUtils.init().getEntId() + "\","
                + "\"article_Id\":" + JSONObject.quote(id) + "}")
                .loadDateV2(new OnLoadResult() {
                    @Override
                    public void loadError(String error) {
                        mView.stop();
                        mView.add_error(error);
                    }

                    @Override
                    public void loadValue(JSONObject jsonObject) {
                        mView.stop();
                        mView.addCollect(jsonObject);
                    }
                });
    }

    public void delCollect(String id) {
        mView.start();
        // Removal is keyed by the id argument sent as id, not by article_Id as in addCollect, so
        // the caller must pass whatever id the server issued for the favourite.
        HttpHelperV2.setValue("https://m.shop.example/SKB2BApi/Goods/DltCollectionQuery", "{\"userId\":\"" + SPUtils.init().getUserId() + "\","
                + "\"entid\":\"" + SPUtils.init().getEntId() + "\","
                + "\"id\":" + JSONObject.quote(id) + "}")
                .loadDateV2(new OnLoadResult() {
                    @Override
                    public void loadError(String error) {
                        mView.stop();
                        mView.add_error(error);
                    }

                    @Override
                    public void loadValue(JSONObject jsonObject) {
                        mView.stop();
                        mView.delCollect(jsonObject);
                    }
                });
    }

    public void addDhtx(String id) {
        mView.start();
        // This arrival-notice body spells the user key userid in lower case, unlike the other
        // requests. Keys are posted exactly as written, and the reply goes to addDhtx.
        HttpHelperV2.setValue("https://m.shop.example/SKB2BApi/Goods/AddGoodsArrival", "{\"userid\":\"" + SPUtils.init().getUserId() + "\","
                + "\"entid\":\"" + SPUtils.init().getEntId() + "\","
                + "\"article_Id\":" + JSONObject.quote(id) + "}")
                .loadDateV2(new OnLoadResult() {
                    @Override
                    public void loadError(String error) {
                        mView.stop();
                        mView.add_error(error);
                    }

                    @Override
                    public void loadValue(JSONObject jsonObject) throws JSONException {
                        mView.stop();
                        mView.addDhtx(jsonObject);
                    }
                });
    }

    public void getPtData(String articleId) {
        mView.start();
        // Fetches group-buy lists for the article sent as goodsList. The reply goes to getProData,
        // the same method getPromData uses, so the view receives both kinds of result through one
        // method.
        HttpHelperV2.setValue("https://m.shop.example/SKB2BApi/PinTuan/GetSpellGroupList", "{\"userId\":\"" + SPUtils.init().getUserId() + "\","
                + "\"entId\":\"" + SPUtils.init().getEntId() + "\","
                + "\"goodsList\":" + JSONObject.quote(articleId) + "}")
                .loadDateV2(new OnLoadResult() {
                    @Override
                    public void loadError(String error) {
                        mView.stop();
                        mView.error(error);
                    }

                    @Override
                    public void loadValue(JSONObject jsonObject) throws JSONException {
                        mView.stop();
                        mView.getProData(jsonObject);
                    }
                });
    }
}
