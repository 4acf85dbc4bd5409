/*
 * Holds one audience member's display name in a public field, with no accessors.
 */
package com.p.component_data.bean;

public class CtAudienceInfo {
    public String name;
}
