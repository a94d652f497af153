/*
 * Returns fixed icon entries for the profile screen: three shortcut modules and five order-status
 * tiles, each with a count string, an index from 0, an icon and a label.
 */
package com.sc.yichuan.helper;

import com.sc.yichuan.R;
import com.sc.yichuan.bean.v2.MoudleEntity;

import java.util.ArrayList;

public class MineHelper {
    /**
     * The first entry starts with count "3" and the others with "0".
     */
    public static ArrayList<MoudleEntity> getMoudle1() {
        ArrayList<MoudleEntity> lists = new ArrayList<MoudleEntity>();
        lists.add(new MoudleEntity("3", 0, R.mipmap.ic_mine_yhq, "优惠券"));
        lists.add(new MoudleEntity("0", 1, R.mipmap.ic_mine_sc, "收藏商品"));
        lists.add(new MoudleEntity("0", 2, R.mipmap.ic_mine_jyxp, "建议新品"));
        return lists;
    }

    /**
     * All five status tiles start with count "0", indexed 0 to 4 in display order.
     */
    public static ArrayList<MoudleEntity> getOrderStates() {
        ArrayList<MoudleEntity> lists = new ArrayList<MoudleEntity>();
        lists.add(new MoudleEntity("0", 0, R.mipmap.ic_mine_dfk, "待付款"));
        lists.add(new MoudleEntity("0", 1, R.mipmap.ic_mine_dfh, "待发货"));
        lists.add(new MoudleEntity("0", 2, R.mipmap.ic_mine_dsh, "待收货"));
        lists.add(new MoudleEntity("0", 3, R.mipmap.ic_mine_pintuan, "拼团"));
        lists.add(new MoudleEntity("0", 4, R.mipmap.ic_mine_jc, "集采"));
        return lists;
    }

}
