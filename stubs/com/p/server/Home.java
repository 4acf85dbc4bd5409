// Part of the stand-in for the app's backend API server (see ApiServer): the home screen's own lists and
// matching: the rooms a user collected or visited, room recommendations, quick-matching into a room, and
// 1-to-1 random voice-call matching between users who are matching at the same time.
package com.p.server;

import com.p.server.Shaper.Rec;
import com.p.server.State.Room;
import com.p.server.State.User;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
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
    }
}
