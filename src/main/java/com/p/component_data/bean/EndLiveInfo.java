/*
 * Carries seven summary values of an ended live in DataBean, which Android components can pass to
 * each other as a Parcelable. writeToParcel flattens the fields, and CREATOR rebuilds them through
 * the Parcel constructor in the same order.
 */
package com.p.component_data.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class EndLiveInfo extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /** The ended live's summary, handed from the anchor's screen to the summary screen. */
    public static class DataBean implements Parcelable {
        /**
         * fansCount is a String while newFansCount is an int, so code that adds or compares them
         * must parse fansCount first.
         */
        private String fansCount;
        private String headPortrait;
        private int maxMemberNum;
        private int newFansCount;
        private String nickname;
        private String scount;
        private int spendTime;

        /**
         * This is the only constructor. It reads fields in exactly the order writeToParcel writes
         * them (String, String, int, int, String, String, int), so both lists must change together
         * or every later value lands in the wrong field.
         */
        protected DataBean(Parcel in) {
            fansCount = in.readString();
            headPortrait = in.readString();
            maxMemberNum = in.readInt();
            newFansCount = in.readInt();
            nickname = in.readString();
            scount = in.readString();
            spendTime = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(fansCount);
            dest.writeString(headPortrait);
            dest.writeInt(maxMemberNum);
            dest.writeInt(newFansCount);
            dest.writeString(nickname);
            dest.writeString(scount);
            dest.writeInt(spendTime);
        }

        @Override
        public int describeContents() {
            // Returns 0 because no field holds a file descriptor.
            return 0;
        }

        /**
         * Android finds this public static final CREATOR by name when it unparcels the class.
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

        public String getFansCount() {
            return fansCount;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public int getMaxMemberNum() {
            return maxMemberNum;
        }

        public int getNewFansCount() {
            return newFansCount;
        }

        public String getNickname() {
            return nickname;
        }

        public String getScount() {
            return scount;
        }

        public int getSpendTime() {
            return spendTime;
        }
    }
}
