package com.melvifen.by.mvvm.utils;

import java.math.BigDecimal;

public class DoubleUtils {

    /**
     * The value without trailing zeros: 10.0 gives "10", 10.50 gives "10.5".
     */
    public static String showDoubleValue(double value) {
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }
}
