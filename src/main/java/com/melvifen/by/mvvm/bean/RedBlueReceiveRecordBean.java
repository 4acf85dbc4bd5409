/*
 * Models a BaseData response whose payload is a list of prop records, each with an image, a name,
 * a type string and an int count.
 */
package com.melvifen.by.mvvm.bean;

import com.p.component_data.bean.BaseData;

import java.util.List;

public class RedBlueReceiveRecordBean extends BaseData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String propImg;
        private String propName;
        /**
         * An int count that reads 0 when absent; propType beside it is a string, not a number.
         */
        private int propNum;
        private String propType;

        public String getPropImg() {
            return propImg;
        }

        public String getPropName() {
            return propName;
        }

        public int getPropNum() {
            return propNum;
        }

        public String getPropType() {
            return propType;
        }
    }
}
