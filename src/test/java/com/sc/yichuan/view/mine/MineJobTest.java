package com.sc.yichuan.view.mine;

import static org.junit.Assert.fail;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sc.yichuan.JobTest;
import com.sc.yichuan.fragment.v2.MineFragment;
import com.sc.yichuan.view.main.HomeActivity;

import zzsk.com.basic_module.utils.file.FileUtils;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

/**
 * Jobs entered from the 我的 tab, and what they need besides the harness: taps on rows and tiles
 * whose listener sits on a parent of the text, lists scrolled row by row, a screen coming back to
 * the front, the device's storage, the services the app asked to start.
 */
public abstract class MineJobTest extends JobTest {

    /** Clicks the nearest view, from v up, that has a click listener. */
    protected void tap(View v) {
        for (View at = v; at != null; at = at.getParent() instanceof View ? (View) at.getParent() : null) {
            if (at.hasOnClickListeners()) {
                click(at);
                return;
            }
        }
        fail("nothing clickable around " + v);
    }

    protected void tap(View root, String text) {
        tap(withText(root, text));
    }

    /** Scrolls the list to the row showing the text (rows may be taller than the screen), and taps it. */
    protected void tapRow(RecyclerView list, String text) {
        tap(find(row(list, text), text));
    }

    /** The texts of all rows of a list, scrolled through. */
    protected String rows(RecyclerView list) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            settle();
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
            if (h != null) sb.append(texts(h.itemView));
        }
        return sb.toString();
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    /**
     * Comes back to a screen once the one on top of it has closed, as the system does: the screen
     * was stopped when the other opened, and restarts and resumes now.
     */
    @SuppressWarnings("unchecked")
    protected void back(Activity to) {
        try {
            Field f = JobTest.class.getDeclaredField("controllers");
            f.setAccessible(true);
            for (ActivityController<?> c : (List<ActivityController<?>>) f.get(this))
                if (c.get() == to) c.pause().stop().restart().resume();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        settle();
    }

    private static final String SDCARD = FileUtils.filePath;

    @After
    public void sdcardBack() {
        FileUtils.filePath = SDCARD;
    }

    /**
     * The device's storage, mounted: the app names /sdcard/ZZSK/yichuan/; here it is the external
     * storage folder Robolectric gives each test, with the storage permissions granted.
     */
    protected File sdcard() {
        File root = new File(Environment.getExternalStorageDirectory(), "ZZSK/yichuan");
        root.mkdirs();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        FileUtils.filePath = root.getPath() + File.separator;
        try { // the file provider keeps the roots of an earlier test's storage folder
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return root;
    }

    /** The last start of the service the app asked for (the system would start it now), or null. */
    protected static Intent started(Class<?> service) {
        Intent found = null;
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; )
            if (i.getComponent().getClassName().equals(service.getName())) found = i;
        return found;
    }

    /** The row of a list showing the text, scrolled to. */
    protected View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            settle();
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
            if (h != null && find(h.itemView, text) != null) return h.itemView;
        }
        throw new AssertionError("no row shows \"" + text + "\"");
    }

    protected HomeActivity home;

    /** Logs in as test and shows the 我的 tab. */
    protected View mine() {
        home = logIn("test", "123456");
        tap(home.getWindow().getDecorView(), "我的");
        return fragment(home, MineFragment.class).getView();
    }

    /** Logs in, opens the 我的 tab and taps its tile or link showing the text. */
    protected void fromMine(String text) {
        tap(mine(), text);
    }
}
