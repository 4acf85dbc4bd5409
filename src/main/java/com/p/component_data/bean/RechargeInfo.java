/*
 * Holds a price and a recharge limit as strings. Both are set once through the constructor and
 * read back through getters, with no setters.
 */
package com.p.component_data.bean;

public class RechargeInfo {
    private String price;
    private String rechargeLimit;

    public RechargeInfo(String price, String rechargeLimit) {
        this.price = price;
        this.rechargeLimit = rechargeLimit;
    }

    public String getPrice() {
        return price;
    }

    public String getRechargeLimit() {
        return rechargeLimit;
    }
}
