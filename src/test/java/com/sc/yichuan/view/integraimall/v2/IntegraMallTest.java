package com.sc.yichuan.view.integraimall.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.sc.yichuan.JobTest;
import com.sc.yichuan.R;
import com.sc.yichuan.fragment.v2.MineFragment;
import com.sc.yichuan.view.integraimall.v1.ChangeGoodListActivity;
import com.sc.yichuan.view.main.HomeActivity;

import org.junit.Test;

/** The points mall from the mine tab: floors, a gift's detail, exchange, the points cart, my exchanges. */
public class IntegraMallTest extends JobTest {

    /** Clicks the view showing the text, or the nearest parent that takes clicks (tabs, grid cells). */
    private void tap(View root, String text) {
        View v = withText(root, text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        click(v);
    }

    /** The window shown last (a pop-up). */
    private static View topWindow() {
        java.util.List<View> views = android.view.WindowManagerGlobal.getInstance().getWindowViews();
        return views.get(views.size() - 1);
    }

    /** Logs in, opens the mine tab and its module of that title. */
    private HomeActivity mineModule(String title) {
        HomeActivity home = logIn("test", "123456");
        clickDialog("×");
        clickDialog("关闭");
        tap(home.findViewById(R.id.tabs), "我的");
        tap(fragment(home, MineFragment.class).getView(), title);
        return home;
    }

    @Test
    public void exchangeFromTheMallAndFromThePointsCartSpendsPoints() {
        HomeActivity home = mineModule("积分商城");
        IntegraMallActivity mall = next(home, IntegraMallActivity.class);
        String floors = texts(mall);
        assertTrue(floors, floors.contains("500.0") && floors.contains("日用百货") && floors.contains("健康用品") && floors.contains("保温杯"));

        // 抽纸 waits in the points cart (x1); "exchange now" takes one more, not the cart's
        tap(mall.getWindow().getDecorView(), "抽纸");
        IntegraMallDetailActivity detail = next(mall, IntegraMallDetailActivity.class);
        assertTrue(texts(detail), texts(detail).contains("库存  100"));
        click(detail, R.id.btn_exchange);
        clickText(topWindow(), "确定");
        assertTrue(dialogTexts(), dialogTexts().contains("你共有500.0积分，将消费80积分"));
        clickDialog("下单");
        SaveResultActivity result = next(detail, SaveResultActivity.class);
        assertTrue(texts(result), texts(result).contains("兑换成功，消耗80积分"));
        assertEquals(420, server.store.points("1001"));
        assertEquals(99, server.store.find("integralGoods", "goodsid", "J2").path("quantity").asInt());
        assertTrue(texts(mall), texts(mall).contains("420.0"));

        // my exchanges: the new order beside the earlier one, and its lines
        click(result, R.id.tv_order);
        IntegraExchangeActivity orders = next(result, IntegraExchangeActivity.class);
        String rows = texts(orders);
        assertTrue(rows, rows.contains("订单总积分:80") && rows.contains("订单总积分:150"));
        String djbh = server.store.where("integralOrders", "UserId", "1001").get(1).path("djbh").asText();
        View row = (View) withText(orders.getWindow().getDecorView(), "订单编号：" + djbh).getParent();
        click(row.findViewById(R.id.ll_dhsp));
        String lines = texts(next(orders, ChangeGoodListActivity.class));
        assertTrue(lines, lines.contains("抽纸") && lines.contains("数量：1") && lines.contains("80积分"));

        // the points cart still holds its 抽纸 x1: check it and exchange
        tap(mall.getWindow().getDecorView(), "购物车");
        ShoppingCarActivity cart = next(mall, ShoppingCarActivity.class);
        assertTrue(texts(cart), texts(cart).contains("抽纸") && texts(cart).contains("去结算(0)"));
        click(cart, R.id.ll_qx);
        assertTrue(texts(cart), texts(cart).contains("去结算(1)"));
        click(cart, R.id.tv_js);
        assertTrue(dialogTexts(), dialogTexts().contains("你共有420.0积分，将消费80积分"));
        clickDialog("下单");
        assertTrue(texts(next(cart, SaveResultActivity.class)).contains("兑换成功，消耗80积分"));
        assertEquals(340, server.store.points("1001"));
        assertTrue(server.store.where("integralCart", "UserId", "1001").isEmpty());
        assertEquals(3, server.store.where("integralOrders", "UserId", "1001").size());
    }

    @Test
    public void pointsNeverGoBelowZero() {
        server.store.user("1001").put("Point", 100);
        IntegraMallActivity mall = next(mineModule("积分商城"), IntegraMallActivity.class);

        // the app refuses what its points can't cover, without asking the server
        tap(mall.getWindow().getDecorView(), "保温杯");
        IntegraMallDetailActivity detail = next(mall, IntegraMallDetailActivity.class);
        click(detail, R.id.btn_exchange);
        clickText(topWindow(), "确定");
        assertEquals("积分不足，无法下单", toast());
        assertEquals("", dialogTexts());

        // spent elsewhere meanwhile: the server refuses and keeps the points
        server.store.user("1001").put("Point", 50);
        tap(mall.getWindow().getDecorView(), "抽纸");
        detail = next(mall, IntegraMallDetailActivity.class);
        click(detail, R.id.btn_exchange);
        clickText(topWindow(), "确定");
        clickDialog("下单");
        assertEquals("积分不足", toast());
        assertEquals(50, server.store.points("1001"));
        assertEquals(1, server.store.where("integralOrders", "UserId", "1001").size());
        assertEquals(100, server.store.find("integralGoods", "goodsid", "J2").path("quantity").asInt());
    }
}
