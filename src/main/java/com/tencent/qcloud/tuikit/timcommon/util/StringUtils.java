/*
 * Small text helpers that take the first item of a comma-separated string, join lists, abbreviate
 * large counts with Chinese unit suffixes, turn a name containing Chinese characters into a
 * lowercase ASCII form, and trim the current year from date strings. getNumUnit relies on
 * BigDecimalUtils for half-up rounding and for truncated division, and splitDate relies on
 * thisYear.
 */
package com.tencent.qcloud.tuikit.timcommon.util;

import android.text.TextUtils;
import android.util.Base64;

import java.util.Calendar;
import java.util.List;
import java.util.regex.Pattern;

public class StringUtils {
    /**
     * Counts up to this value are shown as plain rounded integers, without a unit.
     */
    private static final int MIN_NUM_UNIT_VALUE = 9999;

    /**
     * 解析标签
     */
    public static String GetFirstString(String str) {
        if (!TextUtils.isEmpty(str) && str.contains(",")) {
            String[] tags;
            // A limit of -1 keeps empty pieces, so ",a" yields an empty first tag instead of "a".
            tags = str.split(",", -1);
            return tags[0];
        }
        return str;
    }

    public static String List2String(List<String> str) {
        StringBuilder sb = new StringBuilder();
        if (str != null && !str.isEmpty()) {
            for (String string : str) {
                sb.append(string);
                sb.append(",");
            }
            // Removes the comma that was appended after the last element.
            sb.deleteCharAt(sb.length() - 1);
            return sb.toString();
        } else {
            return "";
        }
    }

    public static String List2StringGift(List<String> str) {
        StringBuilder sb = new StringBuilder();
        if (str != null && !str.isEmpty()) {
            for (String string : str) {
                sb.append(string);
                sb.append("\b,\b");
            }
            // The separator is three characters long (backspace, comma, backspace), so cutting
            // three characters removes only the final separator.
            return sb.substring(0, sb.length() - 3);
        } else {
            return "";
        }
    }

    public static String getNumUnit(double f) {
        String s = String.valueOf(f);
        if (f <= MIN_NUM_UNIT_VALUE) {
            // String.valueOf(double) always has a fraction, such as "42.0", so rounding to scale 0
            // is what produces "42".
            return BigDecimalUtils.round(s, 0);
        } else if (f >= 1E8) {
            // The result is truncated to one decimal, so 123456789 becomes "1.2" plus the unit;
            // BigDecimal also accepts exponent text such as "1.5E9" from String.valueOf.
            return BigDecimalUtils.div(String.valueOf(f), "100000000", 1) + "亿";
        } else {
            // For example, 12345 gives "1.2" plus the ten-thousand unit.
            return BigDecimalUtils.div(String.valueOf(f), "10000", 1) + "万";
        }
    }

    public static String getNumUnit(String num) {
        return getNumUnit(Double.parseDouble(num));
    }

    public static String hanzi2base64(String input) {
        if (TextUtils.isEmpty(input)) {
            return "";
        }
        //转StringBuider
        StringBuilder sb = new StringBuilder(input);
        //拆分为单个字符
        String[] chineseWord = sb.toString().split("");

        for (String c : chineseWord){
            //如果是汉字
            if (Pattern.matches("[\\u4E00-\\u9FA5]", c)) {
                //汉字转Base64
                String encodeToString = Base64.encodeToString(c.getBytes(), Base64.DEFAULT);
                //汉字在整体字符串的索引
                int index = sb.indexOf(c);
                //进入replace替换
                sb.replace(index, index + 1, encodeToString);
            }
        }
        //获取后缀名index
        int index = sb.lastIndexOf(".");
        //没有后缀名时整体参与正则操作
        if (index < 0) {
            index = sb.length();
        }
        //切除后缀名，避免参与正则操作
        String suffix = sb.substring(index, sb.length());
        String lastString = sb.substring(0, index);
        //获取替换特殊符号后的字符串
        lastString = lastString.replaceAll("\n|\\p{P}|\\p{Z}|\\p{S}", "").toLowerCase();
        return lastString + suffix;
    }

    public static boolean thisYear(String time) {
        Calendar calendar = Calendar.getInstance();
        String year = "" + calendar.get(Calendar.YEAR);
        if (time != null) {
            // This is a plain substring match on the four-digit year, anywhere in the text.
            return time.contains(year);
        }
        return false;
    }

    /**
     * 拆分时间和日期
     */
    public static String splitDate( String dateAndTime) {
        if (dateAndTime == null){
            return "";
        }
        if (thisYear(dateAndTime)){
            if (dateAndTime.length() > 6){
                // Drops the first five characters, meaning a leading year and one separator, so a
                // "yyyy-MM-dd" value becomes "MM-dd"; strings from other years are returned whole.
                return dateAndTime.substring(5);
            }
        }
        return dateAndTime;
    }
}
