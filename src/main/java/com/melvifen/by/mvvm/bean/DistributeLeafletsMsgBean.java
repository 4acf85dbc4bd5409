/*
 * Message entry with room ids, a uuid, a description, and send and end times in long values. The
 * time setters let callers adjust those times, and each instance can hold its own CountDownTimer.
 */
package com.melvifen.by.mvvm.bean;

import android.os.CountDownTimer;

public class DistributeLeafletsMsgBean {
    /**
     * transient keeps the live timer out of serialized output. It is null until setCountDownTimer
     * is called, and a copy rebuilt from serialized data has no timer.
     */
    private transient CountDownTimer countDownTimer;
    private String description;
    private long endTime;
    private int roomId;
    private long sendTime;
    private String showRoomId;
    private String uuid;

    public CountDownTimer getCountDownTimer() {
        return countDownTimer;
    }

    public String getDescription() {
        return description;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getRoomId() {
        return roomId;
    }

    public long getSendTime() {
        return sendTime;
    }

    public String getShowRoomId() {
        return showRoomId;
    }

    public String getUuid() {
        return uuid;
    }

    public void setCountDownTimer(CountDownTimer countDownTimer) {
        this.countDownTimer = countDownTimer;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }
}
