/*
 * Models a list of log entries under BaseData. Each entry holds an action, an adminName and
 * userName, an operationDesc and a createdTime, all as strings.
 */
package com.melvifen.by.mvvm.bean;

import com.p.component_data.bean.BaseData;

import java.util.List;

public class RoomLogBean extends BaseData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String action;
        private String adminName;
        /**
         * Stored as a string, not a date type, so any parsing or ordering by time is left to the
         * caller.
         */
        private String createdTime;
        private String operationDesc;
        private String userName;

        public String getAction() {
            return action;
        }

        public String getAdminName() {
            return adminName;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public String getOperationDesc() {
            return operationDesc;
        }

        public String getUserName() {
            return userName;
        }
    }
}
