package com.sc.yichuan.view.promotion;

import static org.junit.Assert.fail;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alrabex.banner.Banner;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sc.yichuan.JobTest;
import com.sc.yichuan.R;
import com.sc.yichuan.fragment.v4.HomeFragment;
import com.sc.yichuan.view.main.HomeActivity;

import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

/**
 * Promotion-area jobs: logged in as test (1001), entered from the home tab the way a user does.
 * A tall screen, so that the lists lay out all the rows of the seed.
 */
@Config(qualifiers = "h1600dp")
public abstract class AreaTest extends JobTest {
    protected HomeActivity home;

    protected HomeActivity logInHome() {
        return home = logIn("test", "123456");
    }

    protected View homeTab() {
        return fragment(home, HomeFragment.class).getView();
    }

    /** Taps what shows the text: the nearest view up from it that takes clicks (a row, a module, a tag). */
    protected void tap(View root, String text) {
        View v = withText(root, text);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        click(v);
    }

    /** Taps the view with the id in the list row that shows the text. */
    protected void tapIn(View root, String text, int id) {
        View row = withText(root, text);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        click(row.findViewById(id));
    }

    /** Quantity of the goods in the caller's cart (all lines). */
    protected int inCart(String articleId) {
        synchronized (server.store) {
            int n = 0;
            for (ObjectNode l : server.store.cartOf("1001"))
                if (articleId.equals(l.path("article_id").asText())) n += l.path("quantity").asInt();
            return n;
        }
    }

    /** Swipes the home banner to the page and taps it. */
    protected void tapBanner(int position) {
        ViewPager pager = (ViewPager) ((Banner) homeTab().findViewById(R.id.banner)).getChildAt(0);
        pager.setCurrentItem(position, false);
        settle();
        try {
            Field f = ViewPager.LayoutParams.class.getDeclaredField("position");
            f.setAccessible(true);
            for (int i = 0; i < pager.getChildCount(); i++)
                if (f.getInt(pager.getChildAt(i).getLayoutParams()) == position) {
                    click(pager.getChildAt(i));
                    return;
                }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        fail("no banner page " + position);
    }
}
