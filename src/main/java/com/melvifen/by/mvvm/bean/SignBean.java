/*
 * Models a response as a nested DataBean under BaseData, holding an int signDay, a list of
 * SignListBean entries and a list of SignDefaultRewardListBean entries. Both entry types share
 * quantity and url, but only SignListBean adds a name and an int type. No setters exist, so
 * callers can only read the data.
 */
package com.melvifen.by.mvvm.bean;

import com.p.component_data.bean.BaseData;

import java.util.List;

public class SignBean extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<DataBean.SignListBean> signList;
        /**
         * Reads 0 when absent; it is kept separate from the two lists, which may differ in length.
         */
        private int signDay;
        private List<DataBean.SignDefaultRewardListBean> signDefaultRewardList;

        public List<DataBean.SignListBean> getSignList() {
            return signList;
        }

        public int getSignDay() {
            return signDay;
        }

        public List<DataBean.SignDefaultRewardListBean> getSignDefaultRewardList() {
            return signDefaultRewardList;
        }

        public static class SignListBean {
            private String name;
            private int quantity;
            private int type;
            private String url;

            public String getName() {
                return name;
            }

            public int getQuantity() {
                return quantity;
            }

            public int getType() {
                return type;
            }

            public String getUrl() {
                return url;
            }
        }

        public static class SignDefaultRewardListBean {
            private int quantity;
            private String url;

            public int getQuantity() {
                return quantity;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
