/*
 * Converts objects to JSON and back through one shared, lazily created Gson instance. Each call
 * goes through the instrumentation wrapper's toJson and fromJson instead of calling Gson directly.
 */
package com.melvifen.by.mvp.utils;

import com.google.gson.Gson;
import com.openrum.sdk.agent.engine.external.GsonInstrumentation;

public class GsonUtils {

    /**
     * Created in the static initializer; checkGson guards the same null case before every use.
     */
    private static Gson gson;

    static {
        if (gson == null) {
            gson = new Gson();
        }
    }

    public static String toJson(Object object) {
        // This recreates the shared instance if it is null, so callers need no setup call first.
        checkGson();
        String gsonString = null;
        if (gson != null) {
            if (gson instanceof Gson) {
                gsonString = GsonInstrumentation.toJson(gson, object);
            } else {
                gsonString = gson.toJson(object);
            }
        }
        return gsonString;
    }

    public static <T> T fromJson(String gsonString, Class<T> clazz) {
        checkGson();
        T t = null;
        if (gson != null) {
            if (gson instanceof Gson) {
                t = (T) GsonInstrumentation.fromJson(gson, gsonString, clazz);
            } else {
                t = gson.fromJson(gsonString, clazz);
            }
        }
        return t;
    }

    private static void checkGson() {
        if (gson == null) {
            gson = new Gson();
        }
    }
}
