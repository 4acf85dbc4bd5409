/*
 * Read-only version check result, Serializable so it can be stored or passed as a Serializable
 * extra. isForcedUpdate is an int rather than a boolean, and code is an int kept apart from
 * versionName.
 */
package com.p.component_data.bean;

import java.io.Serializable;

public class VersionInfo implements Serializable {
    private int code;
    private String description;
    private int isForcedUpdate;
    private String url;
    private String versionName;

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public int getIsForcedUpdate() {
        return isForcedUpdate;
    }

    public String getUrl() {
        return url;
    }

    public String getVersionName() {
        return versionName;
    }
}
