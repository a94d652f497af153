/*
 * Logs in, taps the picture of the start-up advert dialog and expects the near-expiry zone,
 * listing 当归片 with its expiry and not 枸杞子. Adding that row to the cart must leave one of goods 109
 * in the caller's cart.
 */
package com.sc.yichuan.view.promotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.sc.yichuan.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Zones: the start-up advert (type 5, zone "0") opens the near-expiry zone. */
public class BjZhqTest extends AreaTest {

    @Test
    public void startUpAdvertOpensTheNearExpiryZoneAndAddsFromIt() {
        logInHome();
        // The advert layout is the first child of the dialog's content view, and its first child
        // is the picture.
        ViewGroup advert = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        click(advert.getChildAt(0));                      // the advert picture
        BjZhqActivity zone = next(home, BjZhqActivity.class);
        String shown = texts(zone);
        assertTrue(shown, shown.startsWith("近效期专区") && shown.contains("当归片") && shown.contains("效期："));
        assertFalse(shown, shown.contains("枸杞子"));

        tapIn(zone.getWindow().getDecorView(), "当归片", R.id.tv_add);
        assertEquals("加入购物车成功", toast());
        // inCart sums every cart line of goods 109, so exactly one was added.
        assertEquals(1, inCart("109"));
    }
}
