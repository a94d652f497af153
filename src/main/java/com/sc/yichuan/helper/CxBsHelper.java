/*
 * Maps a promotion code to a short Chinese label held in a lazily created static map, and returns
 * an empty string for any code not in it.
 */
package com.sc.yichuan.helper;

import java.util.HashMap;

public class CxBsHelper {

    private static HashMap<String, String> map;


    public static String getCxName(String name) {
        init();
//        DPT，拼团 DZK，折扣商品 GZH，组合商品（搭配购商品） DQG 抢购
        if (map.containsKey(name)) {
            return map.get(name);
        } else {
            return "";
        }
    }

    /**
     * Puts the four fixed entries again on every call, which only overwrites them with the same
     * values.
     */
    private static void init() {
        if (map == null) {
            map = new HashMap<>();
        }
        map.put("DPT", "拼团");
        map.put("DZK", "折扣");
        map.put("GZH", "组合");
        map.put("DQG", "抢购");
    }

}
