/*
 * Follows a shipped order's logistics. From the 待收货 tab, the order's 物流 action lists its shipment
 * and leads to tracking, which shows the status, the events and the delivery address. The second
 * test deletes that shipment's express row first; the order detail's logistics button still opens
 * tracking for the number, which then reports no data.
 */
package com.sc.yichuan.view.mine.my_order;

import static org.junit.Assert.assertTrue;

import com.sc.yichuan.R;
import com.sc.yichuan.fragment.v2.OrderFragment;
import com.sc.yichuan.view.mine.LogisticsQueryActivity;
import com.sc.yichuan.view.mine.my_order.v2.MyOrderActivity;
import com.sc.yichuan.view.mine.my_order.v2.OrderDetailActivity;

import org.junit.Test;

/** Logistics: an order's shipments, then the tracking of one. */
public class ExpressDhTest extends OrderJobTest {

    @Test
    public void aShippedOrderListsItsShipmentAndShowsItsTracking() {
        MyOrderActivity orders = orders("待收货");
        clickText(row(tab(orders, OrderFragment.class, "待收货"), "DD20240003"), "物流");
        ExpressDhActivity shipments = shown(orders, ExpressDhActivity.class);
        assertTrue(texts(shipments), texts(shipments).contains("SL1000000003"));
        // The 物流查询 label sits inside a clickable row, so the helper clicks its nearest clickable
        // ancestor.
        clickAround(shipments.getWindow().getDecorView(), "物流查询");
        LogisticsQueryActivity tracking = shown(shipments, LogisticsQueryActivity.class);
        String shown = texts(tracking);
        assertTrue(shown, shown.contains("运输中") && shown.contains("快件到达武侯区营业点") && shown.contains("快件已从成都仓发出")
                && shown.contains("[收货地址]四川省 成都市 武侯区 示例路1号"));
        // Events are listed newest first: the arrival at the branch comes above the departure from
        // the warehouse.
        assertTrue(shown, shown.indexOf("快件到达武侯区营业点") < shown.indexOf("快件已从成都仓发出"));
    }

    @Test
    public void theDetailOfAOneShipmentOrderOpensItsTrackingAndAnUnknownNumberSaysSo() {
        synchronized (server.store) {
            // With the express record removed, the tracking screen still shows the number but has
            // nothing to list, hence 暂无物流信息.
            server.store.remove("express", server.store.find("express", "WuLiuNum", "SL1000000003"));
        }
        MyOrderActivity orders = orders("待收货");
        click(row(tab(orders, OrderFragment.class, "待收货"), "DD20240003").findViewById(R.id.btn_chakan));
        OrderDetailActivity detail = shown(orders, OrderDetailActivity.class);
        click(detail, R.id.btn_wlcx);
        LogisticsQueryActivity tracking = shown(detail, LogisticsQueryActivity.class);
        String shown = texts(tracking);
        assertTrue(shown, shown.contains("SL1000000003") && shown.contains("暂无物流信息"));
    }
}
