/*
 * Holds the state of one seat in a room's seat list, plus extras used by particular games. It
 * records who sits there, seat and microphone flags, frame and effect URLs, and a gift score. Two
 * nested holders carry a blind-date choice and three random numbers. The class implements
 * Serializable, as do both nested holders, so seats can travel through Java serialization. Almost
 * every member is a direct getter or setter. getUid is the one getter that substitutes a value,
 * and playerState starts at IDLE rather than null.
 */
package com.p.component_data.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class MicroInfo implements Serializable {
    private int index; //在麦序中的索引
    private int time;
    private String svgUrl;
    private int seatStatus;//麦位的状态 1=无,2=有
    private String headPortrait;
    private String seatFrameUrl;
    private int microphoneStatus;//麦位状态（0：关 1：开）
    /**
     * A long, and setGiftScore takes a long, so scores above the int range are kept without
     * overflow.
     */
    private long giftScore;//礼物分数
    private String nickname;
    private String role;//身份标识
    private String uid;
    private int bossLocation;//boss的位置
    private int pos;//位置
    private boolean isSelect;//是否被二级禁言
    private boolean isSelectLike;//是否被喜欢
    /**
     * isTalk and isCloseMic are public fields with no accessors, so other code reads and writes
     * them directly; toString prints both.
     */
    public boolean isTalk;
    public boolean isCloseMic;//是否静音
    private int lockMicrophone;
    private boolean isChecked;//是否选中
    private String lastSeatFrameUrl;//上一次的麦位框
    private int closeMicrophone;//被二级禁麦
    private int myIdentity;//我的身份
    private boolean isMySelf;//标识code6游戏的我自身
    /**
     * A boxed Integer that stays null when never set, unlike the int fields that default to 0.
     * Unboxing a null getGender() into an int throws NullPointerException.
     */
    private Integer gender;
    /**
     * code7用
     */
    private boolean isChoose;
    /**
     * isChooseOther, isShowFace and isShowChoose are boxed Integers initialised to 0, so a fresh
     * seat reads 0 for each. Their setters still accept null, and the getters then return null.
     */
    private Integer isChooseOther=0;//CHOOSEOTHER("选择后的操作", 1),NO_CHOOSEOTHER("未选择后的操作", 0);
    private Integer isShowFace=0;
    private Integer isShowChoose=0;
    /*盲约的1314*/
    private boolean isFallow;
    private RandomNumberBean randomNumber;
    private RedisBlindDateChooseDto redisBlindDateChooseDto;//心动对方选择用户实体
    private int versionType;
    private String nicknameColor;
    private String sonicEffectUrl;//声波框
    private int isVipUser;//是否是vip
    private int isUnionPlayer;
    /**
     * Defaults to false until setPlaying runs.
     */
    private boolean isPlaying;
    /**
     * Initialised to IDLE, so a fresh seat reports a player state before setPlayerState is ever
     * called.
     */
    private GameStatusInfo.PlayerState playerState=GameStatusInfo.PlayerState.IDLE;

    @Override
    public String toString() {
        return "MicroInfo{" +
                "headPortrait='" + headPortrait + '\'' +
                ", microphoneStatus=" + microphoneStatus +
                ", nickname='" + nickname + '\'' +
                ", role='" + role + '\'' +
                ", uid=" + uid +
                ", isSelect=" + isSelect +
                ", pos=" + pos +
                ", isTalk=" + isTalk +
                ", isCloseMic=" + isCloseMic +
                '}';
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public String getSvgUrl() {
        return svgUrl;
    }

    public void setSvgUrl(String svgUrl) {
        this.svgUrl = svgUrl;
    }

    public int getSeatStatus() {
        return seatStatus;
    }

    public void setSeatStatus(int seatStatus) {
        this.seatStatus = seatStatus;
    }


    public int getPos() {
        return pos;
    }

    public int getIsVipUser() {
        return isVipUser;
    }

    public void setIsVipUser(int isVipUser) {
        this.isVipUser = isVipUser;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }


    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public int getMicrophoneStatus() {
        return microphoneStatus;
    }

    public void setMicrophoneStatus(int microphoneStatus) {
        this.microphoneStatus = microphoneStatus;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getUid() {
        // TextUtils.isEmpty treats null and "" alike, so this never returns null. An unset uid
        // gives "", and any non-empty uid is returned unchanged.
        return TextUtils.isEmpty(uid)?"":uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getSeatFrameUrl() {
        return seatFrameUrl;
    }

    public void setSeatFrameUrl(String seatFrameUrl) {
        this.seatFrameUrl = seatFrameUrl;
    }

    public int getBossLocation() {
        return bossLocation;
    }

    public void setBossLocation(int bossLocation) {
        this.bossLocation = bossLocation;
    }

    public int getLockMicrophone() {
        return lockMicrophone;
    }

    public void setLockMicrophone(int lockMicrophone) {
        this.lockMicrophone = lockMicrophone;
    }

    public long getGiftScore() {
        return giftScore;
    }

    public void setGiftScore(long  giftScore) {
        this.giftScore = giftScore;
    }


    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public int getCloseMicrophone() {
        return closeMicrophone;
    }

    public void setCloseMicrophone(int closeMicrophone) {
        this.closeMicrophone = closeMicrophone;
    }

    public int getMyIdentity() {
        return myIdentity;
    }

    public void setMyIdentity(int myIdentity) {
        this.myIdentity = myIdentity;
    }

    public boolean isMySelf() {
        return isMySelf;
    }

    public void setMySelf(boolean mySelf) {
        isMySelf = mySelf;
    }


    public Integer getGender() {
        return gender;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public String getLastSeatFrameUrl() {
        return lastSeatFrameUrl;
    }

    public void setLastSeatFrameUrl(String lastSeatFrameUrl) {
        this.lastSeatFrameUrl = lastSeatFrameUrl;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public boolean isSelectLike() {
        return isSelectLike;
    }

    public void setSelectLike(boolean selectLike) {
        isSelectLike = selectLike;
    }


    public Integer getIsChooseOther() {
        return isChooseOther;
    }

    public void setIsChooseOther(Integer isChooseOther) {
        this.isChooseOther = isChooseOther;
    }

    public Integer getIsShowFace() {
        return isShowFace;
    }

    public void setIsShowFace(Integer isShowFace) {
        this.isShowFace = isShowFace;
    }

    public Integer getIsShowChoose() {
        return isShowChoose;
    }

    public void setIsShowChoose(Integer isShowChoose) {
        this.isShowChoose = isShowChoose;
    }

    public RedisBlindDateChooseDto getRedisBlindDateChooseDto() {
        return redisBlindDateChooseDto;
    }

    public void setRedisBlindDateChooseDto(RedisBlindDateChooseDto redisBlindDateChooseDto) {
        this.redisBlindDateChooseDto = redisBlindDateChooseDto;
    }
    /**
     * This nested class is not static, so each instance holds a reference to an enclosing
     * MicroInfo and must be created through one, as in seat.new RedisBlindDateChooseDto().
     * Serializing it therefore also serializes that enclosing seat.
     */
    public class RedisBlindDateChooseDto  implements Serializable {

        private String userId;
        private String nickname;
        private String headPortrait;
        /**
         * A separate field from the outer seatFrameUrl; setting one never updates the other.
         */
        private String searFrameUrl;
        /**
         * microphoneNum and gender are boxed Integers and read null when never set.
         */
        private Integer microphoneNum;
        private Integer gender;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public void setHeadPortrait(String headPortrait) {
            this.headPortrait = headPortrait;
        }

        public String getSearFrameUrl() {
            return searFrameUrl;
        }

        public void setSearFrameUrl(String searFrameUrl) {
            this.searFrameUrl = searFrameUrl;
        }

        public Integer getMicrophoneNum() {
            return microphoneNum;
        }

        public void setMicrophoneNum(Integer microphoneNum) {
            this.microphoneNum = microphoneNum;
        }

        public Integer getGender() {
            return gender;
        }

        public void setGender(Integer gender) {
            this.gender = gender;
        }

    }


    public void setIsUnionPlayer(int isUnionPlayer) {
        this.isUnionPlayer = isUnionPlayer;
    }

    public int getIsUnionPlayer() {
        return isUnionPlayer;
    }

    public boolean isFallow() {
        return isFallow;
    }

    public void setFallow(boolean fallow) {
        isFallow = fallow;
    }

    public RandomNumberBean getRandomNumber() {
        return randomNumber;
    }

    public void setRandomNumber(RandomNumberBean randomNumber) {
        this.randomNumber = randomNumber;
    }

    public int getVersionType() {
        return versionType;
    }

    public void setVersionType(int versionType) {
        this.versionType = versionType;
    }

    public String getNicknameColor() {
        return nicknameColor;
    }

    public void setNicknameColor(String nicknameColor) {
        this.nicknameColor = nicknameColor;
    }

    public String getSonicEffectUrl() {
        return sonicEffectUrl;
    }

    public void setSonicEffectUrl(String sonicEffectUrl) {
        this.sonicEffectUrl = sonicEffectUrl;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    public GameStatusInfo.PlayerState getPlayerState() {
        return playerState;
    }

    public void setPlayerState(GameStatusInfo.PlayerState playerState) {
        this.playerState = playerState;
    }

    /**
     * A static nested holder, so unlike RedisBlindDateChooseDto it needs no enclosing MicroInfo
     * instance. It holds three ints named one, two and three, plus a nickname and a user id. Each
     * defaults to 0 or null when unset.
     */
    public static class RandomNumberBean implements Serializable {

        private int one;
        private int three;
        private int two;
        private String nickname;
        private String userId;

        public int getOne() {
            return one;
        }

        public void setOne(int one) {
            this.one = one;
        }

        public int getThree() {
            return three;
        }

        public void setThree(int three) {
            this.three = three;
        }

        public int getTwo() {
            return two;
        }

        public void setTwo(int two) {
            this.two = two;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
