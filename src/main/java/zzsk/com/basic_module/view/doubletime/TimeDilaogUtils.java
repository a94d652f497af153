/*
 * Builds and shows an AlertDialog of NumberPicker rows on AppManager.activity. The column table
 * chosen by DateType drives both the building of each picker (field, range, unit) and the reading
 * back of its value into a Calendar. A range selection adds a second row of pickers, and its null
 * or non-null array decides whether onEndSure is called. The public entry points only fill in
 * defaults and delegate to show.
 */
package zzsk.com.basic_module.view.doubletime;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import zzsk.com.basic_module.manager.AppManager;
import zzsk.com.basic_module.view.doubletime.bean.DateType;

/**
 * 时间选择对话框（在当前界面 AppManager.activity 上弹出）：按 DateType 显示 年/月/日、时/分 或 年/月 的滚轮；
 * 选择时间段时上下两组滚轮分别为开始与结束时间。点“确定”回调 OnSureLisener。
 */
public class TimeDilaogUtils {

    /** 滚轮对应的 Calendar 字段、范围和单位 */
    private static final Object[][] YMD = {{Calendar.YEAR, 1900, 2100, "年"}, {Calendar.MONTH, 1, 12, "月"}, {Calendar.DAY_OF_MONTH, 1, 31, "日"}};
    /**
     * Each row holds the Calendar field, the picker's min and max, and the unit suffix. Months are
     * stored as 1..12 and shifted to Calendar's zero-based months when set and read.
     */
    private static final Object[][] HM = {{Calendar.HOUR_OF_DAY, 0, 23, "时"}, {Calendar.MINUTE, 0, 59, "分"}};
    private static final Object[][] YM = {{Calendar.YEAR, 1900, 2100, "年"}, {Calendar.MONTH, 1, 12, "月"}};

    /**
     * 选择一个时间（isDouble 为 false，只用 startDate）或一个时间段（isDouble 为 true）
     */
    public static void showDatePickDialog(String title, Date startDate, Date endDate, DateType type, boolean isDouble, final OnSureLisener listener) {
        show(title, startDate, endDate, type, isDouble, listener);
    }

    /** 选择一个时间 */
    public static void showDatePickDialog(String title, Date date, DateType type, OnSureLisener listener) {
        show(title, date, null, type, false, listener);
    }

    /** 选择一个日期段 */
    public static void showCenterDialog(Date startDate, Date endDate, OnSureLisener listener) {
        show("开始时间/结束时间", startDate, endDate, DateType.TYPE_YMD, true, listener);
    }

    private static void show(String title, Date startDate, Date endDate, DateType type, boolean isDouble, final OnSureLisener listener) {
        // Needs AppManager.activity to hold a live Activity for the dialog to attach to.
        Activity activity = AppManager.activity;
        // Any type other than TYPE_HM or TYPE_CHINE_YM falls back to year/month/day.
        Object[][] columns = type == DateType.TYPE_HM ? HM : type == DateType.TYPE_CHINE_YM ? YM : YMD;
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        final NumberPicker[] start = addPickers(root, isDouble ? "开始时间" : null, startDate, columns);
        final NumberPicker[] end = isDouble ? addPickers(root, "结束时间", endDate, columns) : null;
        // The base calendars carry the fields the pickers do not show, such as the date for
        // TYPE_HM or the seconds. A null date means now.
        final Calendar startCal = calendar(startDate), endCal = calendar(endDate);
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setView(root)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    // Runs only on confirm, and cancel calls nothing. The listener must not be
                    // null.
                    listener.onStartSure(read(startCal, start, columns));
                    if (end != null) {
                        listener.onEndSure(read(endCal, end, columns));
                    }
                })
                .show();
    }

    private static Calendar calendar(Date date) {
        Calendar c = Calendar.getInstance();
        if (date != null) {
            c.setTime(date);
        }
        return c;
    }

    private static NumberPicker[] addPickers(LinearLayout root, String label, Date date, Object[][] columns) {
        if (label != null) {
            TextView tv = new TextView(root.getContext());
            tv.setText(label);
            tv.setGravity(Gravity.CENTER);
            // Padding is in raw pixels, not dp.
            tv.setPadding(0, 24, 0, 0);
            root.addView(tv);
        }
        LinearLayout row = new LinearLayout(root.getContext());
        row.setGravity(Gravity.CENTER);
        root.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Calendar c = calendar(date);
        NumberPicker[] pickers = new NumberPicker[columns.length];
        for (int i = 0; i < columns.length; i++) {
            final int field = (Integer) columns[i][0];
            final String unit = (String) columns[i][3];
            NumberPicker p = new NumberPicker(root.getContext());
            p.setMinValue((Integer) columns[i][1]);
            p.setMaxValue((Integer) columns[i][2]);
            // The year shows plain and the others with two digits. For example, month 5 shows as
            // "05月".
            p.setFormatter(v -> String.format(Locale.CHINA, field == Calendar.YEAR ? "%d%s" : "%02d%s", v, unit));
            // Calendar.MONTH is zero-based, so +1 matches the 1..12 range of the picker.
            p.setValue(c.get(field) + (field == Calendar.MONTH ? 1 : 0));
            // Blocks the picker's inner text field from taking focus, so values change by
            // scrolling only.
            p.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            row.addView(p);
            pickers[i] = p;
        }
        return pickers;
    }

    /** 把滚轮的值写入 base（日超过当月天数时取当月最后一天） */
    private static Date read(Calendar base, NumberPicker[] pickers, Object[][] columns) {
        // Works on a copy so the base stays unchanged. The day is set to 1 first so that changing
        // the month cannot roll over: a Jan 31 base with February picked would otherwise spill
        // into March.
        Calendar c = (Calendar) base.clone();
        c.set(Calendar.DAY_OF_MONTH, 1);
        // Keeps the base day for types that have no day column.
        int day = base.get(Calendar.DAY_OF_MONTH);
        for (int i = 0; i < columns.length; i++) {
            int field = (Integer) columns[i][0];
            int value = pickers[i].getValue();
            if (field == Calendar.DAY_OF_MONTH) {
                day = value;
            } else {
                c.set(field, field == Calendar.MONTH ? value - 1 : value);
            }
        }
        // Clamps to the month's length. For example, 31 picked with April gives April 30.
        c.set(Calendar.DAY_OF_MONTH, Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return c.getTime();
    }
}
