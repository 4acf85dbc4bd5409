/*
 * Wraps, under BaseData, a DataBean whose only content is a list of OrderListBean rows. A caller
 * reaches the rows through getData().getOrderList(), and each step returns null if that level was
 * never set. Each row is a read-only summary of one order.
 */
package com.p.component_data.bean;

import java.util.List;

public class OrderListInfo extends BaseData {
    private DataBean data;

    /**
     * Returns null when no data object was set, so check it before calling getOrderList.
     */
    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<DataBean.OrderListBean> orderList;

        /**
         * Returns the stored list itself, or null if none was set, so check before iterating.
         */
        public List<DataBean.OrderListBean> getOrderList() {
            return orderList;
        }

        /**
         * Unlike OrderInfo, this row adds headPortrait, price and unit, and it lacks endTime, gid
         * and underNickname. Code that handles both types cannot treat them as interchangeable.
         */
        public static class OrderListBean {
            private int buyCount;
            private String createTime;
            private String gameName;
            private String headPortrait;
            private String icon;
            private String nickname;
            private String note;
            private long oid;
            /**
             * price is an int while totalMoney is a double, and this class stores both without
             * relating them to buyCount.
             */
            private int price;
            private int serviceScore;
            private String startTime;
            /**
             * status is a raw int with no meaning assigned here.
             */
            private int status;
            private double totalMoney;
            private String uid;
            private String underUid;
            private String unit;
            private String why;

            public int getBuyCount() {
                return buyCount;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getGameName() {
                return gameName;
            }

            public String getHeadPortrait() {
                return headPortrait;
            }

            public String getIcon() {
                return icon;
            }

            public String getNickname() {
                return nickname;
            }

            public String getNote() {
                return note;
            }

            public long getOid() {
                return oid;
            }

            public int getPrice() {
                return price;
            }

            public int getServiceScore() {
                return serviceScore;
            }

            public String getStartTime() {
                return startTime;
            }

            public int getStatus() {
                return status;
            }

            public double getTotalMoney() {
                return totalMoney;
            }

            public String getUid() {
                return uid;
            }

            public String getUnderUid() {
                return underUid;
            }

            public String getUnit() {
                return unit;
            }

            public String getWhy() {
                return why;
            }
        }
    }
}
