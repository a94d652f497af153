/*
 * Turns a JSON array of order objects into MallBean entries, each with its own list of
 * OrderTrackBean line items built from the nested "orderDt" array. Header and line-item fields are
 * read with the strict getters getString, getInt, getLong and getDouble. So one missing or
 * mistyped key throws JSONException out of getOrderData, and no partial list is returned.
 */
package com.sc.yichuan.helper;

import com.sc.yichuan.bean.goods.MallBean;
import com.sc.yichuan.bean.mine.OrderTrackBean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyIntegraOrderHelper {
    public static ArrayList<MallBean> getOrderData(JSONArray jsonArray) throws JSONException {
        ArrayList<MallBean> list=new ArrayList<>();
        for (int i=0;i<jsonArray.length();i++){
            // The cast throws ClassCastException if an element of the array is not a JSON object.
            JSONObject des= (JSONObject) jsonArray.get(i);
            MallBean del=new MallBean();
            del.setBillNo(des.getString("BillNo"));
            del.setDingdanbh(des.getString("Order_No").trim());
            del.setAdd_time(des.getString("AddTime").trim());
            del.setName(des.getString("Accept_Name").trim());
            del.setAddress(des.getString("Address").trim());
            del.setState(des.getInt("Status"));
            del.setFukuanstatus(des.getString("PaymentStatus").trim());
            del.setFukuanName(des.getString("PaymentStatusName").trim());

            del.setId(des.getString("UserId"));

            del.setDingdanjine(des.getString("Real_Amount").trim());
            del.setDingdantime(des.getString("PaymentTime").trim());
            del.setZffs(des.getString("PaymentName").trim());

            // Real_Amount feeds both the order amount and the price.
            del.setPrice(des.getString("Real_Amount").trim());

            // getLong drops any fraction, so a numeric discount of 2.5 is stored as 2.
            del.setDiscountAmount(des.getLong("Discount_Amount"));

            // Order_Amount goes through a double before becoming text, so a value of 100 is stored
            // as "100.0".
            del.setAmount(String.valueOf(des.getDouble("Order_Amount")));
            del.setExpressCode(des.getString("ExpressCode"));
            ArrayList<OrderTrackBean> list2=new ArrayList<>();
            // Skips the detail array when it is absent, a JSON null object or the literal string "null".
            if(!des.isNull("orderDt") && !des.get("orderDt").equals("null")){

                // getJSONArray still throws if orderDt holds something other than an array, such
                // as a string other than "null".
                JSONArray jsonArray1=des.getJSONArray("orderDt");
                for(int e=0;e<jsonArray1.length();e++){
                    JSONObject des1=jsonArray1.getJSONObject(e);
                    OrderTrackBean orderTrackBean=new OrderTrackBean();
                    orderTrackBean.setId(des1.getString("Id"));
                    orderTrackBean.setTime(des1.getString("Valdate"));
                    orderTrackBean.setShimg(des1.getString("ImgUrl"));
                    orderTrackBean.setShname(des1.getString("Goods_Title"));
                    orderTrackBean.setShgg(des1.getString("Drug_Spec"));
                    orderTrackBean.setShnum(des1.getString("Quantity"));
                    orderTrackBean.setShprice(des1.getString("Real_Price"));
                    orderTrackBean.setGoodid(des1.getString("Article_Id"));
                    orderTrackBean.setAddress(des1.getString("Drug_Factory"));
                    orderTrackBean.setStatus(des1.getString("Tag"));
                    // Only "Y" in any letter case marks the item as evaluated; any other value
                    // gives false.
                    orderTrackBean.setEvalute(des1.getString("IsCriticism").equalsIgnoreCase("Y"));
                    orderTrackBean.setAmount(des1.getString("TaxAmount"));
                    list2.add(orderTrackBean);
                }
            }
            del.setList(list2);
            list.add(del);
        }
        return list;
    }
}
