/*
 * Plain holder for the fields attached to a user joining a room: ids, avatar and nickname, effect
 * URLs, noble and VIP status, a second "source" identity, and a level and charm pair. Each getter
 * returns exactly the last value given to its setter, with no checks, defaults or derived values.
 * Unset Strings read as null and unset ints as 0.
 */
package com.p.component_data.bean;

public class JoinRoomBean {

    private String description;
    private String userId;
    private String url;
    private String content;
    /**
     * roomId is an int, while userId and sourceUserId are Strings, so callers must convert between
     * them themselves.
     */
    private int roomId;
    /**
     * The accessors are getMType and setMType with a capital M. Tools that derive bean property
     * names from accessors therefore see this property as MType, not mType.
     */
    private String mType;
    private String headPortrait;
    private String leftSpecialEffectsUrl;
    /**
     * sourceHeadPortrait, sourceNickname and sourceUserId form a second identity kept apart from
     * headPortrait, nickname and userId. Setting one group never changes the other.
     */
    private String sourceHeadPortrait;
    private String sourceNickname;
    private String sourceUserId;
    /**
     * isNewUser, isNobleStealth and isVip are int flags rather than booleans, and each reads 0
     * when never set.
     */
    private int isNewUser;
    /**
     * versionType, nobleLevel and vipLevel are plain ints with no range check, so any value passed
     * to the setter is returned unchanged.
     */
    private int versionType;
    private String nobleMedal;
    private int nobleLevel;
    private int isNobleStealth;
    private int isVip;
    private int vipLevel;
    private String nickname;
    /**
     * 贡献榜第一的魅力对应等级
     */
    private int level;
    /**
     * charm pairs with level above; both default to 0 and are set independently, so one can change
     * without the other.
     */
    private int charm;

    /**
     * Stored separately from leftSpecialEffectsUrl; setting either URL leaves the other untouched.
     */
    private String specialEffectsUrl;

    public String getSpecialEffectsUrl() {
        return specialEffectsUrl;
    }

    public void setSpecialEffectsUrl(String specialEffectsUrl) {
        this.specialEffectsUrl = specialEffectsUrl;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getCharm() {
        return charm;
    }

    public void setCharm(int charm) {
        this.charm = charm;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public String getMType() {
        return mType;
    }

    public void setMType(String mType) {
        this.mType = mType;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getLeftSpecialEffectsUrl() {
        return leftSpecialEffectsUrl;
    }

    public void setLeftSpecialEffectsUrl(String leftSpecialEffectsUrl) {
        this.leftSpecialEffectsUrl = leftSpecialEffectsUrl;
    }

    public String getSourceHeadPortrait() {
        return sourceHeadPortrait;
    }

    public void setSourceHeadPortrait(String sourceHeadPortrait) {
        this.sourceHeadPortrait = sourceHeadPortrait;
    }

    public String getSourceNickname() {
        return sourceNickname;
    }

    public void setSourceNickname(String sourceNickname) {
        this.sourceNickname = sourceNickname;
    }

    public String getSourceUserId() {
        return sourceUserId;
    }

    public void setSourceUserId(String sourceUserId) {
        this.sourceUserId = sourceUserId;
    }

    public int getIsNewUser() {
        return isNewUser;
    }

    public void setIsNewUser(int isNewUser) {
        this.isNewUser = isNewUser;
    }

    public int getVersionType() {
        return versionType;
    }

    public void setVersionType(int versionType) {
        this.versionType = versionType;
    }

    public String getNobleMedal() {
        return nobleMedal;
    }

    public void setNobleMedal(String nobleMedal) {
        this.nobleMedal = nobleMedal;
    }

    public int getNobleLevel() {
        return nobleLevel;
    }

    public void setNobleLevel(int nobleLevel) {
        this.nobleLevel = nobleLevel;
    }

    public int getIsNobleStealth() {
        return isNobleStealth;
    }

    public void setIsNobleStealth(int isNobleStealth) {
        this.isNobleStealth = isNobleStealth;
    }

    public int getIsVip() {
        return isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }
}
