/*
 * Carries a friends count and a list of FastMakeFriendListBean entries between Android components
 * as a Parcelable. writeToParcel writes the int and then the typed list, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order.
 */
package com.p.component_data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 快速交友跟多用户
 */
public class FastMakeFriendDataBean implements Parcelable {
    private int friendsCount;
    private List<FastMakeFriendListBean> hostUserPloyVos;

    /**
     * Must read fields in exactly the order writeToParcel writes them, or the list header would be
     * read as the count. If the list was written as null, createTypedArrayList returns null.
     */
    protected FastMakeFriendDataBean(Parcel in) {
        friendsCount = in.readInt();
        hostUserPloyVos = in.createTypedArrayList(FastMakeFriendListBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(friendsCount);
        dest.writeTypedList(hostUserPloyVos);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    public static final Creator<FastMakeFriendDataBean> CREATOR = new Creator<FastMakeFriendDataBean>() {
        @Override
        public FastMakeFriendDataBean createFromParcel(Parcel in) {
            return new FastMakeFriendDataBean(in);
        }

        @Override
        public FastMakeFriendDataBean[] newArray(int size) {
            return new FastMakeFriendDataBean[size];
        }
    };

    public int getFriendsCount() {
        return friendsCount;
    }

    public void setFriendsCount(int friendsCount) {
        this.friendsCount = friendsCount;
    }

    public List<FastMakeFriendListBean> getHostUserPloyVos() {
        return hostUserPloyVos;
    }

    public void setHostUserPloyVos(List<FastMakeFriendListBean> hostUserPloyVos) {
        this.hostUserPloyVos = hostUserPloyVos;
    }
}
