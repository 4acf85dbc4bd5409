package com.p.component_data.bean;

/**
 * Envelope of a server answer: the result code and its message. Answers that carry a payload
 * extend it with their own data field. Code 0 is success; the subscribers route the other codes
 * (401/417 log out, 10055 a banned user, ...).
 */
public class BaseData {

    /**
     * Login refused because the account is banned.
     */
    public static final int LOGIN_BAN = 10057;
    /**
     * Login refused because the device is banned.
     */
    public static final int LOGIN_DEVICE_BAN = 10058;

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
