/*
 * Holds the total and current health values as strings, plus a random value and a type name.
 * Callers must parse the volumes before comparing them. currentBloodVolume is absent from the
 * sample and stays null until its setter runs.
 */
package com.p.component_data.bean;

/**
 * 当前副本血条数据
 */
public class SpatioExploreGatewayBean {

    /**
     * bloodVolume : 306024
     * random : F3sxiqF3sOBBrA0NajZ2OQ==
     * mType : currentBloodVolum
     */

    private String bloodVolume;
    private String currentBloodVolume;
    private String random;
    private String mType;

    public String getCurrentBloodVolume() {
        return currentBloodVolume;
    }

    public void setCurrentBloodVolume(String currentBloodVolume) {
        this.currentBloodVolume = currentBloodVolume;
    }

    public String getBloodVolume() {
        return bloodVolume;
    }

    public void setBloodVolume(String bloodVolume) {
        this.bloodVolume = bloodVolume;
    }

    public String getRandom() {
        return random;
    }

    public void setRandom(String random) {
        this.random = random;
    }

    public String getmType() {
        return mType;
    }

    public void setmType(String mType) {
        this.mType = mType;
    }
}
