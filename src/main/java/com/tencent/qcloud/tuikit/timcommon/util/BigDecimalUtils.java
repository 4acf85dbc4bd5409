/*
 * Performs decimal arithmetic on numeric strings through BigDecimal, which avoids binary
 * floating-point error, and returns each result as a string fixed to the requested number of
 * decimal places. Each scaled method returns "-123" (or -123 for the double overload) when the
 * scale is negative, before it parses its inputs. Sums, differences, products, remainders and
 * roundings round half up, while division truncates.
 */
package com.tencent.qcloud.tuikit.timcommon.util;

import java.math.BigDecimal;

public class BigDecimalUtils {
    /**
     * 提供精确的加法运算
     */
    public static String add(String v1, String v2,int index) {
        if (index<0)return "-123";
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        // Rounding happens once, at the end: add("1.005", "0", 2) gives "1.01".
        return b1.add(b2).setScale(index,BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 提供精确的减法运算
     */
    public static String sub(String v1, String v2,int index) {
        if (index<0)return "-123";
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.subtract(b2).setScale(index,BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 提供精确的乘法运算
     */
    public static String mul(String v1, String v2,int index) {
        if (index<0)return "-123";
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.multiply(b2).setScale(index,BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 提供精确的除法运算，多余小数位直接舍去
     */
    public static String div(String v1, String v2,int index) {
        if (index<0)return "-123";
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        // The quotient is cut toward zero at the given scale, so div("12345", "10000", 1) yields
        // "1.2", not "1.3"; a zero divisor throws ArithmeticException.
        return b1.divide(b2, index,BigDecimal.ROUND_DOWN).toString();
    }

    public static double round(double vl,int index) {
        if (index<0)return -123;
        // Double.toString gives the shortest decimal form, so 2.675 rounds to 2.68 at two places
        // instead of using the binary value just below 2.675.
        return new BigDecimal(Double.toString(vl)).setScale(index,BigDecimal.ROUND_HALF_UP).doubleValue();
    }
    public static String round(String vl, int index) {
        if (index<0)return "-123";
        return new BigDecimal(vl).setScale(index,BigDecimal.ROUND_HALF_UP).toString();
    }

    public static String remainder(String v1, String v2,int index) {
        if (index<0)return "-123";
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.remainder(b2).setScale(index,BigDecimal.ROUND_HALF_UP).toString();
    }


    public static String format(String twoNumber) {
        BigDecimal b1 = new BigDecimal(twoNumber);
        // toString can switch to exponent form; for example "0.0000001" comes back as "1E-7".
        return b1.toString();
    }
    public static boolean compare(String num1,String num2) {
        BigDecimal decimal1 = new BigDecimal(num1);
        BigDecimal decimal2 = new BigDecimal(num2);
        // The comparison is strict and by value, ignoring scale, so "1.0" against "1" returns
        // false.
        if (decimal1.compareTo(decimal2) > 0) {
            return true;
        } else {
            return false;
        }
    }

}
