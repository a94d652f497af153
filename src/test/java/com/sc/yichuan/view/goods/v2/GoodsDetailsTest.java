/*
 * Opens goods detail screens from the home page for user 1001 and checks what they show and what
 * each buy path writes to the fake server store. The tests cover the favourite toggle and the
 * plain add-to-cart pop-up. They also cover the combo pop-up, the group-buy pop-up that ends on
 * the pay screen, and the refusals for limited and unknown goods. Store reads happen inside the
 * store's lock.
 */
package com.sc.yichuan.view.goods.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sc.yichuan.R;
import com.sc.yichuan.ShopJobTest;
import com.sc.yichuan.fragment.v4.HomeFragment;
import com.sc.yichuan.view.goods.PayActivity;
import com.sc.yichuan.view.main.HomeActivity;

import org.junit.Test;

import java.util.List;

/** The goods detail: data, favourite, to cart, combo and group-buy pop-ups. */
public class GoodsDetailsTest extends ShopJobTest {
    /**
     * Kept from the latest detail call, so a later intent can be built with it as context.
     */
    private HomeActivity home;

    /**
     * Logs in afresh, taps the named goods on the home fragment, and returns the detail screen
     * that opened.
     */
    private GoodsDetailsActivity detail(String name) {
        home = home("test", "123456");
        click(rowOf(fragment(home, HomeFragment.class).getView(), name));
        return next(home, GoodsDetailsActivity.class);
    }

    private List<ObjectNode> favourites() {
        synchronized (server.store) {
            return server.store.where("favourites", "UserId", "1001");
        }
    }

    @Test
    public void theDetailShowsTheGoodsAndTakesItToFavouritesAndTheCart() {
        GoodsDetailsActivity detail = detail("感冒灵颗粒");
        String shown = texts(detail);
        // The discounted and original prices are separated by U+2000.
        assertTrue(shown, shown.contains("感冒灵颗粒") && shown.contains("示例制药一厂") && shown.contains("国药准字Z00000002")
                && shown.contains("感冒灵限时折扣") && shown.contains("加入购物车") && shown.contains("解热镇痛")
                && shown.contains("¥13.8\u2000原价 ¥15.8"));
        ViewPager liked = detail.findViewById(R.id.mip_wntj);
        assertEquals(1, liked.getAdapter().getCount());

        int before = favourites().size();
        click(detail, R.id.ll_sc);
        assertEquals(before + 1, favourites().size());
        // The new favourite is appended, so it sits at the old size's index with article id 102.
        assertEquals("102", favourites().get(before).path("Article_Id").asText());
        assertEquals("the reload keeps one page of suggestions", 1, liked.getAdapter().getCount());
        click(detail, R.id.ll_sc);
        // A second tap removes the favourite again.
        assertEquals(before, favourites().size());

        click(detail, R.id.tv_add);
        View buy = popup();
        // One tap of add raises the pop-up's quantity from 1 to 2.
        click(buy.findViewById(R.id.fl_count_add));
        click(buy.findViewById(R.id.tv_sure));
        assertEquals("数量：2,加入购物车成功", toast());
        synchronized (server.store) {
            assertEquals(12, server.store.find("cart", "cartId", "9002").path("quantity").asInt());
        }
        click(detail, R.id.ll_car);
        next(detail, ShoppingCarActivity.class);
    }

    @Test
    public void theComboPopUpPutsTheChosenNumberOfSetsInTheCart() {
        GoodsDetailsActivity detail = detail("健胃消食片");
        assertTrue(texts(detail).contains("参与组合"));
        click(detail, R.id.tv_add_hd);
        View combo = popup();
        String shown = texts(combo) + listed(combo.findViewById(R.id.rv_zh));
        assertTrue(shown, shown.contains("健胃消食片") && shown.contains("蒙脱石散") && shown.contains("剩余数量　5")
                && shown.contains("搭配价　37.0"));
        click(combo.findViewById(R.id.fl_count_add));
        click(combo.findViewById(R.id.btn_sm_addcar));
        assertEquals("套餐已加入购物车", toast());
        synchronized (server.store) {
            List<ObjectNode> cart = server.store.cartOf("1001");
            // The combo adds two new lines after the two already in the cart, and only the second
            // carries the combo code.
            assertEquals(4, cart.size());
            assertEquals("104", cart.get(2).path("article_id").asText());
            assertEquals(4, cart.get(2).path("quantity").asInt());
            assertEquals("105", cart.get(3).path("article_id").asText());
            assertEquals(2, cart.get(3).path("quantity").asInt());
            assertEquals("GZH2024001", cart.get(3).path("ShowFaCode").asText());
        }
    }

    @Test
    public void theGroupBuyPopUpJoinsTheOpenGroupWithTheChosenQuantity() {
        GoodsDetailsActivity detail = detail("维生素C片");
        click(detail, R.id.tv_add_hd);
        View group = popup();
        String shown = texts(group);
        // The group price is 5.25 per unit, and two more members are still needed.
        assertTrue(shown, shown.contains("拼团价格：5.25") && shown.contains("还差 2.0人"));
        click(group.findViewById(R.id.fl_count_add));
        click(group.findViewById(R.id.tv_sure));
        // The group buy asks for the address and the payment type in a dialog before paying.
        assertTrue(showingTexts(), showingTexts().contains("请选择地址") && showingTexts().contains("线上支付"));
        clickShowing("确认支付");
        PayActivity pay = next(detail, PayActivity.class);
        // One tap of add takes the quantity to 11, so the amount is 11 × 5.25 = 57.75, passed as a
        // float without rounding.
        assertEquals("the fraction reaches the payment", 57.75f, pay.getIntent().getFloatExtra("amount", 0), 0);
        synchronized (server.store) {
            JsonNode members = server.store.find("groups", "faNo", "T9001").path("list");
            assertEquals(2, members.size());
            // The user joins as the group's second member, and the newest order's line carries the
            // same quantity, 11.
            assertEquals("1001", members.get(1).path("UserId").asText());
            ObjectNode order = server.store.ordersOf("1001").get(server.store.ordersOf("1001").size() - 1);
            assertEquals("11", order.path("orderDt").get(0).path("Quantity").asText());
        }
    }

    @Test
    public void limitedGoodsRefuseThePlainBuyAndAnUnknownGoodsSaysSo() {
        GoodsDetailsActivity detail = detail("板蓝根颗粒");
        click(detail, R.id.tv_add);
        assertEquals("此商品限购", toast());
        // The limited goods shows only the toast, and no pop-up opens.
        assertNull(popup());

        GoodsDetailsActivity gone = open(GoodsDetailsActivity.class,
                new android.content.Intent(home, GoodsDetailsActivity.class).putExtra("articleid", "999"));
        assertTrue(texts(gone), texts(gone).contains("商品不存在或已下架"));
    }
}
