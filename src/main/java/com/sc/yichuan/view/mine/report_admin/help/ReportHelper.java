/*
 * Turns a report period choice into two month ranges to compare, plus a display title, and packs
 * them into a Bundle. The current range goes under the "n" keys and the comparison range under the
 * "o" keys. The choice index selects one of five cases; any other index leaves every value empty
 * but still returns a Bundle. The only path that returns no Bundle is the half year case before
 * the seventh month, which shows a toast first.
 */
package com.sc.yichuan.view.mine.report_admin.help;

import android.os.Bundle;

import zzsk.com.basic_module.utils.ShowUtils;
import zzsk.com.basic_module.utils.TimeUtil;

public class ReportHelper {

    // Returns null when the first half of the year cannot yet be compared with the second.
    public static Bundle responseDates(int time) {
        String nStartTime = "";
        String nEndTime = "";
        String oStartTime = "";
        String oEndTime = "";
        String timeTitle = "";
        // Cases 0 to 2 work with month offsets. Case 1, for example, compares offsets -1 through
        // the current month with offsets -3 through -2, so both ranges cover two months and sit
        // next to each other.
        switch (time) {
            case 0:
                nStartTime = TimeUtil.getMonthTime(0);
                nEndTime = TimeUtil.getMonthTime(0);
                oStartTime = TimeUtil.getMonthTime(-1);
                oEndTime = TimeUtil.getMonthTime(-1);
                timeTitle = "本月　　　:　上月";
                break;
            case 1:
                nStartTime = TimeUtil.getMonthTime(-1);
                nEndTime = TimeUtil.getStringMonth();
                oStartTime = TimeUtil.getMonthTime(-3);
                oEndTime = TimeUtil.getMonthTime(-2);
                timeTitle = "近两个月　:　前两个月";
                break;
            case 2:
                nStartTime = TimeUtil.getMonthTime(-2);
                nEndTime = TimeUtil.getStringMonth();
                oStartTime = TimeUtil.getMonthTime(-5);
                oEndTime = TimeUtil.getMonthTime(-3);
                timeTitle = "近三个月　:　前三个月";
                break;
            case 3:
                timeTitle = "本季度　　:　上季度";
                // The quarter number picks fixed month bounds. Quarter 1 compares with months 10
                // to 12 of the previous year, and it is the only branch that uses getYearTime(-1).
                // A value outside 1 to 4 leaves all four bounds empty while the title stays set.
                switch (TimeUtil.getJdTime()) {
                    case 1:
                        // Quarter bounds are built as year, a dash and a two digit month, as in
                        // the half year case below.
                        nStartTime = TimeUtil.getYearTime(0) + "-01";
                        nEndTime = TimeUtil.getYearTime(0) + "-03";
                        oStartTime = TimeUtil.getYearTime(-1) + "-10";
                        oEndTime = TimeUtil.getYearTime(-1) + "-12";
                        break;
                    case 2:
                        nStartTime = TimeUtil.getYearTime(0) + "-04";
                        nEndTime = TimeUtil.getYearTime(0) + "-06";
                        oStartTime = TimeUtil.getYearTime(0) + "-01";
                        oEndTime = TimeUtil.getYearTime(0) + "-03";
                        break;
                    case 3:
                        nStartTime = TimeUtil.getYearTime(0) + "-07";
                        nEndTime = TimeUtil.getYearTime(0) + "-09";
                        oStartTime = TimeUtil.getYearTime(0) + "-04";
                        oEndTime = TimeUtil.getYearTime(0) + "-06";
                        break;
                    case 4:
                        nStartTime = TimeUtil.getYearTime(0) + "-10";
                        nEndTime = TimeUtil.getYearTime(0) + "-12";
                        oStartTime = TimeUtil.getYearTime(0) + "-07";
                        oEndTime = TimeUtil.getYearTime(0) + "-09";
                        break;
                }
                break;
            case 4:
                if (TimeUtil.getMonth()< 7){
                    ShowUtils.showToast("未到下半年，无法对比！");
                    return null;
                }
                // Here the "n" keys carry January to June and the "o" keys July to December of the
                // same year.
                nStartTime = TimeUtil.getYearTime(0) + "-01";
                nEndTime = TimeUtil.getYearTime(0) + "-06";
                oStartTime = TimeUtil.getYearTime(0) + "-07";
                oEndTime = TimeUtil.getYearTime(0) + "-12";
                timeTitle = "上半年　　:　下半年";
                break;
        }
        // Callers read the result back through these five keys: nstart, nend, ostart, oend and
        // title.
        Bundle bundle = new Bundle();
        bundle.putString("nstart", nStartTime);
        bundle.putString("nend", nEndTime);
        bundle.putString("ostart", oStartTime);
        bundle.putString("oend", oEndTime);
        bundle.putString("title", timeTitle);
        return bundle;
    }
}
