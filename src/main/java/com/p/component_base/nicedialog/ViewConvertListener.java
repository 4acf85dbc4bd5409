/*
 * Abstract hook that a dialog calls with its ViewHolder to bind views and click handlers. It is
 * Parcelable but writes no data.
 */
package com.p.component_base.nicedialog;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 对话框视图的设置 监听
 */
public abstract class ViewConvertListener implements Parcelable {
    protected abstract void convertView(ViewHolder holder, final BaseNiceDialogNoAni dialog);

    public ViewConvertListener() {

    }

    protected ViewConvertListener(Parcel in) {
    }

    /**
     * Recreating from a parcel yields a listener whose convertView is empty, so a restored dialog
     * gets no bindings from it.
     */
    public static final Creator<ViewConvertListener> CREATOR = new Creator<ViewConvertListener>() {
        @Override
        public ViewConvertListener createFromParcel(Parcel in) {
            return new ViewConvertListener(in) {
                @Override
                protected void convertView(ViewHolder holder, BaseNiceDialogNoAni dialog) {

                }
            };
        }

        @Override
        public ViewConvertListener[] newArray(int size) {
            return new ViewConvertListener[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

    }
}
