package com.sc.yichuan.view.utils;

import com.app.ui_ilbrary.entity.ItemDataBean;

import java.util.ArrayList;

/**
 * 抽奖: finds the won prize among the panel's slots by its prize code (the slot's bh).
 */
public class LuckHelper {

    /**
     * The slot index of the prize code, 0 when no slot has it.
     */
    public static int getPrizePosition(String code, ArrayList<ItemDataBean> list) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getBh().equals(code)) return i;
        }
        return 0;
    }

    /**
     * The prize name of the slot with the prize code, "" when no slot has it.
     */
    public static String getPrizeName(String code, ArrayList<ItemDataBean> list) {
        for (ItemDataBean bean : list) {
            if (bean.getBh().equals(code)) return bean.getName();
        }
        return "";
    }
}
