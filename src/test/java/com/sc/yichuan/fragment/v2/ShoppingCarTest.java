/*
 * Robolectric tests that drive the home screen's cart tab against the in-process test server and
 * read that server's store back under the store's own lock. The cart is reached by tapping its
 * tab, and rows and footer views are located from the fragment's view tree. The footer is found by
 * a search that never enters the cart list, because the rows reuse the footer's ids. Each test
 * logs in (or deliberately does not), acts on the tab, then compares the toast, the footer price
 * text and the server's cart lines. Stock limits, an empty delete, the logged-out prompt and a
 * refresh pulled before login are covered too.
 */
package com.sc.yichuan.fragment.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sc.yichuan.JobTest;
import com.sc.yichuan.R;
import com.sc.yichuan.view.main.HomeActivity;
import com.sc.yichuan.view.main.LogInActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** The cart tab: lines from the server, check, quantity, totals from the server, delete, clear. */
@Config(qualifiers = "h1400dp")
public class ShoppingCarTest extends JobTest {
    static final String AMX = "阿莫西林胶囊", GML = "感冒灵颗粒";

    /** Taps the 购物车 tab of the home screen and returns the cart fragment. */
    private ShoppingCarFragment cartTab(HomeActivity home) {
        // The click goes to the label's grandparent, not to the label, so a layout that nests the
        // tab label differently would send it elsewhere.
        click((View) withText(home.findViewById(R.id.tabs), "购物车").getParent().getParent());
        return (ShoppingCarFragment) fragment(home, ShoppingCarFragment.class);
    }

    /** The row of the cart list showing this goods. */
    static View row(Fragment f, String name) {
        // Assumes the goods name sits exactly two levels below its row; with any other nesting,
        // the returned view is not the row.
        return (View) withText(f.getView(), name).getParent().getParent();
    }

    /** The view with this id outside the cart list (the rows reuse the footer's ids). */
    static View footer(View v, int id) {
        // Depth-first and in child order, so the first matching view wins; the cart list itself is
        // never entered, so a row's view with the same id is never returned.
        if (v.getId() == id) return v;
        if (!(v instanceof ViewGroup) || v.getId() == R.id.rv_shopping) return null;
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View found = footer(((ViewGroup) v).getChildAt(i), id);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Throws if the footer has no tv_price; callers pass the fragment's root view.
     */
    private static String price(View v) {
        return ((TextView) footer(v, R.id.tv_price)).getText().toString();
    }

    private int quantity(String cartId) {
        // Reads under the same lock the other tests here take before touching the store.
        synchronized (server.store) {
            return server.store.find("cart", "cartId", cartId).path("quantity").asInt();
        }
    }

    @Test
    public void cartTabChecksLinesChangesQuantityAndDeletes() {
        HomeActivity home = logIn("test", "123456");
        ShoppingCarFragment cart = cartTab(home);
        View v = cart.getView();
        String shown = texts(cart);
        assertTrue(shown, shown.contains(AMX) && shown.contains(GML) && shown.contains("购物车(2)"));

        click(v.findViewById(R.id.tv_ljjs));
        // Nothing is checked yet, so checkout is refused before any total is shown.
        assertEquals("未选择结算商品", toast());

        // all checked: 2×12.50 + 10×13.80 (15.80 list) = 163 paid, under 300 → postage 10
        click(v.findViewById(R.id.ll_check));
        // The discount is 10×(15.80−13.80) = 20.00, and 163 + 10 postage = 173.00.
        assertEquals("优惠:20.00　实付：¥173.00\n(含邮费：¥10)", price(v));
        assertEquals("去结算(2)", ((TextView) v.findViewById(R.id.tv_ljjs)).getText().toString());

        click(row(cart, AMX).findViewById(R.id.fl_count_add));
        assertEquals(3, quantity("9001"));
        assertEquals("优惠:20.00　实付：¥185.50\n(含邮费：¥10)", price(v));

        click(row(cart, AMX).findViewById(R.id.cb_check));
        // With 阿莫西林胶囊 unchecked, only 138.00 is paid, plus postage 148.00, and the 20.00 discount
        // of 感冒灵颗粒 stays.
        assertEquals("优惠:20.00　实付：¥148.00\n(含邮费：¥10)", price(v));
        assertEquals("去结算(1)", ((TextView) v.findViewById(R.id.tv_ljjs)).getText().toString());

        // delete the checked line of the second group only
        click(v.findViewById(R.id.tv_edit));
        // In edit mode the same button deletes; after the uncheck above, 9002 is the only checked
        // line, so 9001 must survive.
        click(v.findViewById(R.id.tv_ljjs));
        clickDialog("删除");
        assertEquals("删除成功!", toast());
        synchronized (server.store) {
            assertEquals(1, server.store.cartOf("1001").size());
            assertEquals("9001", server.store.cartOf("1001").get(0).path("cartId").asText());
        }
        shown = texts(cart);
        assertTrue(shown, shown.contains(AMX) && !shown.contains(GML) && shown.contains("购物车(1)"));

        // clear: select all and delete
        click(v.findViewById(R.id.ll_check));
        // Select-all in edit mode checks every remaining line, so this delete leaves the server
        // cart empty.
        click(v.findViewById(R.id.tv_ljjs));
        clickDialog("删除");
        synchronized (server.store) {
            assertTrue(server.store.cartOf("1001").isEmpty());
        }
        assertTrue(texts(cart), texts(cart).contains("购物车没有商品"));
    }

    @Test
    public void cartRefusesAQuantityOverStockAndDeletingNothing() {
        synchronized (server.store) {
            server.store.goods("101").put("Stock_Quantity", "2");
        }
        HomeActivity home = logIn("test", "123456");
        ShoppingCarFragment cart = cartTab(home);
        View v = cart.getView();
        click(row(cart, AMX).findViewById(R.id.fl_count_add));
        assertEquals("阿莫西林胶囊库存不足，最多可购2", toast());
        // The refused add must not reach the server.
        assertEquals(2, quantity("9001"));

        click(v.findViewById(R.id.tv_edit));
        click(v.findViewById(R.id.tv_ljjs));
        assertEquals("未选择删除的商品", toast());
        // Nothing checked, so only a toast appears and no confirm dialog opens.
        assertEquals("", dialogTexts());
    }

    @Test
    public void cartTabAsksToLogInWhenLoggedOut() {
        // Opened without logging in, so no session exists.
        HomeActivity home = open(HomeActivity.class);
        ShoppingCarFragment cart = cartTab(home);
        assertTrue(texts(cart), texts(cart).contains("登录后可查看购物车~"));
        assertFalse(texts(cart).contains(AMX));
        clickText(cart.getView(), "登录");
        assertEquals(LogInActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // The first read consumes the started intent; null on the second read shows that only one
        // screen was started.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void cartLoadsAfterLoggingInThoughPulledWhileLoggedOut() {
        HomeActivity home = open(HomeActivity.class);
        ShoppingCarFragment cart = cartTab(home);
        SmartRefreshLayout pull = cart.getView().findViewById(R.id.slr_shopping);
        pull.autoRefresh();
        settle();
        // the pull hid the login prompt; it shows again once the user comes back to the tab
        click((View) withText(home.findViewById(R.id.tabs), "首页").getParent().getParent());
        clickText(cartTab(home).getView(), "登录");
        LogInActivity login = next(home, LogInActivity.class);
        type(login.getWindow().getDecorView(), R.id.edUser, "test");
        type(login.getWindow().getDecorView(), R.id.edPassword, "123456");
        click(login, R.id.btnLog);
        assertTrue(login.isFinishing());
        // Resumes the home screen by hand, as the return from the finished login screen would.
        new Instrumentation().callActivityOnResume(home); // back on the home screen

        // Reuses the refresh layout and fragment found before the tab switch, so this relies on
        // the tab keeping that same fragment.
        pull.autoRefresh();
        settle();
        String shown = texts(cart);
        assertTrue(shown, shown.contains(AMX) && shown.contains(GML) && shown.contains("购物车(2)"));
    }
}
