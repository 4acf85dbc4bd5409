/*
 * Emoji list response extending BaseData, where data is a list rather than one object, each entry
 * holding an id, a name and a PNG image URL String.
 */
package com.p.component_data.bean;

import java.util.List;

public class SmallEmojiBean extends BaseData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String name;
        private String pngUrl;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPngUrl() {
            return pngUrl;
        }
    }
}
