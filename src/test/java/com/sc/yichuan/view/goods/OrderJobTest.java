package com.sc.yichuan.view.goods;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sc.yichuan.JobTest;
import com.sc.yichuan.view.goods.settlement.SettlementV2Activity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.util.List;

/** Helpers of the order jobs: returning from a picker, list rows, the settlement as the cart opens it. */
public abstract class OrderJobTest extends JobTest {

    /** Returns from a picker as the system does: the asking screen gets the result, then comes to the front. */
    protected void back(Activity to, Activity picker) throws ReflectiveOperationException {
        ShadowActivity p = shadowOf(picker);
        comeBack(to, () -> shadowOf(to).receiveResult(picker.getIntent(), p.getResultCode(), p.getResultIntent()));
    }

    /** The screen goes to the background (another app, a picker) and comes back; meanwhile runs. */
    @SuppressWarnings("unchecked")
    protected void comeBack(Activity a, Runnable meanwhile) throws ReflectiveOperationException {
        Field f = JobTest.class.getDeclaredField("controllers");
        f.setAccessible(true);
        for (ActivityController<?> c : (List<ActivityController<?>>) f.get(this)) {
            if (c.get() != a) continue;
            c.pause().stop();
            meanwhile.run();
            c.restart().start().resume();
        }
        settle();
    }

    /** The row of a list under root that shows a text containing part. */
    protected static View row(View root, String part) {
        View found = find(root, part);
        if (found == null) fail("no list row shows \"" + part + "\" in:\n" + texts(root));
        return found;
    }

    private static View find(View v, String part) {
        if (v == null || v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(part)) {
            while (v.getParent() instanceof View && !(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
            return v.getParent() instanceof RecyclerView ? v : null;
        }
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), part);
                if (f != null) return f;
            }
        return null;
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The settlement screen as the cart opens it for these checked cart lines. */
    protected SettlementV2Activity settlement(String cartIds, String realAmount) {
        Bundle b = new Bundle();
        b.putString("realmount", realAmount);
        b.putString("message", cartIds);
        b.putString("goodlist", cartIds);
        return open(SettlementV2Activity.class, new Intent(RuntimeEnvironment.getApplication(), SettlementV2Activity.class).putExtras(b));
    }
}
