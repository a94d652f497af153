/*
 * Loads the home screen through a chain of HTTP requests and caches promotion zone banners and
 * colours. home() and home(int, int) first fetch floor info or a page of recommended goods. On
 * success or error they call banner(), which calls moudleV2(), which calls getGongGao() and
 * getGgImg(), so each later section loads whatever the earlier one returned. mView.start() is
 * called at several links of the chain, but mView.stop() is called only after the first request
 * and in getGongGao(). getHomeGoods() and addGoods() are single requests outside the chain, and
 * getZhqBannerImg() writes to ZhqSPUtils rather than to the view.
 */
package com.sc.yichuan.internet.presenter;

import com.sc.yichuan.basic.BasePresenter;
import com.sc.yichuan.basic.utils.http.OnLoadResult;
import com.sc.yichuan.basic.utils.http.v2.HttpHelperV2;
import com.sc.yichuan.internet.iview.HomeView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.utils.ShowUtils;
import zzsk.com.basic_module.utils.share_preference.SPUtils;
import zzsk.com.basic_module.utils.share_preference.ZhqSPUtils;

public class HomePresenter extends BasePresenter {
    /**
     * Receives every start, stop, error and data callback; it is set once in the constructor and
     * is used without a null check.
     */
    private HomeView mView;

    public HomePresenter(HomeView view) {
        mView = view;
    }

    /**
     * Starts the full home chain from the floor info endpoint. Because banner() runs after both
     * success and failure, one failing request does not stop the later sections from loading.
     */
    public void home() {
        mView.start();
        // Both ids are read through SPUtils.init() when the body is built, so they belong to
        // whoever is logged in at the moment of the call.
        HttpHelperV2.setValue("https://api.shop.example/SKB2BApi/Img/GetFloorInfo"
                , "{\"userId\":\"" + SPUtils.init().getUserId() + "\",\"entid\":\"" + SPUtils.init().getEntId() + "\"}").loadDateV2(new OnLoadResult() {
            @Override
            public void loadError(String msg) {
                mView.stop();
                mView.error(msg);
                // Continuing after an error keeps the banner, navigation, notice and advert
                // sections loading even when floor info fails.
                banner();
            }

            @Override
            public void loadValue(JSONObject jsonObject) throws JSONException {
                mView.stop();
                mView.getHomeData(jsonObject);
                banner();
            }
        });
    }
    /**
     * Fetches one page of recommended goods with the same body as home(int, int), but without the
     * banner cache or the follow-up chain. The page goes to the same getHomeData callback as the
     * first page.
     */
    public void getHomeGoods(int pageIndex, int pageSize) {
        mView.start();
        HttpHelperV2.setValue("https://api.shop.example/SKB2BApi/Goods/SearchGoodsList"
                , "{\"userId\":\"" + SPUtils.init().getUserId() + "\",\"entId\":\"" + SPUtils.init().getEntId() + "\",\"barCode\":\"Recommend\",\"searchValue\":\"\",\"letter\":\"\",\"tags\":\"cxbs\",\"fabs\":\"\",\"isKc\":\"N\",\"CategoryId\":\"\",\"Login_Id\":\"\",\"prescriptionType\":\"\",\"dosageForm\":\"\",\"minPrice\":\"\",\"maxPrice\":\"\",\"collection\":\"N\",\"history\":\"\",\"feedback\":\"\",\"pageIndex\":\"" + pageIndex + "\",\"pageSize\":\"" + pageSize + "\"}").loadDateV2(new OnLoadResult() {
            @Override
            public void loadError(String msg) {
                mView.stop();
                mView.error(msg);
            }

            @Override
            public void loadValue(JSONObject jsonObject) throws JSONException {
                mView.stop();
                mView.getHomeData(jsonObject);
            }
        });
    }
    /**
     * Fires getZhqBannerImg() first as a separate request, then the recommended goods search, then
     * the same banner chain as home(). The page values are inserted as strings, e.g. 1 and 20
     * become "pageIndex":"1","pageSize":"20".
     */
    public void home(int pageIndex, int pageSize) {
        mView.start();
        getZhqBannerImg();
        HttpHelperV2.setValue("https://api.shop.example/SKB2BApi/Goods/SearchGoodsList"
                , "{\"userId\":\"" + SPUtils.init().getUserId() + "\",\"entId\":\"" + SPUtils.init().getEntId() + "\",\"barCode\":\"Recommend\",\"searchValue\":\"\",\"letter\":\"\",\"tags\":\"cxbs\",\"isKc\":\"N\",\"CategoryId\":\"\",\"Login_Id\":\"\",\"fabs\":\"\",\"prescriptionType\":\"\",\"dosageForm\":\"\",\"minPrice\":\"\",\"maxPrice\":\"\",\"collection\":\"N\",\"history\":\"\",\"feedback\":\"\",\"pageIndex\":\"" + pageIndex + "\",\"pageSize\":\"" + pageSize + "\"}").loadDateV2(new OnLoadResult() {
            @Override
            public void loadError(String msg) {
                mView.stop();
                mView.error(msg);
                banner();
            }

            @Override
            public void loadValue(JSONObject jsonObject) throws JSONException {
                mView.stop();
                mView.getHomeData(jsonObject);
                banner();
            }
        });
    }

    /**
     * Reads the APPBanner navigation list and stores each entry's icon URL and name under a key
     * taken from its link_url. It never touches the view, and a failure is only logged.
     */
    public void getZhqBannerImg(){
        HttpHelperV2.setValue("https://api.shop.example/SKB2BApi/Navigation/GetNavigationAll"
                , "{\"entId\":\"" + SPUtils.init().getEntId() + "\",\"navType\":\"APPBanner\",\"status\":\"2\"}").loadDateV2(new OnLoadResult() {
            @Override
            public void loadError(String msg) {
                ShowUtils.showLog("getZhqBannerImg===="+msg);
            }

            @Override
            public void loadValue(JSONObject jsonObject) throws JSONException {
                // getJSONArray throws JSONException when list is absent, so nothing is stored in
                // that case.
                JSONArray jsonArray = jsonObject.getJSONArray("list");
                SPUtils.init();
                    for(int i=0;i<jsonArray.length();i++){
                        JSONObject jsonObjectz = jsonArray.getJSONObject(i);
                        String linkUrl = jsonObjectz.optString("link_url","");
                        // An empty link_url ends the whole loop with break, so no entry after it
                        // is stored either.
                        if(linkUrl.isEmpty()){
                            break;
                        }
                        // The key is the last character of link_url; a link ending in "id=3" gives
                        // "3", so two entries whose links end in the same character overwrite each
                        // other's banner and colour.
                        String bm = linkUrl.substring(linkUrl.length()-1,linkUrl.length());//截取最后一位数
                        // The icon path is stored with the API base URL in front, and the entry's
                        // name field is what gets stored as its colour.
                        ZhqSPUtils.setZhqBanner(bm,"https://api.shop.example/SKB2BApi/" + jsonObjectz.optString("icon_url"));
                        ZhqSPUtils.setZhqColor(bm,jsonObjectz.optString("name"));
                        // An entry whose title matches one of these cases is also stored through
                        // that zone's own setters; any other title gets only the per-key values
                        // above.
                        switch (jsonObjectz.optString("title")){
                            case "拼团专区":
                                ZhqSPUtils.setPtzhqBanner("https://api.shop.example/SKB2BApi/" + jsonObjectz.optString("icon_url"));
                                ZhqSPUtils.setPtzhqColor(jsonObjectz.optString("name"));
                                break;
                            case "集采专区":
                                ZhqSPUtils.setJczhqBanner("https://api.shop.example/SKB2BApi/" + jsonObjectz.optString("icon_url"));
                                ZhqSPUtils.setJczhqColor(jsonObjectz.optString("name"));
                                break;
                            case "限时抢购":
                                ZhqSPUtils.setXshqgBanner("https://api.shop.example/SKB2BApi/" + jsonObjectz.optString("icon_url"));
                                ZhqSPUtils.setXshqgColor(jsonObjectz.optString("name"));
                                break;
                            case "促销专区":
                                ZhqSPUtils.setCxzhqBanner("https://api.shop.example/SKB2BApi/" + jsonObjectz.optString("icon_url"));
                                ZhqSPUtils.setCxzhqColor(jsonObjectz.optString("name"));
                                break;
                            case "组合专区":
                                ZhqSPUtils.setZhzhqBanner("https://api.shop.example/SKB2BApi/" + jsonObjectz.optString("icon_url"));
                                ZhqSPUtils.setZhzhqColor(jsonObjectz.optString("name"));
                                break;
                            case "中药专区":
                                ZhqSPUtils.setZyzhqBanner("https://api.shop.example/SKB2BApi/" + jsonObjectz.optString("icon_url"));
                                ZhqSPUtils.setZyzhqColor(jsonObjectz.optString("name"));
                                break;
                            case "品牌专柜":
                                ZhqSPUtils.setPpzhgBanner("https://api.shop.example/SKB2BApi/" + jsonObjectz.optString("icon_url"));
                                ZhqSPUtils.setPpzhgColor(jsonObjectz.optString("name"));
                                break;
                            case "领券中心":
                                ZhqSPUtils.setCouponCenterBanner("https://api.shop.example/SKB2BApi/" + jsonObjectz.optString("icon_url"));
                                ZhqSPUtils.setCouponCenterColor(jsonObjectz.optString("name"));
                                break;
                        }
                    }
            }

        });
    }
    /**
     * Adds an article to the cart. quantity is an Object turned into text by concatenation, so 3
     * becomes "3" and null becomes "null" inside the quoted value.
     */
    public void addGoods(String fl,String fabh,Object quantity){
        mView.start();
        HttpHelperV2.setValue("https://api.shop.example/SKB2BApi/Cart/CartAdd"
                , "{\"userId\":\"" + SPUtils.init().getUserId() + "\",\"entid\":\"" + SPUtils.init().getEntId() + "\",\"article_Id\":\"" + fl + "\",\"bs\":\"XQ\",\"fabh\":\"" + fabh + "\",\"cartType\":\"APP\",\"quantity\":\"" + quantity + "\"}").loadDateV2(new OnLoadResult() {
            @Override
            public void loadError(String msg) {
                mView.stop();
                mView.error(msg);
            }

            @Override
            public void loadValue(JSONObject jsonObject) throws JSONException {
                mView.stop();
                mView.getData(0, jsonObject);
            }
        });
    }
    /**
     * Second link of the chain: loads the BannerList navigation and calls moudleV2() before
     * passing the outcome to the view. It calls start() but not stop(), so the loading state ends
     * only in getGongGao().
     */
    private void banner() {
        mView.start();
        HttpHelperV2.setValue("https://api.shop.example/SKB2BApi/Navigation/GetNavigationAll"
                , "{\"entId\":\"" + SPUtils.init().getEntId() + "\",\"navType\":\"BannerList\",\"status\":\"2\"}").loadDateV2(new OnLoadResult() {
            @Override
            public void loadError(String msg) {
                moudleV2();
                mView.error(msg);
            }

            @Override
            public void loadValue(JSONObject jsonObject) throws JSONException {
                moudleV2();
                mView.getBannerDta(jsonObject);
            }
        });
    }
    /**
     * Loads the app module list and, like banner(), calls moudleV2() before handing the response
     * to getBannerDta.
     */
    private void moudle() {
        mView.start();
        HttpHelperV2.setValue("https://api.shop.example/SKB2BApi/Img/GetAppModule"
                , "{\"userId\":\"" + SPUtils.init().getUserId() + "\",\"entId\":\"" + SPUtils.init().getEntId() + "\"}").loadDateV2(new OnLoadResult() {
            @Override
            public void loadError(String msg) {
                moudleV2();
                mView.error(msg);
            }

            @Override
            public void loadValue(JSONObject jsonObject) throws JSONException {
                moudleV2();
                mView.getBannerDta(jsonObject);
            }
        });
    }
    /**
     * Third link: loads the APPNav navigation, then on either outcome calls getGongGao(), passes
     * the result to the view, and calls getGgImg().
     */
    private void moudleV2() {
        mView.start();
        HttpHelperV2.setValue("https://api.shop.example/SKB2BApi/Navigation/GetNavigationAll"
                , "{\"userId\":\"" + SPUtils.init().getUserId() + "\",\"navType\":\"APPNav\",\"status\":\"2\",\"entId\":\"" + SPUtils.init().getEntId() + "\"}").loadDateV2(new OnLoadResult() {
            @Override
            public void loadError(String msg) {
                getGongGao();
                mView.error(msg);
                getGgImg();
            }

            @Override
            public void loadValue(JSONObject jsonObject) throws JSONException {
                getGongGao();
                mView.getMoudleDta(jsonObject);
                getGgImg();
            }
        });
    }

    /**
     * Fetches top articles for channel 6. This is where mView.stop() ends the loading state that
     * home() and the intermediate links started.
     */
    private void getGongGao() {
        mView.start();
        HttpHelperV2.setValue("https://api.shop.example/SKB2BApi/Article/GetTopArticle"
                , "{\"entid\":\"" + SPUtils.init().getEntId() + "\",\"channel\":\"6\",\"category\":\"\",\"pageSize\":\"1\",\"pageIndex\":\"5\",\"num\":\"5\",\"articleId\":\"\"}").loadDateV2(new OnLoadResult() {
            @Override
            public void loadError(String msg) {
                mView.stop();
                mView.error(msg);
            }

            @Override
            public void loadValue(JSONObject jsonObject) throws JSONException {
                mView.stop();
                mView.getGongGao(jsonObject);
            }
        });
    }
    /**
     * Fetches the index advert. It calls neither start() nor stop(), so it has no effect on the
     * loading indicator.
     */
    public void getGgImg() {
        HttpHelperV2.setValue("https://api.shop.example/SKB2BApi/home/GetIndexAdvert"
                , "{\"userId\":\"" + SPUtils.init().getUserId() + "\",\"entId\":\"" + SPUtils.init().getEntId() + "\"}").loadDateV2(new OnLoadResult() {
            @Override
            public void loadError(String msg) {
                mView.error(msg);
            }

            @Override
            public void loadValue(JSONObject jsonObject) {
                mView.getGgImg(jsonObject);
            }
        });
    }
}
