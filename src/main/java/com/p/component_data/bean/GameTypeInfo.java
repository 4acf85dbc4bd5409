/*
 * Describes one game type and passes it between components as a Parcelable. It holds names, image
 * links, chat and gift switches kept as ints, seat limits and a game link. writeToParcel and the
 * Parcel constructor, reached through CREATOR, walk the same eighteen fields in the same order.
 * peopleNum and isMatching are left out of that walk, so a copy rebuilt from a parcel holds 0 and
 * false for them, whatever the sender had.
 */
package com.p.component_data.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GameTypeInfo implements Parcelable {

    private int id;
    private String gameId;
    private String gameName;
    private String title;
    private String imageUrl;
    private String summaryText;
    /**
     * isPublicChat through isHide are ints, not booleans, so callers test them against numbers,
     * and the parcel carries them as ints.
     */
    private int isPublicChat;
    private int isPrivateChat;
    private int isGiveGift;
    private int isShowGift;
    private int isHide;
    private int userNum;
    private int sort;
    private String thumbnail;
    private String loadingPic;
    /**
     * minSeat and maxSeat are independent ints, and nothing in this class ties one to the other.
     */
    private int minSeat;
    private int maxSeat;
    private String gameUrl;
    /**
     * peopleNum and isMatching live only in this object; neither the parcel write nor the parcel
     * read touches them.
     */
    private int peopleNum;
    private boolean isMatching;

    /**
     * The no-argument constructor lets an instance be built empty and filled through setters.
     */
    public GameTypeInfo() {
    }

    /**
     * Reads in the same order writeToParcel writes, so the two sequences must stay aligned field
     * for field.
     */
    protected GameTypeInfo(Parcel in) {
        id = in.readInt();
        gameId = in.readString();
        gameName = in.readString();
        title = in.readString();
        imageUrl = in.readString();
        summaryText = in.readString();
        isPublicChat = in.readInt();
        isPrivateChat = in.readInt();
        isGiveGift = in.readInt();
        isShowGift = in.readInt();
        isHide = in.readInt();
        userNum = in.readInt();
        sort = in.readInt();
        thumbnail = in.readString();
        loadingPic = in.readString();
        minSeat = in.readInt();
        maxSeat = in.readInt();
        gameUrl = in.readString();
    }

    /**
     * Android finds this field by name to rebuild instances, so it must stay public, static, final
     * and named CREATOR.
     */
    public static final Creator<GameTypeInfo> CREATOR = new Creator<GameTypeInfo>() {
        @Override
        public GameTypeInfo createFromParcel(Parcel in) {
            return new GameTypeInfo(in);
        }

        @Override
        public GameTypeInfo[] newArray(int size) {
            // Only allocates the array; its slots start null.
            return new GameTypeInfo[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getSummaryText() {
        return summaryText;
    }

    public void setSummaryText(String summaryText) {
        this.summaryText = summaryText;
    }

    public int getIsPublicChat() {
        return isPublicChat;
    }

    public void setIsPublicChat(int isPublicChat) {
        this.isPublicChat = isPublicChat;
    }

    public int getIsPrivateChat() {
        return isPrivateChat;
    }

    public void setIsPrivateChat(int isPrivateChat) {
        this.isPrivateChat = isPrivateChat;
    }

    public int getIsGiveGift() {
        return isGiveGift;
    }

    public void setIsGiveGift(int isGiveGift) {
        this.isGiveGift = isGiveGift;
    }

    public int getIsShowGift() {
        return isShowGift;
    }

    public void setIsShowGift(int isShowGift) {
        this.isShowGift = isShowGift;
    }

    public int getIsHide() {
        return isHide;
    }

    public void setIsHide(int isHide) {
        this.isHide = isHide;
    }

    public int getUserNum() {
        return userNum;
    }

    public void setUserNum(int userNum) {
        this.userNum = userNum;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getLoadingPic() {
        return loadingPic;
    }

    public void setLoadingPic(String loadingPic) {
        this.loadingPic = loadingPic;
    }

    public int getMinSeat() {
        return minSeat;
    }

    public void setMinSeat(int minSeat) {
        this.minSeat = minSeat;
    }

    public int getMaxSeat() {
        return maxSeat;
    }

    public void setMaxSeat(int maxSeat) {
        this.maxSeat = maxSeat;
    }

    public String getGameUrl() {
        return gameUrl;
    }

    public void setGameUrl(String gameUrl) {
        this.gameUrl = gameUrl;
    }

    public int getPeopleNum() {
        return peopleNum;
    }

    public void setPeopleNum(int peopleNum) {
        this.peopleNum = peopleNum;
    }

    public boolean isMatching() {
        return isMatching;
    }

    public void setMatching(boolean matching) {
        isMatching = matching;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // An example of the order rule: id goes out first as an int, then the five Strings gameId
        // to summaryText. A write inserted here without the matching read in the constructor
        // shifts every later field on the reading side.
        dest.writeInt(id);
        dest.writeString(gameId);
        dest.writeString(gameName);
        dest.writeString(title);
        dest.writeString(imageUrl);
        dest.writeString(summaryText);
        dest.writeInt(isPublicChat);
        dest.writeInt(isPrivateChat);
        dest.writeInt(isGiveGift);
        dest.writeInt(isShowGift);
        dest.writeInt(isHide);
        dest.writeInt(userNum);
        dest.writeInt(sort);
        dest.writeString(thumbnail);
        dest.writeString(loadingPic);
        dest.writeInt(minSeat);
        dest.writeInt(maxSeat);
        // gameUrl is the last value in the parcel; nothing follows it, so peopleNum and isMatching
        // are not carried.
        dest.writeString(gameUrl);
    }
}
