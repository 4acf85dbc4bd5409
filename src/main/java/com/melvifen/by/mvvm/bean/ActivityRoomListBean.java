/*
 * Response body whose data wraps a list of rooms, each with icon, image, name, two ids and a
 * status. The room entries are Parcelable so they can travel in a Bundle or Intent, and status is
 * the only field that can change after the entry is read.
 */
package com.melvifen.by.mvvm.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.p.component_data.bean.BaseData;

import java.util.List;

public class ActivityRoomListBean extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<DataBean.ListBean> list;

        public List<DataBean.ListBean> getList() {
            return list;
        }

        public static class ListBean implements Parcelable {
            private String icon;
            private String id;
            private String image;
            private String name;
            private int roomId;
            private int status;

            /**
             * Reads fields in the exact order writeToParcel writes them: four strings, then
             * roomId, then status. Changing either order without the other shifts every value into
             * the wrong field.
             */
            protected ListBean(Parcel in) {
                icon = in.readString();
                id = in.readString();
                image = in.readString();
                name = in.readString();
                roomId = in.readInt();
                status = in.readInt();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(icon);
                dest.writeString(id);
                dest.writeString(image);
                dest.writeString(name);
                dest.writeInt(roomId);
                dest.writeInt(status);
            }

            /**
             * Zero because the entry carries no file descriptors.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Rebuilds entries from a Parcel through the protected constructor. Android looks up
             * this public static field by the name CREATOR.
             */
            public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
                @Override
                public ListBean createFromParcel(Parcel in) {
                    return new ListBean(in);
                }

                @Override
                public ListBean[] newArray(int size) {
                    return new ListBean[size];
                }
            };

            public String getIcon() {
                return icon;
            }

            public String getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            public String getName() {
                return name;
            }

            public int getRoomId() {
                return roomId;
            }

            public int getStatus() {
                return status;
            }

            /**
             * Only mutator in the class; every other field keeps the value it was read with.
             */
            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
