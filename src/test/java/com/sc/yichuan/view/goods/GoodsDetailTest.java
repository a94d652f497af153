/*
 * Tests the older tabbed goods detail. The helper edits the first AdvertList nav so it is of type
 * 1 and points at an article, logs in, clicks the image on the showing window and returns the
 * detail screen that opens. The tests then switch the three tabs, add to the cart, toggle a
 * favourite, and file shortage and price reports. Server rows are read under the store's lock and
 * filtered to user 1001. The last test checks that a typed quantity rounded above the stock is
 * lowered before adding.
 */
package com.sc.yichuan.view.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sc.yichuan.R;
import com.sc.yichuan.ShopJobTest;
import com.sc.yichuan.view.main.HomeActivity;

import org.junit.Test;

import java.util.List;

/** The older tabbed goods detail that an advert of type 1 opens: goods, evaluations, detail. */
public class GoodsDetailTest extends ShopJobTest {

    private GoodsDetailActivity fromAdvert(String articleId) {
        ObjectNode advert = server.store.where("nav", "navType", "AdvertList").get(0);
        // name "1" is the advert type, and link_url carries the goods' article id.
        advert.put("name", "1").put("link_url", articleId);
        HomeActivity home = logIn("test", "123456");
        // Clicks the first image in the window now showing, taken to be the advert banner.
        click(image(showing().getWindow().getDecorView()));
        return next(home, GoodsDetailActivity.class);
    }

    private List<ObjectNode> rows(String table) {
        synchronized (server.store) {
            return server.store.where(table, "UserId", "1001");
        }
    }

    @Test
    public void theAdvertOpensTheTabbedDetailWhoseTabsShowGoodsEvaluationsAndText() {
        GoodsDetailActivity detail = fromAdvert("102");
        String goods = texts(detail) + listed(detail.findViewById(R.id.rv_gooddetail));
        assertTrue(goods, goods.contains("感冒灵颗粒") && goods.contains("SP102") && goods.contains("颗粒剂") && goods.contains("库存：充足"));

        click(detail, R.id.tv_title2);
        assertTrue(texts(detail), texts(detail).contains("好卖。") && texts(detail).contains("示例大药房"));
        click(detail, R.id.tv_title3);
        assertTrue(texts(detail), texts(detail).contains("解热镇痛"));

        click(detail, R.id.tv_title1);
        click(detail, R.id.tv_addshopcart);
        assertEquals("数量：1,加入购物车成功", toast());
        synchronized (server.store) {
            assertEquals(11, server.store.find("cart", "cartId", "9002").path("quantity").asInt());
        }

        int before = rows("favourites").size();
        click(detail, R.id.gooddetail_shoucang);
        assertEquals(before + 1, rows("favourites").size());
        assertEquals("已收藏\n", texts(detail.findViewById(R.id.gooddetail_shoucang)));
        // A second tap removes the favourite again, back to the count before.
        click(detail, R.id.gooddetail_shoucang);
        assertEquals(before, rows("favourites").size());
        assertEquals("收藏\n", texts(detail.findViewById(R.id.gooddetail_shoucang)));
    }

    @Test
    public void priceAndShortageReportsAreFiledOnlyWhenTheyApply() {
        GoodsDetailActivity detail = fromAdvert("112");
        // Goods 112 is short, so the shortage button is shown and adding is refused.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.gooddetail_quehuo).getVisibility());
        click(detail, R.id.tv_addshopcart);
        assertEquals("库存不足", toast());

        click(detail, R.id.gooddetail_quehuo);
        type(showing().getWindow().getDecorView(), R.id.evInput, "30");
        clickShowing("确认");
        click(detail, R.id.gooddetail_jiagao);
        String choices = showingTexts();
        // Picks the second line of the price dialog's choices.
        tap(showing().getWindow().getDecorView(), choices.split("\n")[1]);
        assertEquals("提交成功", toast());
        List<ObjectNode> asked = rows("arrivals");
        // The two newest rows are the shortage report with its typed 30, then the price report.
        assertEquals("缺货", asked.get(asked.size() - 2).path("mold").asText());
        assertEquals("30", asked.get(asked.size() - 2).path("option").asText());
        assertEquals("价高", asked.get(asked.size() - 1).path("mold").asText());

        click(detail, R.id.gooddetail_quehuo);
        type(showing().getWindow().getDecorView(), R.id.evInput, "30");
        clickShowing("确认");
        // A second shortage report for the same goods is refused.
        assertEquals("您已登记过，请耐心等待", toast());
    }

    @Test
    public void aTypedQuantityRoundedUpPastStockLosesOnePack() {
        server.store.goods("110").put("Stock_Quantity", "25");
        GoodsDetailActivity detail = fromAdvert("110");
        click(detail.findViewById(R.id.nasv_goodsnum).findViewById(R.id.tv_count));
        type(showing().getWindow().getDecorView(), R.id.et_input, "23");
        clickShowing("确定");
        click(detail, R.id.tv_addshopcart);
        // 23 rounded up lands above the stock of 25, so one pack is taken off, leaving 20.
        assertEquals("数量：20,加入购物车成功", toast());
        synchronized (server.store) {
            assertEquals(20, server.store.find("cart", "article_id", "110").path("quantity").asInt());
        }
    }
}
