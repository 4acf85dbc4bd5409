/*
 * Read-only rule row of a Drawable icon plus level and needExp Strings; no constructor or setter
 * fills them here.
 */
package com.p.component_data.bean;

import android.graphics.drawable.Drawable;

public class VipRuleModel {
    private Drawable icon;
    private String level;
    private String needExp;

    public Drawable getIcon() {
        return icon;
    }

    public String getLevel() {
        return level;
    }

    public String getNeedExp() {
        return needExp;
    }
}
