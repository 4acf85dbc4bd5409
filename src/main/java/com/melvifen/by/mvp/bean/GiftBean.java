/*
 * Response wrapper on BaseData that carries two independent DataBean payloads plus a sysStatus
 * string and a long timestamp, each exposed through a plain getter and setter pair.
 */
package com.melvifen.by.mvp.bean;

import com.p.component_data.bean.BaseData;

public class GiftBean extends BaseData {

    /**
     * data and dataBean are separate fields with separate accessors; setting one never changes the
     * other, so readers must use whichever one the response fills.
     */
    private DataBean data;
    private DataBean dataBean;

    private String sysStatus;
    private long timestamp;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getSysStatus() {
        return sysStatus;
    }

    public void setSysStatus(String sysStatus) {
        this.sysStatus = sysStatus;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public DataBean getDataBean() {
        return dataBean;
    }

    public void setDataBean(DataBean dataBean) {
        this.dataBean = dataBean;
    }

    /**
     * Nested payload of three string fields with no defaults or validation, so each is null until
     * its setter is called.
     */
    public static class DataBean {
        private String loop;
        private String one;

        private String bilndDateHeadPortrait;

        public String getLoop() {
            return loop;
        }

        public void setLoop(String loop) {
            this.loop = loop;
        }

        public String getOne() {
            return one;
        }

        public void setOne(String one) {
            this.one = one;
        }

        public String getBilndDateHeadPortrait() {
            return bilndDateHeadPortrait;
        }

        public void setBilndDateHeadPortrait(String bilndDateHeadPortrait) {
            this.bilndDateHeadPortrait = bilndDateHeadPortrait;
        }
    }
}
