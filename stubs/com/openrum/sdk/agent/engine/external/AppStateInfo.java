// Stand-in for the OpenRUM monitoring SDK's application start markers (written into the
// Application by its build plugin). Monitoring is not part of this build: the markers record nothing.
package com.openrum.sdk.agent.engine.external;

import android.content.Context;

public final class AppStateInfo {
    private AppStateInfo() {
    }

    public static void attachBaseContextBegin(Object application, Context base) {
    }

    public static void attachBaseContextEnd() {
    }

    public static void onCreateAppBegin(String name) {
    }

    public static void onCreateAppEnd(String name) {
    }
}
