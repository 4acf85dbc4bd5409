/*
 * Converts between JSON text and objects through one shared Gson, routing each call through the
 * GsonInstrumentation wrappers.
 */
package tech.sud.mgp.SudMGPWrapper.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.openrum.sdk.agent.engine.external.GsonInstrumentation;

public class SudJsonUtils {

    /**
     * The shared Gson lives in a nested class, so it is built when that class is first used.
     */
    public static class InnerClass {
        public static Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    }

    public static Gson getGson() {
        return InnerClass.gson;
    }

    /**
     * Returns null instead of throwing when parsing fails; the exception is only printed.
     */
    public static <T> T fromJson(String json, Class<T> classOfT) {
        T t = null;
        try {
            Gson gson = getGson();
            if (!(gson instanceof Gson)) {
                t = gson.fromJson(json, classOfT);
            } else {
                t = (T) GsonInstrumentation.fromJson(gson, json, classOfT);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    /**
     * Unlike fromJson, this catches nothing, so serialization errors reach the caller.
     */
    public static String toJson(Object obj) {
        Gson gson = getGson();
        if (!(gson instanceof Gson)) {
            return gson.toJson(obj);
        }
        return GsonInstrumentation.toJson(gson, obj);
    }
}
