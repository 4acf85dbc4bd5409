/*
 * Holds an agreement's name, URL and int status, plus a separate int status. With no setters or
 * constructor, values stay null or 0 unless filled from outside.
 */
package com.melvifen.by.mvp.bean;

public class ShelfChannelBean {
    private String agreementName;
    private int agreementStatus;
    private String agreementUrl;
    private int status;

    public String getAgreementName() {
        return agreementName;
    }

    public int getAgreementStatus() {
        return agreementStatus;
    }

    public String getAgreementUrl() {
        return agreementUrl;
    }

    public int getStatus() {
        return status;
    }
}
