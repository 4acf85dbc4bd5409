package com.p.component_base.utils;

import android.text.TextUtils;

/**
 * Turns the order-time value the server keeps, "weekSeries|time" with weekSeries the day numbers
 * 1 (Monday) to 7 (Sunday) separated by commas, into the days' names, e.g. "1,3|10:00-12:00"
 * gives "周一、周三".
 */
public class WeekFormatUtils {

    private static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    private static final WeekFormatUtils INSTANCE = new WeekFormatUtils();

    public static WeekFormatUtils getInstance() {
        return INSTANCE;
    }

    public String httpString2Week(String orderTime) {
        if (TextUtils.isEmpty(orderTime)) {
            return "";
        }
        String series = orderTime.split("\\|")[0];
        StringBuilder sb = new StringBuilder();
        for (String day : series.split(",")) {
            String d = day.trim();
            if (!TextUtils.isDigitsOnly(d) || d.isEmpty()) {
                continue;
            }
            int index = Integer.parseInt(d) - 1;
            if (index >= 0 && index < WEEK.length) {
                if (sb.length() > 0) {
                    sb.append('、');
                }
                sb.append(WEEK[index]);
            }
        }
        return sb.toString();
    }
}
