/*
 * Wraps a list of entries in DataBean under BaseData, and each entry carries only an image string
 * and an icon string.
 */
package com.melvifen.by.mvvm.bean;

import com.p.component_data.bean.BaseData;

import java.util.List;

public class RoomActivityBean extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<DataBean.ListBean> list;

        /**
         * Callers reach the entries through getData().getList(), and either step may return null.
         */
        public List<DataBean.ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String image;
            private String icon;

            public String getImage() {
                return image;
            }

            public String getIcon() {
                return icon;
            }
        }
    }
}
