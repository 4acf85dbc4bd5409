/*
 * One push for a camp contest in a room: an invocation id, stage and package numbers, the room,
 * the message type name, the current scoreboard and the members now on each side. The scoreboard
 * is a RedBluePkGiftBean with scores and ranked lists, while the two CurrentUserList lists carry
 * identity fields only, without scores. The sample mType chatRoomCampPk matches a MsgType constant
 * name. All values are stored as set, and nothing is computed.
 */
package com.p.component_data.bean;

import java.util.List;

public class RedBluePkResultBean {

    /**
     * invokeId : 123
     * stage : 1
     * packageId : 1
     * mType : chatRoomCampPk,
     * appCampAndRankInfoDto : {"redScore":2000,"blueScore":2000,"totalScore":100,"redTeamRankingList":[{"score":2000,"userId":1,"headPortrait":"123"}],"blueTeamRankingList":[{"score":2000,"userId":1,"headPortrait":"123"}]}
     */

    private long invokeId;
    private int stage;
    private int packageId;
    private int roomId;
    private String mType;
    /**
     * Holds the scores and ranked team lists. It stays null if no scoreboard was set, so readers
     * must check it before calling its getters.
     */
    private RedBluePkGiftBean appCampAndRankInfoDto;
    private List<CurrentUserList> currentRedUserList;
    private List<CurrentUserList> currentBlueUserList;



    public void setInvokeId(long invokeId) {
        this.invokeId = invokeId;
    }

    public long getInvokeId() {
        return invokeId;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public int getStage() {
        return stage;
    }

    public void setPackageId(int packageId) {
        this.packageId = packageId;
    }

    public int getPackageId() {
        return packageId;
    }

    public void setAppCampAndRankInfoDto(RedBluePkGiftBean appCampAndRankInfoDto) {
        this.appCampAndRankInfoDto = appCampAndRankInfoDto;
    }

    public RedBluePkGiftBean getAppCampAndRankInfoDto() {
        return appCampAndRankInfoDto;
    }

    /**
     * These accessors use a lower-case m (getmType/setmType), unlike the getMType spelling in
     * RedEnvelope and NoblePlatformBarrageBean.
     */
    public void setmType(String mType) {
        this.mType = mType;
    }

    public String getmType() {
        return mType;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public int getRoomId() {
        return roomId;
    }


    public void setCurrentRedUserList(List<CurrentUserList> currentRedUserList) {
        this.currentRedUserList = currentRedUserList;
    }

    public List<CurrentUserList> getCurrentRedUserList() {
        return currentRedUserList;
    }

    public void setCurrentBlueUserList(List<CurrentUserList> currentBlueUserList) {
        this.currentBlueUserList = currentBlueUserList;
    }

    public List<CurrentUserList> getCurrentBlueUserList() {
        return currentBlueUserList;
    }

    /**
     * Lists a member by identity only; scores for the same users live in the TeamRankingList
     * entries of appCampAndRankInfoDto.
     */
    public static class CurrentUserList {
        /**
         * headPortrait : 123
         * nickName : 456
         * userId : 1
         */

        private String headPortrait;
        private String nickName;
        private String userId;

        public void setHeadPortrait(String headPortrait) {
            this.headPortrait = headPortrait;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getNickName() {
            return nickName;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserId() {
            return userId;
        }
    }
}
