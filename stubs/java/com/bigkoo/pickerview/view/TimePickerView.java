// Stand-in for the Android-PickerView library (not served): own small implementation of the members this app calls.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/** Wheels for year, month, day, hour, minute and second (each shown as the type flags say), starting at now. */
public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] UNITS = {"年", "月", "日", "时", "分", "秒"};
    private final OnTimeSelectListener listener;
    private final NumberPicker[] wheels = new NumberPicker[6];

    public TimePickerView(Context context, boolean isDialog, String title, int cancelColor, int submitColor, boolean[] type, OnTimeSelectListener listener) {
        super(context, isDialog, title, cancelColor, submitColor);
        this.listener = listener;
        Calendar now = Calendar.getInstance();
        int[][] ranges = {{1900, 2100}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};
        for (int i = 0; i < 6; i++) {
            final String unit = UNITS[i];
            NumberPicker p = addWheel();
            p.setMinValue(ranges[i][0]);
            p.setMaxValue(ranges[i][1]);
            p.setFormatter(v -> v + unit);
            p.setValue(now.get(FIELDS[i]) + (i == 1 ? 1 : 0));
            p.setVisibility(type == null || (i < type.length && type[i]) ? View.VISIBLE : View.GONE);
            wheels[i] = p;
        }
        wheels[0].setOnValueChangedListener((p, o, n) -> fitDays());
        wheels[1].setOnValueChangedListener((p, o, n) -> fitDays());
        fitDays();
    }

    private Calendar picked() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(wheels[0].getValue(), wheels[1].getValue() - 1, 1, wheels[3].getValue(), wheels[4].getValue(), wheels[5].getValue());
        return c;
    }

    /** Limits the day wheel to the days of the picked month. */
    private void fitDays() {
        wheels[2].setMaxValue(picked().getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    @Override
    protected void onSubmit(View v) {
        Calendar c = picked();
        c.set(Calendar.DAY_OF_MONTH, wheels[2].getValue());
        if (listener != null) listener.onTimeSelect(c.getTime(), v);
    }
}
