/*
 * Holds roomId and status both at top level and inside DataBean. The top-level roomId is a string
 * and the nested one is an int. The class does not extend BaseData.
 */
package com.melvifen.by.mvvm.bean;

public class ProgramUserCheckOrderStatusBean {
    private DataBean data;
    private String roomId;
    private int status;

    public DataBean getData() {
        return data;
    }

    public String getRoomId() {
        return roomId;
    }

    public int getStatus() {
        return status;
    }

    public static class DataBean {
        private int roomId;
        private int status;
        private String orderId;

        public int getRoomId() {
            return roomId;
        }

        public int getStatus() {
            return status;
        }

        public String getOrderId() {
            return orderId;
        }
    }
}
