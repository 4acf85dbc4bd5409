/*
 * Parcelable comment entry with an audio length, content, a String id, a nickname, an int type, a
 * uid, a url, and a playing flag that only the app itself sets. DynamicBean rebuilds its
 * commentList from these entries through CREATOR.
 */
package com.p.component_data.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CommentBean implements Parcelable {
    private int audioTime;
    private String content;
    private String id;
    private String nickname;
    /**
     * The int type is not defined in this class. Whether a comment uses content, or url with
     * audioTime, depends on codes that callers interpret.
     */
    private int type;
    private String uid;
    private String url;
    /**
     * playing goes into the parcel, so a copy received through a Parcel keeps the current playing
     * state.
     */
    private boolean playing;

    /**
     * Reads eight values in the order writeToParcel writes them: int, four Strings, int, two
     * Strings, then a byte. Changing one side without the other shifts every field after the
     * change.
     */
    protected CommentBean(Parcel in) {
        audioTime = in.readInt();
        content = in.readString();
        id = in.readString();
        nickname = in.readString();
        type = in.readInt();
        uid = in.readString();
        url = in.readString();
        // Booleans travel as a byte, and any non-zero byte reads back as true. For example,
        // playing true is written as 1 and read as 1 != 0, which is true.
        playing = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(audioTime);
        dest.writeString(content);
        dest.writeString(id);
        dest.writeString(nickname);
        dest.writeInt(type);
        dest.writeString(uid);
        dest.writeString(url);
        // Writes 1 or 0 so the read side can compare against 0.
        dest.writeByte((byte) (playing ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    /**
     * Parcel.createTypedArrayList uses this to rebuild each CommentBean in a list, as the
     * DynamicBean constructor does.
     */
    public static final Creator<CommentBean> CREATOR = new Creator<CommentBean>() {
        @Override
        public CommentBean createFromParcel(Parcel in) {
            return new CommentBean(in);
        }

        @Override
        public CommentBean[] newArray(int size) {
            return new CommentBean[size];
        }
    };

    public int getAudioTime() {
        return audioTime;
    }

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public int getType() {
        return type;
    }

    public String getUid() {
        return uid;
    }

    public String getUrl() {
        return url;
    }

    public boolean isPlaying() {
        return playing;
    }

    /**
     * The only setter, so a UI can flag the entry whose audio is playing. Nothing here clears the
     * flag on other entries.
     */
    public void setPlaying(boolean playing) {
        this.playing = playing;
    }
}
