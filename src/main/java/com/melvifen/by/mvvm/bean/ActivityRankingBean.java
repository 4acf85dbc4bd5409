/*
 * Response body whose data is a list of entries, each pairing an activity id with a list whose
 * elements are left untyped.
 */
package com.melvifen.by.mvvm.bean;

import com.p.component_data.bean.BaseData;

import java.util.List;

public class ActivityRankingBean extends BaseData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String activityId;
        /**
         * Elements are plain Objects, so callers must cast them before use.
         */
        private List<Object> list;

        public String getActivityId() {
            return activityId;
        }

        public List<Object> getList() {
            return list;
        }
    }
}
