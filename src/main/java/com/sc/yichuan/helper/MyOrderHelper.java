/*
 * Holds three parsers that map differently shaped JSON order arrays onto MallBean records. They
 * read most keys with optString, so a missing key becomes an empty string instead of failing.
 * getJcOrderData builds one synthetic line item per record from the record's own fields.
 * getOrderData fills only the order header and attaches no line-item list. getOrderDataV2 fills
 * the header and also parses the nested "orderDt" items when that key holds an array.
 */
package com.sc.yichuan.helper;

import com.sc.yichuan.bean.goods.MallBean;
import com.sc.yichuan.bean.mine.OrderTrackBean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyOrderHelper {

    public static ArrayList<MallBean> getJcOrderData(JSONArray jsonArray) throws JSONException {
        ArrayList<MallBean> list=new ArrayList<>();
        for (int i=0;i<jsonArray.length();i++){
            // The cast throws ClassCastException if an element is not a JSON object; that, and
            // getInt in getOrderData, are the only failures in this file not absorbed by optional
            // getters.
            JSONObject des= (JSONObject) jsonArray.get(i);
            MallBean del=new MallBean();
            // OrderNo supplies both the bill number and the order number in this shape.
            del.setBillNo(des.optString("OrderNo"));
            del.setDingdanbh(des.optString("OrderNo").trim());
            del.setAdd_time(des.optString("Addtime").trim());
            del.setName(des.optString("BusinessName").trim());
            del.setFukuanstatus(des.optString("Status").trim());
            del.setDingdanjine(des.optString("RealAmount").trim());
            del.setPrice(des.optString("RealAmount").trim());
            // Unlike the neighbouring amount fields, this copy of RealAmount is not trimmed.
            del.setAmount(des.optString("RealAmount"));
            del.setYpay(des.optString("HisPayFree"));
            del.setWpay(des.optString("PayFree"));
            del.setStatus(des.optString("Status"));
            ArrayList<OrderTrackBean> list2=new ArrayList<>();
            // The product fields sit on the record itself here, so each order gets exactly one
            // line item.
            OrderTrackBean orderTrackBean=new OrderTrackBean();
            orderTrackBean.setShimg(des.optString("ImgUrl"));
            orderTrackBean.setShname(des.optString("Sub_Title"));
            orderTrackBean.setShgg(des.optString("Drug_Spec"));
            orderTrackBean.setShnum(des.optString("Quantity"));
            orderTrackBean.setShprice(des.optString("RealPrice"));
            orderTrackBean.setAddress(des.optString("Drug_Factory"));

            list2.add(orderTrackBean);
            del.setList(list2);
            list.add(del);
        }
        return list;
    }
    public static ArrayList<MallBean> getOrderData(JSONArray jsonArray) throws JSONException {
        ArrayList<MallBean> list=new ArrayList<>();
        for (int i=0;i<jsonArray.length();i++){
            JSONObject des= (JSONObject) jsonArray.get(i);
            MallBean del=new MallBean();
            del.setEntid(des.optString("EntId").trim());
            del.setBillNo(des.optString("BillNo"));
            del.setDingdanbh(des.optString("Order_No").trim());
            del.setAdd_time(des.optString("AddTime").trim());
            del.setName(des.optString("Accept_Name").trim());
            del.setPhone(des.optString("Telphone").trim());
            del.setAddress(des.optString("Address").trim());
            // Status is read strictly, so an absent or non-numeric Status throws JSONException and
            // aborts the whole array. getOrderDataV2 defaults it to 0 instead.
            del.setState(des.getInt("Status"));
            del.setDelay(des.optString("Delay"));
            del.setFukuanstatus(des.optString("PaymentStatus").trim());
            del.setFukuanName(des.optString("PaymentStatusName").trim());

            del.setId(des.optString("UserId"));

            del.setDingdanjine(des.optString("Real_Amount").trim());
            del.setDiscount(des.optString("Discount_Amount").trim());
            del.setDingdantime(des.optString("PaymentTime").trim());
            del.setZffs(des.optString("PaymentName").trim());

            // Price comes from Order_Amount here, whereas getJcOrderData and getOrderDataV2 take
            // it from the real amount.
            del.setPrice(des.optString("Order_Amount").trim());
            del.setExpressCode(des.optString("ExpressCode"));
            del.setStatus(des.optString("StatusName"));
            // setList is never called here, so the order's line-item list is left as MallBean
            // initialises it.
            list.add(del);
        }
        return list;
    }

    public static ArrayList<MallBean> getOrderDataV2(JSONArray jsonArray) throws JSONException {
        ArrayList<MallBean> list=new ArrayList<>();
        for (int i=0;i<jsonArray.length();i++){
            JSONObject des= (JSONObject) jsonArray.get(i);
            MallBean del=new MallBean();
            del.setBillNo(des.optString("BillNo"));
            del.setDingdanbh(des.optString("Order_No").trim());
            del.setPayId(des.optString("PaymentId").trim());
            del.setAdd_time(des.optString("AddTime").trim());
            del.setName(des.optString("Accept_Name").trim());
            del.setAddress(des.optString("Address").trim());
            // A missing or non-numeric Status becomes 0.
            del.setState(des.optInt("Status",0));
            del.setFukuanstatus(des.optString("PaymentStatus").trim());
            // The display name comes from StatusName, not from PaymentStatusName as in
            // getOrderData.
            del.setFukuanName(des.optString("StatusName").trim());

            del.setId(des.optString("UserId"));

            del.setDingdanjine(des.optString("Real_Amount").trim());
            del.setDingdantime(des.optString("PaymentTime").trim());
            del.setZffs(des.optString("PaymentName").trim());

            del.setPrice(des.optString("Real_Amount").trim());

            // A missing or non-numeric discount becomes 0.
            del.setDiscountAmount(des.optLong("Discount_Amount",0));

            del.setAmount(des.optString("Order_Amount"));
            del.setExpressName(des.optString("ExpressName"));
            del.setExpressCode(des.optString("ExpressCode"));
            del.setExpressNum(des.optString("ExpressNum"));
            // An absent or JSON-null path becomes an empty string rather than the text that
            // optString would give for a null value.
            del.setInvoicePath(des.isNull("InvoicePath") ? "" : des.optString("InvoicePath"));
            ArrayList<OrderTrackBean> list2=new ArrayList<>();
            // The detail parse is skipped when orderDt is absent, JSON null or not an array.
            JSONArray jsonArray1=des.optJSONArray("orderDt");
            if(jsonArray1!=null){
                for(int e=0;e<jsonArray1.length();e++){
                    // getJSONObject throws if an entry of orderDt is not an object, which aborts
                    // the whole parse.
                    JSONObject des1=jsonArray1.getJSONObject(e);
                    OrderTrackBean orderTrackBean=new OrderTrackBean();
                    orderTrackBean.setId(des1.optString("Id"));
                    orderTrackBean.setShimg(des1.optString("ImgUrl"));
                    orderTrackBean.setShname(des1.optString("Goods_Title"));
                    orderTrackBean.setShgg(des1.optString("Drug_Spec"));
                    orderTrackBean.setShnum(des1.optString("Quantity"));
                    orderTrackBean.setShprice(des1.optString("Real_Price"));
                    orderTrackBean.setGoodid(des1.optString("Article_Id"));
                    orderTrackBean.setAddress(des1.optString("Drug_Factory"));
                    orderTrackBean.setStatus(des1.optString("Tag"));
                    orderTrackBean.setEvalute(des1.optString("IsCriticism").equalsIgnoreCase("Y"));
                    orderTrackBean.setAmount(des1.optString("TaxAmount"));
                    list2.add(orderTrackBean);
                }
            }
            del.setList(list2);
            list.add(del);
        }
        return list;
    }
}
