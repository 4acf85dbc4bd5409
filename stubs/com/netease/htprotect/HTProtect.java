// Stand-in for NetEase anti-cheat (com.netease.htprotect). The anti-cheat service is outside this
// build: a token request answers through its callback with a failure code and no (empty) token.
package com.netease.htprotect;

import android.os.Handler;
import android.os.Looper;

import com.netease.htprotect.callback.GetTokenCallback;
import com.netease.htprotect.result.AntiCheatResult;

public final class HTProtect {
    private HTProtect() {
    }

    public static void setRoleInfo(String businessId, String roleId, String roleName, String roleAccount,
                                   String roleServer, int serverId, String gameJson) {
    }

    public static void getTokenAsync(int timeoutMs, String businessId, GetTokenCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(new AntiCheatResult(AntiCheatResult.ERROR, "")));
    }
}
