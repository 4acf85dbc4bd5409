/*
 * Event carrying one code string, fixed at construction and read-only afterwards.
 */
package com.p.component_data.event;

/**
 * 绑定微信 获取微信信息
 */

public class BindWxCodeEvent {

    private String code;

    public BindWxCodeEvent(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
