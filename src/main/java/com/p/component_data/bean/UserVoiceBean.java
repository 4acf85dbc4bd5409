/*
 * Holds one user's voice entry, made of a user id, a status, a recorded duration, a voice address
 * and an id, and moves it across Android boundaries as a Parcelable. writeToParcel and the Parcel
 * constructor must handle the five fields in the same order and with the same types: userId,
 * status, voiceDuration, voice, id. CREATOR builds instances through that constructor.
 */
package com.p.component_data.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UserVoiceBean implements Parcelable {

    private String userId;//用户ID
    private int status;//0:已授权;1:待授权
    private int voiceDuration;//语音录的时长
    private String voice;//语音OSS 地址
    private String id;//标签ID

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeInt(status);
        dest.writeInt(voiceDuration);
        dest.writeString(voice);
        dest.writeString(id);
    }

    /**
     * This is the only constructor and it is protected. Outside the package and subclasses,
     * instances are obtained through CREATOR from a Parcel.
     */
    protected UserVoiceBean(Parcel in) {
        userId = in.readString();
        status = in.readInt();
        voiceDuration = in.readInt();
        voice = in.readString();
        id = in.readString();
    }

    public static final Creator<UserVoiceBean> CREATOR = new Creator<UserVoiceBean>() {
        @Override
        public UserVoiceBean createFromParcel(Parcel in) {
            return new UserVoiceBean(in);
        }

        @Override
        public UserVoiceBean[] newArray(int size) {
            return new UserVoiceBean[size];
        }
    };

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getVoiceDuration() {
        return voiceDuration;
    }

    public void setVoiceDuration(int voiceDuration) {
        this.voiceDuration = voiceDuration;
    }

    public String getVoice() {
        return voice;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
