// Stand-in for the OpenRUM monitoring SDK's JSONArray hook: returns the array's own toString().
package com.openrum.sdk.agent.engine.external;

import org.json.JSONArray;

public final class JSONArrayInstrumentation {
    private JSONArrayInstrumentation() {
    }

    public static String toString(JSONArray array) {
        return array.toString();
    }
}
