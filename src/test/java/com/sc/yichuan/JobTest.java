package com.sc.yichuan;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.sc.yichuan.fragment.login.AccountLoginFragment;
import com.sc.yichuan.view.main.HomeActivity;
import com.sc.yichuan.view.main.v2.LogInActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StandInServer;
import zzsk.com.basic_module.ActivityManager;
import zzsk.com.basic_module.utils.share_preference.SPUtils;

/**
 * Base of the job tests: a fresh stand-in server per test with api.origin pointing at it, the
 * app's screens started the way the app starts them, and the main looper run until the requests
 * have come back.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {
    protected StandInServer server;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void startServer() throws ReflectiveOperationException {
        // The preferences singleton outlives a test's application; each test starts with its own.
        Field single = SPUtils.class.getDeclaredField("sharedPreferencesUtils");
        single.setAccessible(true);
        single.set(null, null);
        SPUtils.sharedPreferences = null;
        server = StandInServer.start(0);
        System.setProperty("api.origin", server.origin());
    }

    @After
    public void stopAll() {
        for (int i = controllers.size() - 1; i >= 0; i--) {
            if (controllers.get(i).get().isDestroyed()) continue;
            try {
                controllers.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
            }
        }
        ActivityManager.finishAllActivity();
        server.stop();
        System.clearProperty("api.origin");
    }

    /** Starts a screen as the app would and runs it until it is quiet. */
    protected <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent);
        controllers.add(c);
        c.setup();
        settle();
        if (Boolean.getBoolean("show.screens"))
            System.out.println("== " + cls.getSimpleName() + "\n" + texts(c.get())
                    + (dialogTexts().isEmpty() ? "" : "-- dialog\n" + dialogTexts()));
        return c.get();
    }

    protected <T extends Activity> T open(Class<T> cls) {
        return open(cls, null);
    }

    /** Opens the screen that `from` started last, asserting that it is of the given class. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started from " + from.getClass().getSimpleName(), intent);
        if (!cls.getName().equals(intent.getComponent().getClassName()))
            fail("expected " + cls.getName() + " but " + intent.getComponent().getClassName() + " was started");
        return open(cls, intent);
    }

    /**
     * The system destroys a screen once the one below is idle after it finishes; so does this,
     * when no request is still on its way back.
     */
    private void destroyFinished() {
        if (inFlight() > 0) return;
        for (ActivityController<?> c : new ArrayList<>(controllers))
            if (c.get().isFinishing() && !c.get().isDestroyed()) {
                try {
                    c.pause().stop().destroy();
                } catch (RuntimeException ignored) {
                }
            }
    }

    private static int inFlight() {
        try {
            Field f = OkHttpUtils.class.getDeclaredField("calls");
            f.setAccessible(true);
            return ((Collection<?>) f.get(OkHttpUtils.getInstance())).size();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper, letting requests come back, until nothing is left to do. */
    protected void settle() {
        int quiet = 0;
        for (int i = 0; i < 400 && quiet < 3; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            destroyFinished();
            boolean busy = inFlight() > 0 || !shadowOf(Looper.getMainLooper()).isIdle();
            quiet = busy ? 0 : quiet + 1;
            // A frame passes (layout of what just changed) while the app waits.
            if (!busy) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
            sleep(busy ? 10 : 5);
        }
    }

    /** Moves the clock on (timers, delayed posts) and settles. */
    protected void wait(int millis) {
        for (int t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            destroyFinished();
        }
        settle();
    }

    /** Settles until the condition holds, giving work on the app's own threads at least 10 s. */
    protected void until(String what, BooleanSupplier condition) {
        long deadline = System.nanoTime() + 10_000_000_000L;
        for (int i = 0; i < 100 || System.nanoTime() < deadline; i++) {
            settle();
            if (condition.getAsBoolean()) return;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        fail("timed out waiting for " + what);
    }

    private static void sleep(int ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Fills the password form of the login screen and presses 登录, the agreement ticked. */
    protected LogInActivity logIn(LogInActivity login, String name, String password) {
        View form = fragment(login, AccountLoginFragment.class).getView();
        type(form, R.id.et_account, name);
        type(form, R.id.et_psd, password);
        login.findViewById(R.id.cb_login).performClick();
        click(form.findViewById(R.id.tv_login));
        return login;
    }

    /** Logs in through the login screen the way the splash opens it, and returns the home screen. */
    protected HomeActivity logIn(String name, String password) {
        return next(logIn(open(LogInActivity.class), name, password), HomeActivity.class);
    }

    // ---- what the user sees ----

    /** The visible texts under a view, one per line. */
    protected static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    protected static String texts(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    protected static String texts(Fragment f) {
        return texts(f.getView());
    }

    protected static String dialogTexts() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() ? "" : texts(d.getWindow().getDecorView());
    }

    protected static String toast() {
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    private static void collect(View v, StringBuilder sb) {
        if (v == null || v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0)
            sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
    }

    /** The visible view under root showing exactly this text. */
    protected static View withText(View root, String text) {
        View found = find(root, text);
        if (found == null) fail("no visible view shows \"" + text + "\" in:\n" + texts(root));
        return found;
    }

    private static View find(View v, String text) {
        if (v == null || v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    protected void click(View v) {
        v.performClick();
        settle();
    }

    protected void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    protected void clickText(View root, String text) {
        click(withText(root, text));
    }

    /** Clicks a button of the dialog showing last. */
    protected void clickDialog(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", d);
        clickText(d.getWindow().getDecorView(), text);
    }

    protected static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    protected static Fragment fragment(FragmentActivity a, Class<? extends Fragment> cls) {
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (cls.isInstance(f)) return f;
        return null;
    }
}
