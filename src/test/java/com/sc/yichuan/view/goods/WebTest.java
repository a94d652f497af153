/*
 * Checks two web screens through Robolectric's WebView shadow: the address each one loads, and how
 * its WebViewClient handles a goods link. The screen opened from the banner claims goods links and
 * starts the goods detail itself. The savings screen, opened by address, leaves such links to the
 * WebView.
 */
package com.sc.yichuan.view.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.sc.yichuan.R;
import com.sc.yichuan.view.goods.v2.GoodsDetailsActivity;
import com.sc.yichuan.view.promotion.AreaTest;

import org.junit.Test;

/** A link banner (type 3) opens its page; a goods link in the page opens that goods. */
public class WebTest extends AreaTest {

    @Test
    public void linkBannerOpensItsPageWhoseGoodsLinksOpenTheGoods() {
        logInHome();
        tapBanner(4);
        WebActivity web = next(home, WebActivity.class);
        assertTrue(texts(web).contains("用药指南"));
        WebView page = web.findViewById(R.id.web_savemoney);
        assertEquals("https://m.shop.example/html/guide.html", shadowOf(page).getLastLoadedUrl());

        // True means the screen handled the link itself. The id query parameter, 102, becomes the
        // articleid extra of the goods screen it starts.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://m.shop.example/html/goods.html?id=102&from=guide"));
        Intent goods = shadowOf(web).getNextStartedActivity();
        assertEquals(GoodsDetailsActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("102", goods.getStringExtra("articleid"));
    }

    @Test
    public void theSavingsPageOpenedByAddressFollowsItsLinks() {
        WebSavemoneyActivity web = open(WebSavemoneyActivity.class, new Intent()
                .putExtra("imgname", "省钱攻略").putExtra("weburl", "https://m.shop.example/html/guide.html"));
        WebView page = web.findViewById(R.id.web_savemoney);
        // False hands the goods link back to the WebView, and the screen stays open.
        assertFalse(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://m.shop.example/html/goods.html?id=102"));
        assertFalse(web.isFinishing());
    }
}
