/*
 * Carries a single int, rechargeUser, inside DataBean. The class has no setter, so callers only
 * read it.
 */
package com.p.component_data.bean;

public class FirstChargeNewBean extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int rechargeUser;

        public int getRechargeUser() {
            return rechargeUser;
        }
    }
}
