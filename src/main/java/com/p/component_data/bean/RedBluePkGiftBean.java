/*
 * Scoreboard for a red-versus-blue team contest: each side's score, an overall score and a ranked
 * list of members per team, each member with id, avatar, nickname and gift score.
 * RedBluePkResultBean embeds it as appCampAndRankInfoDto. The class and its nested member type are
 * Serializable, so the whole graph can go through Java serialization as long as the lists assigned
 * are serializable implementations such as ArrayList.
 */
package com.p.component_data.bean;

import java.io.Serializable;
import java.util.List;

public class RedBluePkGiftBean implements Serializable {

    private double redScore;//红色队伍总分数

    private double blueScore;//	蓝色队伍总分数

    /**
     * Set on its own, not derived from the two team scores: the sample in RedBluePkResultBean has
     * redScore 2000, blueScore 2000 and totalScore 100.
     */
    private double totalScore;//	总分数
    private List<TeamRankingList> redTeamRankingList;//	红队成员
    private List<TeamRankingList> blueTeamRankingList;//	蓝队成员

    public void setRedScore(double redScore) {
        this.redScore = redScore;
    }

    public double getRedScore() {
        return redScore;
    }

    public void setBlueScore(double blueScore) {
        this.blueScore = blueScore;
    }

    public double getBlueScore() {
        return blueScore;
    }

    public void setRedTeamRankingList(List<TeamRankingList> redTeamRankingList) {
        this.redTeamRankingList = redTeamRankingList;
    }

    public List<TeamRankingList> getRedTeamRankingList() {
        return redTeamRankingList;
    }

    public void setBlueTeamRankingList(List<TeamRankingList> blueTeamRankingList) {
        this.blueTeamRankingList = blueTeamRankingList;
    }

    public List<TeamRankingList> getBlueTeamRankingList() {
        return blueTeamRankingList;
    }

    public void setTotalScore(double totalScore) {
        this.totalScore = totalScore;
    }

    public double getTotalScore() {
        return totalScore;
    }

    /**
     * No serialVersionUID is declared here or in the outer class, so the JVM derives one from the
     * class shape, and adding or renaming a field changes it.
     */
    public static class TeamRankingList implements Serializable {
        /**
         * giftScore : 2000
         * userId : 1
         * headPortrait : 123
         */

        private String userId;
        private String headPortrait;

        private String nickName;
        private double giftScore;

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserId() {
            return userId;
        }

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

        public void setGiftScore(double giftScore) {
            this.giftScore = giftScore;
        }

        public double getGiftScore() {
            return giftScore;
        }
    }
}
