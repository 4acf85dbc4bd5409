/*
 * Server answer holding one agreement entry with an integer status and a url. getData returns null
 * when nothing filled it.
 */
package com.p.component_data.bean;

public class AgreenmentBean extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int status;
        private String url;

        public int getStatus() {
            return status;
        }

        public String getUrl() {
            return url;
        }
    }
}
