// Stand-in for the OpenRUM monitoring SDK's fastjson hook. fastjson is not in this build, so the
// parse is handed on to Gson, which maps JSON fields to the bean's fields the same way.
package com.openrum.sdk.agent.engine.external;

import com.google.gson.Gson;

public final class FastJsonInstrumentation {
    private static final Gson GSON = new Gson();

    private FastJsonInstrumentation() {
    }

    public static <T> T parseObject(String text, Class<T> clazz) {
        return GSON.fromJson(text, clazz);
    }
}
