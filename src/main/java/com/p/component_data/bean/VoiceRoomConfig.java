/*
 * Maps server role strings to numeric role codes and answers permission checks by comparing those
 * codes. It also carries one room session's settings as public mutable fields. The role checks
 * depend on the numeric order of the constants: 200 member, 300 chair, 400 admin, 500 chair admin,
 * 600 super admin, 700 chair super admin, 800 host and 900 chair host.
 */
package com.p.component_data.bean;

import java.io.Serializable;

public class VoiceRoomConfig implements Serializable  {
    public static final String DATA = "data";//传值头

    //角色集合
    public static final int sMemberRole = 200;
    public static final int sAdminRole = 400;
    public static final int sChair = 300;
    public static final int sChairSuperAdminRole = 700;//椅子超级管理员
    public static final int sChairAdminRole = 500;//椅子管理员
    public static final int sChairHostRole = 900;//椅子房主
    public static final int sSuperAdminRole = 600;//超级管理员
    public static final int sHostRole = 800;//业务为房主


    public int sdkAppId = 0;
    public int roomId = 0;//房间id
    public String userId;//当前用户id
    public String userSig;
    public String streamId;
    public int mRole; //自己的角色,用于标识userid的角色
    public boolean isHighQuality;
    public int microphoneWay;

    /**
     * Converts the string first, so a null or unrecognised role maps to 200 and yields false,
     * while "Chair" maps to 300 and yields true.
     */
    public static boolean isAdmin(String role) {
        return isAdmin(getRoleType(role));
    }

    /**
     * 转换服务器固定参数角色
     * @param role
     * @return
     */
    public static int getRoleType(String role) {
        // Matching is exact and case-sensitive. equals is called on the literal, so a null role
        // falls through to sMemberRole without an exception.
        if ("Chair".equals(role)) {
            return sChair;
        }
        if ("Admin".equals(role)) {
            return sAdminRole;
        }
        if ("ChairAdmin".equals(role)) {
            return sChairAdminRole;
        }
        if ("Owner".equals(role)) {
            return sHostRole;
        }
        if ("ChairOwner".equals(role)) {
            return sChairHostRole;
        }
        if ("ChairSuperAdmin".equals(role)) {//椅子超级管理员
            return sChairSuperAdminRole;
        }
        if ("SuperAdmin".equals(role)) {
            return sSuperAdminRole;
        }

        return sMemberRole;
    }
    /**
     * Folds each plain role into its chair variant: "Admin" and "ChairAdmin" both give 500, and
     * "Owner" and "ChairOwner" both give 900.
     */
    public static int getHostRoleType(String role) {
        if ("Chair".equals(role)) {
            return sChair;
        }
        if ("Admin".equals(role)||"ChairAdmin".equals(role)) {
            return sChairAdminRole;
        }
        if ("Owner".equals(role)||"ChairOwner".equals(role)) {
            return sChairHostRole;
        }
        if ("SuperAdmin".equals(role)||"ChairSuperAdmin".equals(role)) {//椅子超级管理员
            return sChairSuperAdminRole;
        }
        return sMemberRole;
    }

    public static boolean isAdmin(int role) {
        // True for every code except 200. So a chair (300) passes here, even though
        // isMoreAdmin(300) is false.
        return role != sMemberRole;
    }

    public static boolean isHost(int role) {
        // Threshold checks: 800 and 900 count as host, isMoreAdmin accepts 400 and above, and
        // isMoreSuperAdmin accepts 600 and above.
        return role >= sHostRole;
    }
    public static boolean isMoreAdmin(int role) {
        return role >= sAdminRole;
    }
    public static boolean isMoreSuperAdmin(int role) {
        return role >= sSuperAdminRole;
    }
}
