/*
 * Holds a wish-record response: on top of BaseData it carries a data object whose list has one
 * entry per record, each giving the creation time, gift image and gift name, and the user's head
 * portrait and nickname. Everything is read-only through getters.
 */
package com.melvifen.by.mvvm.bean;

import com.p.component_data.bean.BaseData;

import java.util.List;

public class WishRecordBean extends BaseData {
    private DataBean data;

    public DataBean getData() {
        // Returns null when no data object was set, because nothing in this class creates one.
        return data;
    }

    public static class DataBean {
        private List<DataBean.ListBean> list;

        public List<DataBean.ListBean> getList() {
            // Returns the stored list itself rather than a copy, so a caller who changes it
            // changes this bean. It is null when absent.
            return list;
        }

        public static class ListBean {
            private String createdTime;
            private String giftImg;
            private String giftName;
            private String headPortrait;
            private String nickName;

            /**
             * Kept as the raw string, with no date parsing here.
             */
            public String getCreatedTime() {
                return createdTime;
            }

            public String getGiftImg() {
                return giftImg;
            }

            public String getGiftName() {
                return giftName;
            }

            public String getHeadPortrait() {
                return headPortrait;
            }

            public String getNickName() {
                return nickName;
            }
        }
    }
}
