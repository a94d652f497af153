/*
 * Walks the favourites screen from the mine page. It checks that the seeded item and its price are
 * listed, confirms removal in the dialog, then asserts both the empty-state text and that the
 * server holds no favourites for user 1001.
 */
package com.sc.yichuan.view.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Favourites: the list of the account's favourites, and removing one. */
public class MyCollectionTest extends MineJobTest {

    @Test
    public void favouriteIsListedAndRemoved() {
        fromMine("我的收藏");
        MyCollectionActivity list = next(home, MyCollectionActivity.class);
        String shown = texts(list);
        assertTrue(shown, shown.contains("阿莫西林胶囊") && shown.contains("￥12.50"));
        tap(list.getWindow().getDecorView(), "删除");
        assertTrue(dialogTexts().contains("是否取消收藏"));
        clickDialog("取消收藏");
        assertEquals("取消收藏成功", toast());
        assertTrue(texts(list).contains("您还没有收藏商品呢~"));
        assertTrue(server.store.where("favourites", "UserId", "1001").isEmpty());
    }
}
