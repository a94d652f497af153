/*
 * Tests the home tab through a helper that returns the HomeFragment view without tapping any tab.
 * The tests check the modules, the coupon tip and the recommended goods, open a goods detail, and
 * follow the banner, module, tip and message icon to their screens. They page the recommended list
 * until no more loads, and add a counted quantity from a row while checking the server's cart and
 * the badge.
 */
package com.sc.yichuan.fragment.v4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sc.yichuan.R;
import com.sc.yichuan.ShopJobTest;
import com.sc.yichuan.view.goods.QuickOrderActivity;
import com.sc.yichuan.view.goods.v2.GoodsDetailsActivity;
import com.sc.yichuan.view.main.HomeActivity;
import com.sc.yichuan.view.main.msg.v2.MsgCenterActivity;
import com.sc.yichuan.view.mine.coupon.v2.MyCouponActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

/** Browsing the home tab: modules, banner, recommended goods with paging, detail, cart, messages. */
public class HomeFragmentTest extends ShopJobTest {

    private View tab(HomeActivity home) {
        return fragment(home, HomeFragment.class).getView();
    }

    @Test
    public void theHomeTabShowsModulesAndRecommendedGoodsAndOpensAGoodsDetail() {
        HomeActivity home = home("test", "123456");
        View tab = tab(home);
        String shown = texts(tab);
        assertTrue(shown, shown.contains("促销专区") && shown.contains("快速下单") && shown.contains("医疗器械"));
        assertTrue(shown, shown.contains("感冒灵颗粒") && shown.contains("阿莫西林胶囊") && shown.contains("¥15.80"));
        // 枸杞子 is not recommended in the default store, so it must stay off this tab.
        assertFalse(shown, shown.contains("枸杞子"));
        assertTrue(shown, shown.contains("您有1张优惠券即将过期"));
        click(rowOf(tab, "感冒灵颗粒"));
        GoodsDetailsActivity detail = next(home, GoodsDetailsActivity.class);
        assertTrue(texts(detail), texts(detail).contains("感冒灵颗粒") && texts(detail).contains("示例制药一厂"));
    }

    @Test
    public void bannerModulesTipAndMessageIconLeadToTheirScreens() {
        HomeActivity home = home("test", "123456");
        View tab = tab(home);
        // The banner's first child is taken to be its ViewPager.
        ViewPager pages = (ViewPager) ((ViewGroup) tab.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(5, pages.getAdapter().getCount());
        // Jumps straight to page 2 with no animation, then lets layout settle.
        pages.setCurrentItem(2, false);
        settle();
        // Only the page whose left edge equals the pager's scroll offset is on screen, so only
        // that page is clicked.
        for (int i = 0; i < pages.getChildCount(); i++)
            if (pages.getChildAt(i).getLeft() == pages.getScrollX()) click(pages.getChildAt(i));
        assertTrue(texts(next(home, GoodsDetailsActivity.class)).contains("感冒灵颗粒"));

        click(rowOf(tab, "快速下单"));
        next(home, QuickOrderActivity.class);
        click(tab.findViewById(R.id.mt_tips));
        next(home, MyCouponActivity.class);
        click(tab.findViewById(R.id.iv_message));
        next(home, MsgCenterActivity.class);
    }

    @Test
    public void recommendedGoodsComeTenAPageUntilTheEnd() {
        // Every goods is marked recommended before the home screen loads, so the list has more
        // than one page.
        for (JsonNode g : server.store.t("goods")) ((ObjectNode) g).put("_recommend", true);
        HomeActivity home = home("test", "123456");
        View tab = tab(home);
        RecyclerView goods = tab.findViewById(R.id.ry_goods);
        // The adapter holds one item besides the ten goods of the first page.
        assertEquals(1 + 10, goods.getAdapter().getItemCount());
        assertFalse(texts(tab).contains("复方甘草片"));
        ((SmartRefreshLayout) tab.findViewById(R.id.refreshLayout)).autoLoadMore();
        settle();
        // The second page brings the last two goods, 12 in all, including 复方甘草片.
        assertEquals(1 + 12, goods.getAdapter().getItemCount());
        assertTrue(texts(tab).contains("复方甘草片"));
        // autoLoadMore returns false once no further load starts after the last page.
        assertFalse(((SmartRefreshLayout) tab.findViewById(R.id.refreshLayout)).autoLoadMore());
    }

    @Test
    public void addingFromTheListPutsTheCountedQuantityInTheServersCartAndTheBadgeFollows() {
        HomeActivity home = home("test", "123456");
        View row = rowOf(tab(home), "布洛芬缓释胶囊");
        // Two taps on the plus raise the row's count to 3, which each following add sends.
        click(row.findViewById(R.id.fl_count_add));
        click(row.findViewById(R.id.fl_count_add));
        click(withText(row, "加入购物车"));
        assertEquals("加入购物车成功", toast());
        assertEquals("3", cartBadge(home));
        click(withText(row, "加入购物车"));
        synchronized (server.store) {
            assertEquals(3, server.store.cartOf("1001").size());
            // Two adds of 3 land on one new line, 3 + 3 = 6, so the line count stays 3.
            assertEquals(6, server.store.cartOf("1001").get(2).path("quantity").asInt());
            assertEquals("DMJ2024001", server.store.cartOf("1001").get(2).path("ShowFaCode").asText());
        }
    }
}
