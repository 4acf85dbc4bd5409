/*
 * Holds a cover string and a list of DanBean entries, each an id and attribute string pair, under
 * getData. A missing list stays null, so code that iterates over dan must check it first.
 */
package com.p.component_data.bean;

import java.util.List;

public class GameDanGradingInfo extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<DataBean.DanBean> dan;
        private String cover;

        public List<DataBean.DanBean> getDan() {
            return dan;
        }

        public String getCover() {
            return cover;
        }

        public static class DanBean {
            private String attribute;
            private String id;

            public String getAttribute() {
                return attribute;
            }

            public String getId() {
                return id;
            }
        }
    }
}
