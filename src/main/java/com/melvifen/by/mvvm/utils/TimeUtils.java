/*
 * Formats durations and timestamps into display strings: clock-style durations, today's date, and
 * relative times such as minutes, hours or days ago. The relative-time methods turn a yyyy-MM-dd
 * HH:mm:ss string into epoch milliseconds through dateToStamp, or take milliseconds directly. They
 * subtract that from the current clock in whole seconds and test units from largest to smallest,
 * so the first matching unit wins. All methods are static, and each formatter is created inside
 * the call that uses it.
 */
package com.melvifen.by.mvvm.utils;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtils {
    /**
     * 毫秒转时分秒 (HH:mm:ss)
     *
     * @param timer 毫秒
     * @return
     */
    public static String secToTime(int timer) {
        String timeStr;
        // Converts milliseconds to whole seconds first; e.g. 3723000 becomes 3723, giving hour 1,
        // minute 2, second 3 and the result 01:02:03.
        timer = timer / 1000;
        long hour = timer / 3600;
        if (hour != 0) {
            if (hour < 10) {
                timeStr = "0" + hour + ":";
            } else {
                // Hours of two or more digits print as they are, so 360000000 ms gives 100:00:00.
                timeStr = hour + ":";
            }
        } else {
            timeStr = "00:";
        }
        // Minutes are taken modulo 60 because whole hours were already counted above.
        long minute = timer / 60 % 60;
        if (minute < 10) {
            timeStr = timeStr + "0" + minute + ":";
        } else {
            timeStr = timeStr + minute + ":";
        }
        long second = timer % 60;
        if (second < 10) {
            return timeStr + "0" + second;
        } else {
            return timeStr + second;
        }
    }

    public static String unitFormat(int i) {
        String retStr = null;
        // Pads only 0 to 9 with a leading zero, e.g. 7 gives 07; negatives and values of 10 or
        // more are returned unpadded.
        if (i >= 0 && i < 10) retStr = "0" + Integer.toString(i);
        else retStr = "" + i;
        return retStr;
    }

    /**
     * 获取当前时间
     *
     * @return
     */
    public static String today() {
        // 这里的格式就是本质了
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        // 这行代码可直接获得时间时间戳。
        Date curDate = new Date(System.currentTimeMillis());
        // 格式化时间戳，用什么方法都好
        String str = sdf.format(curDate);
        // The date follows the device's default time zone, since the formatter is built without
        // one.
        return str;
    }

    /**
     * 获取微信样式的时间内容  15天及以上显示原时间
     *
     * @param time
     * @return
     */
    public static String getWxtime(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        try {
            // Throws ParseException unless the text matches yyyy-MM-dd HH:mm:ss; that case is
            // caught below and yields an empty string.
            long timestamp = dateToStamp(time);
            Date date = new Date();
            long curTime = date.getTime();
            long dTime = (curTime - timestamp);

            long second = dTime / 1000;
            // A timestamp at or after the current time gives zero or negative seconds and shows as
            // 刚刚.
            if (second <= 0) {
                return "刚刚";
            }
            // Any gap of 7 days or more returns the input text unchanged through this or the next
            // two branches, so the day branch only ever sees 1 to 6 days.
            if (second / (60 * 60 * 24 * 365) > 0) {
                return time;
            } else if (second / (60 * 60 * 24 * 30) > 0) {
                return time;
            } else if (second / (60 * 60 * 24 * 7) > 0) {
                return time;
            } else if (second / (60 * 60 * 24) > 0) {
                if (second / (60 * 60 * 24) >= 15) {
                    return time;
                } else {
                    return second / (60 * 60 * 24) + "天前";
                }
            } else if (second / (60 * 60) > 0) {
                // Example: 90 minutes ago is 5400 seconds, and 5400 / 3600 = 1, giving 1小时前.
                return second / (60 * 60) + "小时前";
            } else if (second / (60) > 0) {
                return second / (60) + "分钟前";
            } else {
                return "刚刚";
            }
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 获取相对时间内容  最多显示3天前
     *
     * @param time
     * @return
     */
    public static String getTimeMaxThreeDay(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        try {
            long timestamp = dateToStamp(time);
            Date date = new Date();
            long curTime = date.getTime();
            long dTime = (curTime - timestamp);

            long second = dTime / 1000;
            if (second <= 0) {
                return "刚刚";
            }
            // Gaps of one day or more are reported in days and capped, so 2 days gives 2天前 and 10
            // days gives 3天前.
            if (second / (60 * 60 * 24) > 0) {
                if (second / (60 * 60 * 24) >= 3) {
                    return "3天前";
                } else {
                    return second / (60 * 60 * 24) + "天前";
                }
            } else if (second / (60 * 60) > 0) {
                return second / (60 * 60) + "小时前";
            } else if (second / (60) > 0) {
                return second / (60) + "分钟前";
            } else {
                return "刚刚";
            }
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 获取微信样式的时间内容
     *
     * @param time
     * @return
     */
    public static String getWxtime(long time) {
        // The formatted date is returned only for gaps of 7 days or more; shorter gaps produce
        // relative text, as in the String overload.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
        String str = sdf.format(time);
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        Date date = new Date();
        long curTime = date.getTime();
        long dTime = (curTime - time);

        long second = dTime / 1000;
        if (second <= 0) {
            return "刚刚";
        }
        if (second / (60 * 60 * 24 * 365) > 0) {
            return str;
        } else if (second / (60 * 60 * 24 * 30) > 0) {
            return str;
        } else if (second / (60 * 60 * 24 * 7) > 0) {
            return str;
        } else if (second / (60 * 60 * 24) > 0) {
            if (second / (60 * 60 * 24) >= 15) {
                return str;
            } else {
                return second / (60 * 60 * 24) + "天前";
            }
        } else if (second / (60 * 60) > 0) {
            return second / (60 * 60) + "小时前";
        } else if (second / (60) > 0) {
            return second / (60) + "分钟前";
        } else {
            return "刚刚";
        }
    }

    /**
     * 将字符串转为时间戳
     */
    public static long dateToStamp(String time) throws ParseException {
        @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        // Parsing uses the device's default time zone, so the same text maps to different epoch
        // values in different zones.
        Date date = simpleDateFormat.parse(time);
        long ts = date.getTime();
        String res = String.valueOf(ts);
        return ts;
    }

    /**
     * 通过给定的日期与当前日期作差，计算出相差的天数
     *
     * @param day1 给定的日期
     * @param day2 当前日期
     * @return
     */
    public static int differentDays(Calendar day1, Calendar day2) {
        // Returns day2 minus day1 in calendar days, ignoring time of day; the result is positive
        // when day2 is later.
        int day1_day_of_year = day1.get(Calendar.DAY_OF_YEAR);
        int day2_day_of_year = day2.get(Calendar.DAY_OF_YEAR);
        int day1_year = day1.get(Calendar.YEAR);
        int day2_year = day2.get(Calendar.YEAR);
        //同一年
        if (day1_year == day2_year) {
            System.out.println("判断day2 - day1 : " + (day2_day_of_year - day1_day_of_year));
            return day2_day_of_year - day1_day_of_year;
        }
        //若两个年份不相同
        else {
            //闰年肯定是366天，平年肯定是365天
            int result = 0;
            // Adds a full year length for each year from day1's year up to, but not including,
            // day2's, then corrects by the day-of-year difference; e.g. 31 Dec 2023 (day 365) to 1
            // Jan 2024 (day 1) gives 365 + (1 - 365) = 1.
            for (int i = day1_year; i < day2_year; i++) {
                if ((i % 4 == 0 && i % 100 != 0) || (i % 400 == 0)) {
                    result += 366;
                } else {
                    result += 365;
                }
            }
            result += (day2_day_of_year - day1_day_of_year);

            return result;
        }
    }

    public static String secToTime1(long duration) {
        StringBuffer sb = new StringBuffer();
        // Whole days are dropped by the modulo, while hours are folded into the minute count
        // below, so the result reads minutes:seconds.
        int hour = (int) (duration % (1000 * 60 * 60 * 24) / (1000 * 60 * 60));
        int minute = (int) (duration % (1000 * 60 * 60) / (1000 * 60));
        int second = (int) (duration % (1000 * 60)) / 1000;
        if (hour > 0) {
            // Example: 3725000 ms gives hour 1, minute 2, second 5, printed as 62:05; under an
            // hour, 65000 ms prints 01:05.
            sb.append(hour * 60 + minute + ":");
        } else {
            if (minute >= 10) {
                sb.append(minute + ":");
            } else {
                sb.append("0" + minute + ":");
            }
        }
        if (second >= 10) {
            sb.append(second);
        } else {
            sb.append("0" + second);
        }
        return sb.toString();
    }
}
