/*
 * Plain holder for a code, two token fields and an expiry value, each a String with its own getter
 * and setter.
 */
package com.p.component_data.bean;

public class GameChatRoomCode {
    /**
     * code : string
     * ssToken : string
     * expire_date : string
     */

    private String code;
    private String ssToken;
    /**
     * Held apart from ssToken: setting one leaves the other unchanged, so a reader must use
     * whichever field was actually filled.
     */
    private String ss_token;
    private String expire_date;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getSsToken() {
        return ssToken;
    }

    public void setSsToken(String ssToken) {
        this.ssToken = ssToken;
    }

    public String getSs_token() {
        return ss_token;
    }

    public void setSs_token(String ss_token) {
        this.ss_token = ss_token;
    }

    public String getExpire_date() {
        return expire_date;
    }

    public void setExpire_date(String expire_date) {
        this.expire_date = expire_date;
    }
}
