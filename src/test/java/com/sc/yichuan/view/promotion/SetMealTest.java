/*
 * Drives the combo screen through the app against the test server. A helper logs in and taps the
 * home row tagged 组合, then the tests check the listed combo, add it to the cart and read user
 * 1001's cart lines from the server store. Each test starts with its own login through the helper.
 * Both rely on seed data holding one combo with 5 left. The store is only touched while holding
 * its monitor.
 */
package com.sc.yichuan.view.promotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sc.yichuan.R;

import org.junit.Test;

/** Combos: the home row tagged 组合 (142) opens them; a combo goes into the cart as one group. */
public class SetMealTest extends AreaTest {

    /**
     * Logs in, taps the 组合 row on the home tab and returns the SetMealActivity that the home
     * screen started next.
     */
    private SetMealActivity openFromTheHomeRow() {
        logInHome();
        tap(homeTab(), "组合");
        return next(home, SetMealActivity.class);
    }

    @Test
    public void comboTagOpensTheCombosAndAddsOneToTheCart() {
        SetMealActivity meals = openFromTheHomeRow();
        String shown = texts(meals);
        assertTrue(shown, shown.contains("健胃消食片") && shown.contains("蒙脱石散"));
        // Combo price 37.0 against the original 41.8, with 5 combos left; the wide space between
        // each label and its value is part of the shown text, so a plain space would not match.
        assertTrue(shown, shown.contains("搭配价　37.0") && shown.contains("原价　41.8") && shown.contains("剩余数量　5"));

        tap(meals.getWindow().getDecorView(), "加入购物车");
        assertEquals("套餐已加入购物车", toast());
        // One combo puts two of article 104 and one of 105 into the cart.
        assertEquals(2, inCart("104"));
        assertEquals(1, inCart("105"));
        synchronized (server.store) {
            // Every cart line of user 1001 for article 104 or 105 must carry the code GZH2024001,
            // which is what groups them as one combo.
            for (ObjectNode l : server.store.cartOf("1001"))
                if (l.path("article_id").asText().matches("10[45]")) assertEquals("GZH2024001", l.path("ShowFaCode").asText());
        }
    }

    @Test
    public void theCustomersComboLimitHolds() {
        SetMealActivity meals = openFromTheHomeRow();
        View add = meals.findViewById(R.id.fl_count_add);
        for (int i = 0; i < 5; i++) click(add);   // the counter stops at the 5 left
        // Five combos at 37.0 each make 185.0, so the five clicks brought the count to 5 and no
        // further.
        assertTrue(texts(meals), texts(meals).contains("搭配价　185.0"));
        tap(meals.getWindow().getDecorView(), "加入购物车");
        // Five combos with two of article 104 each give 10.
        assertEquals(10, inCart("104"));

        // Down to 4 combos; with 5 already bought nothing more is allowed, so the add is refused
        // and the cart stays at 10.
        click(meals.findViewById(R.id.fl_count_minus));
        tap(meals.getWindow().getDecorView(), "加入购物车");
        assertEquals("该套餐最多还可购买0套", toast());
        assertEquals(10, inCart("104"));
    }
}
