/*
 * Read-only list of per-user entries with charm, level, scount and allScount numbers plus
 * portrait, nickname, id and a nobleMedal string.
 */
package com.melvifen.by.mvvm.bean;

import com.p.component_data.bean.BaseData;

import java.util.List;

public class ContributionBean extends BaseData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * allScount and scount are separate ints, and the class keeps no relation between them,
         * such as one being a sum of the other.
         */
        private int allScount;
        private int charm;
        private String headPortrait;
        private String id;
        private int level;
        private String nickname;
        /**
         * A plain string that stays null when it was not provided.
         */
        private String nobleMedal;
        private int scount;

        public int getAllScount() {
            return allScount;
        }

        public int getCharm() {
            return charm;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public String getId() {
            return id;
        }

        public int getLevel() {
            return level;
        }

        public String getNickname() {
            return nickname;
        }

        public String getNobleMedal() {
            return nobleMedal;
        }

        public int getScount() {
            return scount;
        }
    }
}
