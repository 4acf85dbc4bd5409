/*
 * Parcelable feed entry that extends CommenDynamic, adding media, author, circle, label, comment,
 * share, size and follow fields, plus the expand and playing flags that only the app sets. The
 * parcel layout puts the parent's four values first and then this class's 27 values, so it is 31
 * in all. The constructor and writeToParcel must keep the same order. commentList is nested as
 * CommentBean entries written with writeTypedList and read back through CommentBean.CREATOR. The
 * setters cover only counters, flags, the avatar, the id and follow state, so a UI can update an
 * entry in place after an action.
 */
package com.p.component_data.bean;

import android.os.Parcel;

import java.util.List;

public class DynamicBean extends CommenDynamic {
    private String audio;
    /**
     * audioTime is an int, and this class does not state its unit.
     */
    private int audioTime;
    private String birthday;
    private int circleId;
    private String circleImage;
    private String circleName;
    private String circleOwner;
    private int commentCount;
    private List<CommentBean> commentList;
    private String content;
    /**
     * Here createTime is a String, while CommentListInfo and DynamicDetailsBean store a Date.
     */
    private String createTime;
    private String distance;
    private int gender;
    private String headPortrait;
    /**
     * height and width are plain ints read from the data. Nothing here checks for zero, so guard
     * before dividing one by the other.
     */
    private int height;
    private int id;
    /**
     * imgs is one String, not a list. Any splitting into separate images is left to callers.
     */
    private String imgs;
    private int lableId;
    private String lableName;
    private String nickname;
    private int shareCount;
    /**
     * userRelationship and isFollow are separate int fields with separate setters, and nothing
     * here keeps them consistent.
     */
    private int userRelationship;
    private String video;
    private int width;
    /**
     * expand and playing are flags for the app's own state, and they are carried in the parcel.
     */
    private boolean expand;
    private boolean playing;
    private int isFollow;

    /**
     * super(in) must come first because CommenDynamic's four values lead the parcel. Reading this
     * class's values first would assign the parent's dynamicId to audio and shift every later
     * value.
     */
    protected DynamicBean(Parcel in) {
        super(in);
        audio = in.readString();
        audioTime = in.readInt();
        birthday = in.readString();
        circleId = in.readInt();
        circleImage = in.readString();
        circleName = in.readString();
        circleOwner = in.readString();
        commentCount = in.readInt();
        // A null commentList is written as length -1 and comes back as null, not as an empty list.
        commentList = in.createTypedArrayList(CommentBean.CREATOR);
        content = in.readString();
        createTime = in.readString();
        distance = in.readString();
        gender = in.readInt();
        headPortrait = in.readString();
        height = in.readInt();
        id = in.readInt();
        imgs = in.readString();
        lableId = in.readInt();
        lableName = in.readString();
        nickname = in.readString();
        shareCount = in.readInt();
        userRelationship = in.readInt();
        video = in.readString();
        width = in.readInt();
        // Booleans are read as bytes and compared against 0, matching the 1 or 0 that
        // writeToParcel writes.
        expand = in.readByte() != 0;
        playing = in.readByte() != 0;
        // isFollow is the last value in the layout. A field added later must go after it on both
        // sides, or both orders must change together.
        isFollow = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the parent's four values first so the layout matches the order the constructor
        // reads.
        super.writeToParcel(dest, flags);
        dest.writeString(audio);
        dest.writeInt(audioTime);
        dest.writeString(birthday);
        dest.writeInt(circleId);
        dest.writeString(circleImage);
        dest.writeString(circleName);
        dest.writeString(circleOwner);
        dest.writeInt(commentCount);
        // Each CommentBean writes its own eight values here, so a change to CommentBean's layout
        // also changes this parcel.
        dest.writeTypedList(commentList);
        dest.writeString(content);
        dest.writeString(createTime);
        dest.writeString(distance);
        dest.writeInt(gender);
        dest.writeString(headPortrait);
        dest.writeInt(height);
        dest.writeInt(id);
        dest.writeString(imgs);
        dest.writeInt(lableId);
        dest.writeString(lableName);
        dest.writeString(nickname);
        dest.writeInt(shareCount);
        dest.writeInt(userRelationship);
        dest.writeString(video);
        dest.writeInt(width);
        // Writes 1 for true and 0 for false, read back with != 0.
        dest.writeByte((byte) (expand ? 1 : 0));
        dest.writeByte((byte) (playing ? 1 : 0));
        dest.writeInt(isFollow);
    }

    /**
     * This hides CommenDynamic.CREATOR for this class. A DynamicBean list must be read with
     * DynamicBean.CREATOR, or the 27 extra values are never consumed.
     */
    public static final Creator<DynamicBean> CREATOR = new Creator<DynamicBean>() {
        @Override
        public DynamicBean createFromParcel(Parcel in) {
            return new DynamicBean(in);
        }

        @Override
        public DynamicBean[] newArray(int size) {
            return new DynamicBean[size];
        }
    };

    public String getAudio() {
        return audio;
    }

    public int getAudioTime() {
        return audioTime;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getCircleId() {
        return circleId;
    }

    public String getCircleImage() {
        return circleImage;
    }

    public String getCircleName() {
        return circleName;
    }

    public String getCircleOwner() {
        return circleOwner;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public List<CommentBean> getCommentList() {
        return commentList;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDistance() {
        return distance;
    }

    public int getGender() {
        return gender;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public int getHeight() {
        return height;
    }

    public int getId() {
        return id;
    }

    public String getImgs() {
        return imgs;
    }

    public int getLableId() {
        return lableId;
    }

    public String getLableName() {
        return lableName;
    }

    public String getNickname() {
        return nickname;
    }

    public int getShareCount() {
        return shareCount;
    }

    public int getUserRelationship() {
        return userRelationship;
    }

    public String getVideo() {
        return video;
    }

    public int getWidth() {
        return width;
    }

    public boolean isExpand() {
        return expand;
    }

    public boolean isPlaying() {
        return playing;
    }

    /**
     * Lets a caller update the count after posting a comment. commentList is not touched, so the
     * two can differ.
     */
    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    /**
     * Setting id does not change the inherited dynamicId, which is a separate field from the
     * parent class.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    /**
     * Nothing here clears playing on other entries, so only one playing entry holds only if the
     * caller keeps it that way.
     */
    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public void setUserRelationship(int userRelationship) {
        this.userRelationship = userRelationship;
    }
}
