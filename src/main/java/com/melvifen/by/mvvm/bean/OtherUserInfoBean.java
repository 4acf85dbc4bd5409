/*
 * Describes another user's profile as a nested DataBean under BaseData. It holds text fields such
 * as nickname, autograph, headPortrait, showUserId and uid, plus int counters and levels. Every
 * field is private and has only a getter, so callers cannot change it. Ints that were never set
 * read as 0, and strings as null.
 */
package com.melvifen.by.mvvm.bean;

import com.p.component_data.bean.BaseData;

public class OtherUserInfoBean extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String autograph;
        private int charmLevel;
        private int followCount;
        private int gender;
        private String headPortrait;
        private int incomeCount;
        private int isFans;
        private int level;
        private String nickname;
        private int sendOutCount;
        private String showUserId;
        private String uid;

        public String getAutograph() {
            return autograph;
        }

        public int getCharmLevel() {
            return charmLevel;
        }

        public int getFollowCount() {
            return followCount;
        }

        public int getGender() {
            return gender;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public int getIncomeCount() {
            return incomeCount;
        }

        /**
         * Stored as an int rather than a boolean, so callers compare it with numbers instead of
         * testing it for truth.
         */
        public int getIsFans() {
            return isFans;
        }

        public int getLevel() {
            return level;
        }

        public String getNickname() {
            return nickname;
        }

        public int getSendOutCount() {
            return sendOutCount;
        }

        public String getShowUserId() {
            return showUserId;
        }

        public String getUid() {
            return uid;
        }
    }
}
