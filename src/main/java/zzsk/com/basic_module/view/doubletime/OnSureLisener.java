/*
 * Confirm callbacks from the time picker: onStartSure always runs, and onEndSure runs only for a
 * range selection.
 */
package zzsk.com.basic_module.view.doubletime;

import java.util.Date;

/**
 * 时间选择对话框点“确定”后的回调：先 onStartSure（开始时间，单选时为所选时间），选择时间段时再 onEndSure
 */
public interface OnSureLisener {
    void onStartSure(Date date);

    void onEndSure(Date date);
}
