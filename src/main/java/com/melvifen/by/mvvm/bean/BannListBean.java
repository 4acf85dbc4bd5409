/*
 * Response body whose data is a list of users, each given by user id, nickname and head portrait.
 */
package com.melvifen.by.mvvm.bean;

import com.p.component_data.bean.BaseData;

import java.util.List;

public class BannListBean extends BaseData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String headPortrait;
        private String nickName;
        /**
         * Kept as a String, unlike the int roomId used in other beans here.
         */
        private String userId;

        public String getHeadPortrait() {
            return headPortrait;
        }

        public String getNickName() {
            return nickName;
        }

        public String getUserId() {
            return userId;
        }
    }
}
