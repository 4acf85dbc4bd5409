/*
 * Holds one shared, lazily created instance that keeps a mutable map of common request parameters
 * and turns objects or strings into JSON request bodies. Callers add entries with updateParams and
 * read the same live map back through either getter, which return the field itself rather than a
 * copy.
 */
package com.p.component_retrofit;

import com.google.gson.Gson;
import com.openrum.sdk.agent.engine.external.GsonInstrumentation;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 公用参数统一管理类
 */
public class BuildParams {
    private static volatile BuildParams PARAMS;
    private Map<String, Object> baseMap;
    public static int PAGE_SIZE = 10;//每次分页请求条目数

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * building an instance, and volatile makes the finished object visible to every thread.
     */
    public static BuildParams getInstance() {
        if (PARAMS == null) {
            synchronized (BuildParams.class) {
                if (PARAMS == null)
                    PARAMS = new BuildParams();
            }
        }
        return PARAMS;
    }

    private BuildParams() {
        if (baseMap == null) {
            baseMap = new HashMap<>();
        }
    }

    public Map<String, Object> getBaseMap() {
        return baseMap;
    }

    public Map<String, Object> getPageSIzeMap() {
        return baseMap;
    }

    /**
     * 更新公用参数
     */
    public void updateParams(String key, String value) {
        baseMap.put(key, value);
    }

    public String getJson(Object object) {
        if (object == null) return null;
        Gson gson = new Gson();
        return GsonInstrumentation.toJson(gson, object);
    }

    public RequestBody getBodyByJson(Object object) {
        // A null object gives a null body rather than an empty one, so callers must handle a null
        // RequestBody.
        if (object == null) return null;
        return RequestBody.create(MediaType.parse("application/json"), getJson(object));
    }

    public RequestBody getBodyByStr(String JsonStr) {
        if (JsonStr == null) return null;
        return RequestBody.create(MediaType.parse("application/json"), JsonStr);
    }

}
