/*
 * Holds a room password string and a boolean access flag, both read-only after loading.
 */
package com.p.component_data.bean;

public class RoomLockInfo {
    private String password;
    private boolean access;

    public String getPassword() {
        return password;
    }

    public boolean isAccess() {
        return access;
    }
}
