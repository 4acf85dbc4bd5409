/*
 * Holds one list entry with text, voice and image fields, send, friend, reply and look counters,
 * and score and rate strings, and passes it between Android components as a Parcelable.
 * writeToParcel flattens the fields in a fixed order. The Parcel constructor, reached through
 * CREATOR, reads them back in that same order. The two sequences must change together, or every
 * later field is read into the wrong slot. The isPlaying flag travels with the rest, so a rebuilt
 * copy keeps it.
 */
package com.p.component_data.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class FastMakeFriendListBean implements Parcelable {
    /**
     * Moved with writeLong and readLong, so changing its type means changing both calls together.
     */
    private long id;
    private String userId;
    private String ployName;
    private int type;
    private int useStatus;
    private int checkStatus;
    private String theText;
    private String voice;
    private String voiceDow;
    private String voiceSize;
    private String voiceSecond;
    private String image;
    private String imageDow;
    private int sendCount;
    private int friendsCount;
    private int replyCount;
    private int lookCount;
    /**
     * ployScore, replyRate and lookRate are Strings, not numbers, so any arithmetic on them needs
     * parsing and a null check first.
     */
    private String ployScore;
    private String replyRate;
    private String lookRate;
    /**
     * Part of the parcel, stored as a single byte: 1 for true, 0 for false.
     */
    private boolean isPlaying;

    /**
     * The only constructor, and it is protected, so other code gets instances through CREATOR. It
     * reads the fields in exactly the order writeToParcel writes them, and a null String written
     * on one side comes back as null here. A new field needs its read at the same position as its
     * write.
     */
    protected FastMakeFriendListBean(Parcel in) {
        id = in.readLong();
        userId = in.readString();
        ployName = in.readString();
        type = in.readInt();
        useStatus = in.readInt();
        checkStatus = in.readInt();
        theText = in.readString();
        voice = in.readString();
        voiceDow = in.readString();
        voiceSize = in.readString();
        voiceSecond = in.readString();
        image = in.readString();
        imageDow = in.readString();
        // The four counters go in the sequence sendCount, friendsCount, replyCount, lookCount on
        // both sides, and none can be moved on one side alone.
        sendCount = in.readInt();
        friendsCount = in.readInt();
        replyCount = in.readInt();
        lookCount = in.readInt();
        ployScore = in.readString();
        replyRate = in.readString();
        lookRate = in.readString();
        // Any nonzero byte counts as true, and writeToParcel only ever emits 1 or 0.
        isPlaying = in.readByte() != 0;
    }

    /**
     * Android looks up this static field by name to rebuild instances from a parcel, so it must
     * stay public, static, final and named CREATOR.
     */
    public static final Creator<FastMakeFriendListBean> CREATOR = new Creator<FastMakeFriendListBean>() {
        @Override
        public FastMakeFriendListBean createFromParcel(Parcel in) {
            return new FastMakeFriendListBean(in);
        }

        @Override
        public FastMakeFriendListBean[] newArray(int size) {
            // Only allocates the array; every slot starts null until the framework fills it.
            return new FastMakeFriendListBean[size];
        }
    };

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPloyName() {
        return ployName;
    }

    public void setPloyName(String ployName) {
        this.ployName = ployName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getUseStatus() {
        return useStatus;
    }

    public void setUseStatus(int useStatus) {
        this.useStatus = useStatus;
    }

    public int getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(int checkStatus) {
        this.checkStatus = checkStatus;
    }

    public String getTheText() {
        return theText;
    }

    public void setTheText(String theText) {
        this.theText = theText;
    }

    public String getVoice() {
        return voice;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getVoiceDow() {
        return voiceDow;
    }

    public void setVoiceDow(String voiceDow) {
        this.voiceDow = voiceDow;
    }

    public String getImageDow() {
        return imageDow;
    }

    public void setImageDow(String imageDow) {
        this.imageDow = imageDow;
    }

    public int getSendCount() {
        return sendCount;
    }

    public void setSendCount(int sendCount) {
        this.sendCount = sendCount;
    }

    public int getFriendsCount() {
        return friendsCount;
    }

    public void setFriendsCount(int friendsCount) {
        this.friendsCount = friendsCount;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public int getLookCount() {
        return lookCount;
    }

    public void setLookCount(int lookCount) {
        this.lookCount = lookCount;
    }

    public String getPloyScore() {
        return ployScore;
    }

    public void setPloyScore(String ployScore) {
        this.ployScore = ployScore;
    }

    public String getReplyRate() {
        return replyRate;
    }

    public void setReplyRate(String replyRate) {
        this.replyRate = replyRate;
    }

    public String getLookRate() {
        return lookRate;
    }

    public void setLookRate(String lookRate) {
        this.lookRate = lookRate;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    public String getVoiceSize() {
        return voiceSize;
    }

    public void setVoiceSize(String voiceSize) {
        this.voiceSize = voiceSize;
    }

    public String getVoiceSecond() {
        return voiceSecond;
    }

    public void setVoiceSecond(String voiceSecond) {
        this.voiceSecond = voiceSecond;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the wire format and must mirror the Parcel constructor field for
        // field. For example, after id (a long) come userId and then ployName, both Strings.
        // Swapping just these two writes would hand each value to the other field when the parcel
        // is read back, with no error raised.
        dest.writeLong(id);
        dest.writeString(userId);
        dest.writeString(ployName);
        dest.writeInt(type);
        dest.writeInt(useStatus);
        dest.writeInt(checkStatus);
        dest.writeString(theText);
        dest.writeString(voice);
        dest.writeString(voiceDow);
        dest.writeString(voiceSize);
        dest.writeString(voiceSecond);
        dest.writeString(image);
        dest.writeString(imageDow);
        dest.writeInt(sendCount);
        dest.writeInt(friendsCount);
        dest.writeInt(replyCount);
        dest.writeInt(lookCount);
        dest.writeString(ployScore);
        dest.writeString(replyRate);
        dest.writeString(lookRate);
        // Written as a byte, 1 or 0, to match the != 0 test on the reading side.
        dest.writeByte((byte) (isPlaying ? 1 : 0));
    }
}
