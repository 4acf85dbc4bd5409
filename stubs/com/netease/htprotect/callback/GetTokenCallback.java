// Stand-in for NetEase anti-cheat's token callback (com.netease.htprotect.callback).
package com.netease.htprotect.callback;

import com.netease.htprotect.result.AntiCheatResult;

public interface GetTokenCallback {

    void onResult(AntiCheatResult result);
}
