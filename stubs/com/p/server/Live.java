// Part of the stand-in for the app's backend API server (see ApiServer): live streams. Starting a live lists
// the anchor's live room (by theme, cover, type and game) until he ends it; the stream itself is the video
// service's, which isn't here, so its push and play addresses are empty.
package com.p.server;

import com.p.server.Shaper.Rec;
import com.p.server.State.User;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Live {
    /** Live room ids follow the anchor's uid. */
    private static final int ROOM_BASE = 500_000;

    private Live() {
    }

    static void register(ApiServer api) {
        State st = api.state;
        // anchor uid -> his live
        Map<Integer, Rec> lives = new LinkedHashMap<>();
        api.on("live/startLive", r -> {
            User me = r.me();
            if (r.s("theme").isEmpty()) throw new ApiServer.Fail(10070, "直播标题不能少");
            int fans = 0;
            for (User u : st.users.values()) if (u.follows.contains(me.uid)) fans++;
            Rec live = new Rec().a(ROOM_BASE + me.uid, "roomid").a(r.s("theme"), "theme").a(r.s("cover"), "cover")
                    .a(r.i("roomtype"), "roomtype").a(r.i("gameId"), "gameId").a(me.nickname, "nickname")
                    .a(String.valueOf(fans), "fansCount").a("", "distance");
            lives.put(me.uid, live);
            return new Rec().a(ROOM_BASE + me.uid, "roomid").a(String.valueOf(me.uid), "liveHostUid").a(me.nickname, "nickname")
                    .a(me.avatar, "headPortrait").a(String.valueOf(ROOM_BASE + me.uid), "groupId").a("", "pushUrl", "streamUrl");
        });
        api.on("live/endLive", r -> {
            lives.remove(r.me().uid);
            return null;
        });
        api.on("live/queryLiveHostList", r -> {
            r.me();
            int game = r.has("gameId") ? r.i("gameId") : 0;
            List<Rec> l = new ArrayList<>();
            for (Rec live : lives.values()) if (game <= 0 || (int) live.get("gameId") == game) l.add(live);
            return new Rec().a(l, "liveHosts");
        });
    }
}
