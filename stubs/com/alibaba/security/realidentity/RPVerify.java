// Stand-in for Alibaba's real-person check SDK (com.alibaba.security.realidentity). The app only
// initialises it; the check itself is an outside service that this build does not have.
package com.alibaba.security.realidentity;

import android.content.Context;

public final class RPVerify {
    private RPVerify() {
    }

    public static void init(Context context) {
    }
}
