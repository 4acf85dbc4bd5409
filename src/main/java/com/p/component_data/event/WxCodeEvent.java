package com.p.component_data.event;

/**
 * The code WeChat returned for a login authorisation.
 */
public class WxCodeEvent {
    private final String code;

    public WxCodeEvent(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
