/*
 * Turns promotion JSON arrays from the server into display beans: grouped promotion sections
 * become CustomBean lists, flat product lists become MallBean lists, and set-meal packages become
 * SetMealBean objects holding MealGoods items. Section titles pass through letter2Char so that
 * short codes become Chinese headings, and char3Letter maps headings the other way for callers.
 * Every method is static and keeps no state, and each parse builds fresh lists and beans from its
 * input. Keys read with getString, getDouble, getLong or getInt are required, so a missing one
 * aborts the whole parse with JSONException. Keys read with opt* or guarded by has() fall back to
 * empty values.
 */
package com.sc.yichuan.helper;

import com.sc.yichuan.bean.CustomBean;
import com.sc.yichuan.bean.MealGoods;
import com.sc.yichuan.bean.SetMealBean;
import com.sc.yichuan.bean.goods.MallBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.utils.DecimalUtil;

/**
 * 促销信息 帮助类
 */
public class PromotionHelper {

    /**
     * Maps a Chinese promotion heading to its three-letter code. Two headings share each code
     * except 满减专区, so 精品买赠 and 满赠专区 both give DMZ. Any other string is returned unchanged, and a
     * null title throws NullPointerException from the switch.
     */
    public static String char3Letter(String title){
        switch (title){
            case "精品买赠":
            case "满赠专区":
                title = "DMZ";
                break;
            case "累计换购":
            case "超值换购":
                title = "DHG";
                break;
            case "单品折扣":
            case "折扣专区":
                title = "DZK";
                break;
            case "满减专区":
                title = "DMJ";
                break;
        }
        return title;
    }

    /**
     * Reverse of char3Letter, but each code returns only one heading, so a round trip is not
     * exact: 满赠专区 becomes DMZ and comes back as 精品买赠. Unknown text, including headings already in
     * Chinese, passes through unchanged.
     */
    private static String letter2Char(String title){
        switch (title){
            case "DMZ":
                title =  "精品买赠";
                break;
            case "DHG":
                title =  "累计换购";
                break;
            case "DZK":
                title =  "单品折扣";
                break;
            case "DMJ":
                title =  "满减专区";
                break;
        }

        return title;
    }


    /**
     * Each array element is one promotion section. Its trimmed Name becomes the heading, and each
     * entry of its PromList becomes a child CustomBean. An empty outer array gives an empty list,
     * and an empty PromList gives a section with an empty child list.
     */
    public static ArrayList<CustomBean> getPromotionData(JSONArray array) throws JSONException {
        ArrayList<CustomBean> customBeens = new ArrayList<>();
        int length = array.length();
        for (int t = 0; t < length; t++) {
            JSONObject object = array.getJSONObject(t);
            CustomBean customBean = new CustomBean();
            // The name is trimmed before lookup so that a code with surrounding whitespace still
            // matches.
            customBean.setTitle(letter2Char(object.getString("Name").trim()));
            JSONArray tj_cudx_data = object.getJSONArray("PromList");
            List<CustomBean> customBeanList = new ArrayList<>();
            int length1 = tj_cudx_data.length();
            for (int i = 0; i < length1; i++) {
                JSONObject data = tj_cudx_data.getJSONObject(i);
                CustomBean customBean1 = new CustomBean();
                customBean1.setImage_url(data.getString("Img_Url"));
                customBean1.setName(data.getString("Sub_Title").trim());
                customBean1.setSpace(data.getString("Drug_Spec").trim());
                customBean1.setPlace(data.getString("Drug_Factory").trim());
                customBean1.setId(data.getString("Article_Id"));
                customBean1.setPrice(data.getString("Price"));
                // optString yields an empty string when Limit is absent, so the equals check below
                // never sees null, and only exactly "Y" counts.
                String xg = data.optString("Limit");
                customBean1.setXg(xg);
                // When Limit is Y, the place field shows 会员可见 in place of the factory name,
                // replacing the value set a few lines above.
                if (xg.equals("Y")) {
                    customBean1.setPlace("会员可见");
                } else {
                    customBean1.setPlace(data.getString("Drug_Factory").trim());
                }
                // ProposalPrice is optional and becomes an empty string when absent, while
                // Stock_Quantity and OldValdate below are required.
                customBean1.setYprice(data.optString("ProposalPrice"));
                customBean1.setStock(data.getString("Stock_Quantity"));
                customBean1.setXiaoqi(data.getString("OldValdate"));
                // Describe is optional here, unlike in the MallBean parsers below; without it, the
                // sale text is left as the bean holds it.
                if (data.has("Describe")) {
                    customBean1.setSale(data.getString("Describe"));
                }
                customBeanList.add(customBean1);
            }
            customBean.setList(customBeanList);
            customBeens.add(customBean);
        }
        return customBeens;
    }

    /**
     * Flattens an array of product objects into MallBean entries. Describe is read with getString,
     * so an entry without it aborts the parse. Price and yprice fall back to an empty string when
     * missing.
     */
    public static ArrayList<MallBean> getPromotionMoreData(JSONArray tuijianArray) throws JSONException {
        ArrayList<MallBean> customBeanList = new ArrayList<>();
        for (int i = 0; i < tuijianArray.length(); i++) {
            JSONObject data = tuijianArray.getJSONObject(i);
            MallBean customBean1 = new MallBean();
            customBean1.setImgname(data.getString("Img_Url"));
            customBean1.setShmc(data.getString("Sub_Title").trim());
            customBean1.setSpcd(data.getString("Drug_Factory").trim());
            customBean1.setShgg(data.getString("Drug_Spec").trim());
            customBean1.setActivity(data.getString("Describe").trim());
            customBean1.setArticleId(data.getString("Article_Id"));
            customBean1.setPrice(data.has("Price") ? data.getString("Price") : "");
            customBean1.setYprice(data.has("yprice") ? data.getString("yprice") : "");
            customBeanList.add(customBean1);
        }

        return customBeanList;
    }

    /**
     * Uses the same mapping as getPromotionMoreData, except that yprice is never read and is
     * always set to an empty string.
     */
    public static ArrayList<MallBean> getDruMoreData(JSONArray tuijianArray) throws JSONException {
        ArrayList<MallBean> customBeanList = new ArrayList<>();
        for (int i = 0; i < tuijianArray.length(); i++) {
            JSONObject data = tuijianArray.getJSONObject(i);
            MallBean customBean1 = new MallBean();
            customBean1.setImgname(data.getString("Img_Url"));
            customBean1.setShmc(data.getString("Sub_Title").trim());
            customBean1.setSpcd(data.getString("Drug_Factory").trim());
            customBean1.setShgg(data.getString("Drug_Spec").trim());
            customBean1.setActivity(data.getString("Describe").trim());
            customBean1.setArticleId(data.getString("Article_Id"));
            customBean1.setPrice(data.has("Price") ? data.getString("Price") : "");
            customBean1.setYprice("");
            customBeanList.add(customBean1);
        }
        return customBeanList;
    }

    /**
     * Each element is one package identified by Fabh. Its PromDt items become MealGoods, and their
     * totals are accumulated in the same pass.
     */
    public static ArrayList<SetMealBean> getMealData(JSONArray dataArray) throws JSONException {
        ArrayList<SetMealBean> setMealBeans = new ArrayList<>();
        for (int i = 0; i < dataArray.length(); i++) {
            SetMealBean setMealBean = new SetMealBean();
            JSONObject object = dataArray.getJSONObject(i);
            setMealBean.setGroup_code(object.getString("Fabh"));
            JSONArray promDt = object.getJSONArray("PromDt");
            ArrayList<MealGoods> goodsArrayList = new ArrayList<>();
            // tc totals PromPrice times Quantity, and y totals Price times Quantity, over all
            // items. With items PromPrice 10.0 × 2 and 5.5 × 1, tc adds the multiplyWithScale
            // products of 10.0×2 and 5.5×1, which is 25.5 if those products come out exact.
            double tc = 0.00;
            double y = 0.00;
            for (int j = 0; j < promDt.length(); j++) {
                JSONObject jsonObject = promDt.getJSONObject(j);
                MealGoods goods = new MealGoods();
                goods.setGoods_name(jsonObject.getString("Sub_Title"));
                goods.setGoods_code(jsonObject.getString("Article_Id"));
                goods.setSpace(jsonObject.getString("Drug_Spec"));
                goods.setFactories_choosing(jsonObject.getString("Drug_Factory"));
                goods.setUnit(jsonObject.getString("Package_Unit"));
                goods.setImg_url(jsonObject.getString("Img_Url"));
                goods.setTc_price(jsonObject.getDouble("PromPrice"));
                goods.setPrice(jsonObject.getDouble("Price"));
                goods.setNum(jsonObject.getLong("Quantity"));
                tc += DecimalUtil.multiplyWithScale(jsonObject.getDouble("PromPrice"), jsonObject.getLong("Quantity"));
                y += DecimalUtil.multiplyWithScale(jsonObject.getDouble("Price"), jsonObject.getLong("Quantity"));
                goodsArrayList.add(goods);
            }

            // KhAmount is read with getInt, so it must be present and numeric.
            setMealBean.setSy_num(object.getInt("KhAmount"));
            setMealBean.setgList(goodsArrayList);
            setMealBean.setTcAmount(tc);
            setMealBean.setyAmount(y);
            // The plain amounts and the S-suffixed amounts start from the same totals.
            setMealBean.setTcAmountS(tc);
            setMealBean.setyAmountS(y);
            setMealBeans.add(setMealBean);
        }
        return setMealBeans;
    }

    //返回包含该 Article_Id 商品的第一个套餐，没有则返回 null
    public static SetMealBean getMealData(JSONArray dataArray, String goods) throws JSONException {
        // Each package is built in full, with its totals, before the match is checked. A null
        // goods never equals a code, so in that case the result is null.
        for (int i = 0; i < dataArray.length(); i++) {
            SetMealBean setMealBean = new SetMealBean();
            JSONObject object = dataArray.getJSONObject(i);
            setMealBean.setGroup_code(object.getString("Fabh"));
            JSONArray promDt = object.getJSONArray("PromDt");
            ArrayList<MealGoods> goodsArrayList = new ArrayList<>();
            double tc = 0.00;
            double y = 0.00;
            boolean isChooseGs = false;
            for (int j = 0; j < promDt.length(); j++) {
                JSONObject jsonObject = promDt.getJSONObject(j);
                MealGoods goods1 = new MealGoods();
                goods1.setGoods_name(jsonObject.getString("Sub_Title"));
                goods1.setGoods_code(jsonObject.getString("Article_Id"));
                // Article_Id is compared by exact string equality, without trimming.
                if (goods1.getGoods_code().equals(goods)) {
                    isChooseGs = true;
                }
                goods1.setSpace(jsonObject.getString("Drug_Spec"));
                goods1.setFactories_choosing(jsonObject.getString("Drug_Factory"));
                goods1.setUnit(jsonObject.getString("Package_Unit"));
                goods1.setImg_url(jsonObject.getString("Img_Url"));
                goods1.setTc_price(jsonObject.getDouble("PromPrice"));
                goods1.setPrice(jsonObject.getDouble("Price"));
                goods1.setNum(jsonObject.getLong("Quantity"));
                tc += DecimalUtil.multiplyWithScale(jsonObject.getDouble("PromPrice"), jsonObject.getLong("Quantity"));
                y += DecimalUtil.multiplyWithScale(jsonObject.getDouble("Price"), jsonObject.getLong("Quantity"));
                goodsArrayList.add(goods1);
            }
            setMealBean.setSy_num(object.getInt("KhAmount"));
            setMealBean.setgList(goodsArrayList);
            setMealBean.setTcAmount(tc);
            setMealBean.setyAmount(y);
            setMealBean.setTcAmountS(tc);
            setMealBean.setyAmountS(y);

            // The first matching package wins. Later packages are never parsed, so a malformed
            // later entry raises no JSONException once a match is found.
            if (isChooseGs) {
                return setMealBean;
            }
        }
        return null;
    }
}
