/*
 * Mutable public-field pair of a silence name and a long silenceTime, with no accessors.
 */
package com.p.component_data.bean;

public class SilenceInfo {
    public String silenceName;
    public long silenceTime;
}
