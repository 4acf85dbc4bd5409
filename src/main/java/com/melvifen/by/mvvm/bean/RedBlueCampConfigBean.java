/*
 * Carries one config value, min, as a string in a nested DataBean.
 */
package com.melvifen.by.mvvm.bean;

import com.p.component_data.bean.BaseData;

public class RedBlueCampConfigBean extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Kept as a string, so callers that need a number must parse it.
         */
        private String min;

        public String getMin() {
            return min;
        }
    }
}
