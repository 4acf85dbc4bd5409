// Stand-in for Tencent IM's V2TIMGroupMemberFullInfo (com.tencent.imsdk.v2): one member of a group, with the profile and mute time.
package com.tencent.imsdk.v2;

public class V2TIMGroupMemberFullInfo {
    public static final int V2TIM_GROUP_MEMBER_ROLE_MEMBER = 200;

    private final V2TIMUserFullInfo profile;
    private final long muteUntil;

    V2TIMGroupMemberFullInfo(V2TIMUserFullInfo profile, long muteUntil) {
        this.profile = profile;
        this.muteUntil = muteUntil;
    }

    public String getUserID() {
        return profile.getUserID();
    }

    public String getNickName() {
        return profile.getNickName();
    }

    public String getFaceUrl() {
        return profile.getFaceUrl();
    }

    /** Nothing in the app gives a member another role. */
    public int getRole() {
        return V2TIM_GROUP_MEMBER_ROLE_MEMBER;
    }

    /** Seconds since the epoch until which the member may not speak; 0 if never muted. */
    public long getMuteUntil() {
        return muteUntil;
    }
}
