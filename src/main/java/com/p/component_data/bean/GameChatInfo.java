/*
 * Read-only settings for one game: gameId, gameName, maxSeat and four int fields whose names start
 * with "is". Their values are not defined here, and unset fields read 0 or null.
 */
package com.p.component_data.bean;

public class GameChatInfo {
    private String gameId;
    private String gameName;
    private int isGiveGift;
    private int isPrivateChat;
    private int isPublicChat;
    private int isShowGift;
    private int maxSeat;

    public String getGameId() {
        return gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public int getIsGiveGift() {
        return isGiveGift;
    }

    public int getIsPrivateChat() {
        return isPrivateChat;
    }

    public int getIsPublicChat() {
        return isPublicChat;
    }

    public int getIsShowGift() {
        return isShowGift;
    }

    public int getMaxSeat() {
        return maxSeat;
    }
}
