/*
 * Carries one record in data: a sender's name, portrait, comment, time and type, plus a nested
 * InteraDataBean with a cover, portrait, nickname, last content text and two identifiers. Apart
 * from setTime, every field is read-only here. Each getter returns null or 0 until the fields are
 * filled from outside these classes.
 */
package com.melvifen.by.mvp.bean;

public class InteractiveBean {
    /**
     * data may be null, and so may interaData below, so check each before chaining
     * getData().getInteraData().
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String comment;
        private DataBean.InteraDataBean interaData;
        private String sendHeadPortrait;
        private String sendNickname;
        private long time;
        private String mType;

        public String getComment() {
            return comment;
        }

        public DataBean.InteraDataBean getInteraData() {
            return interaData;
        }

        public String getSendHeadPortrait() {
            return sendHeadPortrait;
        }

        public String getSendNickname() {
            return sendNickname;
        }

        public long getTime() {
            return time;
        }

        public String getmType() {
            return mType;
        }

        /**
         * time is the only field callers can overwrite, so it can be adjusted after the record is
         * read.
         */
        public void setTime(long time) {
            this.time = time;
        }

        public static class InteraDataBean {
            private String cover;
            private String headPortrait;
            private String nickname;
            private String lastDynamicContent;
            private int id;
            private String uid;

            public String getCover() {
                return cover;
            }

            public String getHeadPortrait() {
                return headPortrait;
            }

            public String getNickname() {
                return nickname;
            }

            public String getLastDynamicContent() {
                return lastDynamicContent;
            }

            public int getId() {
                return id;
            }

            public String getUid() {
                return uid;
            }
        }
    }
}
