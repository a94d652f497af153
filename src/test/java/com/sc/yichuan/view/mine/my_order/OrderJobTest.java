package com.sc.yichuan.view.mine.my_order;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sc.yichuan.JobTest;
import com.sc.yichuan.R;
import com.sc.yichuan.view.main.HomeActivity;
import com.sc.yichuan.view.mine.my_order.v2.MyOrderActivity;

import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** What the order job tests share: the mine tab, the order list and its rows (a tall screen shows every row). */
@Config(qualifiers = "h1600dp")
public abstract class OrderJobTest extends JobTest {

    /** Clicks the nearest clickable view around the one showing the text (a tab, a tile, a row). */
    protected void clickAround(View root, String text) {
        View v = withText(root, text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        click(v);
        wait(100);
    }

    /** Logs in and shows the mine tab of the home screen. */
    protected HomeActivity mine() {
        HomeActivity home = logIn("test", "123456");
        clickAround(home.getWindow().getDecorView(), "我的");
        return home;
    }

    /** The order list, logged in, opened on a state as the mine page's tiles open it. */
    protected MyOrderActivity orders(String state) {
        logIn("test", "123456");
        MyOrderActivity orders = open(MyOrderActivity.class, new Intent().putExtra("name", state));
        wait(100);
        return orders;
    }

    /** The screen `from` started, shown (its lists laid out). */
    protected <T extends android.app.Activity> T shown(android.app.Activity from, Class<T> cls) {
        T a = next(from, cls);
        wait(100);
        return a;
    }

    /**
     * Back on a screen after the one it opened has closed: it stops and starts again, and resumes
     * (the harness leaves screens below running).
     */
    @SuppressWarnings("unchecked")
    protected void backTo(android.app.Activity under) {
        try {
            java.lang.reflect.Field f = JobTest.class.getDeclaredField("controllers");
            f.setAccessible(true);
            for (ActivityController<?> c : (java.util.List<ActivityController<?>>) f.get(this))
                if (c.get() == under) c.pause().stop().restart().resume();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        wait(100);
    }

    /** The fragment of a tab with that title (it loads when shown). */
    protected static <T extends Fragment> T tab(FragmentActivity a, Class<T> cls, String title) {
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (cls.isInstance(f) && title.equals(f.getArguments().getString("title"))) return cls.cast(f);
        throw new AssertionError("no tab " + title);
    }

    /** The row of an order in a list. */
    protected static View row(Fragment list, String orderNo) {
        View v = withText(list.getView(), "订单编号：" + orderNo);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    protected static int rows(Fragment list) {
        return ((RecyclerView) list.getView().findViewById(R.id.rv_fragment_order)).getAdapter().getItemCount();
    }
}
