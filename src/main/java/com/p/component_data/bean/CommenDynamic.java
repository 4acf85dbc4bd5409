/*
 * Parcelable base class that holds dynamicId, a uid, zanCount and isZan. DynamicBean extends it
 * and places its own values after these four in the parcel. The constructor is protected, so the
 * only ways to create an instance are CREATOR, a subclass, or code in the same package.
 */
package com.p.component_data.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CommenDynamic implements Parcelable {
    private int dynamicId;
    private String uid;
    private int zanCount;
    private int isZan;

    /**
     * This reads in exactly the order writeToParcel writes: int, String, int, int. If one side
     * changes without the other, every later value, including a subclass's values, is read out of
     * place.
     */
    protected CommenDynamic(Parcel in) {
        dynamicId = in.readInt();
        uid = in.readString();
        zanCount = in.readInt();
        isZan = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(dynamicId);
        dest.writeString(uid);
        dest.writeInt(zanCount);
        dest.writeInt(isZan);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the class holds no file descriptors.
        return 0;
    }

    /**
     * This CREATOR rebuilds a plain CommenDynamic. DynamicBean declares its own CREATOR, and only
     * that one restores the subclass fields.
     */
    public static final Creator<CommenDynamic> CREATOR = new Creator<CommenDynamic>() {
        @Override
        public CommenDynamic createFromParcel(Parcel in) {
            return new CommenDynamic(in);
        }

        @Override
        public CommenDynamic[] newArray(int size) {
            return new CommenDynamic[size];
        }
    };

    public int getDynamicId() {
        return dynamicId;
    }

    public String getUid() {
        return uid;
    }

    public int getZanCount() {
        return zanCount;
    }

    public int getIsZan() {
        return isZan;
    }

    /**
     * isZan and zanCount have separate setters and nothing here keeps them in step, so a caller
     * that toggles one usually updates the other too.
     */
    public void setIsZan(int isZan) {
        this.isZan = isZan;
    }

    public void setZanCount(int zanCount) {
        this.zanCount = zanCount;
    }
}
