/*
 * Models a paged record list. DataBean holds a list of ListBean entries and an int totalPage. Each
 * entry has a createdTime string, a nickname, a redEnvelopeName, an int number and a double
 * diamond amount.
 */
package com.melvifen.by.mvvm.bean;

import com.p.component_data.bean.BaseData;

import java.util.List;

public class RedBagRecodListBean extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<DataBean.ListBean> list;
        /**
         * Reads 0 when the field is absent.
         */
        private int totalPage;

        public List<DataBean.ListBean> getList() {
            return list;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public static class ListBean {
            private String createdTime;
            /**
             * Stored as a double, so fractional amounts survive, but exact equality checks on it
             * are unreliable.
             */
            private double diamond;
            private String nickname;
            private int number;
            private String redEnvelopeName;

            public String getCreatedTime() {
                return createdTime;
            }

            public double getDiamond() {
                return diamond;
            }

            public String getNickname() {
                return nickname;
            }

            public int getNumber() {
                return number;
            }

            public String getRedEnvelopeName() {
                return redEnvelopeName;
            }
        }
    }
}
