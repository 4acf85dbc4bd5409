/*
 * Server answer that lists banner entries, each with a shuffling string, an integer type and a
 * url.
 */
package com.p.component_data.bean;

import java.util.List;

public class BannerList extends BaseData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String shuffling;
        private int type;
        private String url;

        public String getShuffling() {
            return shuffling;
        }

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }
    }
}
