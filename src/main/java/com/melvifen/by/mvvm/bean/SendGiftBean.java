/*
 * Carries one double diamond value inside a nested DataBean under BaseData.
 */
package com.melvifen.by.mvvm.bean;

import com.p.component_data.bean.BaseData;

public class SendGiftBean extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private double diamond;

        /**
         * Reads 0.0 when the field is absent.
         */
        public double getDiamond() {
            return diamond;
        }
    }
}
