/*
 * Detail response for a single post. It carries content, media, the author's avatar, nickname,
 * uid, gender and birthday, a Date createTime, image size, isFans, isZan and zanCount. isFans,
 * isZan and zanCount are the only fields with setters, so a detail screen can update them in place
 * after an action. The class is not Parcelable and has no link to DynamicBean, so changes made
 * here do not reach a feed entry.
 */
package com.p.component_data.bean;

import java.util.Date;

public class DynamicDetailsBean extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String birthday;
        private String content;
        /**
         * createTime is a Date here, unlike the String field of the same name in DynamicBean.
         */
        private Date createTime;
        private int gender;
        private String headPortrait;
        /**
         * height and width are ints with no zero check, so guard any ratio computed from them.
         */
        private int height;
        private String imgs;
        /**
         * isFans and isZan are int codes and not booleans, and this class assigns no meaning to
         * their values.
         */
        private int isFans;
        private int isZan;
        private String nickname;
        private String uid;
        private String video;
        private int width;
        private int zanCount;

        public String getBirthday() {
            return birthday;
        }

        public String getContent() {
            return content;
        }

        public Date getCreateTime() {
            return createTime;
        }

        public int getGender() {
            return gender;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public int getHeight() {
            return height;
        }

        public String getImgs() {
            return imgs;
        }

        public int getIsFans() {
            return isFans;
        }

        public int getIsZan() {
            return isZan;
        }

        public String getNickname() {
            return nickname;
        }

        public String getUid() {
            return uid;
        }

        public String getVideo() {
            return video;
        }

        public int getWidth() {
            return width;
        }

        public int getZanCount() {
            return zanCount;
        }

        public void setIsFans(int isFans) {
            this.isFans = isFans;
        }

        /**
         * isZan and zanCount change through separate setters. Nothing keeps them in step, so a
         * toggle should adjust both.
         */
        public void setIsZan(int isZan) {
            this.isZan = isZan;
        }

        public void setZanCount(int zanCount) {
            this.zanCount = zanCount;
        }
    }
}
