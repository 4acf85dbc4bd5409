// Stand-in for NetEase anti-cheat's token result (com.netease.htprotect.result).
package com.netease.htprotect.result;

public class AntiCheatResult {
    /** The token could not be had. */
    public static final int ERROR = -1;

    public final int code;
    public final String token;

    public AntiCheatResult(int code, String token) {
        this.code = code;
        this.token = token;
    }
}
