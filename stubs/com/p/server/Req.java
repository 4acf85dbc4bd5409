// Part of the stand-in for the app's backend API server (see ApiServer): one request, with its parameters
// merged from the query, a form, a JSON body or multipart text parts, its uploads, and the signed-in user.
package com.p.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Req {
    final State state;
    final String method, path;
    final Map<String, String> p = new LinkedHashMap<>();
    final List<String> files = new ArrayList<>();
    JsonElement json;
    String token;
    State.User user;
    /** Set by a handler whose path several methods share with clashing answers: the type to answer as. */
    String answerAs;

    Req(State state, String method, String path) {
        this.state = state;
        this.method = method;
        this.path = path;
    }

    /** Finds the token's user; a path that needs a login refuses a missing, unknown or replaced token. */
    void session(boolean open) {
        if (token != null && !token.isEmpty()) {
            Integer uid = state.sessions.get(token);
            if (uid != null) {
                user = state.users.get(uid);
                return;
            }
            if (!open && state.replaced.contains(token)) throw new ApiServer.Fail(417, "账号已在其他设备登录");
        }
        if (!open) throw new ApiServer.Fail(401, "请先登录");
    }

    State.User me() {
        if (user == null) throw new ApiServer.Fail(401, "请先登录");
        return user;
    }

    /** The first non-empty parameter among keys, or "". */
    String s(String... keys) {
        for (String k : keys) {
            String v = p.get(k);
            if (v != null && !v.isEmpty()) return v;
        }
        return "";
    }

    int i(String... keys) {
        return (int) Shaper.number(s(keys));
    }

    boolean has(String key) {
        return p.containsKey(key);
    }

    /** A switch, sent as true or false (the app's booleans) or as 1 or 0; absent, it is the given default. */
    boolean on(String key, boolean absent) {
        return !has(key) ? absent : s(key).equals("true") || i(key) == 1;
    }

    /** A list parameter, sent as a JSON array or as comma-separated text. */
    List<String> list(String... keys) {
        String v = s(keys).trim();
        List<String> out = new ArrayList<>();
        if (v.startsWith("[")) {
            for (JsonElement e : JsonParser.parseString(v).getAsJsonArray()) {
                out.add(e.isJsonPrimitive() ? e.getAsString() : e.toString());
            }
        } else {
            for (String x : v.split(",")) if (!x.trim().isEmpty()) out.add(x.trim());
        }
        return out;
    }

    /** The user that keys name, or the signed-in user when they name none. */
    State.User who(String... keys) {
        int uid = i(keys);
        return uid == 0 ? me() : state.user(uid);
    }

    /** One page of the list, by the page and size parameters the app sends (pages count from 1). */
    Shaper.Page page(List<?> all) {
        int page = Math.max(1, i("currentPage", "pageIndex", "page", "pageNum", "current", "pageNo"));
        int size = i("pageSize", "size", "limit");
        if (size <= 0) size = 20;
        int from = Math.min(all.size(), (page - 1) * size);
        return new Shaper.Page(new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))), all.size(), page, size);
    }
}
