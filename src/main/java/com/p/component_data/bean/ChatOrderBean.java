/*
 * Order response in which data holds one order, made up of a long oid, a game name and icon, a
 * nickname, two user id strings, a purchase count and a double total.
 */
package com.p.component_data.bean;

public class ChatOrderBean extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The oid is a long, so ids larger than the int range keep their full value.
         */
        private long oid;
        private String underUid;
        private String gameName;
        private String icon;
        private String nickname;
        private int buyCount;
        /**
         * totalMoney is a double, so amounts carry binary floating-point rounding. Format the
         * value rather than printing it raw or testing it with ==.
         */
        private double totalMoney;
        private String uid;

        public long getOid() {
            return oid;
        }

        public String getUnderUid() {
            return underUid;
        }

        public String getGameName() {
            return gameName;
        }

        public String getIcon() {
            return icon;
        }

        public String getNickname() {
            return nickname;
        }

        public int getBuyCount() {
            return buyCount;
        }

        public double getTotalMoney() {
            return totalMoney;
        }

        public String getUid() {
            return uid;
        }
    }
}
