/*
 * BaseEvent holding three strings: an accepting user id, a type and a random value, each with a
 * getter and setter and each null until set.
 */
package com.melvifen.by.mvvm.event;

import com.p.component_data.event.BaseEvent;

public class CtDivorceEndEvent extends BaseEvent {
    private String acceptUserId;
    private String mType;
    /**
     * Kept as an opaque string; nothing here parses or checks it.
     */
    private String random;

    public String getRandom() {
        return random;
    }

    public void setRandom(String random) {
        this.random = random;
    }

    public String getAcceptUserId() {
        return acceptUserId;
    }

    public void setAcceptUserId(String acceptUserId) {
        this.acceptUserId = acceptUserId;
    }

    public String getMType() {
        return mType;
    }

    public void setMType(String mType) {
        this.mType = mType;
    }
}
