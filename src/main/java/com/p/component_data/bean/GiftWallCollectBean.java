/*
 * Holds a read-only gift collection summary. list holds the gifts, each with a name, images, a
 * double giftPrice and an int highLight. total holds two counts, userCollectionCount and
 * allCollectionCount. totalCount is a separate int, not derived from list.size(), and the class
 * extends nothing.
 */
package com.p.component_data.bean;

import java.util.List;

public class GiftWallCollectBean {
    private List<AppGiftWallCollectBean> list;
    private TotalBean total;
    private int totalCount;

    public List<AppGiftWallCollectBean> getList() {
        return list;
    }

    public TotalBean getTotal() {
        return total;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public static class AppGiftWallCollectBean {
        private String giftIcon;
        private String giftImg;
        private String giftName;
        private double giftPrice;
        private int highLight;

        public String getGiftIcon() {
            return giftIcon;
        }

        public String getGiftImg() {
            return giftImg;
        }

        public String getGiftName() {
            return giftName;
        }

        public double getGiftPrice() {
            return giftPrice;
        }

        public int getHighLight() {
            return highLight;
        }
    }

    /**
     * The two counts are independent ints, and nothing here links or bounds one by the other.
     */
    public static class TotalBean {
        private int userCollectionCount;
        private int allCollectionCount;

        public int getUserCollectionCount() {
            return userCollectionCount;
        }

        public int getAllCollectionCount() {
            return allCollectionCount;
        }
    }
}
