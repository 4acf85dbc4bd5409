/*
 * Response body whose data is a list of banners, each with an image URL, a jump URL, an int type,
 * and ids of a play, a room and a user.
 */
package com.melvifen.by.mvvm.bean;

import com.p.component_data.bean.BaseData;

import java.util.List;

public class AdvertisingBannerBean extends BaseData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String imageUrl;
        private String jumpUrl;
        private String playId;
        private int roomId;
        /**
         * Kept as a raw int; no values for it are defined in this class.
         */
        private int type;
        private String userId;

        public String getImageUrl() {
            return imageUrl;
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

        public int getType() {
            return type;
        }

        public String getUserId() {
            return userId;
        }
    }
}
