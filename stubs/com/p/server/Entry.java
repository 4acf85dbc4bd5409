// Part of the stand-in for the app's backend API server (see ApiServer): the ways in around the start and the
// sign-in. The games by kind that the start caches, the room a new user is sent to (the busiest open room),
// the device risk check, which asks the anti-cheat service that isn't here and so never passes, and the page
// that a shared dynamic links to. The one-key, WeChat and QQ sign-ins stay refused (see Accounts): their
// services aren't here to vouch for the token or code that the app hands over.
package com.p.server;

import com.p.server.ApiServer.Fail;
import com.p.server.Shaper.Rec;
import com.p.server.State.Dynamic;
import com.p.server.State.Room;

import java.util.ArrayList;
import java.util.List;

final class Entry {
    private Entry() {
    }

    static void register(ApiServer api) {
        State st = api.state;
        api.on("game/getAllGameList", r -> {
            Rec kinds = new Rec();
            for (Object[] g : Play.GAMES) {
                @SuppressWarnings("unchecked")
                List<Rec> l = (List<Rec>) kinds.computeIfAbsent((String) g[2], k -> new ArrayList<Rec>());
                l.add(new Rec().a(g[0], "id").a(g[1], "gameName").a(g[2], "type").a(Play.icon(st, g[0], g[1]), "icon", "cover"));
            }
            return kinds;
        });
        api.on("chat/newUserRecommendRoom", r -> {
            r.me();
            Room best = null;
            for (Room room : st.rooms.values()) {
                if (room.password != null) continue;
                if (best == null || room.online.size() > best.online.size()
                        || room.online.size() == best.online.size() && room.hot > best.hot) best = room;
            }
            return best == null ? Shaper.NULL : new Rec().a(String.valueOf(best.id), "roomId");
        });
        api.on("user/riskCheck", r -> {
            throw new Fail(10064, "设备校验未通过");
        });
        api.on("share/shareDynamicPage", r -> {
            r.me();
            Dynamic d = st.dynamics.get(r.i("dynamicId", "id"));
            if (d == null || d.deleted) throw new Fail(10164, "动态不存在或已删除");
            return st.baseUrl + "share/dynamic?dynamicId=" + d.id;
        });
    }
}
