/*
 * Stores a device ID, an int device type and a PC ID on top of BaseData. The plain setters keep
 * each value as given, with no checks, and the string fields start null.
 */
package com.p.component_data.bean;

public class DeviceInfoBean  extends BaseData{

    private String deviceId;
    private int deviceType;
    private String pcId;

    public void setPcId(String pcId) {
        this.pcId = pcId;
    }

    public String getPcId() {
        return pcId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public int getDeviceType() {
        return deviceType;
    }
}
