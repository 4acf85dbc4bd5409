/*
 * Models a wallet reply. The outer class extends BaseData, like the other reply classes here, and
 * adds one data object whose fields mirror the keys of the JSON sample below. Nothing is computed:
 * values are stored and returned as set, and getData() yields null until setData runs.
 */
package com.p.component_data.bean;

public class MyWalletInfo extends BaseData {


    /**
     * data : {"diamond":1,"money":0.05,"dayQuota":1000,"canCarry":3,"alipayacount":"123456","bankCard":"1234567890123","LuckyStar":1234567}
     */


    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * diamond : 1
         * money : 0.05
         * dayQuota : 1000
         * canCarry : 3
         * alipayacount : 123456
         * bankCard : 1234567890123
         * LuckyStar : 1234567
         */

        private double diamond;
        /**
         * Amounts arrive with fractions, as in the sample's money 0.05, so this and the other
         * numeric fields are double rather than int.
         */
        private double money;
        private double dayQuota;
        private double canCarry;
        private String alipayacount;
        private String bankCard;
        /**
         * Keeps the capital L of the sample key LuckyStar, unlike the other lower-case fields.
         */
        private double LuckyStar;

        public String getAlipayacount() {
            return alipayacount;
        }

        public void setAlipayacount(String alipayacount) {
            this.alipayacount = alipayacount;
        }

        public double getCanCarry() {
            return canCarry;
        }

        public void setCanCarry(double canCarry) {
            this.canCarry = canCarry;
        }

        public double getDiamond() {
            return diamond;
        }

        public void setDiamond(double diamond) {
            this.diamond = diamond;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public double getLuckyStar() {
            return LuckyStar;
        }

        public void setLuckyStar(double luckyStar) {
            // The parameter differs from the field only in case, so this unqualified assignment
            // reaches the field without needing this.
            LuckyStar = luckyStar;
        }

        public void setBankCard(String bankCard) {
            this.bankCard = bankCard;
        }

        public String getBankCard() {
            return bankCard;
        }

        public double getDayQuota() {
            return dayQuota;
        }

        public void setDayQuota(double dayQuota) {
            this.dayQuota = dayQuota;
        }
    }
}
