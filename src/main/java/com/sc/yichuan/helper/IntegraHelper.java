/*
 * Supplies fixed data for the points screen: a two-line label list, four module entries with icons
 * and ids 1 to 4, and a tab list pairing fragments with titles. save packs the ids of checked cart
 * entries into a Bundle under "id" and their count under "num".
 */
package com.sc.yichuan.helper;

import android.os.Bundle;

import com.sc.yichuan.R;
import com.sc.yichuan.bean.CarGoodsEntity;
import com.sc.yichuan.bean.FragmentEntity;
import com.sc.yichuan.bean.v2.MoudleEntity;
import com.sc.yichuan.fragment.v3.IntegraJxFragment;
import com.sc.yichuan.fragment.v3.IntegraLbFragment;

import java.util.ArrayList;

public class IntegraHelper {

    /**
     * Returns two fixed labels in display order.
     */
    public static ArrayList<CharSequence> getCharList() {
        ArrayList<CharSequence> lists = new ArrayList<CharSequence>();
        lists.add("签到送积分");
        lists.add("下单送积分");
        return lists;
    }

    public static ArrayList<MoudleEntity> getMoudleList() {
        ArrayList<MoudleEntity> lists = new ArrayList<MoudleEntity>();
        lists.add(new MoudleEntity("送积分", 1, R.mipmap.ic_integra_sign, "签到"));
        lists.add(new MoudleEntity("", 2, R.mipmap.ic_integra_car, "购物车"));
        lists.add(new MoudleEntity("", 3, R.mipmap.ic_integra_order, "兑换记录"));
        lists.add(new MoudleEntity("", 4, R.mipmap.ic_integra_lsh, "积分流水"));
        return lists;
    }

    /**
     * The first tab uses IntegraJxFragment and the remaining five each get their own
     * IntegraLbFragment.instance() call with a different title.
     */
    public static ArrayList<FragmentEntity> getFragments() {
        ArrayList<FragmentEntity> fragments = new ArrayList<FragmentEntity>();
        fragments.add(new FragmentEntity(IntegraJxFragment.instance(), "精选"));
        fragments.add(new FragmentEntity(IntegraLbFragment.instance(), "家用电器"));
        fragments.add(new FragmentEntity(IntegraLbFragment.instance(), "办公用品"));
        fragments.add(new FragmentEntity(IntegraLbFragment.instance(), "出行"));
        fragments.add(new FragmentEntity(IntegraLbFragment.instance(), "美妆"));
        fragments.add(new FragmentEntity(IntegraLbFragment.instance(), "宠物"));
        return fragments;
    }

    public static Bundle save(ArrayList<CarGoodsEntity> entityList) {
        Bundle bundle = new Bundle();
        StringBuilder builder = new StringBuilder();
        int num = 0;
        // Each checked entry appends a leading comma, e.g. checked ids 5 and 9 build ",5,9".
        for (CarGoodsEntity entity : entityList) {
            if (entity.isCheck()) {
                builder.append("," + entity.getId());
                num++;
            }
        }
        // Dropping the first character removes the leading comma, giving "5,9"; with no checked
        // entries the builder is empty and substring(1, 0) throws, so at least one entry must be
        // checked.
        bundle.putString("id", builder.substring(1, builder.length()));
        bundle.putInt("num", num);
        return bundle;
    }
}
