/*
 * Server answer that lists blind boxes. Each box is Parcelable so it can go into an Intent or
 * Bundle. The Parcel constructor and writeToParcel must keep the same field order (boxIcon,
 * boxImg, boxName, boxPrice, id), because a Parcel stores values only by position.
 */
package com.p.component_data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BlindBoxList extends BaseData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Parcelable {
        private String boxIcon;
        private String boxImg;
        private String boxName;
        /**
         * The price is an int and travels through writeInt and readInt; changing its type means
         * changing both Parcel calls.
         */
        private int boxPrice;
        private String id;

        protected DataBean(Parcel in) {
            boxIcon = in.readString();
            boxImg = in.readString();
            boxName = in.readString();
            boxPrice = in.readInt();
            id = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(boxIcon);
            dest.writeString(boxImg);
            dest.writeString(boxName);
            dest.writeInt(boxPrice);
            dest.writeString(id);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android's Parcelable machinery looks up this static CREATOR field by name, so renaming
         * or removing it breaks unparcelling at runtime.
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

        public String getBoxIcon() {
            return boxIcon;
        }

        public String getBoxImg() {
            return boxImg;
        }

        public String getBoxName() {
            return boxName;
        }

        public int getBoxPrice() {
            return boxPrice;
        }

        public String getId() {
            return id;
        }
    }
}
