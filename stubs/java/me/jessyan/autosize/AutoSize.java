// Stand-in for the AndroidAutoSize library (not served): own small implementation of the members this app calls.
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;

import me.jessyan.autosize.internal.CustomAdapt;

/**
 * Once set up, scales each created activity's display density so that its CustomAdapt design width (or height) in dp
 * spans the screen; activities without CustomAdapt get the system density back.
 */
public final class AutoSize {
    private static boolean initialized;

    private AutoSize() {
    }

    public static synchronized void checkAndInit(Application application) {
        if (initialized) return;
        initialized = true;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                adapt(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                adapt(activity);
            }

            @Override public void onActivityResumed(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });
    }

    /** Applies the activity's design size, or the system density when it gives none. */
    public static void adapt(Activity activity) {
        DisplayMetrics sys = Resources.getSystem().getDisplayMetrics();
        float density = sys.density, scaled = sys.scaledDensity;
        if (activity instanceof CustomAdapt && ((CustomAdapt) activity).getSizeInDp() > 0) {
            CustomAdapt a = (CustomAdapt) activity;
            density = (a.isBaseOnWidth() ? sys.widthPixels : sys.heightPixels) / a.getSizeInDp();
            scaled = density * (sys.scaledDensity / sys.density);
        }
        apply(activity.getResources().getDisplayMetrics(), density, scaled);
        apply(activity.getApplication().getResources().getDisplayMetrics(), density, scaled);
    }

    private static void apply(DisplayMetrics m, float density, float scaled) {
        m.density = density;
        m.densityDpi = (int) (density * 160);
        m.scaledDensity = scaled;
    }
}
