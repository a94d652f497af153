/*
 * Checks, in order, what the home screen shows as it starts after login. An update dialog comes
 * first when the server offers a higher version, then the advert dialog, then the expiring-coupon
 * prompt, along with the cart badge count. drawerRow reaches the drawer rows by position to check
 * update, cache clearing, share and about. Removing store rows with drop shows that nothing
 * appears when there is no data.
 */
package com.sc.yichuan.view.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import com.sc.yichuan.R;
import com.sc.yichuan.ShopJobTest;
import com.sc.yichuan.view.mine.coupon.v2.MyCouponActivity;
import com.sc.yichuan.view.promotion.BjZhqActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import zzsk.com.basic_module.view.ShowAdvertisementDialog;

/** The main screen's start-up (update, advert, expiring coupons, cart count) and its side drawer. */
public class HomeActivityTest extends ShopJobTest {

    @Test
    public void startUpShowsTheAdvertThenTheExpiringCouponsAndTheCartCount() {
        HomeActivity home = logIn("test", "123456");
        // The badge reads 2 before any start-up dialog is dealt with.
        assertEquals("2", cartBadge(home));
        assertTrue(showing() instanceof ShowAdvertisementDialog);
        // Tapping the advert image opens BjZhqActivity, and the coupon prompt still follows
        // afterwards.
        click(image(showing().getWindow().getDecorView()));
        BjZhqActivity zone = next(home, BjZhqActivity.class);
        assertTrue(texts(zone), texts(zone).contains("近效期专区") && texts(zone).contains("当归片"));
        assertTrue(showingTexts(), showingTexts().contains("您有1张优惠券，是否查看"));
        clickShowing("查看");
        next(home, MyCouponActivity.class);
    }

    @Test
    public void aNewerVersionIsOfferedFirstAndClosingItLeadsOnToTheAdvert() {
        // Raising Version_No to 99 on the server makes the update dialog come before the advert.
        server.store.rec("appVersion").put("Version_No", 99);
        HomeActivity home = logIn("test", "123456");
        assertTrue(showingTexts(), showingTexts().contains("优化下单流程"));
        View close = showing().findViewById(R.id.ivClear);
        assertEquals(View.VISIBLE, close.getVisibility());
        click(close);
        assertTrue(showing() instanceof ShowAdvertisementDialog);
        clickShowing("×");
        assertTrue(showingTexts(), showingTexts().contains("您有1张优惠券"));
    }

    @Test
    public void withoutAdvertOrExpiringCouponsNothingShowsAndAForcedUpdateCannotBeClosed() {
        drop("nav", "navType", "AdvertList");
        drop("userCoupons", "UserId", "1001");
        drop("cart", "UserId", "1001");
        HomeActivity home = logIn("test", "123456");
        assertEquals(null, showing());
        // With the cart rows dropped, the badge text is empty rather than 0.
        assertEquals("", cartBadge(home));

        // Setting To_update to 1 makes the update dialog hide its ivClear close button.
        server.store.rec("appVersion").put("Version_No", 99).put("To_update", 1);
        click(drawerRow(home, 4));
        assertTrue(showingTexts(), showingTexts().contains("优化下单流程"));
        assertEquals(View.GONE, showing().findViewById(R.id.ivClear).getVisibility());
    }

    /**
     * Opens the drawer without animation and settles, so the rows are laid out before lookup;
     * findViewByPosition returns null for a row that isn't. The positions used are 0 about, 1
     * share, 3 cache and 4 update.
     */
    private View drawerRow(HomeActivity home, int position) {
        home.drawerlayout.openDrawer(Gravity.LEFT, false);
        settle();
        return home.rvCehua.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void theSideDrawerChecksForUpdatesClearsTheCacheSharesAndOpensAbout() throws IOException {
        // A 3072-byte file under the cache dir makes the cache label non-zero, so clearing it can
        // be seen going to 0K.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "img/a.bin");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[3072]);
        }
        HomeActivity home = home("test", "123456");
        View update = drawerRow(home, 4);
        assertEquals("检查更新\n", texts(update));
        click(update);
        assertEquals("已是最新版本", toast());

        View clean = drawerRow(home, 3);
        assertFalse(texts(clean), texts(clean).contains("(0K)"));
        click(clean);
        assertTrue(showingTexts().contains("您确定要清除缓存吗？"));
        clickShowing("确定");
        assertFalse(cached.exists());
        withText(drawerRow(home, 3), "清理缓存(0K)");

        // Sharing goes through a chooser titled with app_name.
        click(drawerRow(home, 1));
        Intent share = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals(home.getString(R.string.app_name), share.getStringExtra(Intent.EXTRA_TITLE));

        click(drawerRow(home, 0));
        next(home, AboutAppActivity.class);
    }
}
