/*
 * Models a BaseData response whose payload is a list of DataBean entries, each with a long id and
 * three int fields.
 */
package com.melvifen.by.mvvm.bean;

import com.p.component_data.bean.BaseData;

import java.util.List;

public class RecommandChatBean extends BaseData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Stored as a long rather than an int, so ids beyond the int range keep their value.
         */
        private long id;
        private int silentQuantity;
        private int type;
        private int useStatus;

        public long getId() {
            return id;
        }

        public int getSilentQuantity() {
            return silentQuantity;
        }

        public int getType() {
            return type;
        }

        public int getUseStatus() {
            return useStatus;
        }
    }
}
