/*
 * One bound withdrawal account: a type code, card text, id and status code, all read-only. The
 * ints default to 0 when unset.
 */
package com.melvifen.by.mvvm.bean;

public class WithdrawalBindingBean {
    private int accountType;
    private String card;
    private String id;
    private int status;

    public int getAccountType() {
        return accountType;
    }

    public String getCard() {
        return card;
    }

    public String getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }
}
