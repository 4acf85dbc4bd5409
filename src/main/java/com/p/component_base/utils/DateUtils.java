package com.p.component_base.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the server sends them ("yyyy-MM-dd HH:mm:ss", birthdays "yyyy-MM-dd") and the texts
 * shown for them.
 */
public class DateUtils {

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /**
     * "yyyy-MM-dd HH:mm:ss" (or only "yyyy-MM-dd") to a Date; null when it cannot be read.
     */
    public static Date toDate(String time) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        String pattern = time.trim().length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd";
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(time.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Today as "yyyy-MM-dd".
     */
    public static String getDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    /**
     * Age in whole years on today's date for a birthday "yyyy-MM-dd"; "0" when there is none or
     * it lies ahead.
     */
    public static String getAge(String birthday) {
        Date birth = toDate(birthday);
        if (birth == null) {
            return "0";
        }
        Calendar now = Calendar.getInstance();
        Calendar born = Calendar.getInstance();
        born.setTime(birth);
        int age = now.get(Calendar.YEAR) - born.get(Calendar.YEAR);
        if (now.get(Calendar.MONTH) < born.get(Calendar.MONTH)
                || (now.get(Calendar.MONTH) == born.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < born.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return String.valueOf(Math.max(age, 0));
    }

    /**
     * How long ago a time was: "刚刚", "5分钟前", "3小时前", "昨天", "4天前", then the date.
     */
    public static String getTimeFormatText(Date date) {
        if (date == null) {
            return "";
        }
        long diff = System.currentTimeMillis() - date.getTime();
        if (diff < MINUTE) {
            return "刚刚";
        }
        if (diff < HOUR) {
            return diff / MINUTE + "分钟前";
        }
        if (diff < DAY) {
            return diff / HOUR + "小时前";
        }
        if (diff < 2 * DAY) {
            return "昨天";
        }
        if (diff < 30 * DAY) {
            return diff / DAY + "天前";
        }
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        String pattern = then.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR) ? "MM-dd" : "yyyy-MM-dd";
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * The same for a time given as text, as the server sends it ("yyyy-MM-dd HH:mm:ss").
     */
    public static String getTimeFormatText(String time) {
        return getTimeFormatText(toDate(time));
    }

    /**
     * Time left until an end time: "2天", "5小时", else whole minutes, "12分钟".
     */
    public static String getCountDownTimeFormatText(Date end) {
        if (end == null) {
            return "0分钟";
        }
        long left = Math.max(end.getTime() - System.currentTimeMillis(), 0);
        if (left >= DAY) {
            return left / DAY + "天";
        }
        if (left >= HOUR) {
            return left / HOUR + "小时";
        }
        return left / MINUTE + "分钟";
    }

    /**
     * A number of seconds as days, hours, minutes and seconds, e.g. 3725 gives "1小时2分钟5秒".
     */
    public static String formatSeconds(long seconds) {
        long days = seconds / 86400;
        long hours = seconds % 86400 / 3600;
        long minutes = seconds % 3600 / 60;
        long secs = seconds % 60;
        StringBuilder sb = new StringBuilder();
        if (days > 0) {
            sb.append(days).append("天");
        }
        if (hours > 0) {
            sb.append(hours).append("小时");
        }
        if (minutes > 0) {
            sb.append(minutes).append("分钟");
        }
        sb.append(secs).append("秒");
        return sb.toString();
    }
}
