/*
 * Read-only received-gift summary: a list of gift entries plus a total kept as a String, so any
 * arithmetic on it needs parsing first. Each entry has an int count, a gift image, a gift name and
 * a head portrait of the sending user.
 */
package com.p.component_data.bean;

import java.util.List;

public class UserReceiveGift {
    private List<ListBean> list;
    private String total;

    public List<ListBean> getList() {
        return list;
    }

    public String getTotal() {
        return total;
    }

    public static class ListBean {
        private int giftCount;
        private String giftImg;
        private String giftName;
        private String sendUserHeadPortrait;

        public int getGiftCount() {
            return giftCount;
        }

        public String getGiftImg() {
            return giftImg;
        }

        public String getGiftName() {
            return giftName;
        }

        public String getSendUserHeadPortrait() {
            return sendUserHeadPortrait;
        }
    }
}
