/*
 * One page of sent gifts: a list of read-only entries and totalPage. Each entry holds giftCount as
 * an int and its image, name, head portrait, id, nickname, createdTime and wealth as Strings.
 */
package com.p.component_data.bean;

import java.util.List;

public class UserSendGiftList {
    private List<ListBean> list;
    /**
     * A caller can compare the page it has loaded with totalPage to decide whether to request
     * more; it is 0 when unset.
     */
    private int totalPage;

    public List<ListBean> getList() {
        return list;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public static class ListBean {
        private String createdTime;
        private int giftCount;
        private String giftImg;
        private String giftName;
        private String headPortrait;
        private String id;
        private String nickname;
        /**
         * wealth is a String, so any numeric use of it needs parsing first.
         */
        private String wealth;

        public String getCreatedTime() {
            return createdTime;
        }

        public int getGiftCount() {
            return giftCount;
        }

        public String getGiftImg() {
            return giftImg;
        }

        public String getGiftName() {
            return giftName;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public String getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getWealth() {
            return wealth;
        }
    }
}
