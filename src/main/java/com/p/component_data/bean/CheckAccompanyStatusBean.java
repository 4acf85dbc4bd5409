/*
 * Response whose data carries a roomId and a message string.
 */
package com.p.component_data.bean;

public class CheckAccompanyStatusBean extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * This is a boxed Integer, so it can be null. Assigning it to an int unboxes it and throws
         * when it is null.
         */
        private Integer roomId;
        private String msg;

        public Integer getRoomId() {
            return roomId;
        }

        public String getMsg() {
            return msg;
        }
    }
}
