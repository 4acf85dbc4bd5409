/*
 * Response body whose data wraps a list of purchase records, each giving when it was created, the
 * item name, an int type and an int duration.
 */
package com.melvifen.by.mvvm.bean;

import com.p.component_data.bean.BaseData;

import java.util.List;

public class BuyRecordBean extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<DataBean.ListBean> list;

        public List<DataBean.ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * Kept as the raw String from the response; no date parsing happens here.
             */
            private String createdTime;
            /**
             * A bare int; its unit is not stated in this class.
             */
            private int duration;
            private String itemName;
            private int type;

            public String getCreatedTime() {
                return createdTime;
            }

            public int getDuration() {
                return duration;
            }

            public String getItemName() {
                return itemName;
            }

            public int getType() {
                return type;
            }
        }
    }
}
