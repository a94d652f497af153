/*
 * Builds the fixed list of message-centre entries, one per message category, each carrying the int
 * the caller passes for it.
 */
package com.sc.yichuan.helper;

import com.sc.yichuan.R;
import com.sc.yichuan.bean.MsgCenterEntity;

import java.util.ArrayList;

public class DataHelper {


    /**
     * Always returns six entries in argument order: system, promotions, orders, arrival notices,
     * new products and price rises. The string and boolean after each title are fixed per entry.
     */
    public static ArrayList<MsgCenterEntity> getMsgCenterData(int systemId, int sysId, int orderId, int dhtzId, int xpId, int sztzId) {

        ArrayList<MsgCenterEntity> arrayList = new ArrayList<>();

        arrayList.add(new MsgCenterEntity(systemId, "系统消息", "34", R.mipmap.ic_msg_xtxx, true));
        arrayList.add(new MsgCenterEntity(sysId, "优惠促销", "促销信息", R.mipmap.ic_msg_yhcx, false));
        arrayList.add(new MsgCenterEntity(orderId, "订单消息", "订单信息", R.mipmap.ic_msg_ddxx, false));
        arrayList.add(new MsgCenterEntity(dhtzId, "到货通知", "缺货到货", R.mipmap.ic_msg_dhtz, false));
        arrayList.add(new MsgCenterEntity(xpId, "新品消息", "418", R.mipmap.ic_msg_xpxx, true));
        arrayList.add(new MsgCenterEntity(sztzId, "上涨通知", "417", R.mipmap.ic_msg_sztz, true));

        return arrayList;
    }
}
