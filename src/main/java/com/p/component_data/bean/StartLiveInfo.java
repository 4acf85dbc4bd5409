package com.p.component_data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Start-live response extending BaseData whose data object is Parcelable, so it can travel between
 * Android components in a Bundle or Intent. Writing and reading go through writeToParcel and the
 * Parcel constructor, which CREATOR calls when the platform rebuilds the object.
 */
public class StartLiveInfo extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /** The started live, handed from the prepare screen to the anchor's screen. */
    public static class DataBean implements Parcelable {
        /**
         * Fields are written and read in declaration order; keep that order identical in both
         * methods when adding or moving a field.
         */
        private List<CommonContributeListBean> contributeList;
        private int fansCount;
        private String groupId;
        private String headPortrait;
        private String liveHostUid;
        private String nickname;
        private String pushUrl;
        private int roomid;
        private String scount;
        private String streamUrl;

        protected DataBean(Parcel in) {
            // Reads back the list written by writeList, using the CommonContributeListBean class
            // loader to rebuild its elements; the result is an ArrayList whatever List type was
            // written.
            contributeList = in.readArrayList(CommonContributeListBean.class.getClassLoader());
            // The order must mirror writeToParcel: if fansCount and groupId were swapped here,
            // readInt would consume the string's data and every later field would be misread.
            fansCount = in.readInt();
            groupId = in.readString();
            headPortrait = in.readString();
            liveHostUid = in.readString();
            nickname = in.readString();
            pushUrl = in.readString();
            roomid = in.readInt();
            scount = in.readString();
            streamUrl = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeList(contributeList);
            dest.writeInt(fansCount);
            dest.writeString(groupId);
            dest.writeString(headPortrait);
            dest.writeString(liveHostUid);
            dest.writeString(nickname);
            dest.writeString(pushUrl);
            dest.writeInt(roomid);
            dest.writeString(scount);
            dest.writeString(streamUrl);
        }

        @Override
        public int describeContents() {
            // Returns 0 because no field holds a file descriptor.
            return 0;
        }

        /**
         * The platform looks up this public static CREATOR field by name to rebuild DataBean
         * instances and arrays of them.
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

        public List<CommonContributeListBean> getContributeList() {
            return contributeList;
        }

        public int getFansCount() {
            return fansCount;
        }

        public String getGroupId() {
            return groupId;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public String getLiveHostUid() {
            return liveHostUid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPushUrl() {
            return pushUrl;
        }

        public int getRoomid() {
            return roomid;
        }

        public String getScount() {
            return scount;
        }

        public String getStreamUrl() {
            return streamUrl;
        }
    }
}
