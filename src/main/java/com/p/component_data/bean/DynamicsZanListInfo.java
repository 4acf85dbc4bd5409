/*
 * Holds a list of user entries and a total count under getData. Neither field has a setter here,
 * and nothing ties total to the list's size.
 */
package com.p.component_data.bean;

import java.util.List;

public class DynamicsZanListInfo extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<DataBean.DynamicZanUserListBean> dynamicZanUserList;
        private int total;

        public List<DataBean.DynamicZanUserListBean> getDynamicZanUserList() {
            return dynamicZanUserList;
        }

        public int getTotal() {
            return total;
        }

        /**
         * Adds no members, so each list entry has exactly the members of CommenUserBean.
         */
        public static class DynamicZanUserListBean extends CommenUserBean {
        }
    }
}
