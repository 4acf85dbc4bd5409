/*
 * Describes one gift item and passes it between components as a Parcelable. It holds price,
 * images, effect and banner settings, a jump target, owner and relationship ids, a backpack
 * quantity and a checked flag. writeToParcel lays the fields out in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that order, so the two must change
 * together. The parcel order is not the declaration order: isChecked goes out before playId, and
 * the reader follows that same sequence.
 */
package com.p.component_data.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GemstoneBean implements Parcelable {

    private String id;
    private String giftName;
    /**
     * A double, moved with writeDouble and readDouble. A value like 0.1 is kept as the nearest
     * binary fraction rather than an exact decimal, so money-style comparisons need care.
     */
    private double giftPrice;
    private String giftImg;
    private String giftEffect;
    private int sort;
    private int status;
    private int downloadType;
    private String giftIcon;
    private int duration;
    private String giftDescribe;
    private int isLock;
    private int giftEffectType;
    private int shadowType;
    private int bannerStatus;
    private String bannerUrl;
    private int jumpType;
    private String jumpUrl;
    /**
     * roomId is an int, while userId and the other ids are Strings; each one travels with the
     * matching Parcel call.
     */
    private int roomId;
    private String userId;
    private String relationshipId;
    private String relationshipName;
    private String backpackId;
    /**
     * A plain int, and this class sets no bound on it, so zero and negative values pass through
     * setters and the parcel unchanged.
     */
    private int quantity;
    private String playId;

    /**
     * The checked flag goes into the parcel as a byte, so a checked state survives being passed
     * between components.
     */
    private boolean isChecked;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public double getGiftPrice() {
        return giftPrice;
    }

    public void setGiftPrice(double giftPrice) {
        this.giftPrice = giftPrice;
    }

    public String getGiftImg() {
        return giftImg;
    }

    public void setGiftImg(String giftImg) {
        this.giftImg = giftImg;
    }

    public String getGiftEffect() {
        return giftEffect;
    }

    public void setGiftEffect(String giftEffect) {
        this.giftEffect = giftEffect;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getDownloadType() {
        return downloadType;
    }

    public void setDownloadType(int downloadType) {
        this.downloadType = downloadType;
    }

    public String getGiftIcon() {
        return giftIcon;
    }

    public void setGiftIcon(String giftIcon) {
        this.giftIcon = giftIcon;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getGiftDescribe() {
        return giftDescribe;
    }

    public void setGiftDescribe(String giftDescribe) {
        this.giftDescribe = giftDescribe;
    }

    public int getIsLock() {
        return isLock;
    }

    public void setIsLock(int isLock) {
        this.isLock = isLock;
    }

    public int getGiftEffectType() {
        return giftEffectType;
    }

    public void setGiftEffectType(int giftEffectType) {
        this.giftEffectType = giftEffectType;
    }

    public int getShadowType() {
        return shadowType;
    }

    public void setShadowType(int shadowType) {
        this.shadowType = shadowType;
    }

    public int getBannerStatus() {
        return bannerStatus;
    }

    public void setBannerStatus(int bannerStatus) {
        this.bannerStatus = bannerStatus;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public int getJumpType() {
        return jumpType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getRelationshipId() {
        return relationshipId;
    }

    public void setRelationshipId(String relationshipId) {
        this.relationshipId = relationshipId;
    }

    public String getRelationshipName() {
        return relationshipName;
    }

    public void setRelationshipName(String relationshipName) {
        this.relationshipName = relationshipName;
    }

    public String getBackpackId() {
        return backpackId;
    }

    public void setBackpackId(String backpackId) {
        this.backpackId = backpackId;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * playId is declared last and also sits last in the parcel, after isChecked.
     */
    public void setPlayId(String playId) {
        this.playId = playId;
    }

    public String getPlayId() {
        return playId;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write sequence is the wire format. For example, id and giftName go out as Strings,
        // then giftPrice as a double. A write added anywhere here without a read at the same spot
        // in the constructor shifts every later field.
        dest.writeString(this.id);
        dest.writeString(this.giftName);
        dest.writeDouble(this.giftPrice);
        dest.writeString(this.giftImg);
        dest.writeString(this.giftEffect);
        dest.writeInt(this.sort);
        dest.writeInt(this.status);
        dest.writeInt(this.downloadType);
        dest.writeString(this.giftIcon);
        dest.writeInt(this.duration);
        dest.writeString(this.giftDescribe);
        dest.writeInt(this.isLock);
        dest.writeInt(this.giftEffectType);
        dest.writeInt(this.shadowType);
        dest.writeInt(this.bannerStatus);
        dest.writeString(this.bannerUrl);
        dest.writeInt(this.jumpType);
        dest.writeString(this.jumpUrl);
        dest.writeInt(this.roomId);
        dest.writeString(this.userId);
        dest.writeString(this.relationshipId);
        dest.writeString(this.relationshipName);
        dest.writeString(this.backpackId);
        dest.writeInt(this.quantity);
        // Written as one byte, 1 or 0, before playId; the constructor reads it at the same point.
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
        dest.writeString(this.playId);
    }

    /**
     * The only constructor, and it is protected, so code outside the package and its subclasses
     * reaches it through CREATOR. It mirrors writeToParcel line for line.
     */
    protected GemstoneBean(Parcel in) {
        this.id = in.readString();
        this.giftName = in.readString();
        this.giftPrice = in.readDouble();
        this.giftImg = in.readString();
        this.giftEffect = in.readString();
        this.sort = in.readInt();
        this.status = in.readInt();
        this.downloadType = in.readInt();
        this.giftIcon = in.readString();
        this.duration = in.readInt();
        this.giftDescribe = in.readString();
        this.isLock = in.readInt();
        this.giftEffectType = in.readInt();
        this.shadowType = in.readInt();
        this.bannerStatus = in.readInt();
        this.bannerUrl = in.readString();
        this.jumpType = in.readInt();
        this.jumpUrl = in.readString();
        this.roomId = in.readInt();
        this.userId = in.readString();
        this.relationshipId = in.readString();
        this.relationshipName = in.readString();
        this.backpackId = in.readString();
        this.quantity = in.readInt();
        // Any nonzero byte reads as true.
        this.isChecked = in.readByte() != 0;
        // Read last, matching its last place in writeToParcel.
        this.playId = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild instances, so it must stay public,
     * static, final and named CREATOR.
     */
    public static final Creator<GemstoneBean> CREATOR = new Creator<GemstoneBean>() {
        @Override
        public GemstoneBean createFromParcel(Parcel source) {
            return new GemstoneBean(source);
        }

        @Override
        public GemstoneBean[] newArray(int size) {
            // Only allocates the array; its slots start null.
            return new GemstoneBean[size];
        }
    };
}
