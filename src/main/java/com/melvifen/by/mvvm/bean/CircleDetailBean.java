/*
 * Detail block for one circle. Only cover and isCollection have setters, so those two values can
 * be changed locally after loading while the rest stay as received.
 */
package com.melvifen.by.mvvm.bean;

import com.p.component_data.bean.BaseData;

public class CircleDetailBean extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int circleId;
        private String circleName;
        /**
         * The counts and hot are kept as strings while circleId and the flags are ints, so parse
         * them before comparing numerically.
         */
        private String collectCount;
        private String cover;
        private String dynamicCount;
        private String hot;
        /**
         * isCollection and isEncryption are int flags rather than booleans, and their values are
         * not defined here.
         */
        private int isCollection;
        private int isEncryption;

        public int getCircleId() {
            return circleId;
        }

        public String getCircleName() {
            return circleName;
        }

        public String getCollectCount() {
            return collectCount;
        }

        public String getCover() {
            return cover;
        }

        public String getDynamicCount() {
            return dynamicCount;
        }

        public String getHot() {
            return hot;
        }

        public int getIsCollection() {
            return isCollection;
        }

        public int getIsEncryption() {
            return isEncryption;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setIsCollection(int isCollection) {
            this.isCollection = isCollection;
        }
    }
}
