package com.p.component_base.utils;

import com.p.component_base.R;

/**
 * The colour and badge background of a user level: levels 1-10, 11-20 and above 20 each have
 * their own badge.
 */
public class VipUtils {

    public static int getLevelColorId(int level) {
        return R.color.white;
    }

    public static int getVipBgId(int level) {
        if (level <= 10) {
            return R.drawable.icon_vip_bg1;
        } else if (level <= 20) {
            return R.drawable.icon_vip_bg2;
        }
        return R.drawable.icon_vip_bg3;
    }
}
