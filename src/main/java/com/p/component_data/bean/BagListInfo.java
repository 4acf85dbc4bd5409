/*
 * A bag of items with its total price. Each item is Parcelable, so it can go into an Intent or
 * Bundle and be rebuilt on the other side. A Parcel keeps values only by position, so
 * writeToParcel and the Parcel constructor must handle the fields in the same order and with the
 * same types. After parsing, a caller can change only checked, count and useCount.
 */
package com.p.component_data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BagListInfo {
    private List<DataBean> list;
    private long totalPrice;

    public List<DataBean> getList() {
        return list;
    }

    public long getTotalPrice() {
        return totalPrice;
    }

    public static class DataBean implements Parcelable {
        private int count;
        private double giftPrice;
        private String id;
        private String itemName;
        private String picture;
        private int type;
        private boolean checked;
        private int useCount;

        /**
         * A new field must be added at the same position here and in writeToParcel, or every field
         * after it is read from the wrong bytes.
         */
        protected DataBean(Parcel in) {
            count = in.readInt();
            giftPrice = in.readDouble();
            id = in.readString();
            itemName = in.readString();
            picture = in.readString();
            type = in.readInt();
            // The boolean travels as a byte: 1 for true and 0 for false, and any non-zero byte
            // reads back as true.
            checked = in.readByte() != 0;
            useCount = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(count);
            dest.writeDouble(giftPrice);
            dest.writeString(id);
            dest.writeString(itemName);
            dest.writeString(picture);
            dest.writeInt(type);
            dest.writeByte((byte) (checked ? 1 : 0));
            dest.writeInt(useCount);
        }

        @Override
        public int describeContents() {
            // 0 means the content holds no file descriptors.
            return 0;
        }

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

        public int getCount() {
            return count;
        }

        public double getGiftPrice() {
            return giftPrice;
        }

        public String getId() {
            return id;
        }

        public String getItemName() {
            return itemName;
        }

        public String getPicture() {
            return picture;
        }

        public int getType() {
            return type;
        }

        public boolean isChecked() {
            return checked;
        }

        public int getUseCount() {
            return useCount;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setUseCount(int useCount) {
            this.useCount = useCount;
        }
    }
}
