/*
 * Holds a list of user entries, each with gender, portrait, nickname and user id. No method in the
 * class assigns a field, so every getter returns only what was filled in from outside, or null and
 * 0.
 */
package com.melvifen.by.mvvm.bean;

import com.p.component_data.bean.BaseData;

import java.util.List;

public class ChatRoomApplyUpMicList extends BaseData {
    /**
     * Null until filled in, so check it before iterating.
     */
    private List<ListBean> data;

    public List<ListBean> getData() {
        return data;
    }

    public static class ListBean {
        private int gender;
        private String headPortrait;
        private String nickname;
        private String userId;

        public int getGender() {
            return gender;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public String getNickname() {
            return nickname;
        }

        public String getUserId() {
            return userId;
        }
    }
}
