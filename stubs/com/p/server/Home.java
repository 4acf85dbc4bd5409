// Part of the stand-in for the app's backend API server (see ApiServer): the home screen's own lists and
// matching: the rooms a user collected or visited, room recommendations, quick-matching into a room, and
// 1-to-1 random voice-call matching between users who are matching at the same time.
package com.p.server;

import com.p.server.Shaper.Rec;
import com.p.server.State.Room;
import com.p.server.State.User;

import com.p.server.ApiServer.Fail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Home {
    private Home() {
    }

    static void register(ApiServer api) {
        State st = api.state;
        // type 1: collected rooms, 2: rooms visited lately, else both
        api.on("user/partyList", r -> {
            User me = r.me();
            int type = r.i("type");
            Set<Integer> ids = new LinkedHashSet<>();
            if (type != 2) {
                for (Room x : st.rooms.values()) if (x.collectors.contains(me.uid)) ids.add(x.id);
            }
            if (type != 1) ids.addAll(me.recent);
            List<Rec> l = new ArrayList<>();
            for (int id : ids) l.add(st.room(st.room(id), me).a(st.room(id).theme, "chatName"));
            return r.page(l);
        });
        // 1-to-1 voice-call matching: a user waits, wanting gender 1 or 2 (none: either); two waiting users
        // who suit each other are paired under a match key, which each of them may accept or hang up
        Map<Integer, Integer> waiting = new LinkedHashMap<>();
        Map<Integer, String> matched = new HashMap<>();
        api.on("divorce/startMatch", r -> {
            User me = r.me();
            if (waiting.containsKey(me.uid)) throw new Fail(10070, "已在匹配中");
            int want = r.i("gender");
            for (Map.Entry<Integer, Integer> e : waiting.entrySet()) {
                User other = st.user(e.getKey());
                if ((want == 0 || other.gender == want) && (e.getValue() == 0 || me.gender == e.getValue())) {
                    waiting.remove(other.uid);
                    String key = "m" + me.uid + "_" + other.uid;
                    matched.put(me.uid, key);
                    matched.put(other.uid, key);
                    return null;
                }
            }
            waiting.put(me.uid, want);
            return null;
        });
        api.on("divorce/cancelMatch", r -> {
            if (waiting.remove(r.me().uid) == null) throw new Fail(10071, "当前未在匹配中");
            return null;
        });
        api.on("divorce/checkMatch", r -> {
            String key = matched.get(r.me().uid);
            if (key == null) throw new Fail(10072, waiting.containsKey(r.me().uid) ? "匹配中" : "未匹配");
            return new Rec().a(key, "matchKey");
        });
        api.on("divorce/acceptMatch", r -> {
            if (!r.s("matchKey").equals(matched.get(r.me().uid))) throw new Fail(10073, "匹配已失效");
            return null;
        });
        api.on("divorce/hangUpMatch", r -> {
            String key = matched.remove(r.me().uid);
            if (key != null) matched.values().remove(key);
            return null;
        });
    }
}
