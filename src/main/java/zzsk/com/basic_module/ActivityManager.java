/*
 * Keeps a process-wide list of live activities, ordered by push so that the last entry counts as
 * the current one. The static initializer builds the single instance, and its private constructor
 * creates the synchronized list that every method shares. Activities enter the list through
 * pushActivity and leave through popActivity, and the static methods search the list or finish
 * activities. Each finishing method calls finish() on the activity and then takes it out of the
 * list.
 */
package zzsk.com.basic_module;

import android.app.Activity;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 *
 * @Description:    活动界面统一管理
 */
public class ActivityManager {

    private static final String TAG = "ActivityManager";
    /**
     * Assigned by the constructor, which the static initializer runs when the class loads.
     */
    private static List<Activity> list;
    private static final ActivityManager stack;
    static {
        stack = new ActivityManager();
    }

    private ActivityManager() {
        list = Collections.synchronizedList(new LinkedList<Activity>());
    }

    public static void appExit() {
        try {
            finishAllActivity();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
    * @Describe: 检测activity 是否存在
    */
    public static Boolean checkActivity( String className) {
        if (null != list) {
            for (Activity activity : list) {
                // getLocalClassName drops the application package prefix, so className must be
                // given in that shortened form.
                if(activity.getLocalClassName().equals(className)){
                    return true;
                }
            }
        }
        return false;

    }

    /**
     * @Describe:获取当前的activity
     */
    public static Activity currentActivity() {
        if (null == list || list.isEmpty()) {
            return null;
        }
        // The most recently pushed entry is the current activity.
        return list.get(list.size() - 1);
    }

    /**
     * @Describe: 获取对应的界面（反射）
     */
    public static Activity findActivity(Class<?> cls) {
        if (null != list) {
            for (Activity activity : list) {
                // Only an exact class match counts, so subclasses of cls are skipped, and the
                // first match in push order is returned.
                if (activity.getClass().equals(cls)) {
                    return activity;
                }
            }
        }
        return null;
    }

    /**
     * 获取单例
     */
    public static ActivityManager getInstance() {
        return stack;
    }

    public void popActivity(Activity activity) {
        // The contains check limits removal to tracked activities, and remove deletes only the
        // first occurrence.
        if (null != list && list.contains(activity)) {
            Log.e(TAG, "popActivity: ");
            list.remove(activity);
        }
    }

    public void pushActivity(Activity activity) {
        if (null != list) {
            Log.e(TAG, "pushActivity: ");
            list.add(activity);
        }
    }

    /**
     * 结束所有Activity
     */
    public static void finishAllActivity() {
        if (null == list) {
            return;
        }
        // finish() only asks each activity to close, so the list is cleared here rather than
        // waiting for popActivity calls.
        for (Activity activity : list) {
            activity.finish();
        }
        list.clear();
    }

    /**
     * 结束指定的Activity
     */
    public static void finishActivity(Activity activity) {
        if (null == list || list.isEmpty()) {
            return;
        }
        if (null != activity) {
            // Removing before finish means a later popActivity for this activity finds nothing to
            // remove.
            list.remove(activity);
            activity.finish();
        }
    }

    /**
     * 结束不属于指定类的Activity
     */
    public static void finishActivity(Class<?> cls){
        if (null == list || list.isEmpty()) {
            return;
        }
        try {
            // Iterating a copy lets finishActivity remove entries from the list without
            // disturbing the loop.
            for (Activity activity : new ArrayList<>(list)) {
                // Every instance of cls is kept and all other activities are finished.
                if (!activity.getClass().equals(cls)) {
                    finishActivity(activity);
                }
            }
        } catch (Exception e) {
        }
    }


    /**
     * 结束除了参数activity之外的所有Activity
     */
    public static void finishAllActivity(Class<?> cls) {
        if (null == list) {
            return;
        }
        // Instances of cls are collected and put back after the clear, in their original order.
        // For example, with [A1, B, A2] and cls = A, B is finished and the list becomes [A1, A2].
        List<Activity> removeList = new ArrayList<>();
        for (Activity activity : list) {
            if (!activity.getClass().equals(cls)) {
                activity.finish();
            }else {
                removeList.add(activity);
            }
        }
        list.clear();
        list.addAll(removeList);
    }


    /**
     * 结束栈顶的Activity
     */
    public static void finishCurrentActivity() {
        if (null == list || list.isEmpty()) {
            return;
        }
        // Goes through finishActivity(Activity), which removes the top entry, so the next-older
        // activity becomes current.
        finishActivity(list.get(list.size() - 1));
    }
}
