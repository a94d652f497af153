/*
 * Exercises the brand-shop flow from the home module. The brand list shows the seeded brands,
 * tapping a brand's entry opens that brand's goods, and adding one of them reaches the server
 * cart. A second test reaches a brand's goods list straight from a home banner. The assertions
 * rest on the seed data's brand and goods names.
 */
package com.sc.yichuan.view.promotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sc.yichuan.R;
import com.sc.yichuan.view.goods.BrandlistActivity;

import org.junit.Test;

/** Brand shops: the home module 品牌专柜 (26), a brand, its goods. */
public class ShoppeTest extends AreaTest {

    @Test
    public void brandModuleListsTheBrandsAndABrandsGoodsGoIntoTheCart() {
        logInHome();
        tap(homeTab(), "品牌专柜");
        ShoppeActivity shops = next(home, ShoppeActivity.class);
        String brands = texts(shops);
        assertTrue(brands, brands.contains("示例制药") && brands.contains("示例医疗器械"));

        // Taps the tv_jrzq view inside the row showing 示例制药, not the name itself.
        tapIn(shops.getWindow().getDecorView(), "示例制药", R.id.tv_jrzq);
        BrandlistActivity goods = next(shops, BrandlistActivity.class);
        String shown = texts(goods);
        assertTrue(shown, shown.contains("阿莫西林胶囊") && shown.contains("布洛芬缓释胶囊"));
        // The list must leave out 医用外科口罩, so it is not the whole catalogue.
        assertFalse(shown.contains("医用外科口罩"));
        tapIn(goods.getWindow().getDecorView(), "布洛芬缓释胶囊", R.id.tv_add);
        assertEquals("加入购物车成功", toast());
        assertEquals(1, inCart("103"));
    }

    @Test
    public void brandBannerOpensThatBrandsGoods() {
        logInHome();
        // The banner at index 3 opens BrandlistActivity directly, skipping the brand list.
        tapBanner(3);
        BrandlistActivity goods = next(home, BrandlistActivity.class);
        assertTrue(texts(goods).contains("感冒灵颗粒"));
    }
}
