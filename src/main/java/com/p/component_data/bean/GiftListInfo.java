package com.p.component_data.bean;

import java.util.List;

public class GiftListInfo extends BaseData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int bannerStatus;
        private String bannerUrl;
        private int count;
        private String downTime;
        private String giftDescribe;
        private String giftEffect;
        private String giftIcon;
        private String giftImg;
        private String giftName;
        private int giftPrice;
        private int id;
        private int isLock;
        private int jumpType;
        private String jumpUrl;
        private String playId;
        private int roomId;
        private String shelfTime;
        private String userId;

        public int getBannerStatus() {
            return bannerStatus;
        }

        public String getBannerUrl() {
            return bannerUrl;
        }

        public int getCount() {
            return count;
        }

        public String getDownTime() {
            return downTime;
        }

        public String getGiftDescribe() {
            return giftDescribe;
        }

        public String getGiftEffect() {
            return giftEffect;
        }

        public String getGiftIcon() {
            return giftIcon;
        }

        public String getGiftImg() {
            return giftImg;
        }

        public String getGiftName() {
            return giftName;
        }

        public int getGiftPrice() {
            return giftPrice;
        }

        public int getId() {
            return id;
        }

        public int getIsLock() {
            return isLock;
        }

        public int getJumpType() {
            return jumpType;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public String getPlayId() {
            return playId;
        }

        public int getRoomId() {
            return roomId;
        }

        public String getShelfTime() {
            return shelfTime;
        }

        public String getUserId() {
            return userId;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
