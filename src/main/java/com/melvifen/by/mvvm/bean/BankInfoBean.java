package com.melvifen.by.mvvm.bean;

public class BankInfoBean {
    private String bankName;

    public String getBankName() {
        return bankName;
    }
}
