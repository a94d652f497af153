/*
 * Static parsers that turn JSON arrays from home-page responses into lists of strings or beans for
 * banners, module tiles, manufacturer recommendations and product sections, plus a pager that
 * splits a product list into grid RecyclerViews. Each parser walks its array in index order, casts
 * each element to a JSONObject and copies named fields into a new entry, so output order matches
 * input order. Fields read with getString or getInt make a missing key throw JSONException and
 * abort the whole list, while optString fields fall back to an empty string. Some parsers cap
 * their output at a fixed item count.
 */
package com.sc.yichuan.helper;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.sc.yichuan.adapter.home.JyBjAdapter;
import com.sc.yichuan.bean.goods.MallBean;
import com.sc.yichuan.bean.main.ManufacturerRecommendBean;
import com.sc.yichuan.bean.main.MineBean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeHelper {

    /**
     * Returns the trimmed "ImgPath" of every element as-is; an empty array gives an empty list.
     */
    public static ArrayList<String> getBannerDatas(JSONArray list) throws JSONException {
        ArrayList<String> datas = new ArrayList<String>();
        for (int i = 0; i < list.length(); i++) {
            // The cast assumes every element is a JSON object; any other element type throws
            // ClassCastException rather than JSONException.
            JSONObject object = (JSONObject) list.get(i);
            datas.add(object.getString("ImgPath").trim());
        }
        return datas;
    }

   /**
    * Unlike getBannerDatas, each trimmed "icon_url" is a relative path and is prefixed with a
    * fixed server base path to form a full image URL.
    */
   public static ArrayList<String> getBannerDatasV2(JSONArray list) throws JSONException {
        ArrayList<String> datas = new ArrayList<String>();
        for (int i = 0; i < list.length(); i++) {
            JSONObject object = (JSONObject) list.get(i);
            datas.add("https://m.b2b-shop.example/SKB2BApi/" + object.getString("icon_url").trim());
        }
        return datas;
    }

    /**
     * Every field is read with opt methods, so missing keys never throw here: strings become empty
     * and the type becomes 0.
     */
    public static ArrayList<MineBean> getBannerClickDatas(JSONArray list) throws JSONException {
        ArrayList<MineBean> datas = new ArrayList<MineBean>();
        for (int i = 0; i < list.length(); i++) {
            JSONObject object = (JSONObject) list.get(i);
            MineBean bean = new MineBean();
            bean.setUrl(object.optString("SkipLink").trim());
            bean.setId(object.optString("link_url"));
            bean.setName(object.optString("title").trim());
            bean.setType(object.optInt("name"));
            datas.add(bean);
        }
        return datas;
    }

    /**
     * Builds module tiles whose image is the fixed server base path plus "icon_url"; "title" and
     * "link_url" are required and throw when absent.
     */
    public static ArrayList<MallBean> getMoudle(JSONArray list) throws JSONException {
        ArrayList<MallBean> datas = new ArrayList<MallBean>();
        for (int i = 0; i < list.length(); i++) {
            JSONObject object = (JSONObject) list.get(i);
            MallBean bean = new MallBean();
            bean.setImgname("https://m.b2b-shop.example/SKB2BApi/" + object.getString("icon_url"));
            bean.setModulename(object.getString("title"));
            // "link_url" must hold an integer value, which is stored back as its decimal string,
            // e.g. 12 becomes "12".
            bean.setStatus(String.valueOf(object.getInt("link_url")));
            // A missing or non-numeric "name" yields "" or other text, so Integer.parseInt throws
            // NumberFormatException, which escapes the declared JSONException.
            bean.setTypes(Integer.parseInt(object.optString("name")));
            bean.setShl(object.optString("CornerLabel"));
            datas.add(bean);
        }
        return datas;
    }



    /**
     * All keys except "Cxbs" are required; "Cxbs" defaults to an empty string and is the only
     * value trimmed.
     */
    public static ArrayList<ManufacturerRecommendBean> getCJTJ(JSONArray list) throws JSONException {
        ArrayList<ManufacturerRecommendBean> datas = new ArrayList<ManufacturerRecommendBean>();
        for (int i = 0; i < list.length(); i++) {
            JSONObject object = (JSONObject) list.get(i);
            ManufacturerRecommendBean bean = new ManufacturerRecommendBean();
            bean.setSccj( object.getString("BrandCode") );
            bean.setCjname( object.getString("DrugFactory") );
            bean.setSccjimg( object.getString("ImgUrl") );
            bean.setCxbs( object.optString("Cxbs").trim() );
            datas.add(bean);
        }
        return datas;
    }

    /**
     * Every element becomes a four-field bean of image, subtitle, price and article id with no
     * item cap.
     */
    public static ArrayList<MallBean> getWntj(JSONArray list) throws JSONException {
        ArrayList<MallBean> datas = new ArrayList<MallBean>();
        for (int i = 0; i < list.length(); i++) {
            JSONObject object = (JSONObject) list.get(i);
            datas.add(new MallBean(object.getString("ImgUrl"), object.getString("SubTitle"), object.getString("Price"), object.getString("ArticleId")));
        }
        return datas;
    }

    public static ArrayList<MallBean> getMZJX(JSONArray list) throws JSONException {
        ArrayList<MallBean> datas = new ArrayList<MallBean>();
        int size = 0;
        // Caps output at six items: a 10-element array yields 6 beans, a 4-element array yields 4.
        size = list.length() >= 6 ? 6 : list.length();
        for (int i = 0; i < size; i++) {
            JSONObject object = (JSONObject) list.get(i);
            MallBean bean = new MallBean();
            bean.setId(object.getString("ArticleId"));
            bean.setImage_url(object.getString("ImgUrl"));
            bean.setName(object.getString("SubTitle"));
            bean.setPrice(object.getString("Price"));
            datas.add(bean);
        }
        return datas;
    }

    /**
     * Same parsing and six-item cap as getMZJX, filling the bean through setters rather than a
     * constructor.
     */
    public static ArrayList<MallBean> getCptj(JSONArray list) throws JSONException {
        ArrayList<MallBean> datas = new ArrayList<MallBean>();
        int size = 0;
        size = list.length() >= 6 ? 6 : list.length();
        for (int i = 0; i < size; i++) {
            JSONObject object = (JSONObject) list.get(i);
            MallBean bean = new MallBean();
            bean.setId(object.getString("ArticleId"));
            bean.setImage_url(object.getString("ImgUrl"));
            bean.setName(object.getString("SubTitle"));
            bean.setPrice(object.getString("Price"));
            datas.add(bean);
        }
        return datas;
    }

    public static ArrayList<MallBean> getDJRX(JSONArray list) throws JSONException {
        ArrayList<MallBean> datas = new ArrayList<MallBean>();
        int size = 0;
        // Caps output at four items and adds "DrugSpec" through the five-argument constructor, so
        // that key is required too.
        size = list.length() >= 4 ? 4 : list.length();
        for (int i = 0; i < size; i++) {
            JSONObject object = (JSONObject) list.get(i);
            datas.add(new MallBean(object.getString("ImgUrl"), object.getString("SubTitle"), object.getString("DrugSpec"), object.getString("Price"), object.getString("ArticleId")));
        }
        return datas;
    }

    /**
     * Same mapping as getWntj: every element, no cap.
     */
    public static ArrayList<MallBean> getJYBJ(JSONArray list) throws JSONException {
        ArrayList<MallBean> datas = new ArrayList<MallBean>();
        for (int i = 0; i < list.length(); i++) {
            JSONObject object = (JSONObject) list.get(i);
            datas.add(new MallBean(object.getString("ImgUrl"), object.getString("SubTitle"), object.getString("Price"), object.getString("ArticleId")));
        }
        return datas;
    }

    public static ArrayList<MallBean> getJTCB(JSONArray list) throws JSONException {
       ArrayList<MallBean> datas = new ArrayList<MallBean>();
        for (int i = 0; i < list.length(); i++) {
            JSONObject obj = (JSONObject) list.get(i);
            String price = obj.getString("Price");
            // When "Limit" is exactly "Y", a fixed text label replaces the price; any other value,
            // or no key, keeps the real price, which is still required.
            if(obj.optString("Limit").equals("Y")){
                price = "会员可见";
            }
            datas.add(new MallBean(obj.getString("ImgUrl"), obj.getString("SubTitle"),price , obj.getString("ArticleId")));
        }
        return datas;
    }

    /**
     * Splits lists into pages of pageNum items, each shown in its own 3-column grid; pageNum must
     * be positive or the modulo throws ArithmeticException.
     */
    public static ArrayList<RecyclerView> getJtcbPage(Activity ac, ArrayList<MallBean> lists, int pageNum, boolean isLogin) {
        ArrayList<RecyclerView> recyclerViews = new ArrayList<RecyclerView>();
        int page = 0;
        // Ceiling division: 7 items with pageNum 3 gives 7/3+1 = 3 pages holding 3, 3 and 1 items;
        // 6 items gives exactly 2 pages.
        if (lists.size() % pageNum == 0) {
            page = lists.size() / pageNum;
        } else {
            page = lists.size() / pageNum + 1;
        }
        for (int i = 0; i < page; i++) {
            RecyclerView recyclerView = new RecyclerView(ac);
            int this_start = i * pageNum;
            int this_end = this_start + pageNum;
            ArrayList<MallBean> datas = new ArrayList<>();
            // The size check stops the last, shorter page at the end of the list instead of
            // reading past it.
            while (this_start < lists.size() && this_start < this_end) {
                datas.add(lists.get(this_start));
                this_start++;
            }
            JyBjAdapter adapter = new JyBjAdapter(ac, datas, isLogin);
            // The tag records each view's zero-based page index.
            recyclerView.setTag(i);
            recyclerView.setLayoutManager(new GridLayoutManager(ac, 3));
            recyclerView.setAdapter(adapter);
            // Turning off nested scrolling keeps the grid from taking scroll gestures from an
            // enclosing scrolling parent.
            recyclerView.setNestedScrollingEnabled(false);
            recyclerViews.add(recyclerView);
        }
        return recyclerViews;
    }

}
