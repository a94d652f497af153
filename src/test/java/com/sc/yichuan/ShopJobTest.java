package com.sc.yichuan;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sc.yichuan.view.main.HomeActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Helpers of the shop-browsing job tests (home, categories, search, detail, cart, quick order). */
public abstract class ShopJobTest extends JobTest {

    /** The dialog the user sees: the latest one still showing (a closed loading dialog may be later). */
    protected static Dialog showing() {
        List<Dialog> all = ShadowDialog.getShownDialogs();
        for (int i = all.size() - 1; i >= 0; i--) if (all.get(i).isShowing()) return all.get(i);
        return null;
    }

    protected static String showingTexts() {
        Dialog d = showing();
        return d == null ? "" : texts(d.getWindow().getDecorView());
    }

    protected void clickShowing(String text) {
        Dialog d = showing();
        assertNotNull("no dialog showing", d);
        clickText(d.getWindow().getDecorView(), text);
    }

    /** The pop-up window showing last, or null. */
    protected static View popup() {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return p != null && p.isShowing() ? p.getContentView() : null;
    }

    /** Taps the text the way a finger does: the nearest view holding it that reacts to a click. */
    protected void tap(View root, String text) {
        View v = withText(root, text);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        click(v);
    }

    /** The texts of every row of a list, scrolling it through as a user would, then back to the top. */
    protected static String listed(RecyclerView list) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            scrollTo(list, i);
            sb.append(texts(list.getLayoutManager().findViewByPosition(i)));
        }
        scrollTo(list, 0);
        return sb.toString();
    }

    /** Scrolls a list until its row shows, laying it out at once. */
    protected static View scrollTo(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** The row of the list holding the text, scrolled into view. */
    protected static View rowIn(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = scrollTo(list, i);
            if (containing(row, text) != null) return row;
        }
        fail("no row holds \"" + text + "\" in:\n" + listed(list));
        return null;
    }

    /** The list row (a direct child of a RecyclerView) with a text holding the given one. */
    protected static View rowOf(View root, String text) {
        View v = containing(root, text);
        if (v == null) fail("no visible view holds \"" + text + "\" in:\n" + texts(root));
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    private static View containing(View v, String text) {
        if (v == null || v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = containing(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    /** The first visible image under a view. */
    protected static ImageView image(View v) {
        if (v == null || v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof ImageView) return (ImageView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ImageView f = image(((ViewGroup) v).getChildAt(i));
                if (f != null) return f;
            }
        return null;
    }

    /** The count on the cart tab of the main screen ("" when none shows). */
    protected static String cartBadge(HomeActivity home) {
        String tabs = texts(home.findViewById(R.id.tabs));
        int at = tabs.indexOf("购物车\n");
        String rest = tabs.substring(at + 4);
        return rest.startsWith("我的") ? "" : rest.substring(0, rest.indexOf('\n'));
    }

    /** Removes the server's rows whose key has the value. */
    protected void drop(String table, String key, String value) {
        for (ObjectNode row : server.store.where(table, key, value)) server.store.remove(table, row);
    }

    /** Logs in and closes the start-up advert and coupon prompt, leaving the main screen. */
    protected HomeActivity home(String name, String password) {
        HomeActivity home = logIn(name, password);
        for (int i = 0; i < 3 && showing() != null; i++) {
            showing().dismiss();
            settle();
        }
        return home;
    }
}
