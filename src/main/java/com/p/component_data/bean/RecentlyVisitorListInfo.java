/*
 * Wraps, under BaseData, a DataBean holding a list of access records. A caller reaches the records
 * through getData().getAccessRecordList(), and either step returns null if unset.
 */
package com.p.component_data.bean;

import java.util.List;

public class RecentlyVisitorListInfo extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<DataBean.AccessRecordListBean> accessRecordList;

        public List<DataBean.AccessRecordListBean> getAccessRecordList() {
            return accessRecordList;
        }

        /**
         * Inherits every field and getter of VisitorListInfo.DataBean.VisitorRecordListBean and
         * adds none, so its rows have the same shape as visitor records.
         */
        public static class AccessRecordListBean extends VisitorListInfo.DataBean.VisitorRecordListBean {
        }
    }
}
