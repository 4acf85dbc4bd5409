/*
 * Plain holder, not a BaseEvent, for the id of the user who started the divorce, an operation
 * type, a random value and a flag that separates couple CP from friend CP.
 */
package com.melvifen.by.mvvm.event;

public class CtDivorceOpenIdentityEvent {
    //发起离婚的情侣Id
    private String openUserId;
    //操作type
    private String mType;
    /**
     * Opaque string with no validation; nothing here generates or reads it.
     */
    private String random;
    //判断是情侣CP 还是 闺蜜CP
    private boolean isFriend;

    public String getRandom() {
        return random;
    }

    public void setRandom(String random) {
        this.random = random;
    }

    public String getOpenUserId() {
        return openUserId;
    }

    public void setOpenUserId(String openUserId) {
        this.openUserId = openUserId;
    }

    public String getMType() {
        return mType;
    }

    public void setMType(String mType) {
        this.mType = mType;
    }

    public boolean isFriend() {
        return isFriend;
    }

    /**
     * The accessor pair setFriend/isFriend makes this a bean property named friend; it stays false
     * until set.
     */
    public void setFriend(boolean friend) {
        isFriend = friend;
    }
}
