/*
 * Groups selected parts of an ActivityDetailBean.DataBean (an activity model, an app ticket
 * holder, two typed lists and an int index) into one Parcelable object so they can travel together
 * through Android Parcels. writeToParcel and the Parcel constructor form a pair. writeToParcel
 * writes the two Parcelables, the two typed lists and the int in that order, and the constructor
 * reads them back in the same order. Both must change together, or every field after the change
 * reads the wrong bytes.
 */
package com.p.component_data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ActivityDetailRebuildBean implements Parcelable {
    private ActivityDetailBean.DataBean.ActivityModelDto activityModelDto;
    private ActivityDetailBean.DataBean.AppTicketDtoList appTicketDtoList;
    /**
     * writeTypedList writes a null list as a -1 length, and createTypedArrayList returns null for
     * it, so null survives the round trip instead of becoming an empty list.
     */
    private List<ActivityDetailBean.DataBean.ModelConfigDetailDtos> modelConfigDetailDtosList;
    private List<ActivityDetailBean.DataBean.ShowGiftList> showGiftList;
    private int index;

    public ActivityDetailRebuildBean() {
    }

    protected ActivityDetailRebuildBean(Parcel in) {
        // readParcelable needs the nested type's class loader to rebuild the object from the class
        // name that writeParcelable stored; a null field is written as a null name and read back
        // as null.
        activityModelDto = in.readParcelable(ActivityDetailBean.DataBean.ActivityModelDto.class.getClassLoader());
        appTicketDtoList = in.readParcelable(ActivityDetailBean.DataBean.AppTicketDtoList.class.getClassLoader());
        modelConfigDetailDtosList = in.createTypedArrayList(ActivityDetailBean.DataBean.ModelConfigDetailDtos.CREATOR);
        showGiftList = in.createTypedArrayList(ActivityDetailBean.DataBean.ShowGiftList.CREATOR);
        index = in.readInt();
    }

    /**
     * The platform uses this to rebuild instances and arrays from a Parcel; createFromParcel only
     * delegates to the protected Parcel constructor.
     */
    public static final Creator<ActivityDetailRebuildBean> CREATOR = new Creator<ActivityDetailRebuildBean>() {
        @Override
        public ActivityDetailRebuildBean createFromParcel(Parcel in) {
            return new ActivityDetailRebuildBean(in);
        }

        @Override
        public ActivityDetailRebuildBean[] newArray(int size) {
            return new ActivityDetailRebuildBean[size];
        }
    };

    public void setActivityModelDto(ActivityDetailBean.DataBean.ActivityModelDto activityModelDto) {
        this.activityModelDto = activityModelDto;
    }

    public ActivityDetailBean.DataBean.AppTicketDtoList getAppTicketDtoList() {
        return appTicketDtoList;
    }

    public void setAppTicketDtoList(ActivityDetailBean.DataBean.AppTicketDtoList appTicketDtoList) {
        this.appTicketDtoList = appTicketDtoList;
    }

    public ActivityDetailBean.DataBean.ActivityModelDto getActivityModelDto() {
        return activityModelDto;
    }

    public void setModelConfigDetailDtosList(List<ActivityDetailBean.DataBean.ModelConfigDetailDtos> modelConfigDetailDtosList) {
        this.modelConfigDetailDtosList = modelConfigDetailDtosList;
    }

    public List<ActivityDetailBean.DataBean.ModelConfigDetailDtos> getModelConfigDetailDtosList() {
        return modelConfigDetailDtosList;
    }

    public void setShowGiftList(List<ActivityDetailBean.DataBean.ShowGiftList> showGiftList) {
        this.showGiftList = showGiftList;
    }

    public List<ActivityDetailBean.DataBean.ShowGiftList> getShowGiftList() {
        return showGiftList;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(activityModelDto, flags);
        dest.writeParcelable(appTicketDtoList, flags);
        dest.writeTypedList(modelConfigDetailDtosList);
        dest.writeTypedList(showGiftList);
        dest.writeInt(index);
    }
}
