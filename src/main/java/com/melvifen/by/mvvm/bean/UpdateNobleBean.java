/*
 * Carries a message type, a medal String and a level int as plain mutable fields with no checks;
 * the ints start at 0 and the medal at null.
 */
package com.melvifen.by.mvvm.bean;

public class UpdateNobleBean {

    private int messageType;
    private String nobleMedal;
    private int nobleLevel;

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setNobleMedal(String nobleMedal) {
        this.nobleMedal = nobleMedal;
    }

    public String getNobleMedal() {
        return nobleMedal;
    }

    public void setNobleLevel(int nobleLevel) {
        this.nobleLevel = nobleLevel;
    }

    public int getNobleLevel() {
        return nobleLevel;
    }
}
