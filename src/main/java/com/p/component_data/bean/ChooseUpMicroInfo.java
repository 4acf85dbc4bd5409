/*
 * Pairs one MicroInfo with a chosen flag and a mic position, all set through setters after
 * construction. micPosition starts at 0 from its field initializer and keeps that value until
 * setMicPosition is called.
 */
package com.p.component_data.bean;

public class ChooseUpMicroInfo {
    private MicroInfo microInfo;
    private boolean isChoose;
    private int micPosition = 0;

    public void setMicroInfo(MicroInfo microInfo) {
        this.microInfo = microInfo;
    }

    public MicroInfo getMicroInfo() {
        return microInfo;
    }

    public ChooseUpMicroInfo() {
        micPosition = micPosition;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public int getMicPosition() {
        return micPosition;
    }

    public void setMicPosition(int micPosition) {
        this.micPosition = micPosition;
    }
}
