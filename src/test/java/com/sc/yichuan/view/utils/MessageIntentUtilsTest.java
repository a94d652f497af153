/*
 * Maps jump ids and link types to the screens MessageIntentUtils opens, using a bare Robolectric
 * activity as the caller. Each helper call runs setIntent or adverToNext on that activity, then
 * pops the next started intent from its shadow, so null means the call started nothing. The
 * two-argument setIntent chooses by id alone and the three-argument form by link type first.
 * adverToNext chooses by the advert type.
 */
package com.sc.yichuan.view.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.sc.yichuan.basic.utils.manager.ExampleApplicatio;
import com.sc.yichuan.view.explosiveproducts.MoreExplosiveproActivity;
import com.sc.yichuan.view.goods.BrandlistActivity;
import com.sc.yichuan.view.goods.GoodsDetailActivity;
import com.sc.yichuan.view.goods.WebActivity;
import com.sc.yichuan.view.goods.v2.GoodsDetailsActivity;
import com.sc.yichuan.view.goods.v3.InquireGoodsActivity;
import com.sc.yichuan.view.main.msg.v2.MsgCenterActivity;
import com.sc.yichuan.view.promotion.BjZhqActivity;
import com.sc.yichuan.view.promotion.PTuanActivity;
import com.sc.yichuan.view.promotion.SetMealActivity;
import com.sc.yichuan.view.promotion.ShoppeActivity;
import com.sc.yichuan.view.promotion.v2.CxMcActivity;
import com.sc.yichuan.view.promotion.v2.JCaiActivity;
import com.sc.yichuan.view.promotion.v3.FlashSaleActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import zzsk.com.basic_module.manager.AppManager;

/** The jump ids that server data (banners, modules, messages, the start-up advert) carry. */
@RunWith(RobolectricTestRunner.class)
public class MessageIntentUtilsTest {
    /**
     * The caller of every jump; a new one is built before each test.
     */
    private Activity from;

    @Before
    public void screen() {
        from = Robolectric.buildActivity(Activity.class).setup().get();
        // AppManager.activity is set to the same caller, so both references point at the activity
        // whose started intents are read.
        AppManager.activity = from;
    }

    private Intent started() {
        // Pops the oldest intent this activity started that has not been read yet, or null.
        return shadowOf(from).getNextStartedActivity();
    }

    private Intent jump(String id) {
        MessageIntentUtils.setIntent(from, id);
        return started();
    }

    private Intent jump(String id, int type) {
        MessageIntentUtils.setIntent(from, id, type);
        return started();
    }

    private static void is(Class<?> cls, Intent i) {
        // Compares the intent's component class name; i must not be null.
        assertEquals(cls.getName(), i.getComponent().getClassName());
    }

    @Test
    public void activityIdsOpenTheirAreas() {
        is(CxMcActivity.class, jump("25"));
        is(ShoppeActivity.class, jump("26"));
        is(SetMealActivity.class, jump("142"));
        // Ids 142 and 24 both open the combo screen.
        is(SetMealActivity.class, jump("24"));
        is(FlashSaleActivity.class, jump("27"));
        is(PTuanActivity.class, jump("132"));
        is(JCaiActivity.class, jump("141"));
        // 143 opens the zone screen with the title 近效期专区 and zqtype 0.
        Intent zone = jump("143");
        is(BjZhqActivity.class, zone);
        assertEquals("近效期专区", zone.getStringExtra("title"));
        assertEquals("0", zone.getStringExtra("zqtype"));
        // 102 opens a zone as well, but with zqtype 2.
        assertEquals("2", jump("102").getStringExtra("zqtype"));
        // 50 and 86 both open MoreExplosiveproActivity and differ only by title and flag (2 for
        // 50, 1 for 86).
        Intent more = jump("50");
        is(MoreExplosiveproActivity.class, more);
        assertEquals("医疗器械", more.getStringExtra("title"));
        assertEquals(2, more.getIntExtra("flag", 0));
        more = jump("86");
        assertEquals("折扣专区", more.getStringExtra("title"));
        assertEquals(1, more.getIntExtra("flag", 0));
        // any other number is a goods id; a text id opens the message centre
        Intent goods = jump("107");
        is(GoodsDetailsActivity.class, goods);
        assertEquals("107", goods.getStringExtra("articleid"));
        // B1 is not a number, so it goes to the message centre.
        is(MsgCenterActivity.class, jump("B1"));
    }

    @Test
    public void theLinkTypeDecidesBeforeTheId() {
        // Link type 0 starts nothing, even for 25, which opens the sales floor by id alone.
        assertNull(jump("25", 0));
        // Type 1 reads the id as a goods id, so 102 opens goods details instead of its zone.
        Intent goods = jump("102", 1);
        is(GoodsDetailsActivity.class, goods);
        assertEquals("102", goods.getStringExtra("articleid"));
        // Types 2 and 7 open what the id opens on its own: 102 a zone, 24 the combo, 25 the sales
        // floor.
        is(BjZhqActivity.class, jump("102", 2));
        is(SetMealActivity.class, jump("24", 2));
        is(CxMcActivity.class, jump("25", 7));
        // Type 3 takes the id as a URL and passes it on as weburl.
        Intent web = jump("https://m.shop.example/a.html", 3);
        is(WebActivity.class, web);
        assertEquals("https://m.shop.example/a.html", web.getStringExtra("weburl"));
        // Type 4 takes the id as a category id.
        Intent category = jump("12", 4);
        is(InquireGoodsActivity.class, category);
        assertEquals("12", category.getStringExtra("categoryid"));
    }

    @Test
    public void theStartUpAdvertJumpsByItsType() {
        // Advert type 1 opens GoodsDetailActivity, not the GoodsDetailsActivity used by message
        // jumps.
        MessageIntentUtils.adverToNext(from, 1, "", "", "101");
        is(GoodsDetailActivity.class, started());
        // Type 2 uses the last argument as a jump id, so 141 opens bulk purchase.
        MessageIntentUtils.adverToNext(from, 2, "", "", "141");
        is(JCaiActivity.class, started());
        // Type 3 with an empty URL starts nothing.
        MessageIntentUtils.adverToNext(from, 3, "", "空链接", "");
        assertNull(started());
        // With a URL, the advert's name travels as imgname.
        MessageIntentUtils.adverToNext(from, 3, "https://m.shop.example/b.html", "用药指南", "");
        assertEquals("用药指南", started().getStringExtra("imgname"));
        // Type 4 opens a brand's goods with the id as billno.
        MessageIntentUtils.adverToNext(from, 4, "", "", "B2");
        Intent brand = started();
        is(BrandlistActivity.class, brand);
        assertEquals("B2", brand.getStringExtra("billno"));
        // Type 5 looks up the title in the static ExampleApplicatio.ZHQ_RES_DATA, so the entry is
        // put there first; the id becomes zqtype.
        ExampleApplicatio.ZHQ_RES_DATA.put("1", "中药专区");
        MessageIntentUtils.adverToNext(from, 5, "", "", "1");
        Intent zone = started();
        is(BjZhqActivity.class, zone);
        assertEquals("中药专区", zone.getStringExtra("title"));
        assertEquals("1", zone.getStringExtra("zqtype"));
    }
}
