/*
 * Drives the product search from the home tab: openSearch clicks the search bar in the
 * HomeFragment and returns the search screen that opens, and each test then feeds that screen a
 * keyword or a hot word. The first test checks that a typed keyword narrows the results and comes
 * back as the only history entry on the next visit. The second checks that an empty keyword is
 * refused with a toast, and that clearing the history empties the list, also on a fresh visit.
 */
package com.sc.yichuan.view.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.sc.yichuan.R;
import com.sc.yichuan.ShopJobTest;
import com.sc.yichuan.fragment.v4.HomeFragment;
import com.sc.yichuan.view.goods.v3.InquireGoodsActivity;

import org.junit.Test;

/** Search from the home search bar: hot words, history, keyword, to the results screen. */
public class SearchGoodsTest extends ShopJobTest {

    /**
     * Each call opens a new search screen from the same home activity, so a later visit sees
     * whatever history the earlier searches stored.
     */
    private SearchGoodsActivity openSearch(HomeActivity home) {
        clickText(fragment(home, HomeFragment.class).getView(), "搜索");
        return next(home, SearchGoodsActivity.class);
    }

    @Test
    public void aTypedKeywordOpensItsResultsAndIsRemembered() {
        HomeActivity home = home("test", "123456");
        SearchGoodsActivity search = openSearch(home);
        assertTrue(texts(search), texts(search).contains("感冒灵颗粒") && texts(search).contains("口罩"));
        type(search.getWindow().getDecorView(), R.id.own_et_search_goods, "颗粒");
        click(search, R.id.own_tv_search_goods);
        InquireGoodsActivity results = next(search, InquireGoodsActivity.class);
        String shown = texts(results);
        assertTrue(shown, shown.contains("感冒灵颗粒") && shown.contains("板蓝根颗粒"));
        assertFalse(shown, shown.contains("阿莫西林胶囊"));

        SearchGoodsActivity again = openSearch(home);
        View history = again.findViewById(R.id.own_rv_search_history);
        // The expected text ends in one newline after the single keyword, so a second history
        // entry would fail this check.
        assertEquals("颗粒\n", texts(history));
        tap(again.findViewById(R.id.own_rv_hot_words), "口罩");
        assertTrue(texts(next(again, InquireGoodsActivity.class)).contains("医用外科口罩"));
    }

    @Test
    public void anEmptyKeywordIsRefusedAndTheHistoryCanBeCleared() {
        HomeActivity home = home("test", "123456");
        SearchGoodsActivity search = openSearch(home);
        click(search, R.id.own_tv_search_goods);
        assertEquals("请输入商品名称", toast());
        // The refused search keeps the screen open instead of moving on.
        assertFalse(search.isFinishing());
        type(search.getWindow().getDecorView(), R.id.own_et_search_goods, "维生素");
        click(search, R.id.own_tv_search_goods);

        SearchGoodsActivity again = openSearch(home);
        assertEquals("维生素\n", texts(again.findViewById(R.id.own_rv_search_history)));
        click(again, R.id.own_tv_clear_history);
        assertEquals("", texts(again.findViewById(R.id.own_rv_search_history)));
        // Reopening the screen checks that the clearing was stored, not only removed from the
        // visible list.
        assertEquals("", texts(openSearch(home).findViewById(R.id.own_rv_search_history)));
    }
}
