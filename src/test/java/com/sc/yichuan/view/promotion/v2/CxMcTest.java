/*
 * Checks the promotion sales floor, whose tabs are CxMcFragment instances told apart by their "id"
 * argument. The first test reaches the floor through the message centre's promotion message. It
 * finds the swap-deal tab shown first, then switches to the gift tab and adds an item from it. The
 * second test strips the promotion type from every goods record before logging in. The floor it
 * then opens from the home module has nothing to show.
 */
package com.sc.yichuan.view.promotion.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sc.yichuan.R;
import com.sc.yichuan.fragment.CxMcFragment;
import com.sc.yichuan.view.main.msg.v2.MsgActivity;
import com.sc.yichuan.view.main.msg.v2.MsgCenterActivity;
import com.sc.yichuan.view.promotion.AreaTest;

import org.junit.Test;

/** The sales floor, opened from a promotion message (DZK → 25). */
public class CxMcTest extends AreaTest {

    /**
     * Returns the view of the attached CxMcFragment whose "id" argument matches, so assertions
     * look only inside that tab; an AssertionError naming the id fails the test when none matches.
     */
    private static View tab(CxMcActivity floor, String id) {
        for (Fragment f : floor.getSupportFragmentManager().getFragments())
            if (f instanceof CxMcFragment && id.equals(f.getArguments().getString("id"))) return f.getView();
        throw new AssertionError("no tab " + id);
    }

    @Test
    public void promotionMessageOpensTheSalesFloorWhoseTabsAddToTheCart() {
        logInHome();
        click(homeTab().findViewById(R.id.iv_message));
        MsgCenterActivity centre = next(home, MsgCenterActivity.class);
        tap(centre.getWindow().getDecorView(), "优惠促销");
        MsgActivity messages = next(centre, MsgActivity.class);
        tap(messages.getWindow().getDecorView(), "感冒灵折扣");
        CxMcActivity floor = next(messages, CxMcActivity.class);
        // the first tab with goods is shown: the swap deal
        assertTrue(texts(tab(floor, "DHG")).contains("医用外科口罩"));

        tap(floor.getWindow().getDecorView(), "精品买赠");
        View gifts = tab(floor, "DMZ");
        String shown = texts(gifts);
        assertTrue(shown, shown.contains("电子血压计") && shown.contains("买1台赠口罩1包"));
        // The swap deal's mask must not appear in the gift tab, so each tab holds only its own
        // promotion's goods.
        assertFalse(shown.contains("医用外科口罩"));
        // Adds the blood-pressure monitor from its own row in the gift tab; article 111 then has
        // one unit in the cart.
        tapIn(gifts, "电子血压计", R.id.tv_add);
        assertEquals("加入购物车成功", toast());
        assertEquals(1, inCart("111"));
    }

    @Test
    public void noRunningPromotionShowsTheEmptyFloor() {
        synchronized (server.store) {
            // Removes _promType from every goods record under the store's lock before any screen
            // loads, so no promotion is running.
            for (JsonNode g : server.store.t("goods")) ((ObjectNode) g).remove("_promType");
        }
        logInHome();
        // This time the floor is opened from the home module 促销专区 rather than from a message.
        tap(homeTab(), "促销专区");
        CxMcActivity floor = next(home, CxMcActivity.class);
        assertTrue(texts(floor), texts(floor).contains("暂无促销信息，请继续关注！"));
    }
}
