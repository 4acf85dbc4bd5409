package com.melvifen.by.mvvm.utils;

import android.text.TextUtils;

/**
 * Turns a stored week series, the day numbers 1 (Monday) to 7 (Sunday) joined by commas, into
 * its display text: "1,3,5" gives "周一、周三、周五", all seven days give "每天".
 */
public class WeekUtils {

    private static final String[] DAYS = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    public static String toWeek(String series) {
        if (TextUtils.isEmpty(series)) {
            return "";
        }
        boolean[] chosen = new boolean[DAYS.length];
        int count = 0;
        for (String part : series.split("[^0-9]+")) {
            if (part.length() != 1) continue;
            int day = Integer.parseInt(part);
            if (day >= 1 && day <= DAYS.length && !chosen[day - 1]) {
                chosen[day - 1] = true;
                count++;
            }
        }
        if (count == DAYS.length) {
            return "每天";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < DAYS.length; i++) {
            if (chosen[i]) {
                if (builder.length() > 0) builder.append("、");
                builder.append(DAYS[i]);
            }
        }
        return builder.toString();
    }
}
