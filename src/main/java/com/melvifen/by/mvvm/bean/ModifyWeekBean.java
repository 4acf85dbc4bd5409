/*
 * Pairs a week label with a public selection flag that callers read and write directly, with no
 * accessors.
 */
package com.melvifen.by.mvvm.bean;

public class ModifyWeekBean {
    public boolean isSelect;
    public String week;
}
