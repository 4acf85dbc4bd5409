/*
 * Holds the data for starting a red-blue PK. The top level carries a room id, a message type
 * string and two nested parts: an AppCampActivityDto with the activity's timing, stage and status,
 * and a RedBluePkGiftBean with camp and rank data. It extends BaseData, so it also carries
 * whatever that base class declares. The classes only store values, and nothing here computes or
 * validates them.
 */
package com.p.component_data.bean;

import java.io.Serializable;

public class StartRedBluePkBean extends BaseData implements Serializable {

    private AppCampActivityDto appCampActivityDto;
    private RedBluePkGiftBean appCampAndRankInfoDto;
    /**
     * roomId here is an int, while AppCampActivityDto.roomId is a String; convert one side before
     * comparing them.
     */
    private int roomId;
    private String mType;

    public AppCampActivityDto getAppCampActivityDto() {
        return appCampActivityDto;
    }

    /**
     * The parameter is named data, but it sets appCampActivityDto; there is no field called data
     * in this class.
     */
    public void setAppCampActivityDto(AppCampActivityDto data) {
        this.appCampActivityDto = data;
    }

    public void setAppCampAndRankInfoDto(RedBluePkGiftBean appCampAndRankInfoDto) {
        this.appCampAndRankInfoDto = appCampAndRankInfoDto;
    }

    public RedBluePkGiftBean getAppCampAndRankInfoDto() {
        return appCampAndRankInfoDto;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setmType(String mType) {
        this.mType = mType;
    }

    public String getmType() {
        return mType;
    }

    /**
     * Timing and phase of one activity run. stage and status are separate codes, each listed on
     * its field, and neither setter checks the range.
     */
    public static class AppCampActivityDto implements Serializable {

        private int duration;
        private long endTime;
        /**
         * invokeId is a long that holds 0 until set.
         */
        private long invokeId;
        private String roomId;
        private int stage;// 1.进流程 2.pk 3.惩罚 4。组队时间'
        private long startTime;
        private int status;//0:初始化;1:活动开始;2:活动结束
        /**
         * systemTime, startTime and endTime are long, and duration is int. No field here is
         * derived from another.
         */
        private long systemTime;
        private String theme;

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public int getDuration() {
            return duration;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setInvokeId(long invokeId) {
            this.invokeId = invokeId;
        }

        public long getInvokeId() {
            return invokeId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public String getRoomId() {
            return roomId;
        }

        public void setStage(int stage) {
            this.stage = stage;
        }

        public int getStage() {
            return stage;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setSystemTime(long systemTime) {
            this.systemTime = systemTime;
        }

        public long getSystemTime() {
            return systemTime;
        }

        public void setTheme(String theme) {
            this.theme = theme;
        }

        public String getTheme() {
            return theme;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getStatus() {
            return status;
        }
    }

}
