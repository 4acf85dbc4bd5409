/*
 * Reply to a share request: data holds a link url, an isMe flag and an avatar, alongside a status
 * code and a timestamp. toString prints these three top-level fields. Because it concatenates
 * data, the nested DataBean.toString output appears inside it, or null when data is unset.
 */
package com.p.component_data.bean;

public class ShareBean extends BaseData {
    @Override
    public String toString() {
        return "ShareBean{" +
                "data=" + data +
                ", sysStatus=" + sysStatus +
                ", timestamp=" + timestamp +
                '}';
    }

    /**
     * data : {"isMe":1,"url":"https://baidu.com"}
     * sysStatus : 200
     * timestamp : 1613195431
     */



    private DataBean data;
    /**
     * Declared in this class. If BaseData has fields with these names, these hide them, and the
     * getters and toString read these copies.
     */
    private int sysStatus;
    private long timestamp;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getSysStatus() {
        return sysStatus;
    }

    public void setSysStatus(int sysStatus) {
        this.sysStatus = sysStatus;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public static class DataBean {
        @Override
        public String toString() {
            return "DataBean{" +
                    "headPortrait='" + headPortrait + '\'' +
                    ", isMe=" + isMe +
                    ", url='" + url + '\'' +
                    '}';
        }

        /**
         * isMe : 1
         * url : https://baidu.com
         */


        private String headPortrait;
        private int isMe;
        private String url;

        public String getHeadPortrait() {
            return headPortrait;
        }

        public void setHeadPortrait(String headPortrait) {
            this.headPortrait = headPortrait;
        }

        public int getIsMe() {
            return isMe;
        }

        public void setIsMe(int isMe) {
            this.isMe = isMe;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
