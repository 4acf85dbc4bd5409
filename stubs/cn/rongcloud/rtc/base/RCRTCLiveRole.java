// Stand-in for RongCloud RTC's RCRTCLiveRole (cn.rongcloud.rtc.base): a live room member's role.
package cn.rongcloud.rtc.base;

public enum RCRTCLiveRole {
    BROADCASTER,
    AUDIENCE
}
