/*
 * Tests the more-goods screen opened by two home modules. Tapping 医疗器械 must list only its zone's
 * goods, and adding from that list must put 10 of 110 into the cart. Tapping 热销品种 must list the
 * other zone under the title 优惠专区.
 */
package com.sc.yichuan.view.explosiveproducts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.sc.yichuan.R;
import com.sc.yichuan.view.promotion.AreaTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** More goods of a zone: the home modules 医疗器械 (50) and 热销品种 (118) list the zone's goods. */
public class MoreExplosiveproTest extends AreaTest {

    @Test
    public void deviceModuleListsThePharmacyZoneAndAddsFromIt() {
        logInHome();
        tap(homeTab(), "医疗器械");
        MoreExplosiveproActivity more = next(home, MoreExplosiveproActivity.class);
        String shown = texts(more);
        assertTrue(shown, shown.contains("医疗器械") && shown.contains("医用外科口罩") && shown.contains("¥8"));
        assertFalse(shown, shown.contains("电子血压计"));

        // Taps the add icon inside the row of 医用外科口罩, which opens the purchase popup.
        tapIn(more.getWindow().getDecorView(), "医用外科口罩", R.id.itemImageAdd);
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btnSure));
        // Only the end of the toast is checked, since its start carries the quantity.
        assertTrue(toast(), toast().endsWith("加入购物车成功"));
        assertEquals(10, inCart("110"));
    }

    @Test
    public void bestSellerModuleListsTheClinicZoneUnderItsOwnTitle() {
        logInHome();
        tap(homeTab(), "热销品种");
        MoreExplosiveproActivity more = next(home, MoreExplosiveproActivity.class);
        String shown = texts(more);
        assertTrue(shown, shown.startsWith("优惠专区") && shown.contains("电子血压计"));
        assertFalse(shown, shown.contains("医用外科口罩"));
    }
}
