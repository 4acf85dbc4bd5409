/*
 * Read-only holder for a total, plus a list of entries that each pair a total string with a ymd
 * string, nested as data and then list; any field not filled in stays null.
 */
package com.melvifen.by.mvvm.bean;

import com.p.component_data.bean.BaseData;

import java.util.List;

public class ChatRoomHistoryMoneyList extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Kept as a String, so any arithmetic on it means parsing it first.
         */
        private String totalFlow;
        private List<DataBean.ListBean> list;

        public String getTotalFlow() {
            return totalFlow;
        }

        public List<DataBean.ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String total;
            private String ymd;

            public String getTotal() {
                return total;
            }

            public String getYmd() {
                return ymd;
            }
        }
    }
}
