/*
 * Tests joining a bulk purchase from the home module 集采, checked against the server's jiCai and
 * djcOrders tables. The first test joins at the minimum, then checks the new order and the
 * refreshed progress on the list. The second raises the price on the server after the list has
 * loaded, so the join must be refused and no order written. Both rely on user 1001 starting with
 * exactly one bulk order.
 */
package com.sc.yichuan.view.promotion.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sc.yichuan.R;
import com.sc.yichuan.view.promotion.AreaTest;

import org.junit.Test;

import java.util.List;

/** Bulk purchase: the home module 集采 (141); joining records a bulk-purchase order. */
public class JCaiTest extends AreaTest {

    @Test
    public void bulkModuleJoinsABulkPurchaseAtItsMinimum() {
        logInHome();
        tap(homeTab(), "集采");
        JCaiActivity bulk = next(home, JCaiActivity.class);
        String shown = texts(bulk);
        // Seeded progress of 120 shown as 24.0%, which fits a target of 500 (120 / 500 = 24%).
        assertTrue(shown, shown.contains("当归片集采") && shown.contains("已集采：120") && shown.contains("24.0%"));

        tapIn(bulk.getWindow().getDecorView(), "当归片集采", R.id.ll_jc);
        assertEquals("已加入集采", toast());
        synchronized (server.store) {
            List<ObjectNode> mine = server.store.where("djcOrders", "UserId", "1001");
            // The last of user 1001's orders is the one just written, since the seed already holds
            // one.
            ObjectNode order = mine.get(mine.size() - 1);
            assertEquals("3001", order.path("Fabh").asText());
            // The join takes the minimum quantity of 10; 10 at a price of 30 gives the 300 below.
            assertEquals(10, order.path("Quantity").asInt());
            assertEquals(300, order.path("RealAmount").asInt());
        }
        shown = texts(bulk);
        // The list has refreshed after the join: 120 + 10 = 130, that is 26.0% of the same target.
        assertTrue(shown, shown.contains("已集采：130") && shown.contains("26.0%"));
    }

    @Test
    public void aPriceChangedSinceTheListLoadedIsRefused() {
        logInHome();
        tap(homeTab(), "集采");
        JCaiActivity bulk = next(home, JCaiActivity.class);
        synchronized (server.store) {
            // Changes the price to 28 on the server only, after the screen loaded the old price,
            // so the join sends a stale price.
            server.store.find("jiCai", "Fabh", "3001").put("Price", 28);
        }
        tapIn(bulk.getWindow().getDecorView(), "当归片集采", R.id.ll_jc);
        assertEquals("价格已变动，请刷新", toast());
        synchronized (server.store) {
            // Only the seeded order remains: the refused join wrote nothing.
            assertEquals(1, server.store.where("djcOrders", "UserId", "1001").size());
        }
    }
}
