/*
 * Response body whose data wraps a list of friends, each with an id, nickname, remarks name,
 * autograph and head portrait, all held as Strings.
 */
package com.melvifen.by.mvvm.bean;

import com.p.component_data.bean.BaseData;

import java.util.List;

public class ChatFriendBean extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<DataBean.ListBean> list;

        public List<DataBean.ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String autograph;
            private String headPortrait;
            /**
             * A String id, unlike the int ids of some other beans here.
             */
            private String id;
            private String nickname;
            /**
             * Held apart from nickname, so a screen can pick either name; nothing here falls back
             * from one to the other.
             */
            private String remarksName;

            public String getAutograph() {
                return autograph;
            }

            public String getHeadPortrait() {
                return headPortrait;
            }

            public String getId() {
                return id;
            }

            public String getNickname() {
                return nickname;
            }

            public String getRemarksName() {
                return remarksName;
            }
        }
    }
}
