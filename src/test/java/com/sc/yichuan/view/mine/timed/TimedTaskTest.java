/*
 * Creates a reminder through the add form and follows it through the system: the AlarmManager
 * entry, the ClockService started when the alarm fires, and the ClockActivity it opens with the
 * title and remark. pick() opens a date or time dialog by touch and sets its NumberPicker wheels
 * in the order wheels() finds them, depth-first through the dialog's views. Robolectric runs none
 * of these steps on its own, so the test fires the alarm and runs the service by hand.
 */
package com.sc.yichuan.view.mine.timed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.alrabex.task_timed.ClockActivity;
import com.alrabex.task_timed.service.ClockService;
import com.sc.yichuan.JobTest;
import com.sc.yichuan.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** The timed clock: a reminder set for a day and time rings then with its title and remark. */
public class TimedTaskTest extends JobTest {

    /** Touches a date/time field and sets the picker's wheels, then 确定. */
    private void pick(View field, int... values) {
        // The field opens its picker on a touch rather than a click, so a single ACTION_UP is
        // dispatched to its input.
        field.findViewById(R.id.et_input).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        settle();
        List<NumberPicker> wheels = new ArrayList<>();
        wheels(ShadowDialog.getLatestDialog().getWindow().getDecorView(), wheels);
        // Values go to the wheels in layout order: year, month and day for the date, hour and
        // minute for the time.
        for (int i = 0; i < values.length; i++) wheels.get(i).setValue(values[i]);
        clickDialog("确定");
    }

    /**
     * Depth-first order fixes which value of pick() lands on which wheel.
     */
    private static void wheels(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) out.add((NumberPicker) v);
        else if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) wheels(((ViewGroup) v).getChildAt(i), out);
    }

    @Test
    public void aReminderSetForADayRingsThenWithItsTitle() throws Exception {
        // Robolectric's ShadowMediaPlayer needs media info for a data source before it can play,
        // so every source is given default info for the ringing.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        TimedTaskActivity list = open(TimedTaskActivity.class);
        clickText(list.findViewById(R.id.tv_add_task), "添加");
        TimedTaskAddActivity add = next(list, TimedTaskAddActivity.class);
        type(add.findViewById(R.id.iet_name), R.id.et_input, "订货");
        type(add.findViewById(R.id.iet_remark), R.id.et_input, "补板蓝根");
        pick(add.findViewById(R.id.iet_rq), 2031, 3, 5);
        pick(add.findViewById(R.id.iet_time), 8, 30);
        click(add, R.id.tvTlRight_white);
        assertEquals("添加成功", toast());

        Application app = RuntimeEnvironment.getApplication();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        // The trigger time must equal 2031-03-05 08:30 in the default time zone.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse("2031-03-05 08:30").getTime(), alarm.getTriggerAtMs());
        assertTrue(alarm.operation.isImmutable()); // else refused from Android 12 on
        // Clears the services started earlier so the next started service is the one the alarm
        // sent.
        shadowOf(app).clearStartedServices();
        // Firing sends the alarm's PendingIntent, which only records a service start; the service
        // is then built and its command run by hand.
        alarms.fireAlarm(alarm);
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(ClockService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(ClockService.class, service).create().startCommand(0, 1);
        // The service's command starts ClockActivity, and that intent is passed on to open the
        // screen that shows the reminder.
        Intent ring = shadowOf(app).getNextStartedActivity();
        assertEquals(ClockActivity.class.getName(), ring.getComponent().getClassName());
        String shown = texts(open(ClockActivity.class, ring));
        assertTrue(shown, shown.contains("您有一个代办任务：订货") && shown.contains("备注：补板蓝根"));
        assertTrue(texts(open(TimedTaskActivity.class)).contains("订货")); // and it is listed
    }
}
