// Stand-in for the OpenRUM monitoring SDK's JSONObject hook: returns the object's own toString().
package com.openrum.sdk.agent.engine.external;

import org.json.JSONObject;

public final class JSONObjectInstrumentation {
    private JSONObjectInstrumentation() {
    }

    public static String toString(JSONObject object) {
        return object.toString();
    }
}
