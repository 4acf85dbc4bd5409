// Part of the stand-in for the app's backend API server (see ApiServer): the things done inside a room besides
// seats and chat: a room's homepage recommendation slots (each use of a slot spends one of its count).
package com.p.server;

import com.p.server.ApiServer.Fail;
import com.p.server.Shaper.Rec;
import com.p.server.State.Room;
import com.p.server.State.User;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class RoomPlay {
    private RoomPlay() {
    }

    /** One of a room's three recommendation slots: its kind (1 to 3), remaining count and on/off state. */
    static final class Slot {
        int id, room, type, count, on;
    }

    static void register(ApiServer api) {
        State st = api.state;
        Map<Integer, Slot> slots = new LinkedHashMap<>();
        // every seed room holds each kind of slot a few times, as if its owner had bought them
        for (Room room : st.rooms.values()) {
            for (int type = 1; type <= 3; type++) {
                Slot s = new Slot();
                s.id = slots.size() + 1;
                s.room = room.id;
                s.type = type;
                s.count = 4 - type;
                slots.put(s.id, s);
            }
        }
        api.on("chat/getRecommendList", r -> {
            Room room = room(r);
            List<Rec> l = new ArrayList<>();
            for (Slot s : slots.values()) {
                if (s.room == room.id) l.add(new Rec().a(s.id, "id").a(s.type, "type").a(s.count, "silentQuantity").a(s.on, "useStatus"));
            }
            return l;
        });
        api.on("chat/updateRecommendStatus", r -> {
            User me = r.me();
            Slot s = slots.get(r.i("id"));
            if (s == null) throw new Fail(10002, "推荐位不存在");
            if (!st.manages(st.room(s.room), me.uid)) throw new Fail(10030, "没有权限");
            if (s.on == 0 && s.count <= 0) throw new Fail(10060, "推荐次数不足");
            if (s.on == 0) s.count--;
            s.on = 1 - s.on;
            return null;
        });
    }

    private static Room room(Req r) {
        return r.state.room(r.i("roomid", "roomId"));
    }
}
