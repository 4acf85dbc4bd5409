/*
 * Read-only detail block with a gift image, name and price, progress values, two durations, a type
 * and a user count, all defaulting to null or 0.
 */
package com.melvifen.by.mvvm.bean;

import com.p.component_data.bean.BaseData;

public class FonanDetailsBean extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * currentProgress and totalProgress are strings while userProgress is an int, so comparing
         * them needs parsing first.
         */
        private String currentProgress;
        /**
         * drawDuration and duration are separate ints, and no unit is given here.
         */
        private int drawDuration;
        private int duration;
        private String giftImg;
        private String giftName;
        private String giftPrice;
        private String totalProgress;
        private int type;
        private String userCount;
        private int userProgress;

        public String getCurrentProgress() {
            return currentProgress;
        }

        public int getDrawDuration() {
            return drawDuration;
        }

        public int getDuration() {
            return duration;
        }

        public String getGiftImg() {
            return giftImg;
        }

        public String getGiftName() {
            return giftName;
        }

        public String getGiftPrice() {
            return giftPrice;
        }

        public String getTotalProgress() {
            return totalProgress;
        }

        public int getType() {
            return type;
        }

        public String getUserCount() {
            return userCount;
        }

        public int getUserProgress() {
            return userProgress;
        }
    }
}
