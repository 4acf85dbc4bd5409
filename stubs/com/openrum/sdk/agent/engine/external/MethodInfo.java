// Stand-in for the OpenRUM monitoring SDK's click markers (written around click handlers by its
// build plugin). Monitoring is not part of this build: the markers record nothing.
package com.openrum.sdk.agent.engine.external;

public final class MethodInfo {
    private MethodInfo() {
    }

    public static void onClickEventEnter(Object view, Class<?> owner) {
    }

    public static void onClickEventEnd() {
    }
}
