/*
 * Formats numbers into short display strings with k, M or W suffixes, and truncates strings with
 * an ellipsis. All methods share three static DecimalFormat instances. Several methods set the
 * rounding mode of these instances to DOWN, and that mode then also applies to later calls of
 * every other method that uses them.
 */
package com.melvifen.by.mvvm.utils;

import android.text.TextUtils;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public class StringUtils {

    private static DecimalFormat df = new DecimalFormat("#.0");
    private static DecimalFormat df2 = new DecimalFormat("#");
    private static DecimalFormat df3 = new DecimalFormat("#.##");

    public static String doubleToK(double mLong) {
        // Values below 100000 are truncated to an int. Above that, 123456 becomes 123.456 and
        // prints as "123.5k" under the default half-even rounding, or as "123.4k" once a DOWN
        // method has run.
        return mLong < 100000 ? (int) mLong + "" : df.format(mLong / 1000) + "k";
    }

    public static String intToK(long mLong) {
        // The division is integer division, so 123456 gives 123 and prints as "123.0k".
        return mLong < 100000 ? mLong + "" : df.format(mLong / 1000) + "k";
    }


    public static String intToKToInt(int m) {
        // Uses integer division at every step. For example, 12345678 gives "12M", 234567 gives
        // "234k", and anything below 100000 prints as is.
        return m >= 10000000 ? df2.format(m / 1000000) + "M" : m >= 100000 ? df2.format(m / 1000) + "k" : m + "";
    }

    public static String intToKToIntW(int m) {
        df.setRoundingMode(RoundingMode.DOWN);
        // For example, 15678 gives 1.5678, which rounds down to "1.5W".
        return m >= 10000 ? df.format(m / 10000.0) + "W" : m + "";
    }

    public static String intToKToIntWSep(int m) {
        df.setRoundingMode(RoundingMode.DOWN);
        // From one million up, the decimal is dropped, so 1234567 / 10000 = 123 and prints as
        // "123W".
        if (m >= 1000000) {
            df2.setRoundingMode(RoundingMode.DOWN);
            return df2.format(m / 10000) + "W";
        }
        return m >= 10000 ? df.format(m / 10000.0) + "W" : m + "";
    }

    public static String intToKToIntW(double m) {
        df.setRoundingMode(RoundingMode.DOWN);
        // Values below 10000 use df2, whose rounding is half-even unless intToKToIntWSep has
        // already set it to DOWN.
        return m >= 10000 ? df.format(m / 10000.0) + "W" : df2.format(m);
    }

    public static String intToKToTwo(double m) {
        df3.setRoundingMode(RoundingMode.DOWN);
        // For example, 12345 gives 1.2345, which prints as "1.23W". Smaller values use Double's
        // own text, so 500 prints as "500.0".
        return m >= 10000 ? df3.format(m / 10000.0) + "W" : m + "";
    }

    /**
     * 字符串截取....
     *
     * @param str   原字符串
     * @param count 要显示的字符串个数
     * @return 截取后的字符串，不满足条件的原值返回
     */
    public static String stringSub(String str, int count) {
        // Both null and empty input return "".
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        // Only strings shorter than count are returned whole, so "abcdefgh" with count 8 becomes
        // "abcdefgh...".
        if (str.length() < count) {
            return str;
        } else {
            String newStr = str.substring(0, count);
            return newStr + "...";
        }
    }

    public static String stringSub(String str) {
        return stringSub(str, 8);
    }


    public static String doubleToPrice(double money) {
        // The value is first rounded to two decimals. Multiples of 100 are printed with no
        // decimals, for example 300 as "300", and all others with up to two decimals, for example
        // 12.5 as "12.5".
        return Double.parseDouble(new DecimalFormat("#.00").format(money)) % 100.00 == 0 ? df2.format(money) : df3.format(money);
    }

}
