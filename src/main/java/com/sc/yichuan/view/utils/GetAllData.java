package com.sc.yichuan.view.utils;

import com.sc.yichuan.bean.goods.MallBean;

import java.util.ArrayList;
import java.util.List;

public class GetAllData {
    /**
     * Each entry's index becomes its id in getTimeList, so reordering changes the ids.
     */
    public static String [] mTimes = {"全部","今天","昨天","近7天","近30天","本月","本季度","半年","本年","自定义"};
    /**
     * Ids are "0" to "9", matching the position in mTimes.
     */
    public static List<MallBean> getTimeList(){
        List<MallBean> list = new ArrayList<MallBean>();
        MallBean mBean;
        for (int i = 0; i < mTimes.length; i++) {
            mBean = new MallBean();
            mBean.setName(mTimes[i]);
            mBean.setId(i+"");
            list.add(mBean);
        }
        return list;
    }
}
