/*
 * List of circle tab entries. Both the outer class and DataBean implement Serializable, so any
 * field added to DataBean must itself be serializable or be marked transient.
 */
package com.melvifen.by.mvvm.bean;

import com.p.component_data.bean.BaseData;

import java.io.Serializable;
import java.util.List;

public class CircleTabListBean extends BaseData implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private int circleId;
        private String circleName;
        private String cover;
        /**
         * Together with cover, manage and select are the only fields with setters, so they are the
         * values that change after loading; both flags start false.
         */
        private boolean manage;
        private boolean select;

        public int getCircleId() {
            return circleId;
        }

        public String getCircleName() {
            return circleName;
        }

        public String getCover() {
            return cover;
        }

        public boolean isManage() {
            return manage;
        }

        public boolean isSelect() {
            return select;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setManage(boolean manage) {
            this.manage = manage;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
