// Stand-in for the LauncherIconManager library (not served): own small implementation of the members this app calls.
package com.madchan.library.bean;

/** Use the launcher component (an activity or activity-alias of this app) as the app's icon from startTime until endTime (ms). */
public class SwitchIconTask {
    public final String componentName, id;
    public final long startTime, endTime;

    public SwitchIconTask(String componentName, String id, long startTime, long endTime) {
        this.componentName = componentName;
        this.id = id;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public boolean isActive(long now) {
        return now >= startTime && now < endTime;
    }
}
