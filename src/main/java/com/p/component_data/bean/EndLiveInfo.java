package com.p.component_data.bean;

import android.os.Parcelable;

public class EndLiveInfo extends BaseData {
    private Parcelable data;

    public Parcelable getData() {
        return data;
    }

    public static class DataBean {
        private String fansCount;
        private String headPortrait;
        private int maxMemberNum;
        private int newFansCount;
        private String nickname;
        private String scount;
        private int spendTime;

        public String getFansCount() {
            return fansCount;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public int getMaxMemberNum() {
            return maxMemberNum;
        }

        public int getNewFansCount() {
            return newFansCount;
        }

        public String getNickname() {
            return nickname;
        }

        public String getScount() {
            return scount;
        }

        public int getSpendTime() {
            return spendTime;
        }
    }
}
