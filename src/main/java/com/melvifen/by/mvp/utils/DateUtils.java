/*
 * Formats and parses dates and Unix timestamps into display strings, including relative "time ago"
 * labels. Most methods build a fresh SimpleDateFormat per call in the default time zone, while
 * dateToStamp(long) reuses one shared static formatter. Input units differ: timeStampToStr,
 * formatDate, getTime and timeStampToFormat take seconds, while both dateToStamp overloads and
 * convertTimeToFormat take milliseconds.
 */
package com.melvifen.by.mvp.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

//时间戳
public class DateUtils {

	private static String format = "yyyy-MM-dd HH:mm:ss";
	private static SimpleDateFormat sdf = new SimpleDateFormat(format);

	public static String dateToStamp(long time) {
		return sdf.format(time);
	}

    /**
     * 时间转换
     */
    public static String dateToStamp(long l, String format) {

        SimpleDateFormat sdf = new SimpleDateFormat(format);

        return sdf.format(l);
    }

    /**
     * Current time in whole seconds, the unit that the seconds-based methods below expect.
     */
    public static long getUnixStamp() {
        return System.currentTimeMillis() / 1000;
    }

    /**
     * 获取昨天的日期：
     */
    public static String getYestoryDate() {
        Calendar calendar = Calendar.getInstance();
        // Calendar rolls the month and year back as needed, so on the 1st this gives the last day
        // of the previous month.
        calendar.add(Calendar.DAY_OF_MONTH, -1);// 日期减1
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        return df.format(calendar.getTime());
    }

    /**
     * 当天日期
     */
    public static String getTodayDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(new Date());
    }

    /**
     * 时间戳转换
     */
    public static String timeStampToStr(long timeStamp) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String d = format.format(timeStamp * 1000);   // 因为10位的秒时间戳，需要转为13位的毫秒
        return d;
    }

    /**
     * 时间戳转换
     */
    public static String formatDate(long timeStamp) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String d = format.format(timeStamp * 1000);   // 因为10位的秒时间戳，需要转为13位的毫秒
        return d;
    }

    /**
     * 时间转换
     */
    public static String getTime(long timeStamp) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String timestr = format.format(timeStamp * 1000);   // 因为10位的秒时间戳，需要转为13位的毫秒
        // Splitting on the space between date and time leaves only the HH:mm:ss part; for example,
        // 2000-01-01 08:30:00 gives 08:30:00.
        String[] split = timestr.split("\\s");
        return split.length>1?split[1]:null;
    }

    //将时间戳转为几分钟、几个小时、几天、几月、几年前
    public static String convertTimeToFormat(long time){

        long curTime=System.currentTimeMillis() / (long)1000;

        // The input is in milliseconds, and both values are reduced to seconds. Months count as
        // 30-day blocks and years as 360 days. Example: a time 7,200,000 ms ago gives l = 7200,
        // which falls in the hour band and returns 2小时前. A future time makes l negative and also
        // returns 刚刚.
        long community = time / (long)(1000);
        long l = curTime - community;
        if(l<60&&l>=0){
            return "刚刚";
        }else if(l>=60&&l<3600){
            return (l/60)+"分钟前";
        }else if(l>=3600&&l<86400){
            return (l/3600)+"小时前";
        }else if(l>=86400&&l<(86400*30)){
            return (l/3600/24)+"天前";
        }else if(l>=(86400*30)&&l<(86400*12*30)){
            return (l/3600/24/30)+"个月前";
        }else if(l>=(86400*12*30)){
            return (l/3600/24/30/12)+"年前";
        }else{
            return "刚刚";
        }
    }

    /**
     * 秒级时间戳距今的分钟数
     */
    public static String timeStampToFormat(long timeStamp) {

        long curTime=System.currentTimeMillis() / (long)1000;

        // Whole minutes since the given seconds timestamp, truncated toward zero, so 119 seconds
        // gives "1" and a future stamp gives a negative number.
        return ((curTime-timeStamp)/60)+"";
    }


    /**
     * 订单列表时间显示模型
     */
    public static String formatOrderTime(String time){
        try{
            Date nowDate = new Date();
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            //将字符串转化为Date类型
            Date orderDate = dateFormat.parse(time);
            //获取milliseconds差
            long diff = nowDate.getTime() - orderDate.getTime();
            //TimeUnit时间工具转为差秒数
            long seconds = TimeUnit.MILLISECONDS.toSeconds(diff);
            //转分
            long minutes =TimeUnit.MILLISECONDS.toMinutes(diff);
            //转时
            long hours = TimeUnit.MILLISECONDS.toHours(diff);
            //转天
            long days = TimeUnit.MILLISECONDS.toDays(diff);
            // Example: a difference of 3725 s gives minutes = 62 and hours = 1, so the result is
            // 1小时2分钟前. Anything 24 hours old or older shows an absolute time, with the year added
            // from 365 days on. A parse failure or null input is caught and ends in the null
            // return below.
            if(seconds<60){
                return seconds+"秒前";
            }else if (minutes<60){
                return minutes+"分钟"+seconds%60+"秒前";
            }else if(hours<24){
                return hours+"小时"+minutes%60+"分钟前";
            }else if(days<365){
                SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");
                return format.format(orderDate);
            }else{
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                return format.format(orderDate);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;

    }


    public static long getDataTimeToTimeStamp(String timeStr) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date date = null;
        try {
            date = simpleDateFormat.parse(timeStr);

        } catch (ParseException e) {

            e.printStackTrace();
        }

        // Milliseconds since the epoch for a yyyy-MM-dd HH:mm:ss string; 0 signals a string that
        // could not be parsed.
        return date == null ? 0 : date.getTime();

    }

}
