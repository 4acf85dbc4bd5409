/*
 * Holds the gift list in data, where each DataBean can be passed between Android components as a
 * Parcelable. writeToParcel flattens all eighteen fields and CREATOR rebuilds a DataBean through
 * the Parcel constructor, so those two methods share one fixed field order. Apart from that round
 * trip, setCount is the only way to change a gift.
 */
package com.p.component_data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GiftListInfo extends BaseData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Has seven int fields and eleven String fields, and its only constructor takes a Parcel.
     */
    public static class DataBean implements Parcelable {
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

        /**
         * Reads fields in exactly the order writeToParcel writes them. A Parcel keeps no field
         * names, so a mismatch goes undetected. Swapping giftPrice and id on one side only
         * silently gives each the other's value, since both are ints. Misaligning an int with a
         * String shifts every later read.
         */
        protected DataBean(Parcel in) {
            bannerStatus = in.readInt();
            bannerUrl = in.readString();
            count = in.readInt();
            downTime = in.readString();
            giftDescribe = in.readString();
            giftEffect = in.readString();
            giftIcon = in.readString();
            giftImg = in.readString();
            giftName = in.readString();
            giftPrice = in.readInt();
            id = in.readInt();
            isLock = in.readInt();
            jumpType = in.readInt();
            jumpUrl = in.readString();
            playId = in.readString();
            roomId = in.readInt();
            shelfTime = in.readString();
            userId = in.readString();
        }

        /**
         * flags is not used. A null String is written as null and read back as null. count is
         * written with whatever value setCount last stored.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(bannerStatus);
            dest.writeString(bannerUrl);
            dest.writeInt(count);
            dest.writeString(downTime);
            dest.writeString(giftDescribe);
            dest.writeString(giftEffect);
            dest.writeString(giftIcon);
            dest.writeString(giftImg);
            dest.writeString(giftName);
            dest.writeInt(giftPrice);
            dest.writeInt(id);
            dest.writeInt(isLock);
            dest.writeInt(jumpType);
            dest.writeString(jumpUrl);
            dest.writeString(playId);
            dest.writeInt(roomId);
            dest.writeString(shelfTime);
            dest.writeString(userId);
        }

        @Override
        public int describeContents() {
            // Returns 0 because no field holds a file descriptor.
            return 0;
        }

        /**
         * Android looks up this public static CREATOR by name when it unparcels the class.
         * newArray lets Android allocate typed DataBean arrays.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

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

        /**
         * This is the only setter, and it changes count on this instance alone. A copy already
         * rebuilt from a Parcel is a separate object and keeps its old count.
         */
        public void setCount(int count) {
            this.count = count;
        }
    }
}
