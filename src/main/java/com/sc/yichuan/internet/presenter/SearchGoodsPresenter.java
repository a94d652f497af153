/*
 * Sends the goods-search requests for one SearchView and passes each parsed JSON reply back to it.
 * Every request reads the stored entity id from SPUtils, builds its JSON body by string
 * concatenation and posts it through HttpHelperV2, whose OnLoadResult callback splits success from
 * failure. getSelectData chains into the private category request, so the view gets the screening
 * filters first and the categories after, whichever way the first call ends. preselection and
 * search call start before sending and stop on both outcomes, so the view can show a loading
 * state.
 */
package com.sc.yichuan.internet.presenter;

import com.sc.yichuan.basic.BasePresenter;
import com.sc.yichuan.basic.utils.http.OnLoadResult;
import com.sc.yichuan.basic.utils.http.v2.HttpHelperV2;
import com.sc.yichuan.internet.iview.SearchView;

import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.utils.share_preference.SPUtils;

public class SearchGoodsPresenter extends BasePresenter {

    private SearchView mView;

    public SearchGoodsPresenter(SearchView mView) {
        this.mView = mView;
    }

    /**
     * Escapes a value so it can sit between the quotes the callers already write. JSONObject.quote
     * adds outer quotes and escapes quotes, backslashes and control characters, and the substring
     * drops the outer quotes again. For example, a"b becomes "a\"b" and then a\"b.
     */
    private static String jsonText(String s) {
        // For a null value the four letters null are returned, and they land inside quotes, so the
        // server receives the string "null" rather than a JSON null.
        if (s == null) {
            return "null";
        }
        String quoted = JSONObject.quote(s);
        return quoted.substring(1, quoted.length() - 1);
    }


    /**
     * Reached only through getSelectData, with channel_Id fixed at 7. loadError is empty, so a
     * failed category load gives the view no callback at all.
     */
    private void getSelectDataGnzz(){
        HttpHelperV2.setValue("https://m.ycyykx.com/SKB2BApi/Img/GetCategory",
                "{\"entId\":\""+ SPUtils.init().getEntId() +"\",\"channel_Id\":\"7\"}")
                .loadDateV2(new OnLoadResult() {
            @Override
            public void loadError(String result) {
            }

            @Override
            public void loadValue(JSONObject result) {
                mView.getSelectDataGnzz(result);
            }
        });
    }
    public void getSelectData(){
        HttpHelperV2.setValue("https://m.ycyykx.com/SKB2BApi/Goods/ScreeningConditions",
                "{\"entId\":\""+ SPUtils.init().getEntId() +"\"}")
                .loadDateV2(new OnLoadResult() {
                    @Override
                    public void loadError(String result) {
                        // A failed filters call still starts the category request, so the second
                        // step runs on both paths.
                        getSelectDataGnzz();
                    }

                    @Override
                    public void loadValue(JSONObject result) {
                        mView.getSelectData(result);
                        // The filters are handed to the view before the category request is sent,
                        // so the view always receives them in that order.
                        getSelectDataGnzz();
                    }
                });
    }
    /**
     * The typed text goes through jsonText, so quotes or backslashes in it stay inside the
     * parameter string instead of ending the JSON body early.
     */
    public void preselection(String val){
        mView.start();
        HttpHelperV2.setValue("https://m.ycyykx.com/SKB2BApi/Goods/SearchIndex",
                "{\"entId\":\""+ SPUtils.init().getEntId() +"\",\"parameter\":\""+jsonText(val)+"\"}")
                .loadDateV2(new OnLoadResult() {
                    @Override
                    public void loadError(String result) {
                        // stop comes before error on this path, and before the result on success,
                        // so the loading state ends whichever callback fires.
                        mView.stop();
                        mView.error(result);
                    }

                    @Override
                    public void loadValue(JSONObject result) {
                        mView.stop();
                        mView.getPreselection(result);
                    }
                });
    }
    /**
     * Each text filter goes through jsonText. Page index p and page size s are written as quoted
     * strings, so p=2 and s=20 send "pageIndex":"2","pageSize":"20". Login_Id and letter are
     * always empty and source is always PC. The body keys differ from the parameter names: stock
     * goes to isKc, type to CategoryId, search_gn to function, refund to feedback and key to
     * barCode.
     */
    public void search(String search,String stock,String search_tags,String type,String search_fab,
                       String search_dosage,String search_pre,int p,int s,String min,String max,
                       String collection,String history,String refund,String search_gn,String key){
       mView.start();

        HttpHelperV2.setValue("https://m.ycyykx.com/SKB2BApi/Goods/SearchGoodsList",
                "{\"userId\":\""+ SPUtils.init().getUserId()+"\",\"entId\":\""+SPUtils.init().getEntId()+"\"," +
                "\"Login_Id\":\"\",\"searchValue\":\""+jsonText(search)+"\",\"letter\":\"\",\"isKc\":\""+jsonText(stock)+"\","
                        + "\"tags\":\""+jsonText(search_tags)+"\",\"CategoryId\":\""+jsonText(type)+"\",\"function\":\""+jsonText(search_gn)+"\",\"fabs\":\""+jsonText(search_fab)+"\","
                        +"\"dosageForm\":\""+jsonText(search_dosage)+"\",\"prescriptionType\":\""+jsonText(search_pre)+"\",\"minPrice\":\""+jsonText(min)+"\",\"maxPrice\":\""+jsonText(max)+"\","
                        +"\"collection\":\""+jsonText(collection)+"\",\"history\":\""+jsonText(history)+"\",\"feedback\":\""+jsonText(refund)+"\",\"source\":\"PC\","
                        +"\"barCode\":\""+jsonText(key)+"\",\"pageIndex\":\""+p+"\",\"pageSize\":\""+s+"\"}")
                .loadDateV2(new OnLoadResult() {
                    @Override
                    public void loadError(String result) {
                        mView.stop();
                        mView.error(result);
                    }

                    @Override
                    public void loadValue(JSONObject result) throws JSONException {
                        mView.stop();
                        mView.getSearch(result);
                    }
                });
    }
}
