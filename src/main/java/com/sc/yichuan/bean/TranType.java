/*
 * Static lookups that turn short promotion and coupon codes into Chinese display labels, and that
 * decide from such a label whether a cart line may be changed.
 */
package com.sc.yichuan.bean;

public class TranType {

    /**
     * Returns "" for any code not listed, and also for "SP", so a caller cannot tell an unknown
     * code from SP. DXG and DQG map to the same label. Passing null throws NullPointerException,
     * because a String switch hashes its argument.
     */
    public static String getCxType(String str){
        String result = "";
        switch (str){
            case "GZH":
                result = "组合";
                break;
            case "DHG":
                result = "换购";
                break;
            case "DMZ":
                result = "满赠";
                break;
            case "DZK":
                result = "折扣";
                break;
            case "DXG":
                result = "抢购";
                break;
            case "DQG":
                result = "抢购";
                break;

            case "HG":
                result = "换";
                break;
            case "ZP":
                result = "赠品";
                break;
            case "SP":
                result = "";
                break;
            case "DMJ":
                result = "满减";
                break;
            case "DZQ":
                result = "赠券";
                break;
            case "ZPQ":
                result = "赠品券";
                break;
        }
        return result;
    }

    /**
     * Any unmatched code returns "0", which the caller gets in place of a label. Null throws
     * NullPointerException.
     */
    public static String getCouponType(String str){
        String result = "0";
        switch (str){

            case "0":
                result = "通用券";
                break;
            case "1":
                result = "分类券";
                break;
            case "2":
                result = "品牌券";
                break;
            case "3":
                result = "独立券";
                break;
        }
        return result;
    }

    //（更改购物车的价格 数量）
    public static boolean isCanUpdate(String type){
        boolean result = true;
        switch (type){
            case "组合":
            case "换":
            case "赠品":
                result = false ;
                break;
        }
        return result;
    }
}
