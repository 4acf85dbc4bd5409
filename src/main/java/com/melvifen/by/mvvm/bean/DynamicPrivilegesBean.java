/*
 * Parcelable pairing a status label with an int id and a selection flag that is false until set.
 */
package com.melvifen.by.mvvm.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DynamicPrivilegesBean implements Parcelable {
    private String statusStr;
    private int id;
    private boolean isChecked; //是否被选中

    /**
     * Leaves isChecked false.
     */
    public DynamicPrivilegesBean(String statusStr, int id) {
        this.statusStr = statusStr;
        this.id = id;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * Reads the string, the int and then the byte, mirroring writeToParcel; changing either order
     * breaks the round trip.
     */
    protected DynamicPrivilegesBean(Parcel in) {
        statusStr = in.readString();
        id = in.readInt();
        // A nonzero byte restores true; writeToParcel encodes true as 1.
        isChecked = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(statusStr);
        dest.writeInt(id);
        dest.writeByte((byte) (isChecked ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required public static CREATOR; newArray returns an array of nulls.
     */
    public static final Creator<DynamicPrivilegesBean> CREATOR = new Creator<DynamicPrivilegesBean>() {
        @Override
        public DynamicPrivilegesBean createFromParcel(Parcel in) {
            return new DynamicPrivilegesBean(in);
        }

        @Override
        public DynamicPrivilegesBean[] newArray(int size) {
            return new DynamicPrivilegesBean[size];
        }
    };
}
