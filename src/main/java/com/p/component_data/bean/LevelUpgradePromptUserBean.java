/*
 * Read-only data built from user fields, roomId, level, charmLevel, an int type, an int
 * description and mType of type MsgType. There are no setters, so the values stay as the instance
 * was filled.
 */
package com.p.component_data.bean;

public class LevelUpgradePromptUserBean {
    private int charmLevel;
    private int description;
    private String headPortrait;
    private int level;
    private String nickName;
    private int roomId;
    private int type;
    private String userId;
    private MsgType mType;

    public int getCharmLevel() {
        return charmLevel;
    }

    public int getDescription() {
        return description;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public int getLevel() {
        return level;
    }

    public String getNickName() {
        return nickName;
    }

    public int getRoomId() {
        return roomId;
    }

    public int getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public MsgType getmType() {
        return mType;
    }
}
