/*
 * Holds one page of comment entries together with a totalCount. Each ListBean carries its author,
 * a second user reference (lastId, lastNickname, lastUid), text content, an audio url with
 * audioTime, and an int type. Only playing has a setter, so apart from that flag every entry stays
 * as it was loaded.
 */
package com.melvifen.by.mvvm.bean;

import com.p.component_data.bean.BaseData;

import java.util.List;

public class CommentNodeBean extends BaseData {
    private PageBean page;

    public PageBean getPage() {
        return page;
    }

    public static class PageBean {
        private List<PageBean.ListBean> list;
        /**
         * Kept apart from list, so it need not equal list.size(); a page can hold fewer entries
         * than the total.
         */
        private int totalCount;

        public List<PageBean.ListBean> getList() {
            return list;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public static class ListBean {
            private int audioTime;
            private String content;
            private String createTime;
            private int dynamicId;
            private int gender;
            private String headPortrait;
            private int id;
            /**
             * lastId, lastNickname and lastUid form a second user reference alongside uid and
             * nickname, and nothing here checks that they are set together.
             */
            private int lastId;
            private String lastNickname;
            private String lastUid;
            private String nickname;
            /**
             * An int code whose values are not defined in this class.
             */
            private int type;
            private String uid;
            private String url;
            private boolean dynamicAuthor;
            /**
             * The only mutable field: callers flip it per entry, and it starts false.
             */
            private boolean playing;

            public int getAudioTime() {
                return audioTime;
            }

            public String getContent() {
                return content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getDynamicId() {
                return dynamicId;
            }

            public int getGender() {
                return gender;
            }

            public String getHeadPortrait() {
                return headPortrait;
            }

            public int getId() {
                return id;
            }

            public int getLastId() {
                return lastId;
            }

            public String getLastNickname() {
                return lastNickname;
            }

            public String getLastUid() {
                return lastUid;
            }

            public String getNickname() {
                return nickname;
            }

            public int getType() {
                return type;
            }

            public String getUid() {
                return uid;
            }

            public String getUrl() {
                return url;
            }

            public boolean isDynamicAuthor() {
                return dynamicAuthor;
            }

            public boolean isPlaying() {
                return playing;
            }

            public void setPlaying(boolean playing) {
                this.playing = playing;
            }
        }
    }
}
