/*
 * Carries a list of card entries and makes each entry Parcelable so it can be passed between
 * Android components. The Parcel constructor reads the fields in exactly the order writeToParcel
 * writes them, so the two must always change together. Only cardStatus has a setter, so a caller
 * can update a card's status in place after it has been loaded.
 */
package com.melvifen.by.mvvm.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.p.component_data.bean.BaseData;

import java.util.List;

public class ChatRoomVipCardList extends BaseData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Parcelable {
        private int cardStatus;
        /**
         * The counts mix types: dailyCount and totalRemainCount are strings while dailyRemainCount
         * and totalCount are ints, so comparing them needs parsing first.
         */
        private String dailyCount;
        private int dailyRemainCount;
        private String endTime;
        private String id;
        private String name;
        private int totalCount;
        private String totalRemainCount;
        private int type;
        private String url;

        /**
         * Mirrors writeToParcel read for read. Adding a field means inserting a matching read and
         * write at the same position, or every later field picks up the wrong bytes.
         */
        protected DataBean(Parcel in) {
            cardStatus = in.readInt();
            dailyCount = in.readString();
            dailyRemainCount = in.readInt();
            endTime = in.readString();
            id = in.readString();
            name = in.readString();
            totalCount = in.readInt();
            totalRemainCount = in.readString();
            type = in.readInt();
            url = in.readString();
        }

        /**
         * flags is not used, and every field is written in its declared order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(cardStatus);
            dest.writeString(dailyCount);
            dest.writeInt(dailyRemainCount);
            dest.writeString(endTime);
            dest.writeString(id);
            dest.writeString(name);
            dest.writeInt(totalCount);
            dest.writeString(totalRemainCount);
            dest.writeInt(type);
            dest.writeString(url);
        }

        /**
         * 0 signals that no file descriptors are included.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android looks up this static field to rebuild entries from a Parcel, and newArray only
         * allocates a null-filled array.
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

        public int getCardStatus() {
            return cardStatus;
        }

        public String getDailyCount() {
            return dailyCount;
        }

        public int getDailyRemainCount() {
            return dailyRemainCount;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public String getTotalRemainCount() {
            return totalRemainCount;
        }

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        /**
         * The only setter, so cardStatus is the one value a caller can change after loading.
         */
        public void setCardStatus(int cardStatus) {
            this.cardStatus = cardStatus;
        }
    }
}
