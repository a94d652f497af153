// Stand-in for the LauncherIconManager library (not served): own small implementation of the members this app calls.
package com.madchan.library.manager;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.madchan.library.bean.SwitchIconTask;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps exactly one launcher component of the app enabled: a task's component inside its date window,
 * else the launcher components that belong to no task. Switches through PackageManager.setComponentEnabledSetting.
 */
public class LauncherIconManager {
    private static final List<SwitchIconTask> tasks = new ArrayList<>();

    public static synchronized void addNewTask(SwitchIconTask task) {
        for (int i = tasks.size() - 1; i >= 0; i--) if (tasks.get(i).id.equals(task.id)) tasks.remove(i);
        tasks.add(task);
        Context context = application();
        if (context != null) apply(context);
    }

    /** Enables the launcher of the task whose window holds now (when the app declares it), disables the others. */
    public static synchronized void apply(Context context) {
        PackageManager pm = context.getPackageManager();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        List<ResolveInfo> found = pm.queryIntentActivities(launcher, PackageManager.MATCH_DISABLED_COMPONENTS);
        long now = System.currentTimeMillis();
        String active = null;
        for (SwitchIconTask t : tasks)
            if (t.isActive(now)) for (ResolveInfo r : found) if (r.activityInfo.name.equals(t.componentName)) active = t.componentName;
        for (ResolveInfo r : found) {
            ActivityInfo a = r.activityInfo;
            boolean own = false;
            for (SwitchIconTask t : tasks) own |= t.componentName.equals(a.name);
            boolean want = active != null ? a.name.equals(active) : !own;
            ComponentName cn = new ComponentName(a.packageName, a.name);
            int s = pm.getComponentEnabledSetting(cn);
            boolean on = s == PackageManager.COMPONENT_ENABLED_STATE_ENABLED || (s == PackageManager.COMPONENT_ENABLED_STATE_DEFAULT && a.enabled);
            if (on != want) pm.setComponentEnabledSetting(cn, want ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                    : PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        }
    }

    /** The running application, found without a context argument (addNewTask takes none). */
    private static Context application() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
