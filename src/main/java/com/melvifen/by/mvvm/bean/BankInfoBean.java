/*
 * A bank's numeric id and its name, read through getters only.
 */
package com.melvifen.by.mvvm.bean;

public class BankInfoBean {
    private int id;
    private String bankName;

    public int getId() {
        return id;
    }

    public String getBankName() {
        return bankName;
    }
}
