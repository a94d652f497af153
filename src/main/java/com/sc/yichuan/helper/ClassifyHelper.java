/*
 * Turns a JSON array of goods records into a list of GoodsBean objects, one per element and in the
 * same order, copying each known key into the matching bean field.
 */
package com.sc.yichuan.helper;

import com.sc.yichuan.bean.goods.GoodsBean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.utils.DecimalUtil;

public class ClassifyHelper {


    /**
     * Each field is read with optString, so a missing key does not stop parsing. Only an element
     * that is not a JSON object makes getJSONObject throw, and the JSONException then leaves the
     * method without returning a partial list. An empty array gives an empty list.
     */
    public static ArrayList<GoodsBean> getGoodsList(JSONArray jsonArray) throws JSONException {

        ArrayList<GoodsBean> list = new ArrayList<>();

        for (int i = 0; i < jsonArray.length(); i++) {

            GoodsBean goodsBean = new GoodsBean();
            JSONObject object = jsonArray.getJSONObject(i);
            // The name, EntId, EntName, Aut, Package_Unit and ProposalPrice values are trimmed;
            // every other field is stored exactly as read.
            goodsBean.setGoodsName(object.optString("Sub_Title").trim());
            goodsBean.setArticleId(object.optString("Article_Id"));
            goodsBean.setPlace(object.optString("Drug_Factory"));
            goodsBean.setSpace(object.optString("Drug_Spec"));
            goodsBean.setApproval(object.optString("ApprovalNumber"));
            goodsBean.setsImage(object.optString("ImgUrl"));
            goodsBean.setMediumPack(object.optString("Min_Package"));
            goodsBean.setShowZbz(object.optString("Zbz"));
            goodsBean.setPack(object.optString("Big_Package"));
            goodsBean.setXiaoQi(object.optString("Valdate"));
            goodsBean.setStock(object.optString("Stock_Quantity"));
            goodsBean.setCxType(object.optString("Cxbs"));
            goodsBean.setDescribe(object.optString("Describe"));
            // Only Price goes through DecimalUtil.quLing before it is stored; RaveReviews is
            // copied unchanged here.
            goodsBean.setPrice(DecimalUtil.quLing(object.optString("Price")));
            goodsBean.setRaveReviews(object.optString("RaveReviews"));
            goodsBean.setFabh(object.optString("Fabh"));
            goodsBean.setLimit(object.optString("Limit"));
            goodsBean.setInventory(object.optString("Inventory"));
            goodsBean.setEntid(object.optString("EntId").trim());
            goodsBean.setEntname(object.optString("EntName").trim());
            goodsBean.setAut(object.optString("Aut").trim());
            goodsBean.setDw(object.optString("Package_Unit").trim());
            goodsBean.setLshj(object.optString("ProposalPrice").trim());
            list.add(goodsBean);

        }

        return list;
    }

}
